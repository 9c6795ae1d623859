package unnamed;

/**
 * A mutable float state.
 */
public final class FloatState {
    public float value;

    public FloatState(float value) {
        this.value = value;
    }
}
