/*
 * Placement callback that positions one child according to kind, and every branch returns the unit
 * value. Kinds 0, 1, 4 and 6, and any value not listed, call placeRelative at (0, 0). Kinds 3, 5
 * and 7 call place at (0, 0). Kind 2 places the child at its own stored offset.
 */
package unnamed;

public final class MeasureBlock implements UnaryAction {
    public final int kind;
    public final PlaceableNode placeable;

    public MeasureBlock(PlaceableNode placeable, int kind) {
        this.kind = kind;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object scope) {
        UnitValue unit = UnitValue.INSTANCE;
        Placement placement = (Placement) scope;
        switch (kind) {
            case 0:
                Placement.placeRelative(placement, placeable, 0, 0);
                return unit;
            case 1:
                Placement.placeRelative(placement, placeable, 0, 0);
                return unit;
            case 2:
                // Left-to-right layouts and a zero parent width keep the stored offset unchanged.
                if (placement.direction() == Direction.Ltr || placement.parentWidth() == 0) {
                    Placement.prepare(placement, placeable);
                    placeable.placeAt(IntOffsetCalc.plus(0L, placeable.offset), 0.0f, null);
                    return unit;
                }
                // Mirror the horizontal position for right-to-left layouts.
                long shift = ((long) (placement.parentWidth() - placeable.width)) << 32;
                Placement.prepare(placement, placeable);
                // With parentWidth 300 and child width 100, the shift packs 200 into the high 32
                // bits and 0 into the low 32, so the stored offset moves by 200 in its high
                // component only.
                placeable.placeAt(IntOffsetCalc.plus(shift, placeable.offset), 0.0f, null);
                return unit;
            case 3:
                Placement.place(placement, placeable, 0, 0);
                return unit;
            case 4:
                Placement.placeRelative(placement, placeable, 0, 0);
                return unit;
            case 5:
                Placement.place(placement, placeable, 0, 0);
                return unit;
            case 6:
                Placement.placeRelative(placement, placeable, 0, 0);
                return unit;
            case 7:
                Placement.place(placement, placeable, 0, 0);
                return unit;
            default:
                Placement.placeRelative(placement, placeable, 0, 0);
                return unit;
        }
    }
}
