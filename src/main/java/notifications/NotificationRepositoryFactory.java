package notifications;

import android.content.Context;

import androidx.core.app.h1_2;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.datasources.FirestoreDataSource;
import com.pridalor.core.datasources.chat.ChatDataSource;
import com.pridalor.core.datasources.group.GroupDataSource;
import com.pridalor.notification.NotificationRepository;
import com.pridalor.notification.optin.NotificationOptInTimeout;

import e30.e_2;

import j40.a_2;

import api.ActivitiesApi;
import api.ChatApi;
import api.UserApi;
import api.UserProfileApi;

import app.core.AppFacade;
import app.people.ChatChannelCache;
import app.people.UserRepository2;
import app.prefs.AppPreferences;
import app.notification.source.NotificationSource;
import app.repository.Syncable;

import directmessage.DirectMessageRepository;
import invite.EventRepository;

import tracking.AppEventTracker;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.l0_2;

/**
 * Builds a NotificationRepository from one provider per dependency. Nothing is cached here, so
 * every get() call asks each provider again and returns a new repository.
 */
public final class NotificationRepositoryFactory implements e_2<NotificationRepository> {
   private final a_2<CoreAnalyticsManagerWrapper> analyticsManager;
   private final a_2<ChatDataSource> chatDataSource;
   private final a_2<AppFacade> chatRepository;
   private final a_2<Context> context;
   private final a_2<l0_2> coroutineScope;
   private final a_2<CoroutineDispatcher> defaultDispatcher;
   private final a_2<UserRepository2> deviceInfo;
   private final a_2<ChatChannelCache> featureFlags;
   private final a_2<FirestoreDataSource> firestoreDataSource;
   private final a_2<DirectMessageRepository> friendRepository;
   private final a_2<GroupDataSource> groupDataSource;
   private final a_2<EventRepository> inviteRepository;
   private final a_2<CoroutineDispatcher> ioDispatcher;
   private final a_2<Integer> maxNotifications;
   private final a_2<NotificationSource> notificationChannels;
   private final a_2<h1_2> notificationManager;
   private final a_2<NotificationOptInTimeout> optInTimeout;
   private final a_2<Syncable> permissionHelper;
   private final a_2<ChatApi> remoteConfig;
   private final a_2<UserApi> syncSettings;
   private final a_2<ActivitiesApi> userPreferences;
   private final a_2<AppPreferences> userRepository;
   private final a_2<UserProfileApi> userSettings;
   private final a_2<AppEventTracker> workManager;

   /**
    * Only stores the providers. None is called until get(), so no dependency is built when the
    * factory is constructed.
    */
   public NotificationRepositoryFactory(a_2<Context> context, a_2<UserApi> syncSettings, a_2<UserProfileApi> userSettings, a_2<ActivitiesApi> userPreferences, a_2<UserRepository2> deviceInfo, a_2<ChatDataSource> chatDataSource, a_2<AppFacade> chatRepository, a_2<AppPreferences> userRepository, a_2<GroupDataSource> groupDataSource, a_2<EventRepository> inviteRepository, a_2<DirectMessageRepository> friendRepository, a_2<FirestoreDataSource> firestoreDataSource, a_2<ChatApi> remoteConfig, a_2<CoreAnalyticsManagerWrapper> analyticsManager, a_2<CoroutineDispatcher> ioDispatcher, a_2<CoroutineDispatcher> defaultDispatcher, a_2<l0_2> coroutineScope, a_2<h1_2> notificationManager, a_2<AppEventTracker> workManager, a_2<ChatChannelCache> featureFlags, a_2<Integer> maxNotifications, a_2<NotificationOptInTimeout> optInTimeout, a_2<Syncable> permissionHelper, a_2<NotificationSource> notificationChannels) {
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
   public static NotificationRepositoryFactory create(a_2<Context> context, a_2<UserApi> syncSettings, a_2<UserProfileApi> userSettings, a_2<ActivitiesApi> userPreferences, a_2<UserRepository2> deviceInfo, a_2<ChatDataSource> chatDataSource, a_2<AppFacade> chatRepository, a_2<AppPreferences> userRepository, a_2<GroupDataSource> groupDataSource, a_2<EventRepository> inviteRepository, a_2<DirectMessageRepository> friendRepository, a_2<FirestoreDataSource> firestoreDataSource, a_2<ChatApi> remoteConfig, a_2<CoreAnalyticsManagerWrapper> analyticsManager, a_2<CoroutineDispatcher> ioDispatcher, a_2<CoroutineDispatcher> defaultDispatcher, a_2<l0_2> coroutineScope, a_2<h1_2> notificationManager, a_2<AppEventTracker> workManager, a_2<ChatChannelCache> featureFlags, a_2<Integer> maxNotifications, a_2<NotificationOptInTimeout> optInTimeout, a_2<Syncable> permissionHelper, a_2<NotificationSource> notificationChannels) {
      return new NotificationRepositoryFactory(context, syncSettings, userSettings, userPreferences, deviceInfo, chatDataSource, chatRepository, userRepository, groupDataSource, inviteRepository, friendRepository, firestoreDataSource, remoteConfig, analyticsManager, ioDispatcher, defaultDispatcher, coroutineScope, notificationManager, workManager, featureFlags, maxNotifications, optInTimeout, permissionHelper, notificationChannels);
   }

   /**
    * Arguments are passed positionally to NotificationRepository in the order received.
    * ioDispatcher and defaultDispatcher share the CoroutineDispatcher type, so swapping them still
    * compiles and would go unnoticed. Every other parameter has a distinct type, so a misplaced
    * one fails to compile.
    */
   public static NotificationRepository newNotificationRepository(Context context, UserApi syncSettings, UserProfileApi userSettings, ActivitiesApi userPreferences, UserRepository2 deviceInfo, ChatDataSource chatDataSource, AppFacade chatRepository, AppPreferences userRepository, GroupDataSource groupDataSource, EventRepository inviteRepository, DirectMessageRepository friendRepository, FirestoreDataSource firestoreDataSource, ChatApi remoteConfig, CoreAnalyticsManagerWrapper analyticsManager, CoroutineDispatcher ioDispatcher, CoroutineDispatcher defaultDispatcher, l0_2 coroutineScope, h1_2 notificationManager, AppEventTracker workManager, ChatChannelCache featureFlags, int maxNotifications, NotificationOptInTimeout optInTimeout, Syncable permissionHelper, NotificationSource notificationChannels) {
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
