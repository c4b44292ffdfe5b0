/*
 * Dagger factory that builds SubscriptionViewModel in two steps. It first injects UserRepository
 * through the constructor, then injects an analytics wrapper and a CurrentUserDao as members. get
 * creates the instance through newInstance and only afterwards sets the two members through
 * InviteActionViewModelInjector, so the view model's constructor cannot rely on them. Each get
 * returns a new, fully injected view model.
 */
package subscription.ui;

import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import app.viewmodel.InviteActionViewModelInjector;

public final class SubscriptionViewModelFactory implements dagger.internal.Factory<SubscriptionViewModel> {
  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  private final javax.inject.Provider<CoreAnalyticsManagerWrapper> analyticsProvider;

  private final javax.inject.Provider<CurrentUserDao > currentUserDaoProvider;

  public SubscriptionViewModelFactory(
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<CoreAnalyticsManagerWrapper> analyticsProvider,
      javax.inject.Provider<CurrentUserDao > currentUserDaoProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // newInstance receives only the repository; the other two providers are not resolved until the
    // object exists.
    SubscriptionViewModel instance = newInstance(userRepositoryProvider.get());
    // Members are set in order, analytics first and then the DAO, and both are in place before the
    // instance leaves get.
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsProvider.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
    return instance;
  }

  public static SubscriptionViewModelFactory create(javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<CoreAnalyticsManagerWrapper> analyticsProvider,
      javax.inject.Provider<CurrentUserDao > currentUserDaoProvider) {
    return new SubscriptionViewModelFactory(userRepositoryProvider, analyticsProvider, currentUserDaoProvider);
  }

  public static SubscriptionViewModel newInstance(UserRepository userRepository) {
    return new SubscriptionViewModel(userRepository);
  }
}
