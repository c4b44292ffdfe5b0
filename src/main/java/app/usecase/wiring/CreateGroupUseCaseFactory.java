package app.usecase.wiring;

import co.pridalor.android.domain.usecases.CreateGroupUseCase;
import co.pridalor.android.explore.domain.usecases.FindLocationUseCase;
import co.pridalor.android.network.repositories.GroupRepository;

import dagger.internal.Factory;
import dispatchers.DispatcherProvider;
import javax.inject.Provider;

/**
 * Dagger factory; every get() builds a new CreateGroupUseCase from the current provider values.
 */
public final class CreateGroupUseCaseFactory implements Factory<CreateGroupUseCase> {
  /**
   * Supplies the DispatcherProvider, which the constructor takes as its first argument.
   */
  private final Provider<DispatcherProvider> groupDetailsProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<FindLocationUseCase> findLocationProvider;

  public CreateGroupUseCaseFactory(Provider<DispatcherProvider> groupDetailsProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<FindLocationUseCase> findLocationProvider) {
    this.groupDetailsProvider = groupDetailsProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.findLocationProvider = findLocationProvider;
  }

  @Override
  public CreateGroupUseCase get() {
    // The DispatcherProvider comes first here, then the group repository and FindLocationUseCase,
    // matching the constructor.
    return newInstance(groupDetailsProvider.get(), groupRepositoryProvider.get(), findLocationProvider.get());
  }

  public static CreateGroupUseCaseFactory create(
      Provider<DispatcherProvider> groupDetailsProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<FindLocationUseCase> findLocationProvider) {
    return new CreateGroupUseCaseFactory(groupDetailsProvider, groupRepositoryProvider, findLocationProvider);
  }

  /**
   * Direct construction path that skips the providers; keep the DispatcherProvider in first
   * position.
   */
  public static CreateGroupUseCase newInstance(DispatcherProvider groupDetailsProvider,
      GroupRepository groupRepository, FindLocationUseCase findLocationUseCase) {
    return new CreateGroupUseCase(groupDetailsProvider, groupRepository, findLocationUseCase);
  }
}
