/*
 * Builds ExploreViewModel instances for Dagger, as a Factory that holds one Provider per
 * dependency. The constructor and the static create only store the eighteen providers, and nothing
 * is resolved until get() runs. Each get() call takes a value from sixteen providers and hands
 * them in a fixed order to newExploreViewModel. It then sets the analytics wrapper and the
 * current-user DAO on the new instance through InviteActionViewModelInjector before returning it.
 * Arguments are positional, so get(), newExploreViewModel and the ExploreViewModel constructor
 * must list the dependencies in the same order.
 */
package explore.analytics;

import app.pelratec.PelraTecView;

import pv.ChatConfig;

import co.pridalor.android.explore.domain.usecases.GetTopicsCategoriesUseCase;
import co.pridalor.android.features.explore.ExploreRepository;
import co.pridalor.android.features.explore.ExploreViewModel;
import co.pridalor.android.features.group.JoinGroupUseCase;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.InviteRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.FriendActionRepository;

import analytics.UnifiedSearchAnalytics;

import dagger.internal.Factory;

import co.pridalor.android.explore.tracking.TopicsDevEventTracker;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

import co.pridalor.android.explore.domain.usecases.GetLocationUseCase;
import co.pridalor.android.explore.domain.usecases.ObserveLocationUseCase;
import co.pridalor.android.explore.domain.usecases.UpdateLocationUseCase;

import app.viewmodel.InviteActionViewModelInjector;

/**
 * Implements Dagger's Factory, so the graph calls get() each time it needs an ExploreViewModel.
 */
public final class ExploreViewModelFactory implements Factory<ExploreViewModel> {
  private final Provider<UserRepository> userRepository;

  private final Provider<InviteRepository> inviteRepository;

  private final Provider<ExploreRepository> exploreRepository;

  private final Provider<FriendActionRepository> friendActionRepository;

  private final Provider<JoinGroupUseCase> joinGroupUseCase;

  private final Provider<ExploreAnalyticsTracker> exploreHelper;

  private final Provider<GetTopicsCategoriesUseCase> topicsCategoriesUseCase;

  /**
   * Supplies the GetLocationUseCase; get() passes it eighth, into the slot that
   * newExploreViewModel calls sessionStore.
   */
  private final Provider<GetLocationUseCase> sessionStore;

  private final Provider<ObserveLocationUseCase> dispatcher;

  private final Provider<UpdateLocationUseCase> remoteConfig;

  /**
   * Supplies the DispatcherProvider; get() passes it eleventh, into the slot that
   * newExploreViewModel calls contactsRepository.
   */
  private final Provider<DispatcherProvider> contactsRepository;

  private final Provider<TopicsDevEventTracker> featureFlags;

  private final Provider<GroupRepository> groupRepository;

  private final Provider<PelraTecView> preferences;

  private final Provider<UnifiedSearchAnalytics> connectivity;

  private final Provider<ChatConfig> logger;

  private final Provider<CoreAnalyticsManagerWrapper> analyticsManager;

  private final Provider<CurrentUserDao> currentUserDao;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until a view
   * model is built in get().
   */
  public ExploreViewModelFactory(Provider<UserRepository> userRepository,
      Provider<InviteRepository> inviteRepository,
      Provider<ExploreRepository> exploreRepository,
      Provider<FriendActionRepository> friendActionRepository,
      Provider<JoinGroupUseCase> joinGroupUseCase,
      Provider<ExploreAnalyticsTracker> exploreHelper,
      Provider<GetTopicsCategoriesUseCase> topicsCategoriesUseCase,
      Provider<GetLocationUseCase> sessionStore, Provider<ObserveLocationUseCase> dispatcher,
      Provider<UpdateLocationUseCase> remoteConfig,
      Provider<DispatcherProvider> contactsRepository, Provider<TopicsDevEventTracker> featureFlags,
      Provider<GroupRepository> groupRepository, Provider<PelraTecView> preferences,
      Provider<UnifiedSearchAnalytics> connectivity, Provider<ChatConfig> logger,
      Provider<CoreAnalyticsManagerWrapper> analyticsManager,
      Provider<CurrentUserDao> currentUserDao) {
    this.userRepository = userRepository;
    this.inviteRepository = inviteRepository;
    this.exploreRepository = exploreRepository;
    this.friendActionRepository = friendActionRepository;
    this.joinGroupUseCase = joinGroupUseCase;
    this.exploreHelper = exploreHelper;
    this.topicsCategoriesUseCase = topicsCategoriesUseCase;
    this.sessionStore = sessionStore;
    this.dispatcher = dispatcher;
    this.remoteConfig = remoteConfig;
    this.contactsRepository = contactsRepository;
    this.featureFlags = featureFlags;
    this.groupRepository = groupRepository;
    this.preferences = preferences;
    this.connectivity = connectivity;
    this.logger = logger;
    this.analyticsManager = analyticsManager;
    this.currentUserDao = currentUserDao;
  }

