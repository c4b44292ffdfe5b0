package app.usecase.wiring;

import co.pridalor.android.domain.usecases.LoadGroupLocalUseCase;
import co.pridalor.android.network.repositories.GroupRepository;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for LoadGroupLocalUseCase. localDataSourceProvider supplies a DispatcherProvider, and
 * groupRepositoryProvider supplies the GroupRepository.
 */
public final class LoadGroupLocalUseCaseFactory implements Factory<LoadGroupLocalUseCase> {
  private final Provider<DispatcherProvider> localDataSourceProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  public LoadGroupLocalUseCaseFactory(Provider<DispatcherProvider> localDataSourceProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  public static LoadGroupLocalUseCaseFactory create(
      Provider<DispatcherProvider> localDataSourceProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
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
