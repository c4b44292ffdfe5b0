/*
 * Dagger factory for GetLocationUseCase: it resolves a LocationRepository from its provider and
 * passes it to ExploreUseCaseModule.provideGetLocationUseCase.
 */
package explore.di;

import location.LocationRepository;
import co.pridalor.android.explore.domain.usecases.GetLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetLocationUseCaseFactory implements Factory<GetLocationUseCase> {
  private final ExploreUseCaseModule module;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public GetLocationUseCaseFactory(ExploreUseCaseModule module,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.module = module;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public GetLocationUseCase get() {
    // Asks the provider for a repository on every call, so each get yields a new use case.
    return provideInstance(module, locationRepositoryProvider.get());
  }

  /**
   * Static constructor that pairs the module with the repository provider.
   */
  public static GetLocationUseCaseFactory create(ExploreUseCaseModule module,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new GetLocationUseCaseFactory(module, locationRepositoryProvider);
  }

  /**
   * Callable directly with a repository; a null result from the module makes
   * checkNotNullFromProvides throw.
   */
  public static GetLocationUseCase provideInstance(ExploreUseCaseModule module,
      LocationRepository locationRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideGetLocationUseCase(locationRepository));
  }
}
