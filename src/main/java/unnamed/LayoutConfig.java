package unnamed;

/**
 * The size a renderer lays its output out in.
 */
public final class LayoutConfig {
    public final int width;
    public final int height;

    public LayoutConfig(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
