/*
 * Lists the four statuses an AgentTask can hold; new tasks start as Pending.
 */
package unnamed;

public enum AgentTaskStatus {
    Pending,
    Running,
    Done,
    Blocked
}
