package unnamed;

/**
 * A value a LazyHolder keeps once made.
 */
public final class Holder {
}
