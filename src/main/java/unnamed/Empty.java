/*
 * Holds one shared NullMarker instance, created once when the class loads.
 */
package unnamed;

public final class Empty {
    public static final NullMarker NULL = new NullMarker();

    private Empty() {
    }
}
