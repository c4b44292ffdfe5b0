/*
 * Supplies LoadGroupUseCase, which takes the same DispatcherProvider-then-GroupRepository pair as
 * the local group loader. get resolves both providers in that order on each call and passes them
 * to newInstance, so every get returns a new LoadGroupUseCase.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.LoadGroupUseCase;
import co.pridalor.android.network.repositories.GroupRepository;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadGroupUseCaseFactory implements Factory<LoadGroupUseCase> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  public LoadGroupUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  public static LoadGroupUseCaseFactory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new LoadGroupUseCaseFactory(dispatcherProvider, groupRepositoryProvider);
  }

  public static LoadGroupUseCase newInstance(DispatcherProvider dispatcherProvider,
      GroupRepository groupRepository) {
    return new LoadGroupUseCase(dispatcherProvider, groupRepository);
  }

  /**
   * Nothing is cached between calls, so each get asks both providers again.
   */
  @Override
  public LoadGroupUseCase get() {
    return newInstance(dispatcherProvider.get(), groupRepositoryProvider.get());
  }
}
