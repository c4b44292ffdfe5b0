/*
 * Builds a FriendsViewModel for Dagger from thirteen providers. get() reads eleven of them once
 * each, in constructor order, and passes the values through newInstance. It then sets the
 * analytics wrapper and current-user DAO on the built object via InviteActionViewModelInjector,
 * the same two-step path ViewAllPlanViewModelFactory takes. create only stores the providers, so
 * no dependency is requested until get() runs.
 */
package app.friends.injection;

import co.pridalor.android.features.createinvite.people.FriendsViewModel;
import co.pridalor.android.network.repositories.FriendsRepository;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.InviteRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.ContactRepository;
import com.pridalor.core.repository.FriendActionRepository;
import com.pridalor.core.repository.UserBaseRepository;

import app.prefs.AppPreferences;

import dispatchers.DispatcherProvider;

import app.invite.analytics.InviteAnalyticsSender;

import app.invitable.InvitableRemoteApi;

import app.viewmodel.InviteActionViewModelInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsViewModelFactory implements Factory<FriendsViewModel> {
  private final Provider<InviteRepository> inviteRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<FriendActionRepository> friendActionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * The type here is DispatcherProvider, not a single CoroutineDispatcher, so the view model
   * receives an object of that type rather than one fixed dispatcher as ViewAllPlanViewModel does.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<UserBaseRepository> userBaseRepositoryProvider;

  private final Provider<InviteAnalyticsSender> inviteAnalyticsSenderProvider;

  private final Provider<InvitableRemoteApi> invitableRemoteApiProvider;

  /**
   * This provider and the next never reach the constructor; get() uses them only after
   * construction, through the injector.
   */
  private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  /**
   * Every parameter has a distinct type, so passing the providers in the wrong order fails to
   * compile instead of silently wiring the wrong dependency.
   */
  public FriendsViewModelFactory(Provider<InviteRepository> inviteRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<FriendActionRepository> friendActionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<UserBaseRepository> userBaseRepositoryProvider,
      Provider<InviteAnalyticsSender> inviteAnalyticsSenderProvider,
      Provider<InvitableRemoteApi> invitableRemoteApiProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    this.inviteRepositoryProvider = inviteRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.friendActionRepositoryProvider = friendActionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.userBaseRepositoryProvider = userBaseRepositoryProvider;
    this.inviteAnalyticsSenderProvider = inviteAnalyticsSenderProvider;
    this.invitableRemoteApiProvider = invitableRemoteApiProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  @Override
  public FriendsViewModel get() {
    // Providers are read left to right in constructor order. Each call to get() asks every
    // provider again, so whether two view models share a repository depends on how that provider
    // is bound, not on this class.
    FriendsViewModel instance = newInstance(inviteRepositoryProvider.get(), groupRepositoryProvider.get(), friendsRepositoryProvider.get(), friendActionRepositoryProvider.get(), userRepositoryProvider.get(), contactRepositoryProvider.get(), appPreferencesProvider.get(), dispatcherProvider.get(), userBaseRepositoryProvider.get(), inviteAnalyticsSenderProvider.get(), invitableRemoteApiProvider.get());
    // Runs after newInstance returns, so neither the analytics wrapper nor the DAO is set while
    // the FriendsViewModel constructor runs; code there cannot rely on them.
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsManagerProvider.get());
    // The instance is complete and returned only after this second injection.
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
    return instance;
  }

  /**
   * Static entry point matching the constructor's signature exactly; keep both parameter lists and
   * the constructor call in the same order when adding a dependency.
   */
  public static FriendsViewModelFactory create(Provider<InviteRepository> inviteRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<FriendActionRepository> friendActionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<UserBaseRepository> userBaseRepositoryProvider,
      Provider<InviteAnalyticsSender> inviteAnalyticsSenderProvider,
      Provider<InvitableRemoteApi> invitableRemoteApiProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    return new FriendsViewModelFactory(inviteRepositoryProvider, groupRepositoryProvider, friendsRepositoryProvider, friendActionRepositoryProvider, userRepositoryProvider, contactRepositoryProvider, appPreferencesProvider, dispatcherProvider, userBaseRepositoryProvider, inviteAnalyticsSenderProvider, invitableRemoteApiProvider, analyticsManagerProvider, currentUserDaoProvider);
  }

  /**
   * Builds the view model without the analytics wrapper or DAO; callers outside get() must run
   * both InviteActionViewModelInjector methods themselves to match what get() returns.
   */
  public static FriendsViewModel newInstance(InviteRepository inviteRepository,
      GroupRepository groupRepository, FriendsRepository friendsRepository,
      FriendActionRepository friendActionRepository, UserRepository userRepository,
      ContactRepository contactRepository, AppPreferences appPreferences, DispatcherProvider dispatcherProvider,
      UserBaseRepository userBaseRepository, InviteAnalyticsSender inviteAnalyticsSender,
      InvitableRemoteApi invitableRemoteApi) {
    return new FriendsViewModel(inviteRepository, groupRepository, friendsRepository, friendActionRepository, userRepository, contactRepository, appPreferences, dispatcherProvider, userBaseRepository, inviteAnalyticsSender, invitableRemoteApi);
  }
}
