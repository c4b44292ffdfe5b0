package app.usecase.wiring;

import co.pridalor.android.domain.usecases.DeleteGroupUseCaseImpl;
import co.pridalor.android.network.repositories.GroupRepository;

import e30.e_2;

import j40.a_2;

/**
 * Factory for DeleteGroupUseCaseImpl. Its only dependency is the group repository.
 */
public final class DeleteGroupUseCaseImplFactory implements e_2<DeleteGroupUseCaseImpl> {
  private final a_2<GroupRepository> groupRepositoryProvider;

  public DeleteGroupUseCaseImplFactory(a_2<GroupRepository> groupRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  public static DeleteGroupUseCaseImplFactory create(
      a_2<GroupRepository> groupRepositoryProvider) {
    return new DeleteGroupUseCaseImplFactory(groupRepositoryProvider);
  }

  public static DeleteGroupUseCaseImpl newInstance(GroupRepository groupRepository) {
    return new DeleteGroupUseCaseImpl(groupRepository);
  }

  @Override
  public DeleteGroupUseCaseImpl get() {
    // Each call fetches the repository and constructs a new DeleteGroupUseCaseImpl.
    return newInstance(groupRepositoryProvider.get());
  }
}
