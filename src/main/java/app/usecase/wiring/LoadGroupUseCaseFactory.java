package app.usecase.wiring;

import co.pridalor.android.domain.usecases.LoadGroupUseCase;
import co.pridalor.android.network.repositories.GroupRepository;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for LoadGroupUseCase. It takes the same dependency pair as the local variant: a
 * DispatcherProvider and the GroupRepository.
 */
public final class LoadGroupUseCaseFactory implements Factory<LoadGroupUseCase> {
  private final Provider<DispatcherProvider> localDataSourceProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  public LoadGroupUseCaseFactory(Provider<DispatcherProvider> localDataSourceProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  public static LoadGroupUseCaseFactory create(Provider<DispatcherProvider> localDataSourceProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new LoadGroupUseCaseFactory(localDataSourceProvider, groupRepositoryProvider);
  }

  public static LoadGroupUseCase newInstance(DispatcherProvider localDataSource,
      GroupRepository groupRepository) {
    return new LoadGroupUseCase(localDataSource, groupRepository);
  }

  @Override
  public LoadGroupUseCase get() {
    // Constructs a new LoadGroupUseCase on every call, DispatcherProvider first, then
    // GroupRepository.
    return newInstance(localDataSourceProvider.get(), groupRepositoryProvider.get());
  }
}
