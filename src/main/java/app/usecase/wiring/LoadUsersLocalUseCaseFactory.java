package app.usecase.wiring;

import co.pridalor.android.domain.usecases.LoadUsersLocalUseCase;
import co.pridalor.android.network.repositories.UserRepository;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for LoadUsersLocalUseCase, combining a DispatcherProvider with the UserRepository.
 */
public final class LoadUsersLocalUseCaseFactory implements Factory<LoadUsersLocalUseCase> {
  private final Provider<DispatcherProvider> localDataSourceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LoadUsersLocalUseCaseFactory(Provider<DispatcherProvider> localDataSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static LoadUsersLocalUseCaseFactory create(
      Provider<DispatcherProvider> localDataSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LoadUsersLocalUseCaseFactory(localDataSourceProvider, userRepositoryProvider);
  }

  public static LoadUsersLocalUseCase newInstance(DispatcherProvider localDataSource,
      UserRepository userRepository) {
    return new LoadUsersLocalUseCase(localDataSource, userRepository);
  }

  @Override
  public LoadUsersLocalUseCase get() {
    // Both dependencies are fetched on each call and passed in constructor order. The result is
    // always a fresh instance.
    return newInstance(localDataSourceProvider.get(), userRepositoryProvider.get());
  }
}
