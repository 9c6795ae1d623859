/*
 * Holds a shared, immutable empty list to use as a default value.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class Defaults {
    public static final List<Object> EMPTY_LIST = Collections.emptyList();

    private Defaults() {
    }
}
