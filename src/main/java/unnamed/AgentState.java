package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One immutable snapshot of the agent: its flags, cycle count and time, platform health, task
 * queue and log. Updates build a new snapshot.
 */
public final class AgentState {
    public final boolean continuous;
    public final boolean running;
    public final boolean background;
    public final long lastCycle;
    public final int cycles;
    public final boolean platformHealthy;
    public final List<AgentTask> tasks;
    public final List<LogEntry> traces;

    public AgentState(boolean continuous, boolean running, boolean background, long lastCycle, int cycles, boolean platformHealthy, List<AgentTask> tasks, List<LogEntry> traces) {
        this.continuous = continuous;
        this.running = running;
        this.background = background;
        this.lastCycle = lastCycle;
        this.cycles = cycles;
        this.platformHealthy = platformHealthy;
        this.tasks = tasks;
        this.traces = traces;
    }

    public AgentState withTasks(List<AgentTask> tasks) {
        return new AgentState(continuous, running, background, lastCycle, cycles, platformHealthy, tasks, traces);
    }

    public AgentState withTraces(List<LogEntry> traces) {
        return new AgentState(continuous, running, background, lastCycle, cycles, platformHealthy, tasks, traces);
    }

    /**
     * The task with this id gets the status; every other task stays as it is.
     */
    public AgentState withTaskStatus(Object taskId, AgentTaskStatus status) {
        List<AgentTask> updated = new ArrayList<>(tasks.size());
        for (AgentTask task : tasks) {
            updated.add(task.id.equals(taskId) ? new AgentTask(task.id, task.title, task.owner, task.priority, task.createdAtEpochMillis, status) : task);
        }
        return withTasks(updated);
    }
}
