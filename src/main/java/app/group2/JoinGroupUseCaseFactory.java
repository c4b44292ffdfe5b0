/*
 * Dagger factory that builds a JoinGroupUseCase around a GroupRepository taken from its provider
 * on each get() call. create stores the provider, and newInstance wraps a repository the caller
 * already holds.
 */
package app.group2;

import co.pridalor.android.features.group.JoinGroupUseCase;
import co.pridalor.android.network.repositories.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinGroupUseCaseFactory implements Factory<JoinGroupUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  public JoinGroupUseCaseFactory(Provider<GroupRepository> groupRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public JoinGroupUseCase get() {
    // Builds a new use case on every call; whether the repository is shared depends on its
    // binding.
    return newInstance(groupRepositoryProvider.get());
  }

  public static JoinGroupUseCaseFactory create(
      Provider<GroupRepository> groupRepositoryProvider) {
    return new JoinGroupUseCaseFactory(groupRepositoryProvider);
  }

  public static JoinGroupUseCase newInstance(GroupRepository groupRepository) {
    return new JoinGroupUseCase(groupRepository);
  }
}
