/*
 * Checks small layout value types. ParagraphInfo maps ranges, indexes and bounds between
 * paragraph-local and global coordinates, ParagraphInfo and RelativeLineTo compare, hash and print
 * as data values, MeasureBlock places a child by kind and direction, and TransitionState starts
 * from fixed defaults.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class LayoutValuesTest {
    private static ParagraphInfo info(TextParagraph p, float top, float bottom) {
        return new ParagraphInfo(p, 10, 20, 1, 3, top, bottom);
    }

    @Test
    public void paragraphMapsRangesIndexesAndBounds() {
        ParagraphInfo info = info(new TextParagraph(), 40f, 60f);
        // adjustRange shifts a local range by the start index 10, so (2, 5) becomes (12, 15)
        // whatever the flag.
        assertEquals(IntMath.pack(12, 15), info.adjustRange(IntMath.pack(2, 5), false));
        assertEquals(IntMath.pack(12, 15), info.adjustRange(IntMath.pack(2, 5), true));
        assertEquals(SpecialValues.EMPTY, info.adjustRange(SpecialValues.EMPTY, true));
        // An empty range stays empty when the flag is true, but otherwise becomes the collapsed
        // range at the paragraph start.
        assertEquals(IntMath.pack(10, 10), info.adjustRange(SpecialValues.EMPTY, false));
        // toLocal keeps results within 0 and the paragraph length of 10, so 25 maps to 10 and 3
        // maps to 0.
        assertEquals(10, info.toLocal(25));
        assertEquals(0, info.toLocal(3));
        // topOffset moves top and bottom down by the paragraph top of 40 and leaves left and right
        // alone; removeTopOffset undoes it.
        Bounds b = info.topOffset(new Bounds(1f, 2f, 3f, 4f));
        assertArrayEquals(new float[] {1f, 42f, 3f, 44f}, new float[] {b.left, b.top, b.right, b.bottom}, 0f);
        b = info.removeTopOffset(b);
        assertArrayEquals(new float[] {1f, 2f, 3f, 4f}, new float[] {b.left, b.top, b.right, b.bottom}, 0f);
    }

    @Test
    public void paragraphIsADataValue() {
        TextParagraph p = new TextParagraph();
        ParagraphInfo a = info(p, 40f, Float.NaN);
        // The values stay equal with a NaN field, so floats compare by value bits rather than with
        // ==; for the same reason 0f and -0f below differ.
        assertEquals(a, info(p, 40f, Float.NaN));
        // The hash folds the fields in declaration order with the factor 31, passing floats
        // through Float.hashCode.
        int h = ((((p.hashCode() * 31 + 10) * 31 + 20) * 31 + 1) * 31 + 3) * 31;
        assertEquals((h + Float.hashCode(40f)) * 31 + Float.hashCode(Float.NaN), a.hashCode());
        assertNotEquals(info(p, 0f, 1f), info(p, -0f, 1f));
        assertNotEquals(a, info(new TextParagraph(), 40f, Float.NaN));
        assertEquals("ParagraphInfo(paragraph=" + p + ", startIndex=10, endIndex=20, startLineIndex=1,"
                + " endLineIndex=3, top=40.0, bottom=NaN)", a.toString());
    }

    @Test
    public void relativeLineToIsADataValue() {
        RelativeLineTo a = new RelativeLineTo(1.5f, Float.NaN);
        assertEquals(a, new RelativeLineTo(1.5f, Float.NaN));
        assertEquals(Float.hashCode(Float.NaN) + 31 * Float.hashCode(1.5f), a.hashCode());
        assertNotEquals(new RelativeLineTo(0f, 2f), new RelativeLineTo(-0f, 2f));
        assertEquals("RelativeLineTo(dx=1.5, dy=NaN)", a.toString());
    }

    private static long placed(int kind, Direction direction, int parentWidth) {
        Placement placement = new Placement(direction, parentWidth);
        PlaceableNode child = new PlaceableNode(100, IntMath.pack(0, 7));
        assertSame(UnitValue.INSTANCE, new MeasureBlock(child, kind).invoke(placement));
        assertSame(placement, child.placement);
        return child.position;
    }

    @Test
    public void measureBlockPlacesByKind() {
        // For kinds 2 and 9, a right-to-left parent of width 300 mirrors the 100-wide child to x =
        // 300 - 100 = 200. Left-to-right, or a zero-width parent, leaves x at 0, and kind 3 is not
        // mirrored even right-to-left.
        for (int kind : new int[] {2, 9}) {
            assertEquals(IntMath.pack(200, 7), placed(kind, Direction.Rtl, 300));
            assertEquals(IntMath.pack(0, 7), placed(kind, Direction.Ltr, 300));
            assertEquals(IntMath.pack(0, 7), placed(kind, Direction.Rtl, 0));
        }
        assertEquals(IntMath.pack(0, 7), placed(3, Direction.Rtl, 300));
    }

    @Test
    public void transitionStartsUnset() {
        TransitionState s = new TransitionState("fade");
        assertTrue(s.visibleState.value);
        assertFalse(s.hiddenState.value);
        assertEquals(0f, s.progressState.value, 0f);
        assertEquals(0L, s.positionState.value);
        assertEquals(1f, s.scaleState.value, 0f);
        assertEquals("fade source", s.sourceAnimatable.label);
        assertEquals("fade target", s.targetAnimatable.label);
        assertArrayEquals(new long[] {-1, -1, -1, -1}, new long[] {s.startTimeNanos, s.endTimeNanos, s.firstFrameNanos, s.lastFrameNanos});
    }
}
