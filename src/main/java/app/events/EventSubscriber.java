/*
 * A self-typed subscriber: subscribe returns T, so registrations for different event classes can
 * be chained.
 */
package app.events;

import handler.TypeHandler;

public interface EventSubscriber<T extends EventSubscriber<T>> {
	<U> T subscribe(Class<U> type, TypeHandler<? super U> handler);
}
