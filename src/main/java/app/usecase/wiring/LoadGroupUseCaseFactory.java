package app.usecase.wiring;

import co.pridalor.android.domain.usecases.LoadGroupUseCase;
import co.pridalor.android.network.repositories.GroupRepository;

import dispatch.DispatcherProvider;

import e30.e_2;

import j40.a_2;

/**
 * Factory for LoadGroupUseCase. It takes the same dependency pair as the local variant: a
 * DispatcherProvider and the GroupRepository.
 */
public final class LoadGroupUseCaseFactory implements e_2<LoadGroupUseCase> {
  private final a_2<DispatcherProvider> localDataSourceProvider;

  private final a_2<GroupRepository> groupRepositoryProvider;

  public LoadGroupUseCaseFactory(a_2<DispatcherProvider> localDataSourceProvider,
      a_2<GroupRepository> groupRepositoryProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  public static LoadGroupUseCaseFactory create(a_2<DispatcherProvider> localDataSourceProvider,
      a_2<GroupRepository> groupRepositoryProvider) {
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
