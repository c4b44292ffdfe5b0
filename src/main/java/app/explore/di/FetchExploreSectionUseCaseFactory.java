package app.explore.di;

import co.pridalor.android.features.explore.ExploreRepository;
import co.pridalor.android.features.explore.detail.exploreentities.usecase.FetchExploreSectionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import location.LocationRepository;

/**
 * Creates a new FetchExploreSectionUseCase on every get(), since nothing is cached here.
 */
public final class FetchExploreSectionUseCaseFactory implements Factory<FetchExploreSectionUseCase> {
  private final Provider<ExploreRepository> exploreRepositoryProvider;

  /**
   * Despite its generic name, this provider yields the LocationRepository, which is passed second.
   */
  private final Provider<LocationRepository> dependencyProvider;

  public FetchExploreSectionUseCaseFactory(Provider<ExploreRepository> exploreRepositoryProvider,
      Provider<LocationRepository> dependencyProvider) {
    this.exploreRepositoryProvider = exploreRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static FetchExploreSectionUseCaseFactory create(
      Provider<ExploreRepository> exploreRepositoryProvider,
      Provider<LocationRepository> dependencyProvider) {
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
