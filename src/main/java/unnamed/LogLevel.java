/*
 * Names the severity levels that a log entry can carry.
 */
package unnamed;

public enum LogLevel {
    Info,
    Success,
    Warning
}
