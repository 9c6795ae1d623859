package unnamed;

/**
 * A mutable cell for one value, shared between a caller and the blocks it hands on.
 */
public final class ValueHolder {
    public Object value;
}
