package app.di3;

import android.content.Context;

import api.ChatApi;
import api.ExploreApi;
import api.GroupsApi;
import api.InvitesApi;
import api.UserProfileApi;

import analytics.AppEventTracker;
import concurrent.DispatcherProvider;
import config.ChatConfig;
import app.core.AppFacade;
import media.MediaPicker;
import app.groups.ui.MembershipStateStore;
import app.people.ChatChannelCache;
import app.people.ContactSource;
import app.people.UserRepository2;
import app.prefs.AppPreferences;
import appsupport.ResourceProvider;
import app.repository.Syncable;

import co.pridalor.android.features.chat.ChatMetadataLoader;
import co.pridalor.android.network.repositories.ChatRepository;
import co.pridalor.android.network.repositories.UserRepository;
import co.pridalor.chat.data.datasources.ChatMetadataDataSource;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.datasources.FirestoreDataSource;
import com.pridalor.core.datasources.chat.ChatDataSource;
import com.pridalor.core.datasources.group.GroupDataSource;

import directmessage.DirectMessageRepository;
import explore.ExploreDataSource;
import invite.EventRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.l0_2;
import tracking.TrackerLogger;

import e30.e_2;
import j40.a_2;

/**
 * Builds a ChatRepository from thirty-two held sources. Many field and parameter names do not
 * describe their types: chatSocketProvider holds InvitesApi, chatCacheProvider holds
 * UserProfileApi, chatLoggerProvider holds AppPreferences. Match by type and position when
 * editing, not by name. In these factories a given name always maps to the same type, for example
 * messageDaoProvider to UserRepository2.
 */
public final class ChatRepositoryFactory implements e_2<ChatRepository> {
  private final a_2<Context> contextProvider;

  private final a_2<ChatApi> chatApiProvider;

  private final a_2<InvitesApi> chatSocketProvider;

  private final a_2<GroupsApi> chatRealtimeProvider;

  private final a_2<ExploreApi> chatSyncProvider;

  private final a_2<UserProfileApi> chatCacheProvider;

  private final a_2<ChatDataSource> chatLocalDataSourceProvider;

  private final a_2<EventRepository> chatNotifierProvider;

  private final a_2<GroupDataSource> groupDataSourceProvider;

  private final a_2<ContactSource> chatDaoProvider;

  private final a_2<UserRepository2> messageDaoProvider;

  private final a_2<ExploreDataSource> attachmentStoreProvider;

  private final a_2<DirectMessageRepository> chatEncryptionProvider;

  private final a_2<FirestoreDataSource> firestoreDataSourceProvider;

  private final a_2<MembershipStateStore> chatSettingsProvider;

  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<ChatMetadataDataSource> chatMetadataDataSourceProvider;

  private final a_2<AppPreferences> chatLoggerProvider;

  private final a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

  private final a_2<MediaPicker> chatScheduleProvider;

  /**
   * Only position tells the io and default dispatchers apart because they share a type. Swapping
   * them anywhere in the chain still compiles and silently changes which dispatcher the repository
   * gets.
   */
  private final a_2<CoroutineDispatcher> ioDispatcherProvider;

  private final a_2<CoroutineDispatcher> defaultDispatcherProvider;

  private final a_2<AppFacade> chatTypingTrackerProvider;

  /**
   * The l0_2 value is passed through unchanged as the twenty-fourth constructor argument.
   */
  private final a_2<l0_2> coroutineScopeProvider;

  private final a_2<AppEventTracker> chatPreferencesProvider;

  private final a_2<ChatChannelCache> chatMessageQueueProvider;

  private final a_2<ChatMetadataLoader> chatMetadataLoaderProvider;

  private final a_2<ResourceProvider> mediaUploaderProvider;

  private final a_2<Syncable> chatPushNotifierProvider;

  private final a_2<ChatConfig> chatReadReceiptsProvider;

  private final a_2<TrackerLogger> chatKeyStoreProvider;

  private final a_2<DispatcherProvider> chatJobSchedulerProvider;

