/*
 * Holds one log record, with its id, timestamp, level and message, all fixed when it is
 * constructed.
 */
package unnamed;

/**
 * One entry of the agent's log.
 */
public final class LogEntry {
    public final String id;
    public final long timestamp;
    public final LogLevel level;
    public final String message;

    public LogEntry(String id, long timestamp, LogLevel level, String message) {
        this.id = id;
        this.timestamp = timestamp;
        this.level = level;
        this.message = message;
    }
}
