/*
 * Blank-checks any CharSequence through its String form and trims strings.
 */
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static boolean isBlank(CharSequence text) {
        return text.toString().isBlank();
    }

    public static CharSequence trim(String text) {
        return text.trim();
    }
}
