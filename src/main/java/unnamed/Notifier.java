package unnamed;

/**
 * Told how long a named run took.
 */
public interface Notifier {
    void ran(String name, long elapsed);
}
