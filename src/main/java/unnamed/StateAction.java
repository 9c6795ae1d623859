package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Update or query picked by selector, keyed by a task id or a storage key.
 */
public final class StateAction implements UnaryAction {
    public final Object key;
    public final int selector;

    public StateAction(Object key, int selector) {
        this.key = key;
        this.selector = selector;
    }

    @Override
    public Object invoke(Object value) {
        switch (selector) {
            case 7:
                // The task with this id is done.
                return ((AgentState) value).withTaskStatus(key, AgentTaskStatus.Done);
            case 12: {
                // The key and the number stored under it, or null when it is missing.
                StoredRecord record = (StoredRecord) new StateAction(key, 13).invoke(value);
                return record == null ? null : new Summary((String) key, record.value);
            }
            case 13:
                // The entry under this key, or null when it is missing.
                try (Cursor cursor = Database.find(value, key)) {
                    return cursor.moveToFirst() ? new StoredRecord(cursor.getLong(0), cursor.getString(1)) : null;
                }
            case 20:
                // Removes the entry under this key; returns the rows deleted.
                return ((SQLiteDatabase) value).delete("entries", "key = ?", new String[] {(String) key});
            case 21:
                // The entry's number, then its text if any; empty when the key is missing.
                try (Cursor cursor = Database.find(value, key)) {
                    List<Object> list = new ArrayList<>();
                    if (cursor.moveToFirst()) {
                        list.add(cursor.getLong(0));
                        if (!cursor.isNull(1)) {
                            list.add(cursor.getString(1));
                        }
                    }
                    return list;
                }
            default:
                throw new IllegalArgumentException("Unknown selector " + selector);
        }
    }
}