  /**
   * All thirty-two sources are stored without checks. A null one is accepted here and only fails
   * with a NullPointerException when get() reaches it.
   */
  public ChatRepositoryFactory(a_2<Context> contextProvider,
      a_2<ChatApi> chatApiProvider, a_2<InvitesApi> chatSocketProvider,
      a_2<GroupsApi> chatRealtimeProvider, a_2<ExploreApi> chatSyncProvider,
      a_2<UserProfileApi> chatCacheProvider,
      a_2<ChatDataSource> chatLocalDataSourceProvider,
      a_2<EventRepository> chatNotifierProvider,
      a_2<GroupDataSource> groupDataSourceProvider, a_2<ContactSource> chatDaoProvider,
      a_2<UserRepository2> messageDaoProvider,
      a_2<ExploreDataSource> attachmentStoreProvider,
      a_2<DirectMessageRepository> chatEncryptionProvider,
      a_2<FirestoreDataSource> firestoreDataSourceProvider,
      a_2<MembershipStateStore> chatSettingsProvider,
      a_2<UserRepository> userRepositoryProvider,
      a_2<ChatMetadataDataSource> chatMetadataDataSourceProvider,
      a_2<AppPreferences> chatLoggerProvider,
      a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      a_2<MediaPicker> chatScheduleProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider,
      a_2<CoroutineDispatcher> defaultDispatcherProvider,
      a_2<AppFacade> chatTypingTrackerProvider,
      a_2<l0_2> coroutineScopeProvider,
      a_2<AppEventTracker> chatPreferencesProvider,
      a_2<ChatChannelCache> chatMessageQueueProvider,
      a_2<ChatMetadataLoader> chatMetadataLoaderProvider,
      a_2<ResourceProvider> mediaUploaderProvider,
      a_2<Syncable> chatPushNotifierProvider, a_2<ChatConfig> chatReadReceiptsProvider,
      a_2<TrackerLogger> chatKeyStoreProvider,
      a_2<DispatcherProvider> chatJobSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.chatApiProvider = chatApiProvider;
    this.chatSocketProvider = chatSocketProvider;
    this.chatRealtimeProvider = chatRealtimeProvider;
    this.chatSyncProvider = chatSyncProvider;
    this.chatCacheProvider = chatCacheProvider;
    this.chatLocalDataSourceProvider = chatLocalDataSourceProvider;
    this.chatNotifierProvider = chatNotifierProvider;
    this.groupDataSourceProvider = groupDataSourceProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.attachmentStoreProvider = attachmentStoreProvider;
    this.chatEncryptionProvider = chatEncryptionProvider;
    this.firestoreDataSourceProvider = firestoreDataSourceProvider;
    this.chatSettingsProvider = chatSettingsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.chatMetadataDataSourceProvider = chatMetadataDataSourceProvider;
    this.chatLoggerProvider = chatLoggerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.chatScheduleProvider = chatScheduleProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.chatTypingTrackerProvider = chatTypingTrackerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.chatPreferencesProvider = chatPreferencesProvider;
    this.chatMessageQueueProvider = chatMessageQueueProvider;
    this.chatMetadataLoaderProvider = chatMetadataLoaderProvider;
    this.mediaUploaderProvider = mediaUploaderProvider;
    this.chatPushNotifierProvider = chatPushNotifierProvider;
    this.chatReadReceiptsProvider = chatReadReceiptsProvider;
    this.chatKeyStoreProvider = chatKeyStoreProvider;
    this.chatJobSchedulerProvider = chatJobSchedulerProvider;
  }

  @Override
  public ChatRepository get() {
    // Sources are asked in parameter order, because Java evaluates arguments left to right. If one
    // throws, the later ones are never asked and no repository is built. Each call constructs a
    // new ChatRepository.
    return newInstance(contextProvider.get(), chatApiProvider.get(), chatSocketProvider.get(), chatRealtimeProvider.get(), chatSyncProvider.get(), chatCacheProvider.get(), chatLocalDataSourceProvider.get(), chatNotifierProvider.get(), groupDataSourceProvider.get(), chatDaoProvider.get(), messageDaoProvider.get(), attachmentStoreProvider.get(), chatEncryptionProvider.get(), firestoreDataSourceProvider.get(), chatSettingsProvider.get(), userRepositoryProvider.get(), chatMetadataDataSourceProvider.get(), chatLoggerProvider.get(), analyticsManagerProvider.get(), chatScheduleProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get(), chatTypingTrackerProvider.get(), coroutineScopeProvider.get(), chatPreferencesProvider.get(), chatMessageQueueProvider.get(), chatMetadataLoaderProvider.get(), mediaUploaderProvider.get(), chatPushNotifierProvider.get(), chatReadReceiptsProvider.get(), chatKeyStoreProvider.get(), chatJobSchedulerProvider.get());
  }

