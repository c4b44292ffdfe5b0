/*
 * Supplies LoadGroupLocalUseCase with a DispatcherProvider and a GroupRepository, dispatcher
 * first. create and the constructor store the two providers untouched. get resolves them in
 * argument order, and newInstance builds a new use case from them on every call, leaving any
 * sharing of the repository to its binding.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.LoadGroupLocalUseCase;
import co.pridalor.android.network.repositories.GroupRepository;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for LoadGroupLocalUseCase. dispatcherProvider supplies a DispatcherProvider, and
 * groupRepositoryProvider supplies the GroupRepository.
 */
public final class LoadGroupLocalUseCaseFactory implements Factory<LoadGroupLocalUseCase> {
  /**
   * Unwrapped once by get, so the use case receives the DispatcherProvider object rather than this
   * Provider.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  public LoadGroupLocalUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  public static LoadGroupLocalUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new LoadGroupLocalUseCaseFactory(dispatcherProvider, groupRepositoryProvider);
  }

  public static LoadGroupLocalUseCase newInstance(DispatcherProvider dispatcherProvider,
      GroupRepository groupRepository) {
    return new LoadGroupLocalUseCase(dispatcherProvider, groupRepository);
  }

  /**
   * If the dispatcher provider throws, the repository provider is never asked.
   */
  @Override
  public LoadGroupLocalUseCase get() {
    return newInstance(dispatcherProvider.get(), groupRepositoryProvider.get());
  }
}
