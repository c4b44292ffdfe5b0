/*
 * Dagger factory for AddMembersToGroupUseCase, wired from a GroupRepository and a
 * DispatcherProvider. create stores the two providers, get asks each one for a value, and
 * newInstance passes both, in constructor order, to the use case.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.AddMembersToGroupUseCase;
import co.pridalor.android.network.repositories.GroupRepository;

import dagger.internal.Factory;
import dispatchers.DispatcherProvider;
import javax.inject.Provider;

public final class AddMembersToGroupUseCaseFactory implements Factory<AddMembersToGroupUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * Yields a DispatcherProvider object, not a single CoroutineDispatcher. This differs from the
   * singular AddMemberToGroupUseCaseFactory.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public AddMembersToGroupUseCaseFactory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddMembersToGroupUseCase get() {
    // Builds a new use case on every call. Both providers are queried each time, in the order the
    // constructor expects.
    return newInstance(groupRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static AddMembersToGroupUseCaseFactory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AddMembersToGroupUseCaseFactory(groupRepositoryProvider, dispatcherProvider);
  }

  /**
   * Static path that skips the providers. The repository goes first and the dispatcher provider
   * second, matching the constructor.
   */
  public static AddMembersToGroupUseCase newInstance(GroupRepository groupRepository,
      DispatcherProvider dispatcherProvider) {
    return new AddMembersToGroupUseCase(groupRepository, dispatcherProvider);
  }
}
