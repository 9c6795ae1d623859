package unnamed;

/**
 * What is stored under a key: a number and an optional text.
 */
public final class StoredRecord {
    public final long value;
    public final String text;

    public StoredRecord(long value, String text) {
        this.value = value;
        this.text = text;
    }
}
