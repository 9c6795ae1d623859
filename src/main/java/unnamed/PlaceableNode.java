package unnamed;

/**
 * A measured child: its width, the offset added wherever it is placed, and where it was placed
 * last (packed ints, x in the high 32 bits) by which placement.
 */
public final class PlaceableNode {
    public final int width;
    public final long offset;
    public Placement placement;
    public long position;
    public float zIndex;
    public UnaryAction layerBlock;

    public PlaceableNode(int width, long offset) {
        this.width = width;
        this.offset = offset;
    }

    public void placeAt(long position, float zIndex, UnaryAction layerBlock) {
        this.position = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
    }
}
