package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The composer a run writes into: the last value composed under each name.
 */
public final class ComposeContext {
    public final Map<String, Object> values = new HashMap<>();
}
