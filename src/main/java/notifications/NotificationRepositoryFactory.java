/*
 * Dagger factory that builds a NotificationRepository from twenty-four injected providers. The
 * constructor and create only store the providers; nothing is resolved until get(). get() calls
 * each provider once and passes the results positionally to newNotificationRepository, which calls
 * the NotificationRepository constructor. Because that path always reaches new, every get() call
 * builds a separate repository. The argument order is fixed by the NotificationRepository
 * constructor, not by the order in which the fields are declared.
 */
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

public final class NotificationRepositoryFactory implements Factory<NotificationRepository> {
   /**
    * Each field holds a Provider rather than a value. Values are fetched only inside get(), so the
    * new repository receives whatever each provider returns at that moment.
    */
   private final Provider<CoreAnalyticsManagerWrapper> analyticsManager;
   private final Provider<ChatDataSource> chatDataSource;
   private final Provider<AppFacade> appFacade;
   private final Provider<Context> context;
   private final Provider<CoroutineScope> coroutineScope;
   /**
    * defaultDispatcher and ioDispatcher have the same type, CoroutineDispatcher, so the compiler
    * cannot catch the two being swapped. In every parameter list below, ioDispatcher comes first.
    */
   private final Provider<CoroutineDispatcher> defaultDispatcher;
   private final Provider<UserDataSource> userDataSource;
   private final Provider<ChatChannelCache> chatChannelCache;
   private final Provider<FirestoreDataSource> firestoreDataSource;
   private final Provider<DirectMessageRepository> directMessageRepository;
   private final Provider<GroupDataSource> groupDataSource;
   private final Provider<EventRepository> eventRepository;
   private final Provider<CoroutineDispatcher> ioDispatcher;
   /**
    * Supplied as a boxed Integer and unboxed with intValue() in get(). A provider that returns
    * null makes get() throw a NullPointerException.
    */
   private final Provider<Integer> maxNotifications;
   private final Provider<NotificationSource> notificationChannels;
   private final Provider<NotificationManagerCompat> notificationManager;
   private final Provider<NotificationOptInTimeout> optInTimeout;
   private final Provider<Syncable> syncable;
   private final Provider<ChatApi> chatApi;
   private final Provider<UserApi> userApi;
   private final Provider<ActivitiesApi> activitiesApi;
   private final Provider<AppPreferences> appPreferences;
   private final Provider<UserProfileApi> userProfileApi;
   private final Provider<LocalBroadcastManager> localBroadcastManager;

   /**
    * Only stores the providers and calls none of them, so constructing the factory does no
    * dependency work. No null checks are made, so a null provider surfaces only as a
    * NullPointerException when get() runs.
    */
   public NotificationRepositoryFactory(Provider<Context> context, Provider<UserApi> userApi, Provider<UserProfileApi> userProfileApi, Provider<ActivitiesApi> activitiesApi, Provider<UserDataSource> userDataSource, Provider<ChatDataSource> chatDataSource, Provider<AppFacade> appFacade, Provider<AppPreferences> appPreferences, Provider<GroupDataSource> groupDataSource, Provider<EventRepository> eventRepository, Provider<DirectMessageRepository> directMessageRepository, Provider<FirestoreDataSource> firestoreDataSource, Provider<ChatApi> chatApi, Provider<CoreAnalyticsManagerWrapper> analyticsManager, Provider<CoroutineDispatcher> ioDispatcher, Provider<CoroutineDispatcher> defaultDispatcher, Provider<CoroutineScope> coroutineScope, Provider<NotificationManagerCompat> notificationManager, Provider<LocalBroadcastManager> localBroadcastManager, Provider<ChatChannelCache> chatChannelCache, Provider<Integer> maxNotifications, Provider<NotificationOptInTimeout> optInTimeout, Provider<Syncable> syncable, Provider<NotificationSource> notificationChannels) {
      this.context = context;
      this.userApi = userApi;
      this.userProfileApi = userProfileApi;
      this.activitiesApi = activitiesApi;
      this.userDataSource = userDataSource;
      this.chatDataSource = chatDataSource;
      this.appFacade = appFacade;
      this.appPreferences = appPreferences;
      this.groupDataSource = groupDataSource;
      this.eventRepository = eventRepository;
      this.directMessageRepository = directMessageRepository;
      this.firestoreDataSource = firestoreDataSource;
      this.chatApi = chatApi;
      this.analyticsManager = analyticsManager;
      this.ioDispatcher = ioDispatcher;
      this.defaultDispatcher = defaultDispatcher;
      this.coroutineScope = coroutineScope;
      this.notificationManager = notificationManager;
      this.localBroadcastManager = localBroadcastManager;
      this.chatChannelCache = chatChannelCache;
      this.maxNotifications = maxNotifications;
      this.optInTimeout = optInTimeout;
      this.syncable = syncable;
      this.notificationChannels = notificationChannels;
   }

