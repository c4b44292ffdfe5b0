package app.di3;

import android.content.Context;

import api.ChatApi;
import api.InvitesApi;
import api.RecurringInvitesApi;
import api.UserApi;

import app.people.UserDataSource;
import app.prefs.AppPreferences;
import app.permission2.PermissionRepository;

import co.pridalor.android.network.repositories.InviteRepository;

import com.pridalor.core.datasources.chat.ChatDataSource;
import com.pridalor.core.datasources.group.GroupDataSource;

import invite.EventRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import explore.ExploreDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an InviteRepository from thirteen held sources, and each get() constructs a new one. Two
 * invite APIs are involved and their names cross over: chatSocketProvider holds InvitesApi, while
 * inviteApiProvider holds RecurringInvitesApi.
 */
public final class InviteRepositoryFactory implements Factory<InviteRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<EventRepository> chatNotifierProvider;

  private final Provider<ChatDataSource> chatLocalDataSourceProvider;

  private final Provider<UserDataSource> messageDaoProvider;

  private final Provider<GroupDataSource> groupDataSourceProvider;

  private final Provider<ExploreDataSource> attachmentStoreProvider;

  private final Provider<InvitesApi> chatSocketProvider;

  private final Provider<ChatApi> chatApiProvider;

  private final Provider<RecurringInvitesApi> inviteApiProvider;

  private final Provider<AppPreferences> chatLoggerProvider;

  private final Provider<UserApi> friendsApiProvider;

  private final Provider<PermissionRepository> groupMembershipStoreProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Sources are stored without checks. A null one only fails with a NullPointerException when
   * get() asks it.
   */
  public InviteRepositoryFactory(Provider<Context> contextProvider,
      Provider<EventRepository> chatNotifierProvider,
      Provider<ChatDataSource> chatLocalDataSourceProvider,
      Provider<UserDataSource> messageDaoProvider,
      Provider<GroupDataSource> groupDataSourceProvider,
      Provider<ExploreDataSource> attachmentStoreProvider,
      Provider<InvitesApi> chatSocketProvider, Provider<ChatApi> chatApiProvider,
      Provider<RecurringInvitesApi> inviteApiProvider,
      Provider<AppPreferences> chatLoggerProvider, Provider<UserApi> friendsApiProvider,
      Provider<PermissionRepository> groupMembershipStoreProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.chatNotifierProvider = chatNotifierProvider;
    this.chatLocalDataSourceProvider = chatLocalDataSourceProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.groupDataSourceProvider = groupDataSourceProvider;
    this.attachmentStoreProvider = attachmentStoreProvider;
    this.chatSocketProvider = chatSocketProvider;
    this.chatApiProvider = chatApiProvider;
    this.inviteApiProvider = inviteApiProvider;
    this.chatLoggerProvider = chatLoggerProvider;
    this.friendsApiProvider = friendsApiProvider;
    this.groupMembershipStoreProvider = groupMembershipStoreProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public InviteRepository get() {
    // Sources are asked left to right in parameter order. A throwing source stops the call before
    // the later ones are asked.
    return newInstance(contextProvider.get(), chatNotifierProvider.get(), chatLocalDataSourceProvider.get(), messageDaoProvider.get(), groupDataSourceProvider.get(), attachmentStoreProvider.get(), chatSocketProvider.get(), chatApiProvider.get(), inviteApiProvider.get(), chatLoggerProvider.get(), friendsApiProvider.get(), groupMembershipStoreProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Equivalent to the constructor with the same arguments in the same order.
   */
  public static InviteRepositoryFactory create(Provider<Context> contextProvider,
      Provider<EventRepository> chatNotifierProvider,
      Provider<ChatDataSource> chatLocalDataSourceProvider,
      Provider<UserDataSource> messageDaoProvider,
      Provider<GroupDataSource> groupDataSourceProvider,
      Provider<ExploreDataSource> attachmentStoreProvider,
      Provider<InvitesApi> chatSocketProvider, Provider<ChatApi> chatApiProvider,
      Provider<RecurringInvitesApi> inviteApiProvider,
      Provider<AppPreferences> chatLoggerProvider, Provider<UserApi> friendsApiProvider,
      Provider<PermissionRepository> groupMembershipStoreProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new InviteRepositoryFactory(contextProvider, chatNotifierProvider, chatLocalDataSourceProvider, messageDaoProvider, groupDataSourceProvider, attachmentStoreProvider, chatSocketProvider, chatApiProvider, inviteApiProvider, chatLoggerProvider, friendsApiProvider, groupMembershipStoreProvider, ioDispatcherProvider);
  }

  /**
   * All thirteen parameter types are distinct, so a misplaced argument fails to compile instead of
   * wiring the wrong value.
   */
  public static InviteRepository newInstance(Context context, EventRepository chatNotifier,
      ChatDataSource chatLocalDataSource, UserDataSource messageDao,
      GroupDataSource groupDataSource, ExploreDataSource attachmentStore,
      InvitesApi chatSocket, ChatApi chatApi, RecurringInvitesApi inviteApi,
      AppPreferences chatLogger, UserApi friendsApi, PermissionRepository groupMembershipStore,
      CoroutineDispatcher ioDispatcher) {
    return new InviteRepository(context, chatNotifier, chatLocalDataSource, messageDao, groupDataSource, attachmentStore, chatSocket, chatApi, inviteApi, chatLogger, friendsApi, groupMembershipStore, ioDispatcher);
  }
}
