package unnamed;

import java.util.concurrent.Executor;

/**
 * Where a run's scheduled work executes.
 */
public interface ExecutionContext extends Executor {
}
