package app.explore.di;

import j40.a_2;

import e30.e_2;

import exploredata.ExploreDataSource;

/**
 * Builds a new FetchExploreCategoriesPageUseCase per get(), reading the data source provider each
 * time.
 */
public final class FetchExploreCategoriesPageUseCaseFactory implements e_2<FetchExploreCategoriesPageUseCase> {
  private final a_2<ExploreDataSource> exploreDataSourceProvider;

  public FetchExploreCategoriesPageUseCaseFactory(
      a_2<ExploreDataSource> exploreDataSourceProvider) {
    this.exploreDataSourceProvider = exploreDataSourceProvider;
  }

  public static FetchExploreCategoriesPageUseCaseFactory create(
      a_2<ExploreDataSource> exploreDataSourceProvider) {
    return new FetchExploreCategoriesPageUseCaseFactory(exploreDataSourceProvider);
  }

  /**
   * Direct construction path for callers that already hold an ExploreDataSource.
   */
  public static FetchExploreCategoriesPageUseCase newInstance(
      ExploreDataSource exploreDataSource) {
    return new FetchExploreCategoriesPageUseCase(exploreDataSource);
  }

  @Override
  public FetchExploreCategoriesPageUseCase get() {
    return newInstance(exploreDataSourceProvider.get());
  }
}
