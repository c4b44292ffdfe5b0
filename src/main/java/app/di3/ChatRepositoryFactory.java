/*
 * Turns thirty-two provider handles into a ChatRepository on demand. The constructor and the
 * static create() only store the handles, and nothing is resolved until get(). get() calls get()
 * on every handle once, in declaration order, and hands the results to newInstance(), which passes
 * them by position to the ChatRepository constructor. The provider fields, the constructor
 * parameters, the get() argument list and the newInstance() parameters must therefore all keep the
 * same order. The class holds no other state, so one factory can serve any number of get() calls.
 */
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
 * Builds a ChatRepository from thirty-two held sources.
 */
public final class ChatRepositoryFactory implements Factory<ChatRepository> {
  /**
   * Each field below is final and set once by the constructor, so the factory never swaps a
   * handle; any change in what is supplied has to come from the provider object itself.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ChatApi> chatApiProvider;

  private final Provider<InvitesApi> invitesApiProvider;

  private final Provider<GroupsApi> groupsApiProvider;

  private final Provider<ExploreApi> exploreApiProvider;

  private final Provider<UserProfileApi> userProfileApiProvider;

  /**
   * ChatDataSource is also taken by GroupRepositoryFactory, InviteRepositoryFactory and
   * MediaRepositoryFactory; each factory queries its own provider, so they see one shared instance
   * only if their providers return one.
   */
  private final Provider<ChatDataSource> chatLocalDataSourceProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<GroupDataSource> groupDataSourceProvider;

  private final Provider<ContactSource> contactSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ExploreDataSource> exploreDataSourceProvider;

  private final Provider<DirectMessageRepository> directMessageRepositoryProvider;

  private final Provider<FirestoreDataSource> firestoreDataSourceProvider;

  private final Provider<MembershipStateStore> membershipStateStoreProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * ChatMetadataDataSource and the later ChatMetadataLoader are separate types drawn from separate
   * providers, as arguments seventeen and twenty-seven; MediaRepositoryFactory takes a
   * ChatMetadataDataSource as well.
   */
  private final Provider<ChatMetadataDataSource> chatMetadataDataSourceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

  private final Provider<WorkManager> workManagerProvider;

