/*
 * Builds ExploreSectionPagingSourceUseCase objects for Dagger from four providers: group, invite
 * and user repositories plus a dispatcher provider. The constructor and create only store the
 * providers, and nothing is resolved until get() runs. get() pulls one value from each provider
 * and hands them to newInstance, so every get() call yields a new use case.
 */
package app.explore.di;

import co.pridalor.android.features.explore.detail.exploreentities.usecase.ExploreSectionPagingSourceUseCase;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.InviteRepository;
import co.pridalor.android.network.repositories.UserRepository;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreSectionPagingSourceUseCaseFactory implements Factory<ExploreSectionPagingSourceUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<InviteRepository> inviteRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ExploreSectionPagingSourceUseCaseFactory(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<InviteRepository> inviteRepositoryProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.inviteRepositoryProvider = inviteRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ExploreSectionPagingSourceUseCaseFactory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<InviteRepository> inviteRepositoryProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ExploreSectionPagingSourceUseCaseFactory(groupRepositoryProvider,
        inviteRepositoryProvider, userRepositoryProvider, dispatcherProvider);
  }

  /**
   * Builds the use case directly from values that are already resolved, so callers holding the
   * dependencies can skip the providers. Argument order matches the use case constructor: groups,
   * invites, users, then dispatcher.
   */
  public static ExploreSectionPagingSourceUseCase newInstance(GroupRepository groupRepository,
      InviteRepository inviteRepository, UserRepository userRepository,
      DispatcherProvider dispatcherProvider) {
    return new ExploreSectionPagingSourceUseCase(groupRepository,
        inviteRepository, userRepository, dispatcherProvider);
  }

  @Override
  public ExploreSectionPagingSourceUseCase get() {
    // Each provider is queried again on every call, in field order. Whether the repositories are
    // shared between use cases depends on how those providers are bound, not on this factory.
    return newInstance(groupRepositoryProvider.get(), inviteRepositoryProvider.get(), userRepositoryProvider.get(), dispatcherProvider.get());
  }
}
