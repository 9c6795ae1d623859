package unnamed;

/**
 * Decides when a task runs on its execution context.
 */
public interface Scheduler {
    void schedule(ExecutionContext context, Runnable task);
}
