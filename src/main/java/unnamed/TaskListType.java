/*
 * Gives Gson the full generic type List<AgentTask> through TypeToken.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class TaskListType extends TypeToken<List<AgentTask>> {
    public final Type type = getType();
}
