/*
 * Immutable pairing of a Primary with a Fallback, stored exactly as given.
 */
package unnamed;

public final class ResourcePair {
    public final Primary primary;
    public final Fallback fallback;

    public ResourcePair(Primary primary, Fallback fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }
}
