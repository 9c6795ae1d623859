package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Runs actions on the SQLite database of a Database.
 */
public final class Transactions {
    /** Hands the SQLiteDatabase to the action, in a transaction when asked; returns its result. */
    public static Object run(Database database, boolean readOnly, boolean inTransaction, UnaryAction action) {
        SQLiteDatabase db = readOnly ? database.getReadableDatabase() : database.getWritableDatabase();
        if (!inTransaction) {
            return action.invoke(db);
        }
        db.beginTransaction();
        try {
            Object result = action.invoke(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
