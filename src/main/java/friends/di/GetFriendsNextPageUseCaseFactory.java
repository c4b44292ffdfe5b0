/*
 * Supplies GetFriendsNextPageUseCase to a Dagger graph: it keeps a FriendsRepository provider and,
 * on each get(), builds a new use case around the provider's current value through newInstance.
 */
package friends.di;

import co.pridalor.android.network.repositories.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFriendsNextPageUseCaseFactory implements Factory<GetFriendsNextPageUseCase> {
  private final Provider<FriendsRepository> repositoryProvider;

  public GetFriendsNextPageUseCaseFactory(Provider<FriendsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetFriendsNextPageUseCaseFactory create(
      Provider<FriendsRepository> repositoryProvider) {
    return new GetFriendsNextPageUseCaseFactory(repositoryProvider);
  }

  /**
   * Static entry point that also works without a provider, for a caller that already holds the
   * repository.
   */
  public static GetFriendsNextPageUseCase newInstance(FriendsRepository repository) {
    return new GetFriendsNextPageUseCase(repository);
  }

  @Override
  public GetFriendsNextPageUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
