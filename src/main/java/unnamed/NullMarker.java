package unnamed;

/**
 * Stands for null inside a state cell.
 */
public final class NullMarker {
}
