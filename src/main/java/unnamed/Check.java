/*
 * Signals a broken invariant by throwing IllegalStateException with the given message.
 */
package unnamed;

public final class Check {
    private Check() {
    }

    // A broken invariant.
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
