package unnamed;

/**
 * The steps of a data-class hash ((a * 31 + b) * 31 + c ...) and of its toString.
 */
public final class DataClassSupport {
    private DataClassSupport() {
    }

    /** Adds value to the hash so far and multiplies by the factor. */
    public static int hashInt(int value, int hash, int factor) {
        return (hash + value) * factor;
    }

    public static int hashFloat(float value, int hash, int factor) {
        return hashInt(Float.hashCode(value), hash, factor);
    }

    /** Appends the last value and the closing char and returns the whole string. */
    public static String closeString(StringBuilder sb, float value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
