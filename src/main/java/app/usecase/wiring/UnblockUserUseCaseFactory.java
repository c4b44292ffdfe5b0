/*
 * Dagger factory for UnblockUserUseCase, taking the same inputs as BlockUserUseCaseFactory: a
 * UserRepository and a CoreAnalyticsManagerWrapper. get resolves both providers and passes them
 * through newInstance, giving a new use case per injection.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.UnblockUserUseCase;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UnblockUserUseCaseFactory implements Factory<UnblockUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the analytics wrapper, which is passed second to the constructor.
   */
  private final Provider<CoreAnalyticsManagerWrapper> analyticsProvider;

  public UnblockUserUseCaseFactory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UnblockUserUseCase get() {
    // Resolves the repository and then the analytics wrapper, keeping constructor order.
    return newInstance(userRepositoryProvider.get(), analyticsProvider.get());
  }

  public static UnblockUserUseCaseFactory create(Provider<UserRepository> userRepositoryProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsProvider) {
    return new UnblockUserUseCaseFactory(userRepositoryProvider, analyticsProvider);
  }

  /**
   * Static path that builds the use case from instances without providers.
   */
  public static UnblockUserUseCase newInstance(UserRepository userRepository,
      CoreAnalyticsManagerWrapper analyticsManager) {
    return new UnblockUserUseCase(userRepository, analyticsManager);
  }
}
