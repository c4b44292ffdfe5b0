package app.di3;

import android.content.Context;

import api.ChatApi;
import api.ExploreApi;
import api.GroupsApi;
import api.UserProfileApi;

import app.people.FriendLookup;
import app.people.UserDataSource;
import app.prefs.AppPreferences;
import app.permission2.PermissionRepository;

import co.pridalor.android.network.repositories.FriendsRepository;
import co.pridalor.android.network.repositories.GroupRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.datasources.chat.ChatDataSource;
import com.pridalor.core.datasources.group.GroupDataSource;
import com.pridalor.core.datasources.user.FriendRoomDataSource;
import com.pridalor.core.datasources.user.InvitableDataSource;
import com.pridalor.core.model.group.GroupParser;

import invite.EventRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import appsupport.ResourceProvider;
import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a GroupRepository from twenty-one held sources, and each get() constructs a new one.
 * Names follow the sibling factories rather than the types: chatSyncProvider holds ExploreApi,
 * groupMembershipStoreProvider holds PermissionRepository, groupEventSinkProvider holds
 * Gson.
 */
public final class GroupRepositoryFactory implements Factory<GroupRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<GroupsApi> groupApiProvider;

  private final Provider<ChatApi> chatApiProvider;

  private final Provider<ExploreApi> chatSyncProvider;

  private final Provider<UserProfileApi> chatCacheProvider;

  /**
   * A FriendsRepository is obtained on every get(). Any failure while obtaining one also fails the
   * GroupRepository build.
   */
  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<GroupDataSource> groupDataSourceProvider;

  private final Provider<InvitableDataSource> invitableDataSourceProvider;

  private final Provider<UserDataSource> messageDaoProvider;

  private final Provider<FriendLookup> friendDaoProvider;

  private final Provider<EventRepository> chatNotifierProvider;

  private final Provider<ChatDataSource> chatLocalDataSourceProvider;

  private final Provider<FriendRoomDataSource> friendRoomDataSourceProvider;

  private final Provider<PermissionRepository> groupMembershipStoreProvider;

  private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

  private final Provider<AppPreferences> chatLoggerProvider;

  private final Provider<GroupParser> groupParserProvider;

  private final Provider<ResourceProvider> mediaUploaderProvider;

  /**
   * The io and default dispatchers share a type, so only their position separates them. Swapping
   * the two compiles and silently changes which dispatcher each role receives.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<Gson> groupEventSinkProvider;

  /**
   * Sources are stored without checks. A null one only fails with a NullPointerException when
   * get() asks it.
   */
  public GroupRepositoryFactory(Provider<Context> contextProvider,
      Provider<GroupsApi> groupApiProvider, Provider<ChatApi> chatApiProvider,
      Provider<ExploreApi> chatSyncProvider, Provider<UserProfileApi> chatCacheProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<GroupDataSource> groupDataSourceProvider,
      Provider<InvitableDataSource> invitableDataSourceProvider,
      Provider<UserDataSource> messageDaoProvider, Provider<FriendLookup> friendDaoProvider,
      Provider<EventRepository> chatNotifierProvider,
      Provider<ChatDataSource> chatLocalDataSourceProvider,
      Provider<FriendRoomDataSource> friendRoomDataSourceProvider,
      Provider<PermissionRepository> groupMembershipStoreProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<AppPreferences> chatLoggerProvider, Provider<GroupParser> groupParserProvider,
      Provider<ResourceProvider> mediaUploaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<Gson> groupEventSinkProvider) {
    this.contextProvider = contextProvider;
    this.groupApiProvider = groupApiProvider;
    this.chatApiProvider = chatApiProvider;
    this.chatSyncProvider = chatSyncProvider;
    this.chatCacheProvider = chatCacheProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.groupDataSourceProvider = groupDataSourceProvider;
    this.invitableDataSourceProvider = invitableDataSourceProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.friendDaoProvider = friendDaoProvider;
    this.chatNotifierProvider = chatNotifierProvider;
    this.chatLocalDataSourceProvider = chatLocalDataSourceProvider;
    this.friendRoomDataSourceProvider = friendRoomDataSourceProvider;
    this.groupMembershipStoreProvider = groupMembershipStoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.chatLoggerProvider = chatLoggerProvider;
    this.groupParserProvider = groupParserProvider;
    this.mediaUploaderProvider = mediaUploaderProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.groupEventSinkProvider = groupEventSinkProvider;
  }

  @Override
  public GroupRepository get() {
    // Sources are asked left to right. The FriendsRepository source is sixth, after context,
    // groupApi, chatApi, chatSync and chatCache. If any source throws, the ones after it are not
    // asked.
    return newInstance(contextProvider.get(), groupApiProvider.get(), chatApiProvider.get(), chatSyncProvider.get(), chatCacheProvider.get(), friendsRepositoryProvider.get(), groupDataSourceProvider.get(), invitableDataSourceProvider.get(), messageDaoProvider.get(), friendDaoProvider.get(), chatNotifierProvider.get(), chatLocalDataSourceProvider.get(), friendRoomDataSourceProvider.get(), groupMembershipStoreProvider.get(), analyticsManagerProvider.get(), chatLoggerProvider.get(), groupParserProvider.get(), mediaUploaderProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get(), groupEventSinkProvider.get());
  }

  /**
   * Equivalent to the constructor with the same arguments in the same order. Keep the two
   * parameter lists identical.
   */
  public static GroupRepositoryFactory create(Provider<Context> contextProvider,
      Provider<GroupsApi> groupApiProvider, Provider<ChatApi> chatApiProvider,
      Provider<ExploreApi> chatSyncProvider, Provider<UserProfileApi> chatCacheProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<GroupDataSource> groupDataSourceProvider,
      Provider<InvitableDataSource> invitableDataSourceProvider,
      Provider<UserDataSource> messageDaoProvider, Provider<FriendLookup> friendDaoProvider,
      Provider<EventRepository> chatNotifierProvider,
      Provider<ChatDataSource> chatLocalDataSourceProvider,
      Provider<FriendRoomDataSource> friendRoomDataSourceProvider,
      Provider<PermissionRepository> groupMembershipStoreProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<AppPreferences> chatLoggerProvider, Provider<GroupParser> groupParserProvider,
      Provider<ResourceProvider> mediaUploaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<Gson> groupEventSinkProvider) {
    return new GroupRepositoryFactory(contextProvider, groupApiProvider, chatApiProvider, chatSyncProvider, chatCacheProvider, friendsRepositoryProvider, groupDataSourceProvider, invitableDataSourceProvider, messageDaoProvider, friendDaoProvider, chatNotifierProvider, chatLocalDataSourceProvider, friendRoomDataSourceProvider, groupMembershipStoreProvider, analyticsManagerProvider, chatLoggerProvider, groupParserProvider, mediaUploaderProvider, ioDispatcherProvider, defaultDispatcherProvider, groupEventSinkProvider);
  }

  /**
   * Builds from ready instances. Apart from the two CoroutineDispatcher values, every type appears
   * once, so the compiler catches other misplaced arguments.
   */
  public static GroupRepository newInstance(Context context, GroupsApi groupApi, ChatApi chatApi,
      ExploreApi chatSync, UserProfileApi chatCache, FriendsRepository friendsRepository,
      GroupDataSource groupDataSource, InvitableDataSource invitableDataSource,
      UserDataSource messageDao, FriendLookup friendDao, EventRepository chatNotifier,
      ChatDataSource chatLocalDataSource, FriendRoomDataSource friendRoomDataSource,
      PermissionRepository groupMembershipStore, CoreAnalyticsManagerWrapper analyticsManager,
      AppPreferences chatLogger, GroupParser groupParser, ResourceProvider mediaUploader,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher defaultDispatcher,
      Gson groupEventSink) {
    // This order must match the newInstance parameters and the get() call above.
    return new GroupRepository(context, groupApi, chatApi, chatSync, chatCache, friendsRepository, groupDataSource, invitableDataSource, messageDao, friendDao, chatNotifier, chatLocalDataSource, friendRoomDataSource, groupMembershipStore, analyticsManager, chatLogger, groupParser, mediaUploader, ioDispatcher, defaultDispatcher, groupEventSink);
  }
}
