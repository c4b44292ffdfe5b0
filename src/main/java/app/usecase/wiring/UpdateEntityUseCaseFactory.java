/*
 * Dagger factory for UpdateEntityUseCase, built from a GroupRepository and an InviteRepository.
 * create stores both providers, and get resolves them in constructor order and passes them through
 * newInstance, so each injection gets its own instance.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.UpdateEntityUseCase;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.InviteRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateEntityUseCaseFactory implements Factory<UpdateEntityUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * Supplies the InviteRepository, which goes in as the second constructor argument.
   */
  private final Provider<InviteRepository> inviteRepositoryProvider;

  public UpdateEntityUseCaseFactory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<InviteRepository> inviteRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.inviteRepositoryProvider = inviteRepositoryProvider;
  }

  @Override
  public UpdateEntityUseCase get() {
    // The group repository is resolved before the invite repository, matching the newInstance
    // parameters.
    return newInstance(groupRepositoryProvider.get(), inviteRepositoryProvider.get());
  }

  public static UpdateEntityUseCaseFactory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<InviteRepository> inviteRepositoryProvider) {
    return new UpdateEntityUseCaseFactory(groupRepositoryProvider, inviteRepositoryProvider);
  }

  /**
   * Builds the use case from existing repositories, in the order group, then invite.
   */
  public static UpdateEntityUseCase newInstance(GroupRepository groupRepository,
      InviteRepository inviteRepository) {
    return new UpdateEntityUseCase(groupRepository, inviteRepository);
  }
}
