package unnamed;

/**
 * The owner a LazyHolder belongs to.
 */
public final class Host {
}
