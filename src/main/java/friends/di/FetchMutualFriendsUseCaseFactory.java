/*
 * Supplies FetchMutualFriendsUseCase instances to a Dagger graph by holding one
 * FriendActionRepository provider and, on each get(), passing its current value to newInstance,
 * which constructs a new use case.
 */
package friends.di;

import co.pridalor.android.features.friends.usecases.FetchMutualFriendsUseCase;

import com.pridalor.core.repository.FriendActionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchMutualFriendsUseCaseFactory implements Factory<FetchMutualFriendsUseCase> {
  private final Provider<FriendActionRepository> repositoryProvider;

  public FetchMutualFriendsUseCaseFactory(
      Provider<FriendActionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static FetchMutualFriendsUseCaseFactory create(
      Provider<FriendActionRepository> repositoryProvider) {
    return new FetchMutualFriendsUseCaseFactory(repositoryProvider);
  }

  public static FetchMutualFriendsUseCase newInstance(FriendActionRepository repository) {
    return new FetchMutualFriendsUseCase(repository);
  }

  /**
   * The provider is asked again on every call, so whether use cases share one repository depends
   * on how that provider is scoped.
   */
  @Override
  public FetchMutualFriendsUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
