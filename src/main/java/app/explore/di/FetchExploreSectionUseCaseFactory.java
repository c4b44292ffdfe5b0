/*
 * Lets Dagger build FetchExploreSectionUseCase from an explore repository provider and a location
 * repository provider. The constructor and create only keep the providers. get() resolves both,
 * explore first and then location, and passes them to newInstance. Each call therefore makes a new
 * use case, while whether the repositories are shared depends on their bindings.
 */
package app.explore.di;

import co.pridalor.android.features.explore.ExploreRepository;
import co.pridalor.android.features.explore.detail.exploreentities.usecase.FetchExploreSectionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import location.LocationRepository;

public final class FetchExploreSectionUseCaseFactory implements Factory<FetchExploreSectionUseCase> {
  private final Provider<ExploreRepository> exploreRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public FetchExploreSectionUseCaseFactory(Provider<ExploreRepository> exploreRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.exploreRepositoryProvider = exploreRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  public static FetchExploreSectionUseCaseFactory create(
      Provider<ExploreRepository> exploreRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new FetchExploreSectionUseCaseFactory(exploreRepositoryProvider, locationRepositoryProvider);
  }

  public static FetchExploreSectionUseCase newInstance(ExploreRepository exploreRepository,
      LocationRepository locationRepository) {
    // Argument order mirrors the use case constructor: explore repository first, location
    // repository second.
    return new FetchExploreSectionUseCase(exploreRepository, locationRepository);
  }

  @Override
  public FetchExploreSectionUseCase get() {
    return newInstance(exploreRepositoryProvider.get(), locationRepositoryProvider.get());
  }
}
