package app.usecase.wiring;

import co.pridalor.android.domain.usecases.LoadGroupLocalUseCase;
import co.pridalor.android.network.repositories.GroupRepository;

import dispatch.DispatcherProvider;

import e30.e_2;

import j40.a_2;

/**
 * Factory for LoadGroupLocalUseCase. localDataSourceProvider supplies a DispatcherProvider, and
 * groupRepositoryProvider supplies the GroupRepository.
 */
public final class LoadGroupLocalUseCaseFactory implements e_2<LoadGroupLocalUseCase> {
  private final a_2<DispatcherProvider> localDataSourceProvider;

  private final a_2<GroupRepository> groupRepositoryProvider;

  public LoadGroupLocalUseCaseFactory(a_2<DispatcherProvider> localDataSourceProvider,
      a_2<GroupRepository> groupRepositoryProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  public static LoadGroupLocalUseCaseFactory create(
      a_2<DispatcherProvider> localDataSourceProvider,
      a_2<GroupRepository> groupRepositoryProvider) {
    return new LoadGroupLocalUseCaseFactory(localDataSourceProvider, groupRepositoryProvider);
  }

  public static LoadGroupLocalUseCase newInstance(DispatcherProvider localDataSource,
      GroupRepository groupRepository) {
    return new LoadGroupLocalUseCase(localDataSource, groupRepository);
  }

  @Override
  public LoadGroupLocalUseCase get() {
    // Arguments follow constructor order, DispatcherProvider then GroupRepository. The types
    // differ, so swapping them would not compile. Each call yields a new instance.
    return newInstance(localDataSourceProvider.get(), groupRepositoryProvider.get());
  }
}
