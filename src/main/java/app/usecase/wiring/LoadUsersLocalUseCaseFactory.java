package app.usecase.wiring;

import co.pridalor.android.domain.usecases.LoadUsersLocalUseCase;
import co.pridalor.android.network.repositories.UserRepository;

import dispatch.DispatcherProvider;

import e30.e_2;

import j40.a_2;

/**
 * Factory for LoadUsersLocalUseCase, combining a DispatcherProvider with the UserRepository.
 */
public final class LoadUsersLocalUseCaseFactory implements e_2<LoadUsersLocalUseCase> {
  private final a_2<DispatcherProvider> localDataSourceProvider;

  private final a_2<UserRepository> userRepositoryProvider;

  public LoadUsersLocalUseCaseFactory(a_2<DispatcherProvider> localDataSourceProvider,
      a_2<UserRepository> userRepositoryProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static LoadUsersLocalUseCaseFactory create(
      a_2<DispatcherProvider> localDataSourceProvider,
      a_2<UserRepository> userRepositoryProvider) {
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
