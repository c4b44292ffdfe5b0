/*
 * Dagger factory for BlockUserUseCase, supplying a UserRepository and a
 * CoreAnalyticsManagerWrapper. create stores both providers, and get resolves them and passes them
 * through newInstance, so every injection receives a new use case.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.BlockUserUseCase;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BlockUserUseCaseFactory implements Factory<BlockUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The analytics wrapper goes in as the second constructor argument.
   */
  private final Provider<CoreAnalyticsManagerWrapper> analyticsProvider;

  public BlockUserUseCaseFactory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BlockUserUseCase get() {
    // Resolves the repository first and the analytics wrapper second, the same order newInstance
    // and the constructor use.
    return newInstance(userRepositoryProvider.get(), analyticsProvider.get());
  }

  public static BlockUserUseCaseFactory create(Provider<UserRepository> userRepositoryProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsProvider) {
    return new BlockUserUseCaseFactory(userRepositoryProvider, analyticsProvider);
  }

  /**
   * Builds the use case directly from instances, bypassing the providers.
   */
  public static BlockUserUseCase newInstance(UserRepository userRepository,
      CoreAnalyticsManagerWrapper analyticsManager) {
    return new BlockUserUseCase(userRepository, analyticsManager);
  }
}
