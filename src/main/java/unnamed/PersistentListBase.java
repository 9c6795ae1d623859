package unnamed;

import java.util.AbstractList;

/**
 * Base of the persistent lists: a read-only java.util.List whose changes each return a new list
 * and leave this one as it was.
 */
public abstract class PersistentListBase extends AbstractList<Object> {
    public abstract PersistentListBase append(Object element);

    public abstract PersistentListBase insertAt(int index, Object element);

    public abstract PersistentListBase removeAt(int index);

    public abstract PersistentListBase setAt(int index, Object element);

    public abstract PersistentListBase removeMatching(ElementFilter filter);

    public abstract PersistentBuilder builder();
}
