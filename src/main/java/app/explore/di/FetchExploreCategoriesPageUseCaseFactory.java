/*
 * Supplies FetchExploreCategoriesPageUseCase to Dagger from a single ExploreDataSource provider.
 * get() resolves the provider on each call and builds a new use case through newInstance, which
 * also serves callers that already hold a data source.
 */
package app.explore.di;

import javax.inject.Provider;

import dagger.internal.Factory;

import explore.ExploreDataSource;

public final class FetchExploreCategoriesPageUseCaseFactory implements Factory<FetchExploreCategoriesPageUseCase> {
  private final Provider<ExploreDataSource> exploreDataSourceProvider;

  public FetchExploreCategoriesPageUseCaseFactory(
      Provider<ExploreDataSource> exploreDataSourceProvider) {
    this.exploreDataSourceProvider = exploreDataSourceProvider;
  }

  public static FetchExploreCategoriesPageUseCaseFactory create(
      Provider<ExploreDataSource> exploreDataSourceProvider) {
    return new FetchExploreCategoriesPageUseCaseFactory(exploreDataSourceProvider);
  }

  public static FetchExploreCategoriesPageUseCase newInstance(
      ExploreDataSource exploreDataSource) {
    return new FetchExploreCategoriesPageUseCase(exploreDataSource);
  }

  @Override
  public FetchExploreCategoriesPageUseCase get() {
    // Nothing is cached here, so each call builds a new use case.
    return newInstance(exploreDataSourceProvider.get());
  }
}
