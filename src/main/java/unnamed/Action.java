/*
 * Applies one update to an AgentState and returns a new snapshot, leaving the given one as it was.
 * The selector picks which list is copied and grown, and value is the element or list of elements
 * to add. Any selector other than 6, 7 or 8 throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * State update picked by selector: 6 appends a log entry, 7 adds a list of tasks, 8 appends a task.
 */
public final class Action implements UnaryAction {
    public final int selector;
    public final Object value;

    public Action(int selector, Object value) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public Object invoke(Object current) {
        AgentState state = (AgentState) current;
        switch (selector) {
            case 6: {
                // The list is copied before adding, so the state passed in and anyone holding its
                // list see no change.
                List<LogEntry> traces = new ArrayList<>(state.traces);
                traces.add((LogEntry) value);
                return state.withTraces(traces);
            }
            case 7: {
                List<AgentTask> tasks = new ArrayList<>(state.tasks);
                tasks.addAll((List<AgentTask>) value);
                return state.withTasks(tasks);
            }
            case 8: {
                List<AgentTask> tasks = new ArrayList<>(state.tasks);
                tasks.add((AgentTask) value);
                return state.withTasks(tasks);
            }
            default:
                throw new IllegalArgumentException("Unknown selector " + selector);
        }
    }
}
