package notifications;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.datasources.FirestoreDataSource;
import com.pridalor.core.datasources.chat.ChatDataSource;
import com.pridalor.core.datasources.group.GroupDataSource;
import com.pridalor.notification.NotificationRepository;
import com.pridalor.notification.optin.NotificationOptInTimeout;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.ActivitiesApi;
import api.ChatApi;
import api.UserApi;
import api.UserProfileApi;

import app.core.AppFacade;
import app.people.ChatChannelCache;
import app.people.UserDataSource;
import app.prefs.AppPreferences;
import app.notification.source.NotificationSource;
import app.repository.Syncable;

import directmessage.DirectMessageRepository;
import invite.EventRepository;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a NotificationRepository from one provider per dependency. Nothing is cached here, so
 * every get() call asks each provider again and returns a new repository.
 */
public final class NotificationRepositoryFactory implements Factory<NotificationRepository> {
   private final Provider<CoreAnalyticsManagerWrapper> analyticsManager;
   private final Provider<ChatDataSource> chatDataSource;
   private final Provider<AppFacade> chatRepository;
   private final Provider<Context> context;
   private final Provider<CoroutineScope> coroutineScope;
   private final Provider<CoroutineDispatcher> defaultDispatcher;
   private final Provider<UserDataSource> deviceInfo;
   private final Provider<ChatChannelCache> featureFlags;
   private final Provider<FirestoreDataSource> firestoreDataSource;
   private final Provider<DirectMessageRepository> friendRepository;
   private final Provider<GroupDataSource> groupDataSource;
   private final Provider<EventRepository> inviteRepository;
   private final Provider<CoroutineDispatcher> ioDispatcher;
   private final Provider<Integer> maxNotifications;
   private final Provider<NotificationSource> notificationChannels;
   private final Provider<NotificationManagerCompat> notificationManager;
   private final Provider<NotificationOptInTimeout> optInTimeout;
   private final Provider<Syncable> permissionHelper;
   private final Provider<ChatApi> remoteConfig;
   private final Provider<UserApi> syncSettings;
   private final Provider<ActivitiesApi> userPreferences;
   private final Provider<AppPreferences> userRepository;
   private final Provider<UserProfileApi> userSettings;
   private final Provider<LocalBroadcastManager> workManager;

   /**
    * Only stores the providers. None is called until get(), so no dependency is built when the
    * factory is constructed.
    */
   public NotificationRepositoryFactory(Provider<Context> context, Provider<UserApi> syncSettings, Provider<UserProfileApi> userSettings, Provider<ActivitiesApi> userPreferences, Provider<UserDataSource> deviceInfo, Provider<ChatDataSource> chatDataSource, Provider<AppFacade> chatRepository, Provider<AppPreferences> userRepository, Provider<GroupDataSource> groupDataSource, Provider<EventRepository> inviteRepository, Provider<DirectMessageRepository> friendRepository, Provider<FirestoreDataSource> firestoreDataSource, Provider<ChatApi> remoteConfig, Provider<CoreAnalyticsManagerWrapper> analyticsManager, Provider<CoroutineDispatcher> ioDispatcher, Provider<CoroutineDispatcher> defaultDispatcher, Provider<CoroutineScope> coroutineScope, Provider<NotificationManagerCompat> notificationManager, Provider<LocalBroadcastManager> workManager, Provider<ChatChannelCache> featureFlags, Provider<Integer> maxNotifications, Provider<NotificationOptInTimeout> optInTimeout, Provider<Syncable> permissionHelper, Provider<NotificationSource> notificationChannels) {
      this.context = context;
      this.syncSettings = syncSettings;
      this.userSettings = userSettings;
      this.userPreferences = userPreferences;
      this.deviceInfo = deviceInfo;
      this.chatDataSource = chatDataSource;
      this.chatRepository = chatRepository;
      this.userRepository = userRepository;
      this.groupDataSource = groupDataSource;
      this.inviteRepository = inviteRepository;
      this.friendRepository = friendRepository;
      this.firestoreDataSource = firestoreDataSource;
      this.remoteConfig = remoteConfig;
      this.analyticsManager = analyticsManager;
      this.ioDispatcher = ioDispatcher;
      this.defaultDispatcher = defaultDispatcher;
      this.coroutineScope = coroutineScope;
      this.notificationManager = notificationManager;
      this.workManager = workManager;
      this.featureFlags = featureFlags;
      this.maxNotifications = maxNotifications;
      this.optInTimeout = optInTimeout;
      this.permissionHelper = permissionHelper;
      this.notificationChannels = notificationChannels;
   }

