package com.pridalor.notification.di;

/**
 * Implemented by the application: notification workers and services reach their component
 * through the application context.
 */
public interface NotificationComponentProvider {
    NotificationComponent getNotificationComponent();
}
