package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Writes a long under a key, picked by selector: 0 sets only the entry's number (inserting it if
 * missing) and keeps its text, 1 replaces the whole entry. Returns the rows changed.
 */
public final class LongEntry implements UnaryAction {
    public final int selector;
    public final long value;
    public final Object key;

    public LongEntry(int selector, long value, Object key) {
        this.selector = selector;
        this.value = value;
        this.key = key;
    }

    @Override
    public Object invoke(Object db) {
        ContentValues values = new ContentValues();
        values.put("value", value);
        switch (selector) {
            case 0:
                return Database.upsert((SQLiteDatabase) db, key, values);
            case 1:
                return Database.replace((SQLiteDatabase) db, key, values);
            default:
                throw new IllegalArgumentException("Unknown selector " + selector);
        }
    }
}
