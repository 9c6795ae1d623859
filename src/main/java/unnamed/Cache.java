package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A small cache that keeps the most recently used entries, at most capacity of them.
 */
public final class Cache extends LinkedHashMap<Object, Object> {
    public final int capacity;

    public Cache(int capacity) {
        super(16, 0.75f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > capacity;
    }
}
