package unnamed;

/**
 * Tags a class with a fixed numeric id.
 */
public final class IdMarker {
    public final int id;

    public IdMarker(int id) {
        this.id = id;
    }
}
