package unnamed;

/**
 * Flags for a run.
 */
public final class Config {
    /** Makes a run update even when nothing it reads has changed. */
    public static final int FORCE_UPDATE = 2;

    public static int updateFlags(int flags) {
        return flags | FORCE_UPDATE;
    }
}
