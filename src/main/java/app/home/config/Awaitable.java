/*
 * Lets callers ask whether work is complete; implementations may throw InterruptedException.
 */
package app.home.config;

public interface Awaitable {
    boolean isComplete() throws InterruptedException;
}
