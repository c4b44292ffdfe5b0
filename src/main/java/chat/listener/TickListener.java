/*
 * Callback invoked per tick with the time left until the next expiry.
 */
package chat.listener;

public interface TickListener {
    void onTick(long timeUntilNextExpiry);
}
