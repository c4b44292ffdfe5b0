/*
 * Supplies PinCodeViewModel to a Dagger graph. Only the user repository and the coroutine
 * dispatcher go through the constructor. After construction, get() sets the analytics wrapper and
 * the current-user DAO on the instance through InviteActionViewModelInjector. A model built by
 * newInstance alone therefore lacks those two members until they are injected.
 */
package pincode.di;

import co.pridalor.android.features.profile.pin_code.PinCodeViewModel;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.viewmodel.InviteActionViewModelInjector;

public final class PinCodeViewModelFactory implements Factory<PinCodeViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  public PinCodeViewModelFactory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  public static PinCodeViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    return new PinCodeViewModelFactory(userRepositoryProvider, dispatcherProvider, analyticsManagerProvider, currentUserDaoProvider);
  }

  /**
   * Takes only the two constructor dependencies; a caller using it directly must inject the
   * analytics wrapper and the DAO itself.
   */
  public static PinCodeViewModel newInstance(UserRepository userRepository,
      CoroutineDispatcher dispatcher) {
    return new PinCodeViewModel(userRepository, dispatcher);
  }

  @Override
  public PinCodeViewModel get() {
    PinCodeViewModel instance = newInstance(userRepositoryProvider.get(), dispatcherProvider.get());
    // This injection runs after construction, so these members are not yet set while the
    // PinCodeViewModel constructor runs.
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsManagerProvider.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
    return instance;
  }
}
