/*
 * Checks a key-value store over a Robolectric-backed Database. Each key is read back through three
 * views, the two write styles differ in whether they keep an entry's text, null keys throw, and a
 * write inside a failing transaction does not survive.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyValueStoreTest {
    private final Database database = new Database(RuntimeEnvironment.getApplication());
    private final KeyValueStore store = new KeyValueStore(database);

    /**
     * Requires getRecord, getSummary and getList to agree; getList holds just the value when there
     * is no text, and the value then the text otherwise.
     */
    private void assertEntry(String key, long value, String text) {
        StoredRecord record = store.getRecord(key);
        assertEquals(value, record.value);
        assertEquals(text, record.text);
        assertEquals(value, store.getSummary(key).value);
        assertEquals(key, store.getSummary(key).key);
        assertEquals(text == null ? Arrays.asList(value) : Arrays.asList(value, text), store.getList(key));
    }

    @Test
    public void writesOverwritesAndDeletes() {
        store.upsertRecord(new StoredRecord(7, "seven"), "a");
        store.setInt("b", 2);
        assertEntry("a", 7, "seven");
        assertEntry("b", 2, null);
        // Upserting a record with null text clears the earlier text rather than keeping it.
        store.upsertRecord(new StoredRecord(8, null), "a");
        assertEntry("a", 8, null);
        store.delete("a");
        assertNull(store.getRecord("a"));
        assertNull(store.getSummary("a"));
        // A deleted key reads back as null from the record and summary views, but as an empty
        // list.
        assertEquals(Collections.emptyList(), store.getList("a"));
        assertEntry("b", 2, null);
        assertNull(store.getRecord("missing"));
    }

    @Test
    public void setReplacesTheEntryWhileUpsertKeepsItsText() {
        store.upsertRecord(new StoredRecord(1, "t"), "i");
        // setIntValue keeps the text "t", while setInt below drops it; upsertLong and setLong
        // split the same way for longs.
        store.setIntValue("i", 2);
        assertEntry("i", 2, "t");
        store.setInt("i", 3);
        assertEntry("i", 3, null);

        store.upsertRecord(new StoredRecord(1, "t"), "l");
        // 1L << 40 lies outside the int range, so this also shows that longs are stored without
        // narrowing.
        store.upsertLong("l", 1L << 40);
        assertEntry("l", 1L << 40, "t");
        store.setLong("l", 5);
        assertEntry("l", 5, null);

        // The upserting variants insert a missing key.
        store.setIntValue("new int", 4);
        store.upsertLong("new long", 6);
        assertEntry("new int", 4, null);
        assertEntry("new long", 6, null);
    }

    @Test
    public void nullKeyThrows() {
        assertThrows(NullPointerException.class, () -> store.setInt(null, 1));
        assertThrows(NullPointerException.class, () -> store.getRecord(null));
        assertThrows(NullPointerException.class, () -> store.delete(null));
    }

    @Test
    public void failedActionIsRolledBack() {
        // The action writes key "k" and then throws; the exception reaches the caller, and the
        // write is gone afterwards.
        assertThrows(IllegalStateException.class, () -> Transactions.run(database, false, true, db -> {
            new IntEntry(1, 1, "k").invoke(db);
            throw new IllegalStateException();
        }));
        assertNull(store.getRecord("k"));
    }
}
