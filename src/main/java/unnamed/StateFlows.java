/*
 * Wraps an initial agent state in a new StateCell for callers.
 */
package unnamed;

public final class StateFlows {
    private StateFlows() {
    }

    public static StateCell create(AgentState initial) {
        return new StateCell(initial);
    }
}
