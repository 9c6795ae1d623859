package unnamed;

/**
 * A key and the number stored under it, without the text.
 */
public final class Summary {
    public final String key;
    public final long value;

    public Summary(String key, long value) {
        this.key = key;
        this.value = value;
    }
}
