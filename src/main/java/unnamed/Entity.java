/*
 * Writes a StoredRecord's value and text under a key when invoked with an open SQLiteDatabase. It
 * goes through Database.upsert, so an existing entry is updated and a missing one is inserted, and
 * the result is the number of rows changed. Only selector 4 is handled.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Writes a record under a key; selector 4 inserts or updates it and returns the rows changed.
 */
public final class Entity implements UnaryAction {
    public final int selector;
    public final StoredRecord record;
    public final Object key;

    public Entity(int selector, StoredRecord record, Object key) {
        this.selector = selector;
        this.record = record;
        this.key = key;
    }

    @Override
    public Object invoke(Object db) {
        if (selector != 4) {
            throw new IllegalArgumentException("Unknown selector " + selector);
        }
        ContentValues values = new ContentValues();
        values.put("value", record.value);
        values.put("text", record.text);
        return Database.upsert((SQLiteDatabase) db, key, values);
    }
}