   /**
    * Static entry point taking the providers in exactly the constructor's order.
    */
   public static NotificationRepositoryFactory create(Provider<Context> context, Provider<UserApi> syncSettings, Provider<UserProfileApi> userSettings, Provider<ActivitiesApi> userPreferences, Provider<UserDataSource> deviceInfo, Provider<ChatDataSource> chatDataSource, Provider<AppFacade> chatRepository, Provider<AppPreferences> userRepository, Provider<GroupDataSource> groupDataSource, Provider<EventRepository> inviteRepository, Provider<DirectMessageRepository> friendRepository, Provider<FirestoreDataSource> firestoreDataSource, Provider<ChatApi> remoteConfig, Provider<CoreAnalyticsManagerWrapper> analyticsManager, Provider<CoroutineDispatcher> ioDispatcher, Provider<CoroutineDispatcher> defaultDispatcher, Provider<CoroutineScope> coroutineScope, Provider<NotificationManagerCompat> notificationManager, Provider<LocalBroadcastManager> workManager, Provider<ChatChannelCache> featureFlags, Provider<Integer> maxNotifications, Provider<NotificationOptInTimeout> optInTimeout, Provider<Syncable> permissionHelper, Provider<NotificationSource> notificationChannels) {
      return new NotificationRepositoryFactory(context, syncSettings, userSettings, userPreferences, deviceInfo, chatDataSource, chatRepository, userRepository, groupDataSource, inviteRepository, friendRepository, firestoreDataSource, remoteConfig, analyticsManager, ioDispatcher, defaultDispatcher, coroutineScope, notificationManager, workManager, featureFlags, maxNotifications, optInTimeout, permissionHelper, notificationChannels);
   }

   /**
    * Arguments are passed positionally to NotificationRepository in the order received.
    * ioDispatcher and defaultDispatcher share the CoroutineDispatcher type, so swapping them still
    * compiles and would go unnoticed. Every other parameter has a distinct type, so a misplaced
    * one fails to compile.
    */
   public static NotificationRepository newNotificationRepository(Context context, UserApi syncSettings, UserProfileApi userSettings, ActivitiesApi userPreferences, UserDataSource deviceInfo, ChatDataSource chatDataSource, AppFacade chatRepository, AppPreferences userRepository, GroupDataSource groupDataSource, EventRepository inviteRepository, DirectMessageRepository friendRepository, FirestoreDataSource firestoreDataSource, ChatApi remoteConfig, CoreAnalyticsManagerWrapper analyticsManager, CoroutineDispatcher ioDispatcher, CoroutineDispatcher defaultDispatcher, CoroutineScope coroutineScope, NotificationManagerCompat notificationManager, LocalBroadcastManager workManager, ChatChannelCache featureFlags, int maxNotifications, NotificationOptInTimeout optInTimeout, Syncable permissionHelper, NotificationSource notificationChannels) {
      return new NotificationRepository(context, syncSettings, userSettings, userPreferences, deviceInfo, chatDataSource, chatRepository, userRepository, groupDataSource, inviteRepository, friendRepository, firestoreDataSource, remoteConfig, analyticsManager, ioDispatcher, defaultDispatcher, coroutineScope, notificationManager, workManager, featureFlags, maxNotifications, optInTimeout, permissionHelper, notificationChannels);
   }

   /**
    * Providers are called left to right in argument order, the same order as the constructor's
    * parameters.
    */
   @Override
   public NotificationRepository get() {
      // maxNotifications is unboxed with intValue(), so a null from its provider throws
      // NullPointerException here before the repository is built.
      return newNotificationRepository(this.context.get(), this.syncSettings.get(), this.userSettings.get(), this.userPreferences.get(), this.deviceInfo.get(), this.chatDataSource.get(), this.chatRepository.get(), this.userRepository.get(), this.groupDataSource.get(), this.inviteRepository.get(), this.friendRepository.get(), this.firestoreDataSource.get(), this.remoteConfig.get(), this.analyticsManager.get(), this.ioDispatcher.get(), this.defaultDispatcher.get(), this.coroutineScope.get(), this.notificationManager.get(), this.workManager.get(), this.featureFlags.get(), this.maxNotifications.get().intValue(), this.optInTimeout.get(), this.permissionHelper.get(), this.notificationChannels.get());
   }
}
