package unnamed;

/**
 * An animation known by its label.
 */
public final class LabeledAnimation {
    public final String label;

    public LabeledAnimation(String label) {
        this.label = label;
    }
}
