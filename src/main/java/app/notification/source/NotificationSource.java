/*
 * Two suspending notification operations, each taking a Continuation and returning Object as
 * Kotlin coroutines do.
 */
package app.notification.source;

import com.pridalor.core.model.notifications.UserNotification;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface NotificationSource {
    Object appendPreviousMessages(UserNotification userNotification, Continuation<? super Unit> continuation);

    Object deleteSharedPreferencesData(String objectName, long objectId, Continuation<? super Unit> continuation);
}
