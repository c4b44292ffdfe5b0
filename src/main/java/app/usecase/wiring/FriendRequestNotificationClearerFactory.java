/*
 * Supplies FriendRequestNotificationClearer: get resolves the NotificationRepository provider, and
 * newInstance wraps the result in a new clearer on every call. The clearer's constructor rejects a
 * null repository, so a provider yielding null fails inside get instead of at the later
 * removeNotification call.
 */
package app.usecase.wiring;

import com.pridalor.notification.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendRequestNotificationClearerFactory implements Factory<FriendRequestNotificationClearer> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public FriendRequestNotificationClearerFactory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  public static FriendRequestNotificationClearerFactory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new FriendRequestNotificationClearerFactory(notificationRepositoryProvider);
  }

  public static FriendRequestNotificationClearer newInstance(
      NotificationRepository notificationRepository) {
    return new FriendRequestNotificationClearer(notificationRepository);
  }

  @Override
  public FriendRequestNotificationClearer get() {
    return newInstance(notificationRepositoryProvider.get());
  }
}
