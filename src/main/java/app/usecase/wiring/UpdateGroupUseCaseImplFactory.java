/*
 * Dagger factory for UpdateGroupUseCaseImpl, which needs a GroupRepository and a
 * FindLocationUseCase. create keeps both providers, and get resolves them and constructs a new
 * implementation through newInstance for each injection.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.UpdateGroupUseCaseImpl;
import co.pridalor.android.explore.domain.usecases.FindLocationUseCase;
import co.pridalor.android.network.repositories.GroupRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateGroupUseCaseImplFactory implements Factory<UpdateGroupUseCaseImpl> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * Supplies the FindLocationUseCase, which goes in as the second constructor argument.
   */
  private final Provider<FindLocationUseCase> findLocationProvider;

  public UpdateGroupUseCaseImplFactory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<FindLocationUseCase> findLocationProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.findLocationProvider = findLocationProvider;
  }

  @Override
  public UpdateGroupUseCaseImpl get() {
    // Resolves the repository first and the location use case second, matching the constructor.
    return newInstance(groupRepositoryProvider.get(), findLocationProvider.get());
  }

  public static UpdateGroupUseCaseImplFactory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<FindLocationUseCase> findLocationProvider) {
    return new UpdateGroupUseCaseImplFactory(groupRepositoryProvider, findLocationProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static UpdateGroupUseCaseImpl newInstance(GroupRepository groupRepository,
      FindLocationUseCase findLocationUseCase) {
    return new UpdateGroupUseCaseImpl(groupRepository, findLocationUseCase);
  }
}
