package nordanex.factory;

import co.pridalor.android.features.group.nordanex.usecase.FetchNordaNexUseCase;
import co.pridalor.android.network.repositories.GroupRepository;

import group.GroupDataSource;

/**
 * Creates a fresh FetchNordaNexUseCase on every get() call from the two stored suppliers. No
 * instance is kept.
 */
public final class FetchNordaNexUseCaseFactory implements e30.e_2<FetchNordaNexUseCase> {
  private final j40.a_2<GroupRepository> groupRepositoryProvider;

  private final j40.a_2<GroupDataSource> nordaNexProvider;

  public FetchNordaNexUseCaseFactory(j40.a_2<GroupRepository> groupRepositoryProvider,
      j40.a_2<GroupDataSource> nordaNexProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.nordaNexProvider = nordaNexProvider;
  }

  public static FetchNordaNexUseCaseFactory create(
      j40.a_2<GroupRepository> groupRepositoryProvider,
      j40.a_2<GroupDataSource> nordaNexProvider) {
    return new FetchNordaNexUseCaseFactory(groupRepositoryProvider, nordaNexProvider);
  }

  /**
   * Static, so callers that already hold instances can build the use case without any suppliers.
   * Argument order matches the use case constructor.
   */
  public static FetchNordaNexUseCase newInstance(GroupRepository groupRepository,
      GroupDataSource nordaNex) {
    return new FetchNordaNexUseCase(groupRepository, nordaNex);
  }

  @Override
  public FetchNordaNexUseCase get() {
    return newInstance(groupRepositoryProvider.get(), nordaNexProvider.get());
  }
}
