/*
 * Supplies FetchExploreSectionPageUseCase to Dagger from one ExploreDataSource provider. get()
 * resolves the provider on each call and builds a new use case through newInstance, which can also
 * be called directly with a data source already in hand.
 */
package app.explore.di;

import javax.inject.Provider;

import dagger.internal.Factory;

import explore.ExploreDataSource;

public final class FetchExploreSectionPageUseCaseFactory implements Factory<FetchExploreSectionPageUseCase> {
  private final Provider<ExploreDataSource> exploreDataSourceProvider;

  public FetchExploreSectionPageUseCaseFactory(
      Provider<ExploreDataSource> exploreDataSourceProvider) {
    this.exploreDataSourceProvider = exploreDataSourceProvider;
  }

  public static FetchExploreSectionPageUseCaseFactory create(
      Provider<ExploreDataSource> exploreDataSourceProvider) {
    return new FetchExploreSectionPageUseCaseFactory(exploreDataSourceProvider);
  }

  public static FetchExploreSectionPageUseCase newInstance(ExploreDataSource exploreDataSource) {
    return new FetchExploreSectionPageUseCase(exploreDataSource);
  }

  @Override
  public FetchExploreSectionPageUseCase get() {
    // Nothing is cached here, so each call creates a new use case.
    return newInstance(exploreDataSourceProvider.get());
  }
}
