/*
 * Wraps a notification error event in a Throwable whose message is the event's error text, so
 * getEvent can hand the full event back to whoever catches it.
 */
package com.pridalor.notification.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class UserNotificationEventException extends Throwable {
    private final NotificationEvent.NotificationErrorEvent event;

    public UserNotificationEventException(NotificationEvent.NotificationErrorEvent event) {
        super(event.getError());
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
    }

    public final NotificationEvent.NotificationErrorEvent getEvent() {
        return this.event;
    }
}
