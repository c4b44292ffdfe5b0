package com.pridalor.notification.analytics;

import v40.l_2;

public final class UserNotificationEventException extends Throwable {
    private final NotificationEvent.NotificationErrorEvent event;

    /**
     * The message is the wrapped event's error text, which may be null.
     */
    public UserNotificationEventException(NotificationEvent.NotificationErrorEvent event) {
        super(event.getError());
        l_2.k(event, "event");
        this.event = event;
    }

    public final NotificationEvent.NotificationErrorEvent getEvent() {
        return this.event;
    }
}
