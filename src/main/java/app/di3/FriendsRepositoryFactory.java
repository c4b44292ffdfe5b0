package app.di3;

import android.content.Context;

import api.FriendsService;
import api.UserApi;

import dispatchers.DispatcherProvider;
import app.people.ContactSource;
import app.people.FriendLookup;
import app.people.UserDataSource;
import app.prefs.AppPreferences;

import co.pridalor.android.network.repositories.FriendsRepository;

import com.pridalor.core.datasources.group.GroupDataSource;
import com.pridalor.core.datasources.user.FriendRoomDataSource;
import com.pridalor.core.datasources.user.InvitableDataSource;

import invite.EventRepository;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a FriendsRepository from thirteen held sources, and each get() constructs a new one.
 * Names follow the sibling factories rather than the types: friendsApiProvider holds UserApi,
 * friendsSocketProvider holds FriendsService, chatTaskSchedulerProvider holds DispatcherProvider.
 */
public final class FriendsRepositoryFactory implements Factory<FriendsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<UserApi> friendsApiProvider;

  private final Provider<FriendsService> friendsSocketProvider;

  private final Provider<UserDataSource> messageDaoProvider;

  private final Provider<EventRepository> chatNotifierProvider;

  private final Provider<FriendLookup> friendDaoProvider;

  private final Provider<GroupDataSource> groupDataSourceProvider;

  private final Provider<FriendRoomDataSource> friendRoomDataSourceProvider;

  private final Provider<InvitableDataSource> invitableDataSourceProvider;

  private final Provider<ContactSource> chatDaoProvider;

  private final Provider<AppPreferences> chatLoggerProvider;

  private final Provider<DispatcherProvider> chatTaskSchedulerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Sources are stored without checks. A null one only fails with a NullPointerException when
   * get() asks it.
   */
  public FriendsRepositoryFactory(Provider<Context> contextProvider,
      Provider<UserApi> friendsApiProvider, Provider<FriendsService> friendsSocketProvider,
      Provider<UserDataSource> messageDaoProvider, Provider<EventRepository> chatNotifierProvider,
      Provider<FriendLookup> friendDaoProvider,
      Provider<GroupDataSource> groupDataSourceProvider,
      Provider<FriendRoomDataSource> friendRoomDataSourceProvider,
      Provider<InvitableDataSource> invitableDataSourceProvider,
      Provider<ContactSource> chatDaoProvider, Provider<AppPreferences> chatLoggerProvider,
      Provider<DispatcherProvider> chatTaskSchedulerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.friendsApiProvider = friendsApiProvider;
    this.friendsSocketProvider = friendsSocketProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.chatNotifierProvider = chatNotifierProvider;
    this.friendDaoProvider = friendDaoProvider;
    this.groupDataSourceProvider = groupDataSourceProvider;
    this.friendRoomDataSourceProvider = friendRoomDataSourceProvider;
    this.invitableDataSourceProvider = invitableDataSourceProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.chatLoggerProvider = chatLoggerProvider;
    this.chatTaskSchedulerProvider = chatTaskSchedulerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FriendsRepository get() {
    // Sources are asked left to right in parameter order. A throwing source stops the call, and
    // the later sources are never asked.
    return newInstance(contextProvider.get(), friendsApiProvider.get(), friendsSocketProvider.get(), messageDaoProvider.get(), chatNotifierProvider.get(), friendDaoProvider.get(), groupDataSourceProvider.get(), friendRoomDataSourceProvider.get(), invitableDataSourceProvider.get(), chatDaoProvider.get(), chatLoggerProvider.get(), chatTaskSchedulerProvider.get(), ioDispatcherProvider.get());
  }

  public static FriendsRepositoryFactory create(Provider<Context> contextProvider,
      Provider<UserApi> friendsApiProvider, Provider<FriendsService> friendsSocketProvider,
      Provider<UserDataSource> messageDaoProvider, Provider<EventRepository> chatNotifierProvider,
      Provider<FriendLookup> friendDaoProvider, Provider<GroupDataSource> groupDataSourceProvider,
      Provider<FriendRoomDataSource> friendRoomDataSourceProvider,
      Provider<InvitableDataSource> invitableDataSourceProvider,
      Provider<ContactSource> chatDaoProvider, Provider<AppPreferences> chatLoggerProvider,
      Provider<DispatcherProvider> chatTaskSchedulerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FriendsRepositoryFactory(contextProvider, friendsApiProvider, friendsSocketProvider, messageDaoProvider, chatNotifierProvider, friendDaoProvider, groupDataSourceProvider, friendRoomDataSourceProvider, invitableDataSourceProvider, chatDaoProvider, chatLoggerProvider, chatTaskSchedulerProvider, ioDispatcherProvider);
  }

  /**
   * All thirteen parameter types are distinct, so a misplaced argument here or in the constructor
   * call fails to compile rather than wiring the wrong value.
   */
  public static FriendsRepository newInstance(Context context, UserApi friendsApi,
      FriendsService friendsSocket, UserDataSource messageDao, EventRepository chatNotifier,
      FriendLookup friendDao, GroupDataSource groupDataSource,
      FriendRoomDataSource friendRoomDataSource, InvitableDataSource invitableDataSource,
      ContactSource chatDao, AppPreferences chatLogger, DispatcherProvider chatTaskScheduler,
      CoroutineDispatcher ioDispatcher) {
    return new FriendsRepository(context, friendsApi, friendsSocket, messageDao, chatNotifier, friendDao, groupDataSource, friendRoomDataSource, invitableDataSource, chatDao, chatLogger, chatTaskScheduler, ioDispatcher);
  }
}
