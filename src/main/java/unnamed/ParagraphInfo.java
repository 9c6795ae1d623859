/*
 * Immutable record of one paragraph inside a larger text: its index range, line range and vertical
 * extent from top to bottom. The helpers convert between whole-text and paragraph-local values.
 * adjustRange and toLocal shift indices by startIndex, while topOffset and removeTopOffset move
 * bounds by top.
 */
package unnamed;

public final class ParagraphInfo {
    public final TextParagraph paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphInfo(TextParagraph paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * The range packs its start in the high 32 bits and its end in the low 32, and both get
     * startIndex added. For example, local (2, 5) with startIndex 10 becomes (12, 15). When clamp
     * is true, the EMPTY sentinel is returned as is instead of being shifted.
     */
    public final long adjustRange(long range, boolean clamp) {
        if (clamp) {
            long empty = SpecialValues.EMPTY;
            if (SpecialValues.rangesEqual(range, empty)) {
                return empty;
            }
        }
        int offset = startIndex;
        return IntMath.pack((int) (range >> 32) + offset, (int) (range & 0xFFFFFFFFL) + offset);
    }

    public final Bounds topOffset(Bounds bounds) {
        // The offset packs the raw bits of 0.0f as the high component and top as the low one, so
        // bounds move only along that second axis.
        return bounds.translate((long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(top) & 0xFFFFFFFFL);
    }

    public final int toLocal(int index) {
        // Clamping first keeps the result within 0..endIndex-startIndex. With a range of 10..20,
        // index 25 gives 10, index 3 gives 0 and index 14 gives 4.
        return IntMath.clamp(index, startIndex, endIndex) - startIndex;
    }

    public final Bounds removeTopOffset(Bounds bounds) {
        float offset = -top;
        // Negating top makes this undo topOffset.
        return bounds.translate((long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(offset) & 0xFFFFFFFFL);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParagraphInfo)) {
            return false;
        }
        ParagraphInfo obj = (ParagraphInfo) other;
        // paragraph is compared by identity. Float.compare treats NaN as equal to itself and 0.0f
        // as different from -0.0f.
        return paragraph == obj.paragraph && startIndex == obj.startIndex && endIndex == obj.endIndex && startLineIndex == obj.startLineIndex && endLineIndex == obj.endLineIndex && Float.compare(top, obj.top) == 0 && Float.compare(bottom, obj.bottom) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(bottom) + DataClassSupport.hashFloat(top, DataClassSupport.hashInt(endLineIndex, DataClassSupport.hashInt(startLineIndex, DataClassSupport.hashInt(endIndex, DataClassSupport.hashInt(startIndex, paragraph.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ParagraphInfo(paragraph=");
        sb.append(paragraph);
        sb.append(", startIndex=");
        sb.append(startIndex);
        sb.append(", endIndex=");
        sb.append(endIndex);
        sb.append(", startLineIndex=");
        sb.append(startLineIndex);
        sb.append(", endLineIndex=");
        sb.append(endLineIndex);
        sb.append(", top=");
        sb.append(top);
        sb.append(", bottom=");
        return DataClassSupport.closeString(sb, bottom, ')');
    }
}
