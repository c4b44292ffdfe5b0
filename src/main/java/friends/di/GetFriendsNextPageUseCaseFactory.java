package friends.di;

import co.pridalor.android.network.repositories.FriendsRepository;

import e30.e_2;

import j40.a_2;

/**
 * Builds a new GetFriendsNextPageUseCase on each get(), asking repositoryProvider for the
 * repository every time.
 */
public final class GetFriendsNextPageUseCaseFactory implements e_2<GetFriendsNextPageUseCase> {
  private final a_2<FriendsRepository> repositoryProvider;

  public GetFriendsNextPageUseCaseFactory(a_2<FriendsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetFriendsNextPageUseCaseFactory create(
      a_2<FriendsRepository> repositoryProvider) {
    return new GetFriendsNextPageUseCaseFactory(repositoryProvider);
  }

  public static GetFriendsNextPageUseCase newInstance(FriendsRepository repository) {
    return new GetFriendsNextPageUseCase(repository);
  }

  @Override
  public GetFriendsNextPageUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
