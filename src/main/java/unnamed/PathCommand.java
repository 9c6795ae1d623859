package unnamed;

/**
 * One command of a path; kind tells which.
 */
public abstract class PathCommand {
    public final int kind;

    protected PathCommand(int kind) {
        this.kind = kind;
    }
}
