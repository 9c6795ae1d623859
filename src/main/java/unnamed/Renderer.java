package unnamed;

/**
 * Renders the named output to the given depth under a layout.
 */
public interface Renderer {
    Object render(String name, LayoutConfig layout, int depth);
}
