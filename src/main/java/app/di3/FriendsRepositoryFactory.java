/*
 * Assembles a FriendsRepository from thirteen provider handles. The constructor and create() only
 * store the handles; get() resolves each one once, left to right, and forwards the results to
 * newInstance(), which calls the FriendsRepository constructor with them in the same positions.
 * Because a dagger.internal.Factory is itself a Provider, an instance of this class fits the
 * FriendsRepository provider slot of GroupRepositoryFactory.
 */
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
 */
public final class FriendsRepositoryFactory implements Factory<FriendsRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Holds a Provider<UserApi>; the UserApi it yields is the second constructor argument, separate
   * from the FriendsService passed third.
   */
  private final Provider<UserApi> friendsApiProvider;

  private final Provider<FriendsService> friendsServiceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<FriendLookup> friendLookupProvider;

  private final Provider<GroupDataSource> groupDataSourceProvider;

  private final Provider<FriendRoomDataSource> friendRoomDataSourceProvider;

  private final Provider<InvitableDataSource> invitableDataSourceProvider;

  /**
   * ContactSource, UserDataSource, GroupDataSource and EventRepository are also inputs of
   * ChatRepositoryFactory; each factory queries its own provider, so they share an instance only
   * if their providers return one.
   */
  private final Provider<ContactSource> contactSourceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Two dispatcher sources are kept, a DispatcherProvider and a bare CoroutineDispatcher from
   * ioDispatcherProvider, passed twelfth and thirteenth.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Keeps the handles unresolved; a null handle is stored as is and fails only when get()
   * dereferences it.
   */
  public FriendsRepositoryFactory(Provider<Context> contextProvider,
      Provider<UserApi> friendsApiProvider, Provider<FriendsService> friendsServiceProvider,
      Provider<UserDataSource> userDataSourceProvider, Provider<EventRepository> eventRepositoryProvider,
      Provider<FriendLookup> friendLookupProvider,
      Provider<GroupDataSource> groupDataSourceProvider,
      Provider<FriendRoomDataSource> friendRoomDataSourceProvider,
      Provider<InvitableDataSource> invitableDataSourceProvider,
      Provider<ContactSource> contactSourceProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.friendsApiProvider = friendsApiProvider;
    this.friendsServiceProvider = friendsServiceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.friendLookupProvider = friendLookupProvider;
    this.groupDataSourceProvider = groupDataSourceProvider;
    this.friendRoomDataSourceProvider = friendRoomDataSourceProvider;
    this.invitableDataSourceProvider = invitableDataSourceProvider;
    this.contactSourceProvider = contactSourceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FriendsRepository get() {
    // Arguments are evaluated left to right, so contextProvider is queried first and
    // ioDispatcherProvider last; if any provider throws, the rest are skipped and nothing is
    // constructed.
    return newInstance(contextProvider.get(), friendsApiProvider.get(), friendsServiceProvider.get(), userDataSourceProvider.get(), eventRepositoryProvider.get(), friendLookupProvider.get(), groupDataSourceProvider.get(), friendRoomDataSourceProvider.get(), invitableDataSourceProvider.get(), contactSourceProvider.get(), appPreferencesProvider.get(), dispatcherProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same thirteen parameters in the same order.
   */
  public static FriendsRepositoryFactory create(Provider<Context> contextProvider,
      Provider<UserApi> friendsApiProvider, Provider<FriendsService> friendsServiceProvider,
      Provider<UserDataSource> userDataSourceProvider, Provider<EventRepository> eventRepositoryProvider,
      Provider<FriendLookup> friendLookupProvider, Provider<GroupDataSource> groupDataSourceProvider,
      Provider<FriendRoomDataSource> friendRoomDataSourceProvider,
      Provider<InvitableDataSource> invitableDataSourceProvider,
      Provider<ContactSource> contactSourceProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FriendsRepositoryFactory(contextProvider, friendsApiProvider, friendsServiceProvider, userDataSourceProvider, eventRepositoryProvider, friendLookupProvider, groupDataSourceProvider, friendRoomDataSourceProvider, invitableDataSourceProvider, contactSourceProvider, appPreferencesProvider, dispatcherProvider, ioDispatcherProvider);
  }

  /**
   * Takes resolved objects instead of providers and relays them unchanged, in order, to the
   * FriendsRepository constructor, so code holding the instances can use it without building a
   * factory.
   */
  public static FriendsRepository newInstance(Context context, UserApi friendsApi,
      FriendsService friendsService, UserDataSource userDataSource, EventRepository eventRepository,
      FriendLookup friendLookup, GroupDataSource groupDataSource,
      FriendRoomDataSource friendRoomDataSource, InvitableDataSource invitableDataSource,
      ContactSource contactSource, AppPreferences appPreferences, DispatcherProvider dispatcherProvider,
      CoroutineDispatcher ioDispatcher) {
    return new FriendsRepository(context, friendsApi, friendsService, userDataSource, eventRepository, friendLookup, groupDataSource, friendRoomDataSource, invitableDataSource, contactSource, appPreferences, dispatcherProvider, ioDispatcher);
  }
}
