/*
 * Hands the current agent state to withTaskStatus for taskId, with the status chosen by selector:
 * 8 gives Blocked, 9 gives Running.
 */
package unnamed;

/**
 * Sets a task's status by selector: 9 running, 8 blocked.
 */
public final class TaskUpdate implements UnaryAction {
    public final Object taskId;
    public final int selector;

    public TaskUpdate(Object taskId, int selector) {
        this.taskId = taskId;
        this.selector = selector;
    }

    @Override
    public Object invoke(Object current) {
        switch (selector) {
            case 8:
                return ((AgentState) current).withTaskStatus(taskId, AgentTaskStatus.Blocked);
            case 9:
                return ((AgentState) current).withTaskStatus(taskId, AgentTaskStatus.Running);
            // Any other selector throws instead of passing the state through unchanged.
            default:
                throw new IllegalArgumentException("Unknown selector " + selector);
        }
    }
}
