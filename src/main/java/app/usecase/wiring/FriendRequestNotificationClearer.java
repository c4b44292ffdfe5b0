/*
 * Clears friend-request notifications by asking NotificationRepository to remove the one stored
 * under a fixed key. The repository, checked for null at construction, is the only state.
 */
package app.usecase.wiring;

import com.pridalor.notification.NotificationRepository;

import kotlin.jvm.internal.Intrinsics;

public final class FriendRequestNotificationClearer {
    private final NotificationRepository notificationRepository;

    public FriendRequestNotificationClearer(NotificationRepository notificationRepository) {
        Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
        this.notificationRepository = notificationRepository;
    }

    /**
     * Each call passes the same literal key and returns nothing, so the caller gets no result from
     * here about what was removed.
     */
    public final void clearFriendRequestNotifications() {
        this.notificationRepository.removeNotification("new_friend_requests_trigger");
    }
}
