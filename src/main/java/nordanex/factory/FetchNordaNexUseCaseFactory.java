/*
 * Dagger factory that builds FetchNordaNexUseCase from a GroupRepository and a GroupDataSource,
 * each resolved from its own Provider. The constructor and create only store the two providers.
 * get resolves both and passes them to newInstance, which is the single place the use case's
 * constructor is called.
 */
package nordanex.factory;

import co.pridalor.android.features.group.nordanex.usecase.FetchNordaNexUseCase;
import co.pridalor.android.network.repositories.GroupRepository;

import group.GroupDataSource;

/**
 * Creates a fresh FetchNordaNexUseCase on every get() call from the two stored suppliers. No
 * instance is kept.
 */
public final class FetchNordaNexUseCaseFactory implements dagger.internal.Factory<FetchNordaNexUseCase> {
  private final javax.inject.Provider<GroupRepository> groupRepositoryProvider;

  private final javax.inject.Provider<GroupDataSource> nordaNexProvider;

  public FetchNordaNexUseCaseFactory(javax.inject.Provider<GroupRepository> groupRepositoryProvider,
      javax.inject.Provider<GroupDataSource> nordaNexProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.nordaNexProvider = nordaNexProvider;
  }

  public static FetchNordaNexUseCaseFactory create(
      javax.inject.Provider<GroupRepository> groupRepositoryProvider,
      javax.inject.Provider<GroupDataSource> nordaNexProvider) {
    return new FetchNordaNexUseCaseFactory(groupRepositoryProvider, nordaNexProvider);
  }

  /**
   * Can be called without a factory instance when both dependencies are already at hand. get also
   * routes through here.
   */
  public static FetchNordaNexUseCase newInstance(GroupRepository groupRepository,
      GroupDataSource nordaNex) {
    return new FetchNordaNexUseCase(groupRepository, nordaNex);
  }

  @Override
  public FetchNordaNexUseCase get() {
    // The repository is resolved before the data source, matching the constructor's parameter
    // order.
    return newInstance(groupRepositoryProvider.get(), nordaNexProvider.get());
  }
}
