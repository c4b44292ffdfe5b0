package friends.di;

import co.pridalor.android.features.friends.usecases.FetchMutualFriendsUseCase;

import com.pridalor.core.repository.FriendActionRepository;

import e30.e_2;

import j40.a_2;

/**
 * Builds a new FetchMutualFriendsUseCase on every get(), asking the repository provider each time.
 */
public final class FetchMutualFriendsUseCaseFactory implements e_2<FetchMutualFriendsUseCase> {
  private final a_2<FriendActionRepository> repositoryProvider;

  public FetchMutualFriendsUseCaseFactory(
      a_2<FriendActionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static FetchMutualFriendsUseCaseFactory create(
      a_2<FriendActionRepository> repositoryProvider) {
    return new FetchMutualFriendsUseCaseFactory(repositoryProvider);
  }

  /**
   * Needs no factory instance; get() routes through here so both paths build the use case the same
   * way.
   */
  public static FetchMutualFriendsUseCase newInstance(FriendActionRepository repository) {
    return new FetchMutualFriendsUseCase(repository);
  }

  @Override
  public FetchMutualFriendsUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
