/*
 * Write-only view of a queue: callers can only hand in events.
 */
package app.metrics;

public interface EventQueue<T> {
    void push(T event);
}
