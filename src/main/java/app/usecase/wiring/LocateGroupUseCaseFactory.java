package app.usecase.wiring;

import co.pridalor.android.domain.usecases.LocateGroupUseCase;
import co.pridalor.android.network.repositories.GroupRepository;

import e30.e_2;

import j40.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Factory for LocateGroupUseCase, built from the group repository and a coroutine dispatcher.
 */
public final class LocateGroupUseCaseFactory implements e_2<LocateGroupUseCase> {
  private final a_2<GroupRepository> groupRepositoryProvider;

  private final a_2<CoroutineDispatcher> dispatcherProvider;

  public LocateGroupUseCaseFactory(a_2<GroupRepository> groupRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static LocateGroupUseCaseFactory create(a_2<GroupRepository> groupRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
    return new LocateGroupUseCaseFactory(groupRepositoryProvider, dispatcherProvider);
  }

  public static LocateGroupUseCase newInstance(GroupRepository groupRepository,
      CoroutineDispatcher dispatcher) {
    return new LocateGroupUseCase(groupRepository, dispatcher);
  }

  @Override
  public LocateGroupUseCase get() {
    // Each call fetches both dependencies again and returns a new LocateGroupUseCase. The factory
    // keeps no instance.
    return newInstance(groupRepositoryProvider.get(), dispatcherProvider.get());
  }
}
