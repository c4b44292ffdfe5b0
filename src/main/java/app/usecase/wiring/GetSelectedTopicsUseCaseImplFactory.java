package app.usecase.wiring;

import co.pridalor.android.domain.usecases.GetSelectedTopicsUseCaseImpl;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.InviteRepository;

import dagger.internal.Factory;
import co.pridalor.android.explore.tracking.TopicsDevEventTracker;
import javax.inject.Provider;

/**
 * Dagger factory; every get() builds a new GetSelectedTopicsUseCaseImpl from two repositories and
 * a TopicsDevEventTracker.
 */
public final class GetSelectedTopicsUseCaseImplFactory implements Factory<GetSelectedTopicsUseCaseImpl> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<InviteRepository> inviteRepositoryProvider;

  /**
   * Supplies the TopicsDevEventTracker, which goes in as the third constructor argument.
   */
  private final Provider<TopicsDevEventTracker> topicProvider;

  public GetSelectedTopicsUseCaseImplFactory(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<InviteRepository> inviteRepositoryProvider,
      Provider<TopicsDevEventTracker> topicProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.inviteRepositoryProvider = inviteRepositoryProvider;
    this.topicProvider = topicProvider;
  }

  @Override
  public GetSelectedTopicsUseCaseImpl get() {
    // The order is group repository, invite repository, then TopicsDevEventTracker, and it must match
    // newInstance and the constructor.
    return newInstance(groupRepositoryProvider.get(), inviteRepositoryProvider.get(), topicProvider.get());
  }

  public static GetSelectedTopicsUseCaseImplFactory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<InviteRepository> inviteRepositoryProvider,
      Provider<TopicsDevEventTracker> topicProvider) {
    return new GetSelectedTopicsUseCaseImplFactory(groupRepositoryProvider, inviteRepositoryProvider, topicProvider);
  }

  /**
   * Direct construction path that skips the providers.
   */
  public static GetSelectedTopicsUseCaseImpl newInstance(GroupRepository groupRepository,
      InviteRepository inviteRepository, TopicsDevEventTracker topicProvider) {
    return new GetSelectedTopicsUseCaseImpl(groupRepository, inviteRepository, topicProvider);
  }
}
