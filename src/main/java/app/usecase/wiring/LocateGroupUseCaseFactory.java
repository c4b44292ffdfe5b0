/*
 * Supplies LocateGroupUseCase from a GroupRepository provider and a CoroutineDispatcher provider,
 * repository first. The factory stores the providers. get resolves both on each call and passes
 * them to newInstance, so every get yields a new LocateGroupUseCase, while any sharing of the
 * repository or dispatcher is decided by their bindings.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.LocateGroupUseCase;
import co.pridalor.android.network.repositories.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LocateGroupUseCaseFactory implements Factory<LocateGroupUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LocateGroupUseCaseFactory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static LocateGroupUseCaseFactory create(Provider<GroupRepository> groupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LocateGroupUseCaseFactory(groupRepositoryProvider, dispatcherProvider);
  }

  public static LocateGroupUseCase newInstance(GroupRepository groupRepository,
      CoroutineDispatcher dispatcher) {
    return new LocateGroupUseCase(groupRepository, dispatcher);
  }

  /**
   * A provider that throws stops get before construction. The dispatcher is asked only after the
   * repository has been resolved.
   */
  @Override
  public LocateGroupUseCase get() {
    return newInstance(groupRepositoryProvider.get(), dispatcherProvider.get());
  }
}
