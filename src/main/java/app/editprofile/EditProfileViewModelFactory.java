/*
 * Dagger Factory that builds an EditProfileViewModel in two steps. get first resolves three
 * providers and passes those values to the constructor through newInstance. It then sets the
 * analytics wrapper and the current-user DAO on the new instance through
 * InviteActionViewModelInjector. create only wraps the five providers, and newInstance builds the
 * object without the two injected members.
 */
package app.editprofile;

import co.pridalor.android.features.profile.editprofile.EditProfileViewModel;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.FriendActionRepository;

import dagger.internal.Factory;

import app.viewmodel.InviteActionViewModelInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EditProfileViewModelFactory implements Factory<EditProfileViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FriendActionRepository> friendActionRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  public EditProfileViewModelFactory(Provider<UserRepository> userRepositoryProvider,
      Provider<FriendActionRepository> friendActionRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.friendActionRepositoryProvider = friendActionRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Each call to get asks every provider again; whether the same objects come back depends on
    // how each provider is scoped. Java evaluates the arguments left to right, so if one provider
    // throws, the later ones are not called and no instance is built.
    EditProfileViewModel instance = newInstance(userRepositoryProvider.get(), friendActionRepositoryProvider.get(), dispatcherProvider.get());
    // These two members are set only after the constructor has returned, so code running inside
    // the constructor cannot see them yet.
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsManagerProvider.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
    return instance;
  }

  public static EditProfileViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
      Provider<FriendActionRepository> friendActionRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    return new EditProfileViewModelFactory(userRepositoryProvider, friendActionRepositoryProvider, dispatcherProvider, analyticsManagerProvider, currentUserDaoProvider);
  }

  /**
   * Callers who use newInstance directly get an instance without the analytics wrapper and DAO and
   * must set those themselves.
   */
  public static EditProfileViewModel newInstance(UserRepository userRepository,
      FriendActionRepository friendActionRepository, CoroutineDispatcher dispatcher) {
    return new EditProfileViewModel(userRepository, friendActionRepository, dispatcher);
  }
}
