/*
 * Builds OnboardingViewModel instances for Dagger. The factory holds nineteen Providers, and get
 * resolves all of them on each call. Seventeen go to the view model constructor through
 * newInstance, and InviteActionViewModelInjector then sets the analytics wrapper and
 * CurrentUserDao on the finished object. Because those two are assigned after construction, the
 * view model's constructor runs before they are set. create is a static alias for the public
 * constructor.
 */
package onboarding.di;

import android.content.Context;

import appsupport.ResourceProvider;

import co.pridalor.android.features.compliance.repository.ComplianceRepository;
import co.pridalor.android.features.onboarding.OnboardingDataRepository;
import co.pridalor.android.features.onboarding.OnboardingViewModel;
import co.pridalor.android.network.repositories.ChatRepository;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.InviteRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.DeepLinkRepository;
import com.pridalor.notification.NotificationRepository;

import dagger.internal.Factory;

import explore.analytics.ExploreAnalyticsTracker;

import app.pelratec.PelraTecView;

import app.groups.ui.MembershipStateStore;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.prefs.AppPreferences;

import app.viewmodel.InviteActionViewModelInjector;

public final class OnboardingViewModelFactory implements Factory<OnboardingViewModel> {
  /**
   * Supplies the UserRepository, the first of the seventeen constructor arguments.
   */
  private final Provider<UserRepository> userRepository;

  private final Provider<OnboardingDataRepository> onboardingDataRepository;

  private final Provider<InviteRepository> inviteRepository;

  private final Provider<GroupRepository> groupRepository;

  /**
   * Supplies a MembershipStateStore under the name featureFlags; when wiring, match each Provider
   * by its declared type and position rather than by its name.
   */
  private final Provider<MembershipStateStore> featureFlags;

  private final Provider<ComplianceRepository> complianceRepository;

  private final Provider<DeepLinkRepository> deepLinkRepository;

  private final Provider<NotificationRepository> notificationRepository;

  private final Provider<ChatRepository> chatRepository;

  /**
   * Supplies AppPreferences, passed to the view model in the sessionRepository position.
   */
  private final Provider<AppPreferences> sessionRepository;

  /**
   * Supplies a PelraTecView, passed in the backgroundRepository position.
   */
  private final Provider<PelraTecView> backgroundRepository;

  /**
   * Supplies a ResourceProvider, passed in the preferencesRepository position.
   */
  private final Provider<ResourceProvider> preferencesRepository;

  /**
   * The three dispatcher Providers share one type, so only their order tells them apart; swapping
   * two of them in a call still compiles but hands the view model the wrong dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcher;

  private final Provider<CoroutineDispatcher> mainDispatcher;

  private final Provider<CoroutineDispatcher> defaultDispatcher;

  /**
   * The Context is whatever the binding provides; this factory neither picks nor wraps it.
   */
  private final Provider<Context> context;

  /**
   * Supplies an ExploreAnalyticsTracker under the name appConfig; it is the last constructor
   * argument.
   */
  private final Provider<ExploreAnalyticsTracker> appConfig;

  /**
   * This Provider and the next are not constructor inputs; get uses them only for member injection
   * after the view model exists.
   */
  private final Provider<CoreAnalyticsManagerWrapper> analyticsManager;

  private final Provider<CurrentUserDao> currentUserDao;

  /**
   * Only stores the Providers and calls none of them here, so a null or failing Provider shows up
   * at get, not at construction.
   */
  public OnboardingViewModelFactory(Provider<UserRepository> userRepository,
      Provider<OnboardingDataRepository> onboardingDataRepository,
      Provider<InviteRepository> inviteRepository, Provider<GroupRepository> groupRepository,
      Provider<MembershipStateStore> featureFlags,
      Provider<ComplianceRepository> complianceRepository,
      Provider<DeepLinkRepository> deepLinkRepository,
      Provider<NotificationRepository> notificationRepository,
      Provider<ChatRepository> chatRepository, Provider<AppPreferences> sessionRepository,
      Provider<PelraTecView> backgroundRepository,
      Provider<ResourceProvider> preferencesRepository,
      Provider<CoroutineDispatcher> ioDispatcher, Provider<CoroutineDispatcher> mainDispatcher,
      Provider<CoroutineDispatcher> defaultDispatcher, Provider<Context> context,
      Provider<ExploreAnalyticsTracker> appConfig,
      Provider<CoreAnalyticsManagerWrapper> analyticsManager,
      Provider<CurrentUserDao> currentUserDao) {
    this.userRepository = userRepository;
    this.onboardingDataRepository = onboardingDataRepository;
    this.inviteRepository = inviteRepository;
    this.groupRepository = groupRepository;
    this.featureFlags = featureFlags;
    this.complianceRepository = complianceRepository;
    this.deepLinkRepository = deepLinkRepository;
    this.notificationRepository = notificationRepository;
    this.chatRepository = chatRepository;
    this.sessionRepository = sessionRepository;
    this.backgroundRepository = backgroundRepository;
    this.preferencesRepository = preferencesRepository;
    this.ioDispatcher = ioDispatcher;
    this.mainDispatcher = mainDispatcher;
    this.defaultDispatcher = defaultDispatcher;
    this.context = context;
    this.appConfig = appConfig;
    this.analyticsManager = analyticsManager;
    this.currentUserDao = currentUserDao;
  }

