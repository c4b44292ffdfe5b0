/*
 * Dagger factory for GetTopicsCategoriesUseCase. It draws an ExploreRepository and a
 * TopicsDevEventTracker from two providers and passes both to
 * ExploreUseCaseModule.provideGetTopicsCategoriesUseCase.
 */
package explore.di;

import co.pridalor.android.explore.domain.repositories.ExploreRepository;
import co.pridalor.android.explore.domain.usecases.GetTopicsCategoriesUseCase;
import co.pridalor.android.explore.tracking.TopicsDevEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetTopicsCategoriesUseCaseFactory implements Factory<GetTopicsCategoriesUseCase> {
  private final ExploreUseCaseModule module;

  /**
   * Supplies the first argument of the module method.
   */
  private final Provider<ExploreRepository> exploreRepositoryProvider;

  /**
   * Supplies the second argument of the module method.
   */
  private final Provider<TopicsDevEventTracker> topicsDevEventTrackerProvider;

  public GetTopicsCategoriesUseCaseFactory(ExploreUseCaseModule module,
      Provider<ExploreRepository> exploreRepositoryProvider,
      Provider<TopicsDevEventTracker> topicsDevEventTrackerProvider) {
    this.module = module;
    this.exploreRepositoryProvider = exploreRepositoryProvider;
    this.topicsDevEventTrackerProvider = topicsDevEventTrackerProvider;
  }

  @Override
  public GetTopicsCategoriesUseCase get() {
    // The providers are resolved in the same order as the module method's parameters,
    // ExploreRepository first and TopicsDevEventTracker second. Swapping them breaks the call below.
    return provideInstance(module, exploreRepositoryProvider.get(), topicsDevEventTrackerProvider.get());
  }

  public static GetTopicsCategoriesUseCaseFactory create(ExploreUseCaseModule module,
      Provider<ExploreRepository> exploreRepositoryProvider,
      Provider<TopicsDevEventTracker> topicsDevEventTrackerProvider) {
    // Static constructor; the two providers keep their parameter order.
    return new GetTopicsCategoriesUseCaseFactory(module, exploreRepositoryProvider, topicsDevEventTrackerProvider);
  }

  /**
   * Usable without a factory instance. checkNotNullFromProvides throws if the module method
   * returns null, and the arguments must stay in the module's order.
   */
  public static GetTopicsCategoriesUseCase provideInstance(ExploreUseCaseModule module,
      ExploreRepository exploreRepository, TopicsDevEventTracker topicsDevEventTracker) {
    return Preconditions.checkNotNullFromProvides(module.provideGetTopicsCategoriesUseCase(exploreRepository, topicsDevEventTracker));
  }
}