  /**
   * ioDispatcherProvider and defaultDispatcherProvider share the type
   * Provider<CoroutineDispatcher>, so swapping them would still compile; only their position keeps
   * the io value in the twenty-first argument and the default value in the twenty-second.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<AppFacade> appFacadeProvider;

  /**
   * The CoroutineScope value is passed through unchanged as the twenty-fourth constructor argument.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<ChatChannelCache> chatChannelCacheProvider;

  private final Provider<ChatMetadataLoader> chatMetadataLoaderProvider;

  /**
   * Holds a Provider<ResourceProvider>: get() unwraps it once with resourceProvider.get() and
   * passes the resulting ResourceProvider as the twenty-eighth argument, while the newInstance()
   * parameter of the same name is the unwrapped object.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Syncable> syncableProvider;

  private final Provider<ChatConfig> chatConfigProvider;

  private final Provider<TrackerLogger> trackerLoggerProvider;

  /**
   * Holds a Provider<DispatcherProvider>, unwrapped once in get() and passed last, as the
   * thirty-second argument, next to the two CoroutineDispatcher values that are taken separately.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Stores the handles without calling any of them, so building the factory resolves nothing and
   * cannot fail on a dependency; a null handle is accepted here and only shows up as a
   * NullPointerException when get() dereferences it.
   */
  public ChatRepositoryFactory(Provider<Context> contextProvider,
      Provider<ChatApi> chatApiProvider, Provider<InvitesApi> invitesApiProvider,
      Provider<GroupsApi> groupsApiProvider, Provider<ExploreApi> exploreApiProvider,
      Provider<UserProfileApi> userProfileApiProvider,
      Provider<ChatDataSource> chatLocalDataSourceProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<GroupDataSource> groupDataSourceProvider, Provider<ContactSource> contactSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ExploreDataSource> exploreDataSourceProvider,
      Provider<DirectMessageRepository> directMessageRepositoryProvider,
      Provider<FirestoreDataSource> firestoreDataSourceProvider,
      Provider<MembershipStateStore> membershipStateStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChatMetadataDataSource> chatMetadataDataSourceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<AppFacade> appFacadeProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<ChatChannelCache> chatChannelCacheProvider,
      Provider<ChatMetadataLoader> chatMetadataLoaderProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<Syncable> syncableProvider, Provider<ChatConfig> chatConfigProvider,
      Provider<TrackerLogger> trackerLoggerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Assignments follow the parameters one to one; because every field is final, leaving one out
    // would not compile, so adding a dependency means adding a field, a parameter and an
    // assignment together.
    this.contextProvider = contextProvider;
    this.chatApiProvider = chatApiProvider;
    this.invitesApiProvider = invitesApiProvider;
    this.groupsApiProvider = groupsApiProvider;
    this.exploreApiProvider = exploreApiProvider;
    this.userProfileApiProvider = userProfileApiProvider;
    this.chatLocalDataSourceProvider = chatLocalDataSourceProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.groupDataSourceProvider = groupDataSourceProvider;
    this.contactSourceProvider = contactSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.exploreDataSourceProvider = exploreDataSourceProvider;
    this.directMessageRepositoryProvider = directMessageRepositoryProvider;
    this.firestoreDataSourceProvider = firestoreDataSourceProvider;
    this.membershipStateStoreProvider = membershipStateStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.chatMetadataDataSourceProvider = chatMetadataDataSourceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.workManagerProvider = workManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.appFacadeProvider = appFacadeProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.chatChannelCacheProvider = chatChannelCacheProvider;
    this.chatMetadataLoaderProvider = chatMetadataLoaderProvider;
    this.resourceProvider = resourceProvider;
    this.syncableProvider = syncableProvider;
    this.chatConfigProvider = chatConfigProvider;
    this.trackerLoggerProvider = trackerLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Resolves every dependency afresh on each call and caches nothing, so two calls return two
   * distinct ChatRepository objects even when the providers hand back shared instances.
   */
  @Override
  public ChatRepository get() {
    // Java evaluates these arguments left to right, so contextProvider is asked first and
    // dispatcherProvider last; an exception from, for example, the fifteenth provider ends the
    // call before the remaining seventeen are touched, and no repository is returned.
    return newInstance(contextProvider.get(), chatApiProvider.get(), invitesApiProvider.get(), groupsApiProvider.get(), exploreApiProvider.get(), userProfileApiProvider.get(), chatLocalDataSourceProvider.get(), eventRepositoryProvider.get(), groupDataSourceProvider.get(), contactSourceProvider.get(), userDataSourceProvider.get(), exploreDataSourceProvider.get(), directMessageRepositoryProvider.get(), firestoreDataSourceProvider.get(), membershipStateStoreProvider.get(), userRepositoryProvider.get(), chatMetadataDataSourceProvider.get(), appPreferencesProvider.get(), analyticsManagerProvider.get(), workManagerProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get(), appFacadeProvider.get(), coroutineScopeProvider.get(), localBroadcastManagerProvider.get(), chatChannelCacheProvider.get(), chatMetadataLoaderProvider.get(), resourceProvider.get(), syncableProvider.get(), chatConfigProvider.get(), trackerLoggerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static twin of the constructor with the same parameter list, so callers can get a factory
   * through a method call instead of new; it adds no checks.
   */
  public static ChatRepositoryFactory create(Provider<Context> contextProvider,
      Provider<ChatApi> chatApiProvider, Provider<InvitesApi> invitesApiProvider,
      Provider<GroupsApi> groupsApiProvider, Provider<ExploreApi> exploreApiProvider,
      Provider<UserProfileApi> userProfileApiProvider,
      Provider<ChatDataSource> chatLocalDataSourceProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<GroupDataSource> groupDataSourceProvider, Provider<ContactSource> contactSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ExploreDataSource> exploreDataSourceProvider,
      Provider<DirectMessageRepository> directMessageRepositoryProvider,
      Provider<FirestoreDataSource> firestoreDataSourceProvider,
      Provider<MembershipStateStore> membershipStateStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChatMetadataDataSource> chatMetadataDataSourceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<AppFacade> appFacadeProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<ChatChannelCache> chatChannelCacheProvider,
      Provider<ChatMetadataLoader> chatMetadataLoaderProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<Syncable> syncableProvider, Provider<ChatConfig> chatConfigProvider,
      Provider<TrackerLogger> trackerLoggerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ChatRepositoryFactory(contextProvider, chatApiProvider, invitesApiProvider, groupsApiProvider, exploreApiProvider, userProfileApiProvider, chatLocalDataSourceProvider, eventRepositoryProvider, groupDataSourceProvider, contactSourceProvider, userDataSourceProvider, exploreDataSourceProvider, directMessageRepositoryProvider, firestoreDataSourceProvider, membershipStateStoreProvider, userRepositoryProvider, chatMetadataDataSourceProvider, appPreferencesProvider, analyticsManagerProvider, workManagerProvider, ioDispatcherProvider, defaultDispatcherProvider, appFacadeProvider, coroutineScopeProvider, localBroadcastManagerProvider, chatChannelCacheProvider, chatMetadataLoaderProvider, resourceProvider, syncableProvider, chatConfigProvider, trackerLoggerProvider, dispatcherProvider);
  }

  /**
   * Builds a ChatRepository from objects that are already resolved, bypassing providers; get()
   * delegates here, and code that already holds the instances can call it directly with the same
   * thirty-two arguments in the same order.
   */
  public static ChatRepository newInstance(Context context, ChatApi chatApi, InvitesApi invitesApi,
      GroupsApi groupsApi, ExploreApi exploreApi, UserProfileApi userProfileApi,
      ChatDataSource chatLocalDataSource, EventRepository eventRepository,
      GroupDataSource groupDataSource, ContactSource contactSource, UserDataSource userDataSource,
      ExploreDataSource exploreDataSource, DirectMessageRepository directMessageRepository,
      FirestoreDataSource firestoreDataSource, MembershipStateStore membershipStateStore,
      UserRepository userRepository, ChatMetadataDataSource chatMetadataDataSource,
      AppPreferences appPreferences, CoreAnalyticsManagerWrapper analyticsManager,
      WorkManager workManager, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher defaultDispatcher, AppFacade appFacade,
      CoroutineScope coroutineScope, LocalBroadcastManager localBroadcastManager,
      ChatChannelCache chatChannelCache, ChatMetadataLoader chatMetadataLoader,
      ResourceProvider resourceProvider, Syncable syncable, ChatConfig chatConfig,
      TrackerLogger trackerLogger, DispatcherProvider dispatcherProvider) {
    // Each parameter goes straight through in the position it arrived in; no argument is checked,
    // defaulted or adapted before the ChatRepository constructor receives it.
    return new ChatRepository(context, chatApi, invitesApi, groupsApi, exploreApi, userProfileApi, chatLocalDataSource, eventRepository, groupDataSource, contactSource, userDataSource, exploreDataSource, directMessageRepository, firestoreDataSource, membershipStateStore, userRepository, chatMetadataDataSource, appPreferences, analyticsManager, workManager, ioDispatcher, defaultDispatcher, appFacade, coroutineScope, localBroadcastManager, chatChannelCache, chatMetadataLoader, resourceProvider, syncable, chatConfig, trackerLogger, dispatcherProvider);
  }
}
