package app.di3;

import android.content.Context;

import api.FriendsService;
import api.UserApi;

import concurrent.DispatcherProvider;
import app.people.ContactSource;
import app.people.FriendLookup;
import app.people.UserRepository2;
import app.prefs.AppPreferences;

import co.pridalor.android.network.repositories.FriendsRepository;

import com.pridalor.core.datasources.group.GroupDataSource;
import com.pridalor.core.datasources.user.FriendRoomDataSource;
import com.pridalor.core.datasources.user.InvitableDataSource;

import invite.EventRepository;
import kotlinx.coroutines.CoroutineDispatcher;

import e30.e_2;
import j40.a_2;

/**
 * Builds a FriendsRepository from thirteen held sources, and each get() constructs a new one.
 * Names follow the sibling factories rather than the types: friendsApiProvider holds UserApi,
 * friendsSocketProvider holds FriendsService, chatTaskSchedulerProvider holds DispatcherProvider.
 */
public final class FriendsRepositoryFactory implements e_2<FriendsRepository> {
  private final a_2<Context> contextProvider;

  private final a_2<UserApi> friendsApiProvider;

  private final a_2<FriendsService> friendsSocketProvider;

  private final a_2<UserRepository2> messageDaoProvider;

  private final a_2<EventRepository> chatNotifierProvider;

  private final a_2<FriendLookup> friendDaoProvider;

  private final a_2<GroupDataSource> groupDataSourceProvider;

  private final a_2<FriendRoomDataSource> friendRoomDataSourceProvider;

  private final a_2<InvitableDataSource> invitableDataSourceProvider;

  private final a_2<ContactSource> chatDaoProvider;

  private final a_2<AppPreferences> chatLoggerProvider;

  private final a_2<DispatcherProvider> chatTaskSchedulerProvider;

  private final a_2<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Sources are stored without checks. A null one only fails with a NullPointerException when
   * get() asks it.
   */
  public FriendsRepositoryFactory(a_2<Context> contextProvider,
      a_2<UserApi> friendsApiProvider, a_2<FriendsService> friendsSocketProvider,
      a_2<UserRepository2> messageDaoProvider, a_2<EventRepository> chatNotifierProvider,
      a_2<FriendLookup> friendDaoProvider,
      a_2<GroupDataSource> groupDataSourceProvider,
      a_2<FriendRoomDataSource> friendRoomDataSourceProvider,
      a_2<InvitableDataSource> invitableDataSourceProvider,
      a_2<ContactSource> chatDaoProvider, a_2<AppPreferences> chatLoggerProvider,
      a_2<DispatcherProvider> chatTaskSchedulerProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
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

  public static FriendsRepositoryFactory create(a_2<Context> contextProvider,
      a_2<UserApi> friendsApiProvider, a_2<FriendsService> friendsSocketProvider,
      a_2<UserRepository2> messageDaoProvider, a_2<EventRepository> chatNotifierProvider,
      a_2<FriendLookup> friendDaoProvider, a_2<GroupDataSource> groupDataSourceProvider,
      a_2<FriendRoomDataSource> friendRoomDataSourceProvider,
      a_2<InvitableDataSource> invitableDataSourceProvider,
      a_2<ContactSource> chatDaoProvider, a_2<AppPreferences> chatLoggerProvider,
      a_2<DispatcherProvider> chatTaskSchedulerProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
    return new FriendsRepositoryFactory(contextProvider, friendsApiProvider, friendsSocketProvider, messageDaoProvider, chatNotifierProvider, friendDaoProvider, groupDataSourceProvider, friendRoomDataSourceProvider, invitableDataSourceProvider, chatDaoProvider, chatLoggerProvider, chatTaskSchedulerProvider, ioDispatcherProvider);
  }

  /**
   * All thirteen parameter types are distinct, so a misplaced argument here or in the constructor
   * call fails to compile rather than wiring the wrong value.
   */
  public static FriendsRepository newInstance(Context context, UserApi friendsApi,
      FriendsService friendsSocket, UserRepository2 messageDao, EventRepository chatNotifier,
      FriendLookup friendDao, GroupDataSource groupDataSource,
      FriendRoomDataSource friendRoomDataSource, InvitableDataSource invitableDataSource,
      ContactSource chatDao, AppPreferences chatLogger, DispatcherProvider chatTaskScheduler,
      CoroutineDispatcher ioDispatcher) {
    return new FriendsRepository(context, friendsApi, friendsSocket, messageDao, chatNotifier, friendDao, groupDataSource, friendRoomDataSource, invitableDataSource, chatDao, chatLogger, chatTaskScheduler, ioDispatcher);
  }
}
