package app.usecase.wiring;

import com.pridalor.notification.NotificationRepository;

import e30.e_2;

import j40.a_2;

/**
 * Factory for FriendRequestNotificationClearer. Its single dependency is the notification
 * repository.
 */
public final class FriendRequestNotificationClearerFactory implements e_2<FriendRequestNotificationClearer> {
  private final a_2<NotificationRepository> notificationRepositoryProvider;

  public FriendRequestNotificationClearerFactory(
      a_2<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  public static FriendRequestNotificationClearerFactory create(
      a_2<NotificationRepository> notificationRepositoryProvider) {
    return new FriendRequestNotificationClearerFactory(notificationRepositoryProvider);
  }

  public static FriendRequestNotificationClearer newInstance(
      NotificationRepository notificationRepository) {
    return new FriendRequestNotificationClearer(notificationRepository);
  }

  @Override
  public FriendRequestNotificationClearer get() {
    // Every call builds a new clearer around whatever repository the provider returns at that
    // moment.
    return newInstance(notificationRepositoryProvider.get());
  }
}
