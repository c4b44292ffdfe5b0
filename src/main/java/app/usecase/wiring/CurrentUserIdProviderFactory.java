/*
 * Supplies CurrentUserIdProvider: get resolves the UserRepository provider and passes the result
 * to newInstance, which builds a new CurrentUserIdProvider each time. That constructor rejects
 * null, so a provider yielding null makes get fail at construction rather than later, when the id
 * is read.
 */
package app.usecase.wiring;

import co.pridalor.android.network.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentUserIdProviderFactory implements Factory<CurrentUserIdProvider> {
  private final Provider<UserRepository> userRepositoryProvider;

  public CurrentUserIdProviderFactory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static CurrentUserIdProviderFactory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new CurrentUserIdProviderFactory(userRepositoryProvider);
  }

  public static CurrentUserIdProvider newInstance(UserRepository userRepository) {
    return new CurrentUserIdProvider(userRepository);
  }

  @Override
  public CurrentUserIdProvider get() {
    return newInstance(userRepositoryProvider.get());
  }
}
