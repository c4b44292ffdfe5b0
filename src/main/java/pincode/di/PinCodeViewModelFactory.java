package pincode.di;

import co.pridalor.android.features.profile.pin_code.PinCodeViewModel;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import e30.e_2;

import j40.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

import viewmodels.InviteActionViewModelInjector;

/**
 * The analytics manager and current user DAO are not constructor arguments of PinCodeViewModel;
 * get() injects them after construction.
 */
public final class PinCodeViewModelFactory implements e_2<PinCodeViewModel> {
  private final a_2<UserRepository> userRepositoryProvider;

  private final a_2<CoroutineDispatcher> dispatcherProvider;

  private final a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

  private final a_2<CurrentUserDao> currentUserDaoProvider;

  public PinCodeViewModelFactory(a_2<UserRepository> userRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider,
      a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      a_2<CurrentUserDao> currentUserDaoProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  public static PinCodeViewModelFactory create(a_2<UserRepository> userRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider,
      a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      a_2<CurrentUserDao> currentUserDaoProvider) {
    return new PinCodeViewModelFactory(userRepositoryProvider, dispatcherProvider, analyticsManagerProvider, currentUserDaoProvider);
  }

  /**
   * Returns a view model without the analytics manager or current user DAO; only get() sets both.
   */
  public static PinCodeViewModel newInstance(UserRepository userRepository,
      CoroutineDispatcher dispatcher) {
    return new PinCodeViewModel(userRepository, dispatcher);
  }

  @Override
  public PinCodeViewModel get() {
    PinCodeViewModel instance = newInstance(userRepositoryProvider.get(), dispatcherProvider.get());
    // Field injection runs after the constructor, so these two values are not yet set while
    // PinCodeViewModel's constructor runs.
    InviteActionViewModelInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
    return instance;
  }
}
