package unnamed;

/**
 * A mutable long state.
 */
public final class LongState {
    public long value;

    public LongState(long value) {
        this.value = value;
    }
}
