/*
 * Builds UpdateEmailViewModel objects for Dagger. get takes one value from each of three providers
 * and passes the user repository to the constructor. It then sets the analytics wrapper and
 * current-user DAO on the new object through InviteActionViewModelInjector. Each call to get makes
 * a new view model. create and newInstance are static shortcuts: one builds the factory, the other
 * runs only the constructor step.
 */
package app.profile.updateemail;

import co.pridalor.android.features.profile.update_email.UpdateEmailViewModel;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import dagger.internal.Factory;
import app.viewmodel.InviteActionViewModelInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateEmailViewModelFactory implements Factory<UpdateEmailViewModel> {
  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  private final javax.inject.Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

  private final javax.inject.Provider<CurrentUserDao> currentUserDaoProvider;

  public UpdateEmailViewModelFactory(javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      javax.inject.Provider<CurrentUserDao> currentUserDaoProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  @Override
  public UpdateEmailViewModel get() {
    // Construction must come first because both inject calls need the instance; until they run,
    // the analytics wrapper and DAO have not been supplied by this factory.
    UpdateEmailViewModel instance = newInstance(userRepositoryProvider.get());
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsManagerProvider.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
    return instance;
  }

  public static UpdateEmailViewModelFactory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      javax.inject.Provider<CurrentUserDao> currentUserDaoProvider) {
    return new UpdateEmailViewModelFactory(userRepositoryProvider, analyticsManagerProvider, currentUserDaoProvider);
  }

  // Runs only the constructor, so callers using it directly get no analytics wrapper or DAO from
  // it.
  public static UpdateEmailViewModel newInstance(UserRepository userRepository) {
    return new UpdateEmailViewModel(userRepository);
  }
}
