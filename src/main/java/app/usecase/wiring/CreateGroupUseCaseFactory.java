/*
 * Dagger factory for CreateGroupUseCase, which needs a DispatcherProvider, a GroupRepository and a
 * FindLocationUseCase. Unlike most factories here, the dispatcher comes first in the fields, in
 * create, in newInstance and in the constructor. get resolves all three providers in that order
 * and builds a new use case.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.CreateGroupUseCase;
import co.pridalor.android.explore.domain.usecases.FindLocationUseCase;
import co.pridalor.android.network.repositories.GroupRepository;

import dagger.internal.Factory;
import dispatchers.DispatcherProvider;
import javax.inject.Provider;

public final class CreateGroupUseCaseFactory implements Factory<CreateGroupUseCase> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * Supplies the FindLocationUseCase, which goes in as the third constructor argument.
   */
  private final Provider<FindLocationUseCase> findLocationProvider;

  public CreateGroupUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<FindLocationUseCase> findLocationProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.findLocationProvider = findLocationProvider;
  }

  @Override
  public CreateGroupUseCase get() {
    // The dispatcher is resolved first, then the repository, then the location use case.
    // Reordering these would pass values to the wrong parameters only where types coincide;
    // otherwise the code would fail to compile.
    return newInstance(dispatcherProvider.get(), groupRepositoryProvider.get(), findLocationProvider.get());
  }

  public static CreateGroupUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<FindLocationUseCase> findLocationProvider) {
    return new CreateGroupUseCaseFactory(dispatcherProvider, groupRepositoryProvider, findLocationProvider);
  }

  /**
   * Static constructor path. The order is dispatcher provider, repository, location use case,
   * matching CreateGroupUseCase.
   */
  public static CreateGroupUseCase newInstance(DispatcherProvider dispatcherProvider,
      GroupRepository groupRepository, FindLocationUseCase findLocationUseCase) {
    return new CreateGroupUseCase(dispatcherProvider, groupRepository, findLocationUseCase);
  }
}