  /**
   * Equivalent to the constructor with the same arguments in the same order. Any parameter added
   * there must be added here too, in the same position.
   */
  public static ChatRepositoryFactory create(a_2<Context> contextProvider,
      a_2<ChatApi> chatApiProvider, a_2<InvitesApi> chatSocketProvider,
      a_2<GroupsApi> chatRealtimeProvider, a_2<ExploreApi> chatSyncProvider,
      a_2<UserProfileApi> chatCacheProvider,
      a_2<ChatDataSource> chatLocalDataSourceProvider,
      a_2<EventRepository> chatNotifierProvider,
      a_2<GroupDataSource> groupDataSourceProvider, a_2<ContactSource> chatDaoProvider,
      a_2<UserRepository2> messageDaoProvider,
      a_2<ExploreDataSource> attachmentStoreProvider,
      a_2<DirectMessageRepository> chatEncryptionProvider,
      a_2<FirestoreDataSource> firestoreDataSourceProvider,
      a_2<MembershipStateStore> chatSettingsProvider,
      a_2<UserRepository> userRepositoryProvider,
      a_2<ChatMetadataDataSource> chatMetadataDataSourceProvider,
      a_2<AppPreferences> chatLoggerProvider,
      a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      a_2<MediaPicker> chatScheduleProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider,
      a_2<CoroutineDispatcher> defaultDispatcherProvider,
      a_2<AppFacade> chatTypingTrackerProvider,
      a_2<l0_2> coroutineScopeProvider,
      a_2<AppEventTracker> chatPreferencesProvider,
      a_2<ChatChannelCache> chatMessageQueueProvider,
      a_2<ChatMetadataLoader> chatMetadataLoaderProvider,
      a_2<ResourceProvider> mediaUploaderProvider,
      a_2<Syncable> chatPushNotifierProvider, a_2<ChatConfig> chatReadReceiptsProvider,
      a_2<TrackerLogger> chatKeyStoreProvider,
      a_2<DispatcherProvider> chatJobSchedulerProvider) {
    return new ChatRepositoryFactory(contextProvider, chatApiProvider, chatSocketProvider, chatRealtimeProvider, chatSyncProvider, chatCacheProvider, chatLocalDataSourceProvider, chatNotifierProvider, groupDataSourceProvider, chatDaoProvider, messageDaoProvider, attachmentStoreProvider, chatEncryptionProvider, firestoreDataSourceProvider, chatSettingsProvider, userRepositoryProvider, chatMetadataDataSourceProvider, chatLoggerProvider, analyticsManagerProvider, chatScheduleProvider, ioDispatcherProvider, defaultDispatcherProvider, chatTypingTrackerProvider, coroutineScopeProvider, chatPreferencesProvider, chatMessageQueueProvider, chatMetadataLoaderProvider, mediaUploaderProvider, chatPushNotifierProvider, chatReadReceiptsProvider, chatKeyStoreProvider, chatJobSchedulerProvider);
  }

  /**
   * Builds directly from ready instances and bypasses the sources. The argument order must match
   * ChatRepository's constructor. Most types are distinct, so the compiler catches a misplaced
   * argument, but the two CoroutineDispatcher values are the exception.
   */
  public static ChatRepository newInstance(Context context, ChatApi chatApi, InvitesApi chatSocket,
      GroupsApi chatRealtime, ExploreApi chatSync, UserProfileApi chatCache,
      ChatDataSource chatLocalDataSource, EventRepository chatNotifier,
      GroupDataSource groupDataSource, ContactSource chatDao, UserRepository2 messageDao,
      ExploreDataSource attachmentStore, DirectMessageRepository chatEncryption,
      FirestoreDataSource firestoreDataSource, MembershipStateStore chatSettings,
      UserRepository userRepository, ChatMetadataDataSource chatMetadataDataSource,
      AppPreferences chatLogger, CoreAnalyticsManagerWrapper analyticsManager,
      MediaPicker chatSchedule, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher defaultDispatcher, AppFacade chatTypingTracker,
      l0_2 coroutineScope, AppEventTracker chatPreferences,
      ChatChannelCache chatMessageQueue, ChatMetadataLoader chatMetadataLoader,
      ResourceProvider mediaUploader, Syncable chatPushNotifier, ChatConfig chatReadReceipts,
      TrackerLogger chatKeyStore, DispatcherProvider chatJobScheduler) {
    // This argument list must stay in the same order as the newInstance parameters and the get()
    // call above.
    return new ChatRepository(context, chatApi, chatSocket, chatRealtime, chatSync, chatCache, chatLocalDataSource, chatNotifier, groupDataSource, chatDao, messageDao, attachmentStore, chatEncryption, firestoreDataSource, chatSettings, userRepository, chatMetadataDataSource, chatLogger, analyticsManager, chatSchedule, ioDispatcher, defaultDispatcher, chatTypingTracker, coroutineScope, chatPreferences, chatMessageQueue, chatMetadataLoader, mediaUploader, chatPushNotifier, chatReadReceipts, chatKeyStore, chatJobScheduler);
  }
}
