/*
 * Builds a new agent state that copies every field of the current one except platformHealthy,
 * which takes value.
 */
package unnamed;

/**
 * Sets a state flag by selector: 3 is platformHealthy.
 */
public final class StatusUpdate implements UnaryAction {
    public final int selector;
    public final boolean value;

    public StatusUpdate(int selector, boolean value) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public Object invoke(Object current) {
        AgentState s = (AgentState) current;
        // Selectors other than 3 fail before any state is built.
        if (selector != 3) {
            throw new IllegalArgumentException("Unknown selector " + selector);
        }
        return new AgentState(s.continuous, s.running, s.background, s.lastCycle, s.cycles, value, s.tasks, s.traces);
    }
}
