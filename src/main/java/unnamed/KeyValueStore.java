package unnamed;

import java.util.List;

/**
 * Each operation wraps its key and a fixed selector in one action and runs it as a single
 * Transactions.run call.
 */
public final class KeyValueStore {
    public final Database database;
    public final Cache cache;

    public KeyValueStore(Database database) {
        this.database = database;
        this.cache = new Cache(5);
    }

    public final void delete(String key) {
        // Forces a NullPointerException for a null key before any transaction starts.
        key.getClass();
        Database database = this.database;
        StateAction action = new StateAction(key, 20);
        Transactions.run(database, false, true, action);
    }

    /**
     * The transaction result is cast, so a result of another type throws ClassCastException.
     */
    public final StoredRecord getRecord(String key) {
        key.getClass();
        Database database = this.database;
        StateAction action = new StateAction(key, 13);
        return (StoredRecord) Transactions.run(database, true, false, action);
    }

    public final Summary getSummary(String key) {
        key.getClass();
        Database database = this.database;
        StateAction action = new StateAction(key, 12);
        return (Summary) Transactions.run(database, true, false, action);
    }

    public final List getList(String key) {
        key.getClass();
        Database database = this.database;
        StateAction action = new StateAction(key, 21);
        return (List) Transactions.run(database, true, false, action);
    }

    /**
     * The result must be a Number; its value is discarded. This differs from setLong only in the
     * selector given to LongEntry.
     */
    public final void upsertLong(String key, long value) {
        key.getClass();
        Database database = this.database;
        LongEntry longEntry = new LongEntry(0, value, key);
        ((Number) Transactions.run(database, false, true, longEntry)).intValue();
    }

    public final void setInt(String key, int value) {
        key.getClass();
        Database database = this.database;
        IntEntry intEntry = new IntEntry(value, 1, key);
        Transactions.run(database, false, true, intEntry);
    }

    public final void setLong(String key, long value) {
        key.getClass();
        Database database = this.database;
        LongEntry longEntry = new LongEntry(1, value, key);
        Transactions.run(database, false, true, longEntry);
    }

    public final void upsertRecord(StoredRecord record, String key) {
        key.getClass();
        Database database = this.database;
        Entity upsert = new Entity(4, record, key);
        ((Number) Transactions.run(database, false, true, upsert)).intValue();
    }

    /**
     * Differs from setInt only in the selector given to IntEntry.
     */
    public final void setIntValue(String key, int value) {
        key.getClass();
        Database database = this.database;
        IntEntry intEntry = new IntEntry(value, 2, (Object) key);
        Transactions.run(database, false, true, intEntry);
    }
}
