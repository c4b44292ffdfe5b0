package com.pridalor.notification.di;

import com.pridalor.notification.service.FCMService;
import com.pridalor.notification.service.MessagingIntentService;
import com.pridalor.notification.worker.CancelNotificationWorker;
import com.pridalor.notification.worker.NotificationWorker;
import com.pridalor.notification.worker.RegisterPushNotificationWorker;

/**
 * Subcomponent of the app component for the notification workers and services; the app component
 * makes a new one through its factory.
 */
public interface NotificationComponent {
    void inject(MessagingIntentService service);

    void inject(NotificationWorker worker);

    void inject(CancelNotificationWorker worker);

    void inject(RegisterPushNotificationWorker worker);

    void inject(FCMService service);

    interface Factory {
        NotificationComponent create();
    }
}
