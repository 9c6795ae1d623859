/*
 * Holds one queued task of the agent as a value whose fields never change after construction; a
 * task made without a status starts as Pending.
 */
package unnamed;

/**
 * One queued task; lower priority numbers run first. A new task is pending.
 */
public final class AgentTask {
    public final String id;
    public final String title;
    public final String owner;
    public final int priority;
    public final long createdAtEpochMillis;
    /**
     * Because this field is final, a new status means a new AgentTask, which
     * AgentState.withTaskStatus builds with every other field copied.
     */
    public final AgentTaskStatus status;

    public AgentTask(String id, String title, String owner, int priority, long createdAtEpochMillis) {
        this(id, title, owner, priority, createdAtEpochMillis, AgentTaskStatus.Pending);
    }

    public AgentTask(String id, String title, String owner, int priority, long createdAtEpochMillis, AgentTaskStatus status) {
        this.id = id;
        this.title = title;
        this.owner = owner;
        this.priority = priority;
        this.createdAtEpochMillis = createdAtEpochMillis;
        this.status = status;
    }
}
