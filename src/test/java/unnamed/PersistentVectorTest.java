/*
 * Checks a persistent list against ArrayList. Each edit returns a new list, lists of up to 32
 * elements keep the single-node form and larger ones become a PersistentVector whose shift grows
 * with size, and saved older versions must still read as they did.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class PersistentVectorTest {
    /**
     * Compares size, equality, indexed reads and a backward walk from the end, then requires the
     * PersistentVector form exactly when there are more than 32 elements.
     */
    private static void check(List<Object> expected, PersistentListBase list) {
        int n = expected.size();
        assertEquals(n, list.size());
        assertEquals(expected, list);
        ListIterator<?> back = list.listIterator(n);
        for (int i = n - 1; i >= 0; i--) {
            assertEquals(expected.get(i), list.get(i));
            assertEquals(expected.get(i), back.previous());
        }
        assertFalse(back.hasPrevious());
        assertEquals(n > 32, list instanceof PersistentVector);
    }

    @Test
    public void followsArrayListFromEmptyPast1100AndBack() {
        // A fixed seed keeps the edit sequence repeatable.
        Random random = new Random(5);
        PersistentListBase list = SingleNodeVector.EMPTY;
        List<Object> expected = new ArrayList<>();
        List<PersistentListBase> versions = new ArrayList<>();
        List<List<Object>> contents = new ArrayList<>();
        boolean growing = true;
        for (int step = 0; growing || !expected.isEmpty(); step++) {
            int n = expected.size();
            // Once the size passes 1100, growing stays false, edits lean towards removal, and the
            // loop ends when the list is empty.
            growing &= n <= 1100;
            // i ranges from 0 to n for inserts; set and remove use i % n, so i = n lands on index
            // 0.
            int r = random.nextInt(10), i = random.nextInt(n + 1);
            if (n == 0 || growing && r < 3) {
                list = list.append(step);
                expected.add(step);
            } else if (r < (growing ? 6 : 2)) {
                list = list.insertAt(i, step);
                expected.add(i, step);
            } else if (r < (growing ? 8 : 4)) {
                list = list.setAt(i % n, step);
                expected.set(i % n, step);
            } else {
                list = list.removeAt(i % n);
                expected.remove(i % n);
            }
            if (step % 700 == 350) {
                list = list.removeMatching(e -> (Integer) e % 3 == 0);
                expected.removeIf(e -> (Integer) e % 3 == 0);
            } else if (step % 700 == 0 && !expected.isEmpty()) {
                PersistentBuilder builder = list.builder();
                // Each step writes its own step number, so all values are distinct and this
                // removes exactly the first element.
                assertTrue(builder.removeMatching(e -> e.equals(expected.get(0))));
                list = builder.build();
                expected.remove(0);
            }
            check(expected, list);
            if (step % 50 == 0) {
                versions.add(list);
                contents.add(new ArrayList<>(expected));
            }
        }
        // Versions saved every 50 steps must still hold their copied contents after all the later
        // edits.
        for (int v = 0; v < versions.size(); v++) {
            check(contents.get(v), versions.get(v));
        }
    }

    @Test
    public void boundaries() {
        PersistentListBase small = SingleNodeVector.EMPTY;
        List<Object> expected = new ArrayList<>();
        for (int i = 0; i < 32; i++) {
            small = small.append(i);
            expected.add(i);
        }
        PersistentVector v33 = (PersistentVector) small.append(32);
        assertEquals(0, v33.shift);
        check(expected, small);
        // Removing the 33rd element drops back to the single-node form, as check requires at 32
        // elements.
        check(expected, v33.removeAt(32));
        expected.add(32);
        check(expected.subList(1, 33), v33.removeAt(0));
        expected.add(0, -1);
        check(expected.subList(0, 33), small.insertAt(0, -1));

        PersistentListBase list = v33;
        for (int i = 33; i < 1056; i++) {
            list = list.append(i);
        }
        PersistentVector v1057 = (PersistentVector) list.append(1056);
        // 1056 elements still fit at shift 5; one more, whether appended or inserted, raises the
        // shift to 10, and removing one lowers it again.
        assertEquals(5, ((PersistentVector) list).shift);
        assertEquals(10, v1057.shift);
        assertEquals(10, ((PersistentVector) list.insertAt(3, -1)).shift);
        PersistentVector shrunk = (PersistentVector) v1057.removeAt(7);
        assertEquals(5, shrunk.shift);
        expected = new ArrayList<>(v1057);
        expected.remove(7);
        check(expected, shrunk);

        for (PersistentListBase l : Arrays.asList(small, v1057)) {
            int n = l.size();
            // insertAt(n) appends, so n + 1 is the first out-of-range insert; likewise
            // listIterator(n) is valid while n + 1 is not.
            for (Runnable bad : Arrays.<Runnable>asList(() -> l.get(-1), () -> l.get(n),
                    () -> l.setAt(n, 0), () -> l.removeAt(n), () -> l.removeAt(-1),
                    () -> l.insertAt(n + 1, 0), () -> l.listIterator(n + 1))) {
                try {
                    bad.run();
                    fail();
                } catch (IndexOutOfBoundsException expectedFailure) {
                }
            }
        }
    }
}
