package unnamed;

/** Picks the elements that removeMatching drops. */
public interface ElementFilter {
    boolean matches(Object element);
}
