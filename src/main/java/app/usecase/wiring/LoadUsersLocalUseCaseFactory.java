/*
 * Supplies LoadUsersLocalUseCase from a DispatcherProvider provider and a UserRepository provider.
 * The providers are kept until get, which resolves the dispatcher provider first, then the
 * repository, and hands both to newInstance. A new use case comes back from every call.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.LoadUsersLocalUseCase;
import co.pridalor.android.network.repositories.UserRepository;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadUsersLocalUseCaseFactory implements Factory<LoadUsersLocalUseCase> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LoadUsersLocalUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static LoadUsersLocalUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LoadUsersLocalUseCaseFactory(dispatcherProvider, userRepositoryProvider);
  }

  /**
   * Lets a caller with both values in hand build the use case without providers. The dispatcher
   * goes first and the repository second.
   */
  public static LoadUsersLocalUseCase newInstance(DispatcherProvider dispatcherProvider,
      UserRepository userRepository) {
    return new LoadUsersLocalUseCase(dispatcherProvider, userRepository);
  }

  @Override
  public LoadUsersLocalUseCase get() {
    return newInstance(dispatcherProvider.get(), userRepositoryProvider.get());
  }
}
