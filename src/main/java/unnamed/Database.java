package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database: one table of entries, each a number and an optional text under a key.
 */
public final class Database extends SQLiteOpenHelper {
    public Database(Context context) {
        super(context, "store.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE entries (key TEXT PRIMARY KEY NOT NULL, value INTEGER, text TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Writes the whole entry under key, replacing any other; returns the rows changed. */
    static Integer replace(SQLiteDatabase db, Object key, ContentValues values) {
        values.put("key", (String) key);
        db.replaceOrThrow("entries", null, values);
        return 1;
    }

    /** Updates the given columns of the entry under key, or inserts it; returns the rows changed. */
    static Integer upsert(SQLiteDatabase db, Object key, ContentValues values) {
        int changed = db.update("entries", values, "key = ?", new String[] {(String) key});
        return changed > 0 ? changed : replace(db, key, values);
    }

    /** The number and text of the entry under key; no row when it is missing. */
    static Cursor find(Object db, Object key) {
        return ((SQLiteDatabase) db).query("entries", new String[] {"value", "text"}, "key = ?",
                new String[] {(String) key}, null, null, null);
    }
}
