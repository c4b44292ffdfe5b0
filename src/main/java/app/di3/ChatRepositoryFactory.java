package app.di3;

import android.content.Context;

import api.ChatApi;
import api.ExploreApi;
import api.GroupsApi;
import api.InvitesApi;
import api.UserProfileApi;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import dispatchers.DispatcherProvider;
import pv.ChatConfig;
import app.core.AppFacade;
import androidx.work.WorkManager;
import app.groups.ui.MembershipStateStore;
import app.people.ChatChannelCache;
import app.people.ContactSource;
import app.people.UserDataSource;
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
import kotlinx.coroutines.CoroutineScope;
import tracking.TrackerLogger;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ChatRepository from thirty-two held sources. Many field and parameter names do not
 * describe their types: chatSocketProvider holds InvitesApi, chatCacheProvider holds
 * UserProfileApi, chatLoggerProvider holds AppPreferences. Match by type and position when
 * editing, not by name. In these factories a given name always maps to the same type, for example
 * messageDaoProvider to UserDataSource.
 */
public final class ChatRepositoryFactory implements Factory<ChatRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatApi> chatApiProvider;

  private final Provider<InvitesApi> chatSocketProvider;

  private final Provider<GroupsApi> chatRealtimeProvider;

  private final Provider<ExploreApi> chatSyncProvider;

  private final Provider<UserProfileApi> chatCacheProvider;

  private final Provider<ChatDataSource> chatLocalDataSourceProvider;

  private final Provider<EventRepository> chatNotifierProvider;

  private final Provider<GroupDataSource> groupDataSourceProvider;

  private final Provider<ContactSource> chatDaoProvider;

  private final Provider<UserDataSource> messageDaoProvider;

  private final Provider<ExploreDataSource> attachmentStoreProvider;

  private final Provider<DirectMessageRepository> chatEncryptionProvider;

  private final Provider<FirestoreDataSource> firestoreDataSourceProvider;

  private final Provider<MembershipStateStore> chatSettingsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ChatMetadataDataSource> chatMetadataDataSourceProvider;

  private final Provider<AppPreferences> chatLoggerProvider;

  private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

  private final Provider<WorkManager> chatScheduleProvider;

  /**
   * Only position tells the io and default dispatchers apart because they share a type. Swapping
   * them anywhere in the chain still compiles and silently changes which dispatcher the repository
   * gets.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<AppFacade> chatTypingTrackerProvider;

  /**
   * The CoroutineScope value is passed through unchanged as the twenty-fourth constructor argument.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<LocalBroadcastManager> chatPreferencesProvider;

  private final Provider<ChatChannelCache> chatMessageQueueProvider;

  private final Provider<ChatMetadataLoader> chatMetadataLoaderProvider;

  private final Provider<ResourceProvider> mediaUploaderProvider;

  private final Provider<Syncable> chatPushNotifierProvider;

  private final Provider<ChatConfig> chatReadReceiptsProvider;

  private final Provider<TrackerLogger> chatKeyStoreProvider;

  private final Provider<DispatcherProvider> chatJobSchedulerProvider;

  /**
   * All thirty-two sources are stored without checks. A null one is accepted here and only fails
   * with a NullPointerException when get() reaches it.
   */
  public ChatRepositoryFactory(Provider<Context> contextProvider,
      Provider<ChatApi> chatApiProvider, Provider<InvitesApi> chatSocketProvider,
      Provider<GroupsApi> chatRealtimeProvider, Provider<ExploreApi> chatSyncProvider,
      Provider<UserProfileApi> chatCacheProvider,
      Provider<ChatDataSource> chatLocalDataSourceProvider,
      Provider<EventRepository> chatNotifierProvider,
      Provider<GroupDataSource> groupDataSourceProvider, Provider<ContactSource> chatDaoProvider,
      Provider<UserDataSource> messageDaoProvider,
      Provider<ExploreDataSource> attachmentStoreProvider,
      Provider<DirectMessageRepository> chatEncryptionProvider,
      Provider<FirestoreDataSource> firestoreDataSourceProvider,
      Provider<MembershipStateStore> chatSettingsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChatMetadataDataSource> chatMetadataDataSourceProvider,
      Provider<AppPreferences> chatLoggerProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<WorkManager> chatScheduleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<AppFacade> chatTypingTrackerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LocalBroadcastManager> chatPreferencesProvider,
      Provider<ChatChannelCache> chatMessageQueueProvider,
      Provider<ChatMetadataLoader> chatMetadataLoaderProvider,
      Provider<ResourceProvider> mediaUploaderProvider,
      Provider<Syncable> chatPushNotifierProvider, Provider<ChatConfig> chatReadReceiptsProvider,
      Provider<TrackerLogger> chatKeyStoreProvider,
      Provider<DispatcherProvider> chatJobSchedulerProvider) {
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
  public static ChatRepositoryFactory create(Provider<Context> contextProvider,
      Provider<ChatApi> chatApiProvider, Provider<InvitesApi> chatSocketProvider,
      Provider<GroupsApi> chatRealtimeProvider, Provider<ExploreApi> chatSyncProvider,
      Provider<UserProfileApi> chatCacheProvider,
      Provider<ChatDataSource> chatLocalDataSourceProvider,
      Provider<EventRepository> chatNotifierProvider,
      Provider<GroupDataSource> groupDataSourceProvider, Provider<ContactSource> chatDaoProvider,
      Provider<UserDataSource> messageDaoProvider,
      Provider<ExploreDataSource> attachmentStoreProvider,
      Provider<DirectMessageRepository> chatEncryptionProvider,
      Provider<FirestoreDataSource> firestoreDataSourceProvider,
      Provider<MembershipStateStore> chatSettingsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChatMetadataDataSource> chatMetadataDataSourceProvider,
      Provider<AppPreferences> chatLoggerProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<WorkManager> chatScheduleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<AppFacade> chatTypingTrackerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LocalBroadcastManager> chatPreferencesProvider,
      Provider<ChatChannelCache> chatMessageQueueProvider,
      Provider<ChatMetadataLoader> chatMetadataLoaderProvider,
      Provider<ResourceProvider> mediaUploaderProvider,
      Provider<Syncable> chatPushNotifierProvider, Provider<ChatConfig> chatReadReceiptsProvider,
      Provider<TrackerLogger> chatKeyStoreProvider,
      Provider<DispatcherProvider> chatJobSchedulerProvider) {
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
      GroupDataSource groupDataSource, ContactSource chatDao, UserDataSource messageDao,
      ExploreDataSource attachmentStore, DirectMessageRepository chatEncryption,
      FirestoreDataSource firestoreDataSource, MembershipStateStore chatSettings,
      UserRepository userRepository, ChatMetadataDataSource chatMetadataDataSource,
      AppPreferences chatLogger, CoreAnalyticsManagerWrapper analyticsManager,
      WorkManager chatSchedule, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher defaultDispatcher, AppFacade chatTypingTracker,
      CoroutineScope coroutineScope, LocalBroadcastManager chatPreferences,
      ChatChannelCache chatMessageQueue, ChatMetadataLoader chatMetadataLoader,
      ResourceProvider mediaUploader, Syncable chatPushNotifier, ChatConfig chatReadReceipts,
      TrackerLogger chatKeyStore, DispatcherProvider chatJobScheduler) {
    // This argument list must stay in the same order as the newInstance parameters and the get()
    // call above.
    return new ChatRepository(context, chatApi, chatSocket, chatRealtime, chatSync, chatCache, chatLocalDataSource, chatNotifier, groupDataSource, chatDao, messageDao, attachmentStore, chatEncryption, firestoreDataSource, chatSettings, userRepository, chatMetadataDataSource, chatLogger, analyticsManager, chatSchedule, ioDispatcher, defaultDispatcher, chatTypingTracker, coroutineScope, chatPreferences, chatMessageQueue, chatMetadataLoader, mediaUploader, chatPushNotifier, chatReadReceipts, chatKeyStore, chatJobScheduler);
  }
}
