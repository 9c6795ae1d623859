package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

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
        ContentValues values = new ContentValues();
        values.put("value", value);
        switch (selector) {
            case 1:
                return Database.replace((SQLiteDatabase) db, key, values);
            case 2:
                return Database.upsert((SQLiteDatabase) db, key, values);
            default:
                throw new IllegalArgumentException("Unknown selector " + selector);
        }
    }
}
