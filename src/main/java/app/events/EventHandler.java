/*
 * A callback that receives a subscriber of any type, on which it can register its own typed
 * handlers.
 */
package app.events;

public interface EventHandler {
	void handle(EventSubscriber<?> eventSubscriber);
}