   /**
    * Static entry point that takes the same parameters, in the same order, as the constructor and
    * simply forwards them to it.
    */
   public static NotificationRepositoryFactory create(Provider<Context> context, Provider<UserApi> userApi, Provider<UserProfileApi> userProfileApi, Provider<ActivitiesApi> activitiesApi, Provider<UserDataSource> userDataSource, Provider<ChatDataSource> chatDataSource, Provider<AppFacade> appFacade, Provider<AppPreferences> appPreferences, Provider<GroupDataSource> groupDataSource, Provider<EventRepository> eventRepository, Provider<DirectMessageRepository> directMessageRepository, Provider<FirestoreDataSource> firestoreDataSource, Provider<ChatApi> chatApi, Provider<CoreAnalyticsManagerWrapper> analyticsManager, Provider<CoroutineDispatcher> ioDispatcher, Provider<CoroutineDispatcher> defaultDispatcher, Provider<CoroutineScope> coroutineScope, Provider<NotificationManagerCompat> notificationManager, Provider<LocalBroadcastManager> localBroadcastManager, Provider<ChatChannelCache> chatChannelCache, Provider<Integer> maxNotifications, Provider<NotificationOptInTimeout> optInTimeout, Provider<Syncable> syncable, Provider<NotificationSource> notificationChannels) {
      return new NotificationRepositoryFactory(context, userApi, userProfileApi, activitiesApi, userDataSource, chatDataSource, appFacade, appPreferences, groupDataSource, eventRepository, directMessageRepository, firestoreDataSource, chatApi, analyticsManager, ioDispatcher, defaultDispatcher, coroutineScope, notificationManager, localBroadcastManager, chatChannelCache, maxNotifications, optInTimeout, syncable, notificationChannels);
   }

   /**
    * Builds a repository directly from values already in hand, bypassing the providers. The
    * parameter list mirrors the NotificationRepository constructor one to one, so reordering
    * either side breaks this call. For the two CoroutineDispatcher parameters, such a reordering
    * would still compile.
    */
   public static NotificationRepository newNotificationRepository(Context context, UserApi userApi, UserProfileApi userProfileApi, ActivitiesApi activitiesApi, UserDataSource userDataSource, ChatDataSource chatDataSource, AppFacade appFacade, AppPreferences appPreferences, GroupDataSource groupDataSource, EventRepository eventRepository, DirectMessageRepository directMessageRepository, FirestoreDataSource firestoreDataSource, ChatApi chatApi, CoreAnalyticsManagerWrapper analyticsManager, CoroutineDispatcher ioDispatcher, CoroutineDispatcher defaultDispatcher, CoroutineScope coroutineScope, NotificationManagerCompat notificationManager, LocalBroadcastManager localBroadcastManager, ChatChannelCache chatChannelCache, int maxNotifications, NotificationOptInTimeout optInTimeout, Syncable syncable, NotificationSource notificationChannels) {
      return new NotificationRepository(context, userApi, userProfileApi, activitiesApi, userDataSource, chatDataSource, appFacade, appPreferences, groupDataSource, eventRepository, directMessageRepository, firestoreDataSource, chatApi, analyticsManager, ioDispatcher, defaultDispatcher, coroutineScope, notificationManager, localBroadcastManager, chatChannelCache, maxNotifications, optInTimeout, syncable, notificationChannels);
   }

   /**
    * Resolves the providers left to right in argument order, as Java evaluates arguments, so a
    * provider that throws stops every later provider from being called. The only conversion
    * applied is the unboxing of maxNotifications.
    */
   @Override
   public NotificationRepository get() {
      return newNotificationRepository(this.context.get(), this.userApi.get(), this.userProfileApi.get(), this.activitiesApi.get(), this.userDataSource.get(), this.chatDataSource.get(), this.appFacade.get(), this.appPreferences.get(), this.groupDataSource.get(), this.eventRepository.get(), this.directMessageRepository.get(), this.firestoreDataSource.get(), this.chatApi.get(), this.analyticsManager.get(), this.ioDispatcher.get(), this.defaultDispatcher.get(), this.coroutineScope.get(), this.notificationManager.get(), this.localBroadcastManager.get(), this.chatChannelCache.get(), this.maxNotifications.get().intValue(), this.optInTimeout.get(), this.syncable.get(), this.notificationChannels.get());
   }
}
