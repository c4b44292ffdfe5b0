/*
 * Dagger factory for SearchLocationUseCase: it fetches a LocationRepository from its provider and
 * passes it to ExploreUseCaseModule.provideSearchLocationUseCase.
 */
package explore.di;

import location.LocationRepository;
import co.pridalor.android.explore.domain.usecases.SearchLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchLocationUseCaseFactory implements Factory<SearchLocationUseCase> {
  private final ExploreUseCaseModule module;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public SearchLocationUseCaseFactory(ExploreUseCaseModule module,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.module = module;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public SearchLocationUseCase get() {
    // Both the provider lookup and the module call happen again on each get, so no instance is
    // kept here.
    return provideInstance(module, locationRepositoryProvider.get());
  }

  /**
   * Static constructor joining the module and the repository provider.
   */
  public static SearchLocationUseCaseFactory create(ExploreUseCaseModule module,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new SearchLocationUseCaseFactory(module, locationRepositoryProvider);
  }

  /**
   * Works without a factory instance; checkNotNullFromProvides throws if the module method returns
   * null.
   */
  public static SearchLocationUseCase provideInstance(ExploreUseCaseModule module,
      LocationRepository locationRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideSearchLocationUseCase(locationRepository));
  }
}
