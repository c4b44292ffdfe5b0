package app.explore.di;

import co.pridalor.android.features.explore.ExploreRepository;
import co.pridalor.android.features.explore.detail.exploreentities.usecase.FetchExploreSectionUseCase;

import e30.e_2;

import j40.a_2;

import location.LocationRepository;

/**
 * Creates a new FetchExploreSectionUseCase on every get(), since nothing is cached here.
 */
public final class FetchExploreSectionUseCaseFactory implements e_2<FetchExploreSectionUseCase> {
  private final a_2<ExploreRepository> exploreRepositoryProvider;

  /**
   * Despite its generic name, this provider yields the LocationRepository, which is passed second.
   */
  private final a_2<LocationRepository> dependencyProvider;

  public FetchExploreSectionUseCaseFactory(a_2<ExploreRepository> exploreRepositoryProvider,
      a_2<LocationRepository> dependencyProvider) {
    this.exploreRepositoryProvider = exploreRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static FetchExploreSectionUseCaseFactory create(
      a_2<ExploreRepository> exploreRepositoryProvider,
      a_2<LocationRepository> dependencyProvider) {
    return new FetchExploreSectionUseCaseFactory(exploreRepositoryProvider, dependencyProvider);
  }

  public static FetchExploreSectionUseCase newInstance(ExploreRepository exploreRepository,
      LocationRepository locationRepository) {
    return new FetchExploreSectionUseCase(exploreRepository, locationRepository);
  }

  @Override
  public FetchExploreSectionUseCase get() {
    // Both providers are read on each call, so their own scoping decides whether repositories are
    // shared.
    return newInstance(exploreRepositoryProvider.get(), dependencyProvider.get());
  }
}
