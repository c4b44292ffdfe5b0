package com.pridalor.notification.di;

/**
 * Subcomponent of the app component for the notification workers and services; the app component
 * makes a new one through its factory.
 */
public interface NotificationComponent {

    interface Factory {
        NotificationComponent create();
    }
}
