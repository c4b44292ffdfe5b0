/*
 * Dagger factory for FindLocationUseCase: it asks its provider for a LocationRepository and hands
 * it to ExploreUseCaseModule.provideFindLocationUseCase.
 */
package explore.di;

import location.LocationRepository;
import co.pridalor.android.explore.domain.usecases.FindLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindLocationUseCaseFactory implements Factory<FindLocationUseCase> {
  private final ExploreUseCaseModule module;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public FindLocationUseCaseFactory(ExploreUseCaseModule module,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.module = module;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public FindLocationUseCase get() {
    // The repository is fetched from the provider on every call, and the module builds a new use
    // case each time.
    return provideInstance(module, locationRepositoryProvider.get());
  }

  /**
   * Static constructor used to wire the factory to its module and provider.
   */
  public static FindLocationUseCaseFactory create(ExploreUseCaseModule module,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new FindLocationUseCaseFactory(module, locationRepositoryProvider);
  }

  /**
   * Usable without a factory instance; checkNotNullFromProvides throws if the module returns null.
   */
  public static FindLocationUseCase provideInstance(ExploreUseCaseModule module,
      LocationRepository locationRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideFindLocationUseCase(locationRepository));
  }
}
