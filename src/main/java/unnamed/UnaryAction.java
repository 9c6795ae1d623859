package unnamed;

/**
 * A one-argument callback whose result is handed back to its caller.
 */
public interface UnaryAction {
    Object invoke(Object value);
}
