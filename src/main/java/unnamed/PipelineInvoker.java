/*
 * Callback that captures fourteen arguments. When invoked with a composer and a change value, it
 * forwards them, the composer and computed flags to Runner.run, then returns the unit value. The
 * final int constructor parameter is not stored.
 */
package unnamed;

import java.util.Objects;

public final class PipelineInvoker implements BiAction {
    public final String name;
    public final UnaryAction transform;
    public final ExecutionContext context;
    public final boolean enabled;
    public final Scheduler scheduler;
    public final BiAction action;
    public final Notifier notifier;
    public final TimeSource timeSource;
    public final Renderer renderer;
    public final boolean debug;
    public final int depth;
    public final int budget;
    public final LayoutConfig layoutConfig;
    public final Token token;

    public PipelineInvoker(String name, UnaryAction transform, ExecutionContext context, boolean enabled, Scheduler scheduler, BiAction action, Notifier notifier, TimeSource timeSource, Renderer renderer, boolean debug, int depth, int budget, LayoutConfig layoutConfig, Token token, int ignored) {
        this.name = name;
        this.transform = transform;
        this.context = context;
        this.enabled = enabled;
        this.scheduler = scheduler;
        this.action = action;
        this.notifier = notifier;
        this.timeSource = timeSource;
        this.renderer = renderer;
        this.debug = debug;
        this.depth = depth;
        this.budget = budget;
        this.layoutConfig = layoutConfig;
        this.token = token;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeContext composeContext = (ComposeContext) composer;
        // changed must be a non-null Integer: another type fails the cast and null fails
        // requireNonNull. Its value is otherwise unused, because the flags come from
        // Config.updateFlags with a fixed constant.
        Objects.requireNonNull((Integer) changed);
        int flags = Config.updateFlags(12582913);
        Runner.run(name, transform, context, enabled, scheduler, this.action, notifier, timeSource, renderer, debug, depth, this.budget, layoutConfig, token, composeContext, flags);
        return UnitValue.INSTANCE;
    }
}
