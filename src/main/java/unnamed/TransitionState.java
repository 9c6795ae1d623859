/*
 * Mutable holder of one transition's states and frame times. Visible starts true, hidden false,
 * progress 0, position 0 and scale 1, and the four nanosecond timestamps start at -1. tag names
 * the two animations "<tag> source" and "<tag> target".
 */
package unnamed;

public final class TransitionState {
    public final BooleanState visibleState;
    public final BooleanState hiddenState;
    public final FloatState progressState;
    public final LongState positionState;
    public final FloatState scaleState;
    public final LabeledAnimation sourceAnimatable;
    public final LabeledAnimation targetAnimatable;
    public long startTimeNanos;
    public long endTimeNanos;
    public long firstFrameNanos;
    public long lastFrameNanos;

    public TransitionState(String tag) {
        this.visibleState = StateFactory.create(Boolean.TRUE);
        this.hiddenState = StateFactory.create(Boolean.FALSE);
        this.progressState = new FloatState(0.0f);
        this.positionState = new LongState(0L);
        this.scaleState = new FloatState(1.0f);
        // tag must be non-null, since concat is called on it.
        this.sourceAnimatable = new LabeledAnimation(tag.concat(" source"));
        this.targetAnimatable = new LabeledAnimation(tag.concat(" target"));
        this.startTimeNanos = -1L;
        this.endTimeNanos = -1L;
        this.firstFrameNanos = -1L;
        this.lastFrameNanos = -1L;
    }
}
