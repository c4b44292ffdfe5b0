/*
 * Throwable carrying only a message string for notification failures.
 */
package com.pridalor.notification.analytics;

public final class UserNotificationException extends Throwable {
    public UserNotificationException(String msg) {
        super(msg);
    }
}
