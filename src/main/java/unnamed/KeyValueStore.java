/*
 * Keyed access to a Database where every operation is one Transactions.run call carrying an action
 * object built from the key. Reads pass true, false as the two flags and writes pass false, true.
 * Each method rejects a null key with NullPointerException before reaching the database.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class KeyValueStore {
    public final Database database;
    public final Cache cache;

    public KeyValueStore(Database database) {
        this.database = database;
        this.cache = new Cache(5);
    }

    public final void delete(String key) {
        Objects.requireNonNull(key);
        Transactions.run(database, false, true, new StateAction(key, 20));
    }

    public final StoredRecord getRecord(String key) {
        Objects.requireNonNull(key);
        return (StoredRecord) Transactions.run(database, true, false, new StateAction(key, 13));
    }

    public final Summary getSummary(String key) {
        Objects.requireNonNull(key);
        return (Summary) Transactions.run(database, true, false, new StateAction(key, 12));
    }

    public final List getList(String key) {
        Objects.requireNonNull(key);
        return (List) Transactions.run(database, true, false, new StateAction(key, 21));
    }

    /**
     * The write's result is cast to Number and its int value is discarded, so the call throws if
     * the write returns null or a non-Number.
     */
    public final void upsertLong(String key, long value) {
        Objects.requireNonNull(key);
        ((Number) Transactions.run(database, false, true, new LongEntry(0, value, key))).intValue();
    }

    public final void setInt(String key, int value) {
        Objects.requireNonNull(key);
        Transactions.run(database, false, true, new IntEntry(value, 1, key));
    }

    public final void setLong(String key, long value) {
        Objects.requireNonNull(key);
        Transactions.run(database, false, true, new LongEntry(1, value, key));
    }

    /**
     * Like upsertLong, casts the write's result to Number and drops it.
     */
    public final void upsertRecord(StoredRecord record, String key) {
        Objects.requireNonNull(key);
        ((Number) Transactions.run(database, false, true, new Entity(4, record, key))).intValue();
    }

    public final void setIntValue(String key, int value) {
        Objects.requireNonNull(key);
        Transactions.run(database, false, true, new IntEntry(value, 2, key));
    }
}
