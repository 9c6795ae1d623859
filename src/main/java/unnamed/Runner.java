package unnamed;

/**
 * Runs a named pipeline once.
 */
public final class Runner {
    /**
     * Unless disabled or cancelled: renders, transforms and stores the value in the composer under
     * name, schedules action with the composer and flags, and notifies when debugging or over the
     * time budget.
     */
    public static void run(String name, UnaryAction transform, ExecutionContext context, boolean enabled, Scheduler scheduler, BiAction action, Notifier notifier, TimeSource timeSource, Renderer renderer, boolean debug, int depth, int budget, LayoutConfig layoutConfig, Token token, ComposeContext composer, int flags) {
        if (!enabled || token.isCancelled()) {
            return;
        }
        long start = timeSource.now();
        composer.values.put(name, transform.invoke(renderer.render(name, layoutConfig, depth)));
        scheduler.schedule(context, () -> action.invoke(composer, flags));
        long elapsed = timeSource.now() - start;
        if (debug || elapsed > budget) {
            notifier.ran(name, elapsed);
        }
    }
}
