/*
 * Dagger factory that builds an AddMemberToGroupUseCase from a GroupRepository and a
 * CoroutineDispatcher. The graph calls create once with two providers and then calls get for each
 * injection. get pulls one value from each provider and hands both to newInstance, which runs the
 * constructor.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.AddMemberToGroupUseCase;
import co.pridalor.android.network.repositories.GroupRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Keeps no state beyond the two providers, so one factory can serve every injection site.
 */
public final class AddMemberToGroupUseCaseFactory implements Factory<AddMemberToGroupUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AddMemberToGroupUseCaseFactory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddMemberToGroupUseCase get() {
    // Each call returns a new use case. Whether the repository and dispatcher are shared between
    // use cases depends on how their providers are scoped.
    return newInstance(groupRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static AddMemberToGroupUseCaseFactory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AddMemberToGroupUseCaseFactory(groupRepositoryProvider, dispatcherProvider);
  }

  /**
   * Builds the use case from ready values, with no providers involved. The argument order must
   * match the constructor: repository first, then dispatcher.
   */
  public static AddMemberToGroupUseCase newInstance(GroupRepository groupRepository,
      CoroutineDispatcher dispatcher) {
    return new AddMemberToGroupUseCase(groupRepository, dispatcher);
  }
}
