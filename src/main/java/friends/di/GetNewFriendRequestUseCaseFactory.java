/*
 * Supplies GetNewFriendRequestUseCase to a Dagger graph. Providers for the friend-action
 * repository, the user repository and a DispatcherProvider are stored at construction. Every get()
 * asks each of them once, in that order, and passes the results to newInstance, which constructs a
 * new use case. create is a static alias for the constructor.
 */
package friends.di;

import co.pridalor.android.features.friends.usecases.GetNewFriendRequestUseCase;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.repository.FriendActionRepository;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNewFriendRequestUseCaseFactory implements Factory<GetNewFriendRequestUseCase> {
  private final Provider<FriendActionRepository> friendActionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Despite its name, this field yields the DispatcherProvider that becomes the use case's third
   * constructor argument.
   */
  private final Provider<DispatcherProvider> settingsProvider;

  public GetNewFriendRequestUseCaseFactory(
      Provider<FriendActionRepository> friendActionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatcherProvider> settingsProvider) {
    this.friendActionRepositoryProvider = friendActionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static GetNewFriendRequestUseCaseFactory create(
      Provider<FriendActionRepository> friendActionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatcherProvider> settingsProvider) {
    return new GetNewFriendRequestUseCaseFactory(friendActionRepositoryProvider,
        userRepositoryProvider, settingsProvider);
  }

  public static GetNewFriendRequestUseCase newInstance(
      FriendActionRepository friendActionRepository, UserRepository userRepository,
      DispatcherProvider dispatcherProvider) {
    return new GetNewFriendRequestUseCase(friendActionRepository, userRepository,
        dispatcherProvider);
  }

  @Override
  public GetNewFriendRequestUseCase get() {
    // Nothing is cached here, so each call yields a distinct use case even if the providers return
    // shared instances.
    return newInstance(friendActionRepositoryProvider.get(), userRepositoryProvider.get(), settingsProvider.get());
  }
}
