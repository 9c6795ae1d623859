package unnamed;

/**
 * A two-argument callback whose result is handed back to its caller.
 */
public interface BiAction {
    Object invoke(Object first, Object second);
}
