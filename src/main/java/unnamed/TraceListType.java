/*
 * Gives Gson the full generic type List<LogEntry> through TypeToken.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class TraceListType extends TypeToken<List<LogEntry>> {
    public final Type type = getType();
}
