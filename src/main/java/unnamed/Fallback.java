package unnamed;

/**
 * The resource used when the primary is not.
 */
public final class Fallback {
}
