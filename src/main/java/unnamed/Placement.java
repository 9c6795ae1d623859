package unnamed;

/**
 * Places children inside a parent of a given width and layout direction.
 */
public final class Placement {
    private final Direction direction;
    private final int parentWidth;

    public Placement(Direction direction, int parentWidth) {
        this.direction = direction;
        this.parentWidth = parentWidth;
    }

    public Direction direction() {
        return direction;
    }

    public int parentWidth() {
        return parentWidth;
    }

    /** Ties the child to this placement before it is placed. */
    public static void prepare(Placement placement, PlaceableNode placeable) {
        placeable.placement = placement;
    }

    /** Places at (x, y) plus the child's offset, whatever the direction. */
    public static void place(Placement placement, PlaceableNode placeable, int x, int y) {
        prepare(placement, placeable);
        placeable.placeAt(IntOffsetCalc.plus(IntMath.pack(x, y), placeable.offset), 0.0f, null);
    }

    /** As place, but x counts from the right edge in a right-to-left layout. */
    public static void placeRelative(Placement placement, PlaceableNode placeable, int x, int y) {
        if (placement.direction != Direction.Ltr && placement.parentWidth != 0) {
            x = placement.parentWidth - placeable.width - x;
        }
        place(placement, placeable, x, y);
    }
}
