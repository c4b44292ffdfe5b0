/*
 * Builds a ViewAllPlanViewModel for Dagger in two steps. get() first constructs it through
 * newInstance from the invite repository, user repository and coroutine dispatcher. It then sets
 * the analytics wrapper and current-user DAO on the finished object through
 * InviteActionViewModelInjector. Each get() call asks all five providers for a value once. The
 * order matters: the injectors need an existing instance, so those two members are not yet set
 * while the constructor runs.
 */
package app.explore.plan;

import co.pridalor.android.features.profile.event.ViewAllPlanViewModel;
import co.pridalor.android.network.repositories.InviteRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import dagger.internal.Factory;

import app.viewmodel.InviteActionViewModelInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ViewAllPlanViewModelFactory implements Factory<ViewAllPlanViewModel> {
  private final Provider<InviteRepository> inviteRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  public ViewAllPlanViewModelFactory(Provider<InviteRepository> inviteRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    this.inviteRepositoryProvider = inviteRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  @Override
  public ViewAllPlanViewModel get() {
    // Only three of the five providers feed the constructor; the other two are applied below.
    ViewAllPlanViewModel instance = newInstance(inviteRepositoryProvider.get(), userRepositoryProvider.get(), dispatcherProvider.get());
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsManagerProvider.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; none of them is called until get().
   */
  public static ViewAllPlanViewModelFactory create(
      Provider<InviteRepository> inviteRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    return new ViewAllPlanViewModelFactory(inviteRepositoryProvider, userRepositoryProvider, dispatcherProvider, analyticsManagerProvider, currentUserDaoProvider);
  }

  /**
   * Skips the two injection calls, so a caller using this directly gets an instance without the
   * analytics wrapper or DAO unless it calls the injector itself.
   */
  public static ViewAllPlanViewModel newInstance(InviteRepository inviteRepository,
      UserRepository userRepository, CoroutineDispatcher dispatcher) {
    return new ViewAllPlanViewModel(inviteRepository, userRepository, dispatcher);
  }
}
