/*
 * Dagger factory for UpdateHashtagsUseCaseImpl, built from a GroupRepository and a
 * TopicsDevEventTracker. create stores the two providers, and get resolves them and passes them
 * through newInstance to the constructor, giving a new instance per call.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.UpdateHashtagsUseCaseImpl;
import co.pridalor.android.network.repositories.GroupRepository;

import dagger.internal.Factory;
import co.pridalor.android.explore.tracking.TopicsDevEventTracker;
import javax.inject.Provider;

public final class UpdateHashtagsUseCaseImplFactory implements Factory<UpdateHashtagsUseCaseImpl> {
  /**
   * Supplies the GroupRepository, which is the first constructor argument.
   */
  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * Supplies the TopicsDevEventTracker, which is passed second to the constructor.
   */
  private final Provider<TopicsDevEventTracker> hashtagProvider;

  public UpdateHashtagsUseCaseImplFactory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<TopicsDevEventTracker> hashtagProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.hashtagProvider = hashtagProvider;
  }

  @Override
  public UpdateHashtagsUseCaseImpl get() {
    // The repository is resolved before the tracker, the same order the constructor uses.
    return newInstance(groupRepositoryProvider.get(), hashtagProvider.get());
  }

  public static UpdateHashtagsUseCaseImplFactory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<TopicsDevEventTracker> hashtagProvider) {
    return new UpdateHashtagsUseCaseImplFactory(groupRepositoryProvider, hashtagProvider);
  }

  /**
   * The parameter named hashtagProvider holds the resolved TopicsDevEventTracker itself, not a
   * Provider.
   */
  public static UpdateHashtagsUseCaseImpl newInstance(GroupRepository groupRepository,
      TopicsDevEventTracker hashtagProvider) {
    return new UpdateHashtagsUseCaseImpl(groupRepository, hashtagProvider);
  }
}
