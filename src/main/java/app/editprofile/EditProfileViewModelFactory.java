package app.editprofile;

import co.pridalor.android.features.profile.editprofile.EditProfileViewModel;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.FriendActionRepository;

import e30.e_2;

import inviteaction.InviteActionViewModelInjector;

import j40.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Three dependencies go through the constructor. Analytics and the current-user DAO are set on the
 * instance afterwards.
 */
public final class EditProfileViewModelFactory implements e_2<EditProfileViewModel> {
  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<FriendActionRepository> friendActionRepositoryProvider;

  private final a_2<CoroutineDispatcher> dispatcherProvider;

  private final a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

  private final a_2<CurrentUserDao> currentUserDaoProvider;

  public EditProfileViewModelFactory(a_2<UserRepository> userRepositoryProvider,
      a_2<FriendActionRepository> friendActionRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider,
      a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      a_2<CurrentUserDao> currentUserDaoProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.friendActionRepositoryProvider = friendActionRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // newInstance alone leaves the analytics manager and DAO unset. Anyone calling it directly
    // must inject both, as get() does.
    EditProfileViewModel instance = newInstance(userRepositoryProvider.get(), friendActionRepositoryProvider.get(), dispatcherProvider.get());
    // Injection happens after construction, so the view model's constructor cannot rely on these
    // two dependencies.
    InviteActionViewModelInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
    return instance;
  }

  public static EditProfileViewModelFactory create(a_2<UserRepository> userRepositoryProvider,
      a_2<FriendActionRepository> friendActionRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider,
      a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      a_2<CurrentUserDao> currentUserDaoProvider) {
    return new EditProfileViewModelFactory(userRepositoryProvider, friendActionRepositoryProvider, dispatcherProvider, analyticsManagerProvider, currentUserDaoProvider);
  }

  public static EditProfileViewModel newInstance(UserRepository userRepository,
      FriendActionRepository friendActionRepository, CoroutineDispatcher dispatcher) {
    return new EditProfileViewModel(userRepository, friendActionRepository, dispatcher);
  }
}
