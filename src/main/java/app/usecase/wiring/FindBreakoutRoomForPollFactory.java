/*
 * Supplies FindBreakoutRoomForPoll, built from a GroupRepository and a CoroutineDispatcher. The
 * two providers are kept until get, which resolves the repository first and the dispatcher second
 * and passes both to newInstance. Each get therefore yields a new use case, while sharing of the
 * repository or dispatcher depends on their own bindings.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.FindBreakoutRoomForPoll;
import co.pridalor.android.network.repositories.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FindBreakoutRoomForPollFactory implements Factory<FindBreakoutRoomForPoll> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FindBreakoutRoomForPollFactory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static FindBreakoutRoomForPollFactory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FindBreakoutRoomForPollFactory(groupRepositoryProvider, dispatcherProvider);
  }

  public static FindBreakoutRoomForPoll newInstance(GroupRepository groupRepository,
      CoroutineDispatcher dispatcher) {
    return new FindBreakoutRoomForPoll(groupRepository, dispatcher);
  }

  /**
   * If the repository provider throws, the dispatcher provider is never asked and no use case is
   * built.
   */
  @Override
  public FindBreakoutRoomForPoll get() {
    return newInstance(groupRepositoryProvider.get(), dispatcherProvider.get());
  }
}
