package unnamed;

/**
 * Writes an int under a key, picked by selector: 1 replaces the whole entry, 2 sets only its
 * number and keeps its text. Returns the rows changed.
 */
public final class IntEntry implements UnaryAction {
    public final int value;
    public final int selector;
    public final Object key;

    public IntEntry(int value, int selector, Object key) {
        this.value = value;
        this.selector = selector;
        this.key = key;
    }

    @Override
    public Object invoke(Object db) {
        // The same writes as LongEntry's: its 1 replaces, its 0 sets only the number.
        switch (selector) {
            case 1:
                return new LongEntry(1, value, key).invoke(db);
            case 2:
                return new LongEntry(0, value, key).invoke(db);
            default:
                throw new IllegalArgumentException("Unknown selector " + selector);
        }
    }
}
