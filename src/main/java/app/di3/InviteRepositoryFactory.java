/*
 * Creates InviteRepository objects from thirteen provider handles: the constructor and create()
 * keep the handles, get() resolves each one once in field order, and newInstance() passes the
 * results by position to the InviteRepository constructor. Here Context is followed at once by
 * EventRepository and the data sources, with the API handles grouped in the middle of the order.
 */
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
 * Builds an InviteRepository from thirteen held sources, and each get() constructs a new one.
 */
public final class InviteRepositoryFactory implements Factory<InviteRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<ChatDataSource> chatLocalDataSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<GroupDataSource> groupDataSourceProvider;

  private final Provider<ExploreDataSource> exploreDataSourceProvider;

  /**
   * invitesApiProvider, chatApiProvider and recurringInvitesApiProvider feed arguments seven,
   * eight and nine, each with its own type, and userApiProvider supplies a fourth API, UserApi, as
   * argument eleven.
   */
  private final Provider<InvitesApi> invitesApiProvider;

  private final Provider<ChatApi> chatApiProvider;

  /**
   * RecurringInvitesApi is taken by no other factory in this package.
   */
  private final Provider<RecurringInvitesApi> recurringInvitesApiProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<PermissionRepository> permissionRepositoryProvider;

  /**
   * Only one dispatcher source is taken, a CoroutineDispatcher passed last; unlike
   * ChatRepositoryFactory, there is no DispatcherProvider or default dispatcher input.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Keeps every handle unresolved; a null one is accepted and fails only when get() dereferences
   * it.
   */
  public InviteRepositoryFactory(Provider<Context> contextProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<ChatDataSource> chatLocalDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<GroupDataSource> groupDataSourceProvider,
      Provider<ExploreDataSource> exploreDataSourceProvider,
      Provider<InvitesApi> invitesApiProvider, Provider<ChatApi> chatApiProvider,
      Provider<RecurringInvitesApi> recurringInvitesApiProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<UserApi> userApiProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.chatLocalDataSourceProvider = chatLocalDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.groupDataSourceProvider = groupDataSourceProvider;
    this.exploreDataSourceProvider = exploreDataSourceProvider;
    this.invitesApiProvider = invitesApiProvider;
    this.chatApiProvider = chatApiProvider;
    this.recurringInvitesApiProvider = recurringInvitesApiProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.userApiProvider = userApiProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public InviteRepository get() {
    // Every call resolves all thirteen providers again, left to right, context first and
    // ioDispatcher last; if one throws, the rest are not queried and no InviteRepository is
    // constructed.
    return newInstance(contextProvider.get(), eventRepositoryProvider.get(), chatLocalDataSourceProvider.get(), userDataSourceProvider.get(), groupDataSourceProvider.get(), exploreDataSourceProvider.get(), invitesApiProvider.get(), chatApiProvider.get(), recurringInvitesApiProvider.get(), appPreferencesProvider.get(), userApiProvider.get(), permissionRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static mirror of the constructor, with the same parameters.
   */
  public static InviteRepositoryFactory create(Provider<Context> contextProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<ChatDataSource> chatLocalDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<GroupDataSource> groupDataSourceProvider,
      Provider<ExploreDataSource> exploreDataSourceProvider,
      Provider<InvitesApi> invitesApiProvider, Provider<ChatApi> chatApiProvider,
      Provider<RecurringInvitesApi> recurringInvitesApiProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<UserApi> userApiProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new InviteRepositoryFactory(contextProvider, eventRepositoryProvider, chatLocalDataSourceProvider, userDataSourceProvider, groupDataSourceProvider, exploreDataSourceProvider, invitesApiProvider, chatApiProvider, recurringInvitesApiProvider, appPreferencesProvider, userApiProvider, permissionRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Accepts resolved objects instead of providers and relays them unchanged, in the same order, to
   * the InviteRepository constructor.
   */
  public static InviteRepository newInstance(Context context, EventRepository eventRepository,
      ChatDataSource chatLocalDataSource, UserDataSource userDataSource,
      GroupDataSource groupDataSource, ExploreDataSource exploreDataSource,
      InvitesApi invitesApi, ChatApi chatApi, RecurringInvitesApi recurringInvitesApi,
      AppPreferences appPreferences, UserApi userApi, PermissionRepository permissionRepository,
      CoroutineDispatcher ioDispatcher) {
    // ChatDataSource, GroupDataSource, UserDataSource, ExploreDataSource and PermissionRepository
    // are also inputs of other factories in this package; this call receives whatever instances
    // this factory's own providers returned.
    return new InviteRepository(context, eventRepository, chatLocalDataSource, userDataSource, groupDataSource, exploreDataSource, invitesApi, chatApi, recurringInvitesApi, appPreferences, userApi, permissionRepository, ioDispatcher);
  }
}
