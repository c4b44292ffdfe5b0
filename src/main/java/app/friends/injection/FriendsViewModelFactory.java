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

import app.dispatch.DispatcherProvider;

import app.invite.analytics.InviteAnalyticsSender;

import app.invitable.InvitableRemoteApi;

import app.invite.injection.InviteActionViewModelInjector;

import e30.e_2;

import j40.a_2;

/**
 * Builds a FriendsViewModel from thirteen held dependencies. Eleven go to the constructor, and the
 * last two are set afterwards through InviteActionViewModelInjector.
 */
public final class FriendsViewModelFactory implements e_2<FriendsViewModel> {
  private final a_2<InviteRepository> inviteRepositoryProvider;

  private final a_2<GroupRepository> groupRepositoryProvider;

  private final a_2<FriendsRepository> friendsRepositoryProvider;

  private final a_2<FriendActionRepository> friendActionRepositoryProvider;

  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<ContactRepository> contactRepositoryProvider;

  /**
   * From here to preferencesProvider, go by each field's type argument, not its name. The type is
   * what reaches the FriendsViewModel constructor, in this position.
   */
  private final a_2<AppPreferences> inviteManagerProvider;

  private final a_2<DispatcherProvider> pushManagerProvider;

  private final a_2<UserBaseRepository> userBaseRepositoryProvider;

  private final a_2<InviteAnalyticsSender> cacheManagerProvider;

  private final a_2<InvitableRemoteApi> preferencesProvider;

  private final a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

  private final a_2<CurrentUserDao> currentUserDaoProvider;

  public FriendsViewModelFactory(a_2<InviteRepository> inviteRepositoryProvider,
      a_2<GroupRepository> groupRepositoryProvider,
      a_2<FriendsRepository> friendsRepositoryProvider,
      a_2<FriendActionRepository> friendActionRepositoryProvider,
      a_2<UserRepository> userRepositoryProvider,
      a_2<ContactRepository> contactRepositoryProvider,
      a_2<AppPreferences> inviteManagerProvider,
      a_2<DispatcherProvider> pushManagerProvider,
      a_2<UserBaseRepository> userBaseRepositoryProvider,
      a_2<InviteAnalyticsSender> cacheManagerProvider,
      a_2<InvitableRemoteApi> preferencesProvider,
      a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      a_2<CurrentUserDao> currentUserDaoProvider) {
    this.inviteRepositoryProvider = inviteRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.friendActionRepositoryProvider = friendActionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.inviteManagerProvider = inviteManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.userBaseRepositoryProvider = userBaseRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  /**
   * Every call builds a new view model and calls get() on all thirteen fields. Construction comes
   * first because both injected members are set on an existing instance.
   */
  @Override
  public FriendsViewModel get() {
    FriendsViewModel instance = newInstance(inviteRepositoryProvider.get(), groupRepositoryProvider.get(), friendsRepositoryProvider.get(), friendActionRepositoryProvider.get(), userRepositoryProvider.get(), contactRepositoryProvider.get(), inviteManagerProvider.get(), pushManagerProvider.get(), userBaseRepositoryProvider.get(), cacheManagerProvider.get(), preferencesProvider.get());
    // These two are not constructor parameters, so dropping either call returns a view model with
    // that member unset.
    InviteActionViewModelInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. It takes the same arguments in the same order.
   */
  public static FriendsViewModelFactory create(a_2<InviteRepository> inviteRepositoryProvider,
      a_2<GroupRepository> groupRepositoryProvider,
      a_2<FriendsRepository> friendsRepositoryProvider,
      a_2<FriendActionRepository> friendActionRepositoryProvider,
      a_2<UserRepository> userRepositoryProvider,
      a_2<ContactRepository> contactRepositoryProvider,
      a_2<AppPreferences> inviteManagerProvider,
      a_2<DispatcherProvider> pushManagerProvider,
      a_2<UserBaseRepository> userBaseRepositoryProvider,
      a_2<InviteAnalyticsSender> cacheManagerProvider,
      a_2<InvitableRemoteApi> preferencesProvider,
      a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      a_2<CurrentUserDao> currentUserDaoProvider) {
    return new FriendsViewModelFactory(inviteRepositoryProvider, groupRepositoryProvider, friendsRepositoryProvider, friendActionRepositoryProvider, userRepositoryProvider, contactRepositoryProvider, inviteManagerProvider, pushManagerProvider, userBaseRepositoryProvider, cacheManagerProvider, preferencesProvider, analyticsManagerProvider, currentUserDaoProvider);
  }

  /**
   * Only constructs the view model. The analytics manager and current user dao are not set here,
   * so callers other than get() must inject them.
   */
  public static FriendsViewModel newInstance(InviteRepository inviteRepository,
      GroupRepository groupRepository, FriendsRepository friendsRepository,
      FriendActionRepository friendActionRepository, UserRepository userRepository,
      ContactRepository contactRepository, AppPreferences inviteManager, DispatcherProvider pushManager,
      UserBaseRepository userBaseRepository, InviteAnalyticsSender cacheManager,
      InvitableRemoteApi preferences) {
    return new FriendsViewModel(inviteRepository, groupRepository, friendsRepository, friendActionRepository, userRepository, contactRepository, inviteManager, pushManager, userBaseRepository, cacheManager, preferences);
  }
}
