package app.explore.di;

import co.pridalor.android.features.explore.ExploreRepository;
import co.pridalor.android.features.explore.detail.exploreentities.usecase.FetchExploreCategoriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import location.LocationRepository;

/**
 * Creates a new FetchExploreCategoriesUseCase on every get(), since nothing is cached here.
 */
public final class FetchExploreCategoriesUseCaseFactory implements Factory<FetchExploreCategoriesUseCase> {
  private final Provider<ExploreRepository> exploreRepositoryProvider;

  /**
   * Despite its generic name, this provider yields the LocationRepository, which is passed second.
   */
  private final Provider<LocationRepository> dependencyProvider;

  public FetchExploreCategoriesUseCaseFactory(Provider<ExploreRepository> exploreRepositoryProvider,
      Provider<LocationRepository> dependencyProvider) {
    this.exploreRepositoryProvider = exploreRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static FetchExploreCategoriesUseCaseFactory create(
      Provider<ExploreRepository> exploreRepositoryProvider,
      Provider<LocationRepository> dependencyProvider) {
    return new FetchExploreCategoriesUseCaseFactory(exploreRepositoryProvider, dependencyProvider);
  }

  public static FetchExploreCategoriesUseCase newInstance(ExploreRepository exploreRepository,
      LocationRepository locationRepository) {
    return new FetchExploreCategoriesUseCase(exploreRepository, locationRepository);
  }

  @Override
  public FetchExploreCategoriesUseCase get() {
    // Both providers are read on each call, so their own scoping decides whether repositories are
    // shared.
    return newInstance(exploreRepositoryProvider.get(), dependencyProvider.get());
  }
}
