/*
 * Dagger factory for InviteContactToGroupUseCase, built from a GroupRepository and a
 * CoroutineDispatcher. create keeps the two providers, and get resolves them and constructs the
 * use case through newInstance, so each injection receives a new instance.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.InviteContactToGroupUseCase;
import co.pridalor.android.network.repositories.GroupRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class InviteContactToGroupUseCaseFactory implements Factory<InviteContactToGroupUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * Supplies the CoroutineDispatcher, which is passed second to the constructor.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public InviteContactToGroupUseCaseFactory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public InviteContactToGroupUseCase get() {
    // Resolves the repository before the dispatcher, the same order the constructor expects.
    return newInstance(groupRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static InviteContactToGroupUseCaseFactory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new InviteContactToGroupUseCaseFactory(groupRepositoryProvider, dispatcherProvider);
  }

  /**
   * Builds the use case from plain instances, for callers that already hold the dependencies.
   */
  public static InviteContactToGroupUseCase newInstance(GroupRepository groupRepository,
      CoroutineDispatcher dispatcher) {
    return new InviteContactToGroupUseCase(groupRepository, dispatcher);
  }
}
