/*
 * Worker with no behaviour of its own; its constructor only hands scope to BaseWorker.
 */
package unnamed;

public final class AgentWorker extends BaseWorker {
    public static final IdMarker ID_MARKER = new IdMarker(20);

    public AgentWorker(Scope scope) {
        super(scope);
    }
}
