package app.usecase.wiring;

import co.pridalor.android.network.repositories.UserRepository;

import e30.e_2;

import j40.a_2;

/**
 * Factory for CurrentUserIdProvider, which needs only the user repository.
 */
public final class CurrentUserIdProviderFactory implements e_2<CurrentUserIdProvider> {
  private final a_2<UserRepository> userRepositoryProvider;

  public CurrentUserIdProviderFactory(a_2<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static CurrentUserIdProviderFactory create(
      a_2<UserRepository> userRepositoryProvider) {
    return new CurrentUserIdProviderFactory(userRepositoryProvider);
  }

  public static CurrentUserIdProvider newInstance(UserRepository userRepository) {
    return new CurrentUserIdProvider(userRepository);
  }

  @Override
  public CurrentUserIdProvider get() {
    // Builds a new provider on each call around the repository returned at that time.
    return newInstance(userRepositoryProvider.get());
  }
}
