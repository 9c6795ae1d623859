package unnamed;

/**
 * The resource tried first.
 */
public final class Primary {
}
