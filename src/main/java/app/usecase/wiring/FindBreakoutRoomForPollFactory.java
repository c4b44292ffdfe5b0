package app.usecase.wiring;

import co.pridalor.android.domain.usecases.FindBreakoutRoomForPoll;
import co.pridalor.android.network.repositories.GroupRepository;

import e30.e_2;

import j40.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Factory for FindBreakoutRoomForPoll. It takes the GroupRepository and a coroutine dispatcher.
 */
public final class FindBreakoutRoomForPollFactory implements e_2<FindBreakoutRoomForPoll> {
  private final a_2<GroupRepository> groupRepositoryProvider;

  private final a_2<CoroutineDispatcher> dispatcherProvider;

  public FindBreakoutRoomForPollFactory(a_2<GroupRepository> groupRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static FindBreakoutRoomForPollFactory create(
      a_2<GroupRepository> groupRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
    return new FindBreakoutRoomForPollFactory(groupRepositoryProvider, dispatcherProvider);
  }

  public static FindBreakoutRoomForPoll newInstance(GroupRepository groupRepository,
      CoroutineDispatcher dispatcher) {
    return new FindBreakoutRoomForPoll(groupRepository, dispatcher);
  }

  @Override
  public FindBreakoutRoomForPoll get() {
    // Returns a fresh instance per call, repository first and dispatcher second, as the
    // constructor takes them.
    return newInstance(groupRepositoryProvider.get(), dispatcherProvider.get());
  }
}
