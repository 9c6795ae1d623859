package unnamed;

/**
 * The view side that window insets belong to.
 */
public final class WindowInsetsHost {
}
