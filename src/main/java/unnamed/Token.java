package unnamed;

/**
 * Tells whether the work it was handed to has been cancelled.
 */
public interface Token {
    boolean isCancelled();
}
