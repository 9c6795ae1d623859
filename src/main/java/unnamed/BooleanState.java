package unnamed;

/**
 * A mutable boolean state.
 */
public final class BooleanState {
    public boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }
}