  @Override
  public ExploreViewModel get() {
    // Calls get() on each provider at build time; whether a value is shared or newly created
    // depends on how that dependency is bound, not on this factory. Every one of the sixteen
    // parameter types is different, so arguments placed in the wrong order fail to compile instead
    // of silently swapping values.
    ExploreViewModel instance = newExploreViewModel(userRepository.get(), inviteRepository.get(), exploreRepository.get(), friendActionRepository.get(), joinGroupUseCase.get(), exploreHelper.get(), topicsCategoriesUseCase.get(), sessionStore.get(), dispatcher.get(), remoteConfig.get(), contactsRepository.get(), featureFlags.get(), groupRepository.get(), preferences.get(), connectivity.get(), logger.get());
    // This is member injection after construction, so the analytics wrapper and the current-user
    // DAO are not yet set while the ExploreViewModel constructor runs. The instance is returned
    // only after both members are set.
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsManager.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDao.get());
    return instance;
  }

  /**
   * Static entry point equal to calling the constructor. It does no checks, so a null provider
   * fails only when get() dereferences it.
   */
  public static ExploreViewModelFactory create(Provider<UserRepository> userRepository,
      Provider<InviteRepository> inviteRepository,
      Provider<ExploreRepository> exploreRepository,
      Provider<FriendActionRepository> friendActionRepository,
      Provider<JoinGroupUseCase> joinGroupUseCase,
      Provider<ExploreAnalyticsTracker> exploreHelper,
      Provider<GetTopicsCategoriesUseCase> topicsCategoriesUseCase,
      Provider<GetLocationUseCase> sessionStore, Provider<ObserveLocationUseCase> dispatcher,
      Provider<UpdateLocationUseCase> remoteConfig,
      Provider<DispatcherProvider> contactsRepository, Provider<TopicsDevEventTracker> featureFlags,
      Provider<GroupRepository> groupRepository, Provider<PelraTecView> preferences,
      Provider<UnifiedSearchAnalytics> connectivity, Provider<ChatConfig> logger,
      Provider<CoreAnalyticsManagerWrapper> analyticsManager,
      Provider<CurrentUserDao> currentUserDao) {
    return new ExploreViewModelFactory(userRepository, inviteRepository, exploreRepository, friendActionRepository, joinGroupUseCase, exploreHelper, topicsCategoriesUseCase, sessionStore, dispatcher, remoteConfig, contactsRepository, featureFlags, groupRepository, preferences, connectivity, logger, analyticsManager, currentUserDao);
  }

  /**
   * Builds the view model from values that are already resolved, without the analytics wrapper or
   * the current-user DAO. get() adds those two afterwards, so a caller using this method directly
   * gets an instance that this factory has not given those members.
   */
  public static ExploreViewModel newExploreViewModel(UserRepository userRepository,
      InviteRepository inviteRepository, ExploreRepository exploreRepository,
      FriendActionRepository friendActionRepository, JoinGroupUseCase joinGroupUseCase,
      ExploreAnalyticsTracker exploreHelper, GetTopicsCategoriesUseCase topicsCategoriesUseCase,
      GetLocationUseCase sessionStore, ObserveLocationUseCase dispatcher,
      UpdateLocationUseCase remoteConfig, DispatcherProvider contactsRepository,
      TopicsDevEventTracker featureFlags, GroupRepository groupRepository,
      PelraTecView preferences, UnifiedSearchAnalytics connectivity, ChatConfig logger) {
    // Creates a new ExploreViewModel on every call; nothing is cached here.
    return new ExploreViewModel(userRepository, inviteRepository, exploreRepository, friendActionRepository, joinGroupUseCase, exploreHelper, topicsCategoriesUseCase, sessionStore, dispatcher, remoteConfig, contactsRepository, featureFlags, groupRepository, preferences, connectivity, logger);
  }
}
