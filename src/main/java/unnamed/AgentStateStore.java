/*
 * Keeps the agent's state in one compare-and-set cell and mirrors it to SharedPreferences: mode
 * flags, cycle count and time, health flag, task list and trace list. The constructor rebuilds the
 * starting value from the stored keys and decodes tasks and traces with Codec. Every change goes
 * through update, which applies a function to the current value and then rewrites all stored keys.
 * beginCycle, log, addTask, seedQueue and finishTask only build that function.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.UUID;

public final class AgentStateStore {
    public static final IdMarker ID_MARKER = new IdMarker(17);
    public static volatile AgentStateStore instance;
    public final SharedPreferences prefs;
    public final StateCell state;
    public final Codec codec;
    /**
     * Assigned the same cell object as state, so reads through either field agree.
     */
    public final StateCell sharedState;

    public AgentStateStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("wanda_agent_state", 0);
        this.codec = new Codec();
        // Absent keys give null JSON, false flags and zero counters, so a first run with nothing
        // stored starts with empty lists and no cycles.
        String tasksJson = prefs.getString("tasks", null);
        String tracesJson = prefs.getString("traces", null);
        boolean continuous = prefs.getBoolean("continuous", false);
        boolean background = prefs.getBoolean("background", false);
        long lastCycle = prefs.getLong("last_cycle", 0);
        int cycles = prefs.getInt("cycles", 0);
        boolean platformHealthy = prefs.getBoolean("platform_healthy", false);
        Object emptyList = Defaults.EMPTY_LIST;
        Object tasksResult = emptyList;
        // Null, blank, null-decoding and throwing task JSON all end as the empty list. Any
        // Throwable, including a failed List cast, is wrapped in Failure and then discarded, so
        // unreadable storage cannot stop construction.
        if (tasksJson != null && !Strings.isBlank(tasksJson)) {
            Object parsed;
            try {
                parsed = (List) this.codec.decode(tasksJson, new TaskListType().type);
                if (parsed == null) {
                    parsed = emptyList;
                }
            } catch (Throwable error) {
                parsed = new Failure(error);
            }
            tasksResult = parsed;
            if (tasksResult instanceof Failure) {
                tasksResult = emptyList;
            }
        }
        List list = (List) tasksResult;
        Object traces = emptyList;
        if (tracesJson != null && !Strings.isBlank(tracesJson)) {
            Object tracesResult;
            try {
                tracesResult = (List) this.codec.decode(tracesJson, new TraceListType().type);
                if (tracesResult == null) {
                    tracesResult = emptyList;
                }
            } catch (Throwable error) {
                tracesResult = new Failure(error);
            }
            if (!(tracesResult instanceof Failure)) {
                traces = tracesResult;
            }
        }
        // The second argument, which beginCycle reads back as running, is always false here. It is
        // not one of the stored keys, so it resets with each new store.
        this.state = StateFlows.create(new AgentState(continuous, false, background, lastCycle, cycles, platformHealthy, list, (List) traces));
        this.sharedState = state;
    }

    /**
     * Runs action on the current value inside a compare-and-set loop and repeats it whenever
     * another writer changed the cell in between. Because of this, action can run several times
     * and should have no side effects.
     */
    public final void update(UnaryAction action) {
        Object value;
        Object newValue;
        do {
            value = state.getValue();
            newValue = action.invoke(value);
            // The state cell stores nulls as a marker value.
            NullMarker nullMarker = Empty.NULL;
            if (value == null) {
                value = nullMarker;
            }
            if (newValue == null) {
                newValue = nullMarker;
            }
        } while (!state.compareAndSet(value, newValue));
        // The cell is read again after the swap, so the saved snapshot may already include a later
        // concurrent change. All seven keys are rewritten, and apply() writes them to disk
        // asynchronously.
        AgentState agentState = state.getValue();
        prefs.edit().putBoolean("continuous", agentState.continuous).putBoolean("background", agentState.background).putLong("last_cycle", agentState.lastCycle).putInt("cycles", agentState.cycles).putBoolean("platform_healthy", agentState.platformHealthy).putString("tasks", codec.encode(agentState.tasks)).putString("traces", codec.encode(agentState.traces)).apply();
    }

    /**
     * Counts a new cycle and records its start time, persisted like every update.
     */
    public final void beginCycle() {
        // The time is captured once, outside the function, so retries inside update keep the same
        // cycle start.
        long now = System.currentTimeMillis();
        update(value -> {
            AgentState s = (AgentState) value;
            return new AgentState(s.continuous, s.running, s.background, now, s.cycles + 1, s.platformHealthy, s.tasks, s.traces);
        });
    }

    public final void log(LogLevel logLevel, String message) {
        update(new Action(6, new LogEntry(UUID.randomUUID().toString(), System.currentTimeMillis(), logLevel, message)));
    }

    public final void addTask(int priority, String title, String owner) {
        // A blank or whitespace-only title or owner is replaced with a fixed default. The priority
        // is clamped to 1..5, so 9 is stored as 5 and 0 as 1.
        String trimmedTitle = Strings.trim(title).toString();
        if (Strings.isBlank(trimmedTitle)) {
            trimmedTitle = "Tarea sin título";
        }
        String trimmedOwner = Strings.trim(owner).toString();
        if (Strings.isBlank(trimmedOwner)) {
            trimmedOwner = "Wanda";
        }
        update(new Action(8, new AgentTask(UUID.randomUUID().toString(), trimmedTitle, trimmedOwner, IntMath.clamp(priority, 1, 5), System.currentTimeMillis())));
        // The log is a second, separate update, so the state is persisted twice and another writer
        // can run between the two.
        log(LogLevel.Info, "Nueva tarea agregada: ".concat(trimmedTitle));
    }

    public final void seedQueue() {
        // Seeds only an empty task list, with three tasks of priorities 1, 2 and 3 sharing one
        // timestamp, followed by a log entry.
        if (state.getValue().tasks.isEmpty()) {
            long now = System.currentTimeMillis();
            List seedTasks = Lists.listOf(new AgentTask[]{new AgentTask(UUID.randomUUID().toString(), "Verificar conexión con acmelabs.example", "Acme Labs", 1, now), new AgentTask(UUID.randomUUID().toString(), "Auditar estado de productos Wanda", "Wanda", 2, now), new AgentTask(UUID.randomUUID().toString(), "Preparar siguiente acción segura", "Harness", 3, now)});
            update(new Action(7, seedTasks));
            log(LogLevel.Info, "Cola inicial creada para Wanda.");
        }
    }

    public final void finishTask(String taskId, String message) {
        // The task action and the Success log entry are two separate updates, and each is
        // persisted.
        update(new StateAction(taskId, 7));
        log(LogLevel.Success, message);
    }
}