  @Override
  public OnboardingViewModel get() {
    // Each Provider is asked once per get, left to right in constructor order; if one throws, no
    // view model is created and the later Providers are not called.
    OnboardingViewModel instance = newInstance(userRepository.get(), onboardingDataRepository.get(), inviteRepository.get(), groupRepository.get(), featureFlags.get(), complianceRepository.get(), deepLinkRepository.get(), notificationRepository.get(), chatRepository.get(), sessionRepository.get(), backgroundRepository.get(), preferencesRepository.get(), ioDispatcher.get(), mainDispatcher.get(), defaultDispatcher.get(), context.get(), appConfig.get());
    // Member injection runs only after newInstance returns, so these two values are absent while
    // the constructor executes; if a Provider here throws, the partly injected instance is
    // discarded.
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsManager.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDao.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same nineteen Providers in the same order.
   */
  public static OnboardingViewModelFactory create(Provider<UserRepository> userRepository,
      Provider<OnboardingDataRepository> onboardingDataRepository,
      Provider<InviteRepository> inviteRepository, Provider<GroupRepository> groupRepository,
      Provider<MembershipStateStore> featureFlags,
      Provider<ComplianceRepository> complianceRepository,
      Provider<DeepLinkRepository> deepLinkRepository,
      Provider<NotificationRepository> notificationRepository,
      Provider<ChatRepository> chatRepository, Provider<AppPreferences> sessionRepository,
      Provider<PelraTecView> backgroundRepository,
      Provider<ResourceProvider> preferencesRepository,
      Provider<CoroutineDispatcher> ioDispatcher, Provider<CoroutineDispatcher> mainDispatcher,
      Provider<CoroutineDispatcher> defaultDispatcher, Provider<Context> context,
      Provider<ExploreAnalyticsTracker> appConfig,
      Provider<CoreAnalyticsManagerWrapper> analyticsManager,
      Provider<CurrentUserDao> currentUserDao) {
    return new OnboardingViewModelFactory(userRepository, onboardingDataRepository, inviteRepository, groupRepository, featureFlags, complianceRepository, deepLinkRepository, notificationRepository, chatRepository, sessionRepository, backgroundRepository, preferencesRepository, ioDispatcher, mainDispatcher, defaultDispatcher, context, appConfig, analyticsManager, currentUserDao);
  }

  /**
   * Takes only the seventeen constructor dependencies; a caller using it directly must set the
   * analytics wrapper and CurrentUserDao itself, as get does.
   */
  public static OnboardingViewModel newInstance(UserRepository userRepository,
      OnboardingDataRepository onboardingDataRepository, InviteRepository inviteRepository,
      GroupRepository groupRepository, MembershipStateStore featureFlags,
      ComplianceRepository complianceRepository, DeepLinkRepository deepLinkRepository,
      NotificationRepository notificationRepository, ChatRepository chatRepository,
      AppPreferences sessionRepository, PelraTecView backgroundRepository,
      ResourceProvider preferencesRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher defaultDispatcher, Context context,
      ExploreAnalyticsTracker appConfig) {
    return new OnboardingViewModel(userRepository, onboardingDataRepository, inviteRepository, groupRepository, featureFlags, complianceRepository, deepLinkRepository, notificationRepository, chatRepository, sessionRepository, backgroundRepository, preferencesRepository, ioDispatcher, mainDispatcher, defaultDispatcher, context, appConfig);
  }
}
