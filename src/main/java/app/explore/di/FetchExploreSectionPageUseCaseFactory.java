package app.explore.di;

import j40.a_2;

import e30.e_2;

import exploredata.ExploreDataSource;

/**
 * Builds a new FetchExploreSectionPageUseCase per get(), reading the data source provider each
 * time.
 */
public final class FetchExploreSectionPageUseCaseFactory implements e_2<FetchExploreSectionPageUseCase> {
  private final a_2<ExploreDataSource> exploreDataSourceProvider;

  public FetchExploreSectionPageUseCaseFactory(
      a_2<ExploreDataSource> exploreDataSourceProvider) {
    this.exploreDataSourceProvider = exploreDataSourceProvider;
  }

  public static FetchExploreSectionPageUseCaseFactory create(
      a_2<ExploreDataSource> exploreDataSourceProvider) {
    return new FetchExploreSectionPageUseCaseFactory(exploreDataSourceProvider);
  }

  /**
   * Direct construction path for callers that already hold an ExploreDataSource.
   */
  public static FetchExploreSectionPageUseCase newInstance(ExploreDataSource exploreDataSource) {
    return new FetchExploreSectionPageUseCase(exploreDataSource);
  }

  @Override
  public FetchExploreSectionPageUseCase get() {
    return newInstance(exploreDataSourceProvider.get());
  }
}
