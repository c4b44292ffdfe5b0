/*
 * Produces GroupRepository objects from twenty-one provider handles. The constructor and create()
 * only record the handles; get() resolves them all once, in declaration order, and passes the
 * results to newInstance(), which calls the GroupRepository constructor by position. One input is
 * itself a FriendsRepository, taken from friendsRepositoryProvider as the sixth argument, so every
 * get() also obtains a friends repository; a FriendsRepositoryFactory fits that slot by type.
 */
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
 */
public final class GroupRepositoryFactory implements Factory<GroupRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Holds a Provider<GroupsApi>; its value is the second argument, ahead of ChatApi, ExploreApi
   * and UserProfileApi in positions three to five.
   */
  private final Provider<GroupsApi> groupApiProvider;

  private final Provider<ChatApi> chatApiProvider;

  private final Provider<ExploreApi> exploreApiProvider;

  private final Provider<UserProfileApi> userProfileApiProvider;

  /**
   * Each get() here calls friendsRepositoryProvider.get() once; if that provider is a
   * FriendsRepositoryFactory, every GroupRepository brings a new FriendsRepository with its own
   * thirteen provider lookups.
   */
  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<GroupDataSource> groupDataSourceProvider;

  private final Provider<InvitableDataSource> invitableDataSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  /**
   * Holds a Provider<FriendLookup>; the FriendLookup it yields is the tenth argument, and
   * FriendsRepositoryFactory takes the same type through friendLookupProvider.
   */
  private final Provider<FriendLookup> friendDaoProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<ChatDataSource> chatLocalDataSourceProvider;

  private final Provider<FriendRoomDataSource> friendRoomDataSourceProvider;

  /**
   * PermissionRepository is also an input of InviteRepositoryFactory; the two factories read it
   * from their own providers.
   */
  private final Provider<PermissionRepository> permissionRepositoryProvider;

  private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * GroupParser and Gson are supplied separately, as the seventeenth and twenty-first arguments,
   * so the repository receives both and neither is derived from the other here.
   */
  private final Provider<GroupParser> groupParserProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * ioDispatcherProvider and defaultDispatcherProvider are both Provider<CoroutineDispatcher>;
   * only their order, nineteenth then twentieth, tells them apart, and swapping them would still
   * compile.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores the handles without resolving any, so building the factory neither creates a
   * FriendsRepository nor fails on a dependency; a null handle shows up later as a
   * NullPointerException in get().
   */
  public GroupRepositoryFactory(Provider<Context> contextProvider,
      Provider<GroupsApi> groupApiProvider, Provider<ChatApi> chatApiProvider,
      Provider<ExploreApi> exploreApiProvider, Provider<UserProfileApi> userProfileApiProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<GroupDataSource> groupDataSourceProvider,
      Provider<InvitableDataSource> invitableDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider, Provider<FriendLookup> friendDaoProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<ChatDataSource> chatLocalDataSourceProvider,
      Provider<FriendRoomDataSource> friendRoomDataSourceProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<GroupParser> groupParserProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<Gson> gsonProvider) {
    // Each final field must be assigned exactly once here, so adding a dependency means adding a
    // field, a parameter and an assignment together.
    this.contextProvider = contextProvider;
    this.groupApiProvider = groupApiProvider;
    this.chatApiProvider = chatApiProvider;
    this.exploreApiProvider = exploreApiProvider;
    this.userProfileApiProvider = userProfileApiProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.groupDataSourceProvider = groupDataSourceProvider;
    this.invitableDataSourceProvider = invitableDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.friendDaoProvider = friendDaoProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.chatLocalDataSourceProvider = chatLocalDataSourceProvider;
    this.friendRoomDataSourceProvider = friendRoomDataSourceProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.groupParserProvider = groupParserProvider;
    this.resourceProvider = resourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GroupRepository get() {
    // Arguments are evaluated left to right, so the context comes first, the FriendsRepository
    // sixth and Gson last; a failure in any provider ends the call with nothing constructed and
    // the later providers untouched.
    return newInstance(contextProvider.get(), groupApiProvider.get(), chatApiProvider.get(), exploreApiProvider.get(), userProfileApiProvider.get(), friendsRepositoryProvider.get(), groupDataSourceProvider.get(), invitableDataSourceProvider.get(), userDataSourceProvider.get(), friendDaoProvider.get(), eventRepositoryProvider.get(), chatLocalDataSourceProvider.get(), friendRoomDataSourceProvider.get(), permissionRepositoryProvider.get(), analyticsManagerProvider.get(), appPreferencesProvider.get(), groupParserProvider.get(), resourceProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get(), gsonProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same twenty-one parameters in the same order.
   */
  public static GroupRepositoryFactory create(Provider<Context> contextProvider,
      Provider<GroupsApi> groupApiProvider, Provider<ChatApi> chatApiProvider,
      Provider<ExploreApi> exploreApiProvider, Provider<UserProfileApi> userProfileApiProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<GroupDataSource> groupDataSourceProvider,
      Provider<InvitableDataSource> invitableDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider, Provider<FriendLookup> friendDaoProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<ChatDataSource> chatLocalDataSourceProvider,
      Provider<FriendRoomDataSource> friendRoomDataSourceProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<GroupParser> groupParserProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<Gson> gsonProvider) {
    return new GroupRepositoryFactory(contextProvider, groupApiProvider, chatApiProvider, exploreApiProvider, userProfileApiProvider, friendsRepositoryProvider, groupDataSourceProvider, invitableDataSourceProvider, userDataSourceProvider, friendDaoProvider, eventRepositoryProvider, chatLocalDataSourceProvider, friendRoomDataSourceProvider, permissionRepositoryProvider, analyticsManagerProvider, appPreferencesProvider, groupParserProvider, resourceProvider, ioDispatcherProvider, defaultDispatcherProvider, gsonProvider);
  }

  /**
   * Takes resolved objects and relays them unchanged, in the same order, to the GroupRepository
   * constructor, so callers with instances in hand can skip the factory.
   */
  public static GroupRepository newInstance(Context context, GroupsApi groupApi, ChatApi chatApi,
      ExploreApi exploreApi, UserProfileApi userProfileApi, FriendsRepository friendsRepository,
      GroupDataSource groupDataSource, InvitableDataSource invitableDataSource,
      UserDataSource userDataSource, FriendLookup friendDao, EventRepository eventRepository,
      ChatDataSource chatLocalDataSource, FriendRoomDataSource friendRoomDataSource,
      PermissionRepository permissionRepository, CoreAnalyticsManagerWrapper analyticsManager,
      AppPreferences appPreferences, GroupParser groupParser, ResourceProvider resourceProvider,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher defaultDispatcher,
      Gson gson) {
    // No argument is checked or adapted, so nulls and any mix-up between the two
    // CoroutineDispatcher positions pass straight through to GroupRepository.
    return new GroupRepository(context, groupApi, chatApi, exploreApi, userProfileApi, friendsRepository, groupDataSource, invitableDataSource, userDataSource, friendDao, eventRepository, chatLocalDataSource, friendRoomDataSource, permissionRepository, analyticsManager, appPreferences, groupParser, resourceProvider, ioDispatcher, defaultDispatcher, gson);
  }
}
