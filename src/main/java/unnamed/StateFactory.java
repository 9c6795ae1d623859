package unnamed;

/**
 * Makes states from initial values.
 */
public final class StateFactory {
    private StateFactory() {
    }

    public static BooleanState create(Boolean initial) {
        return new BooleanState(initial);
    }
}
