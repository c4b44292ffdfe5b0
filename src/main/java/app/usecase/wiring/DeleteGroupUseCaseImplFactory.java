/*
 * Supplies DeleteGroupUseCaseImpl, which takes only a GroupRepository. get asks the stored
 * provider for a repository each time and passes it to newInstance, so every get returns a new use
 * case. newInstance lets a caller skip the provider when a repository is already at hand.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.DeleteGroupUseCaseImpl;
import co.pridalor.android.network.repositories.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteGroupUseCaseImplFactory implements Factory<DeleteGroupUseCaseImpl> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  public DeleteGroupUseCaseImplFactory(Provider<GroupRepository> groupRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  public static DeleteGroupUseCaseImplFactory create(
      Provider<GroupRepository> groupRepositoryProvider) {
    return new DeleteGroupUseCaseImplFactory(groupRepositoryProvider);
  }

  public static DeleteGroupUseCaseImpl newInstance(GroupRepository groupRepository) {
    return new DeleteGroupUseCaseImpl(groupRepository);
  }

  @Override
  public DeleteGroupUseCaseImpl get() {
    return newInstance(groupRepositoryProvider.get());
  }
}
