/*
 * Dagger factory for ObserveLocationUseCase: it fetches a LocationRepository from its provider and
 * passes it to ExploreUseCaseModule.provideObserveLocationUseCase.
 */
package explore.di;

import location.LocationRepository;
import co.pridalor.android.explore.domain.usecases.ObserveLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObserveLocationUseCaseFactory implements Factory<ObserveLocationUseCase> {
  private final ExploreUseCaseModule module;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public ObserveLocationUseCaseFactory(ExploreUseCaseModule module,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.module = module;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public ObserveLocationUseCase get() {
    // Both the provider lookup and the module call happen again on each get, so no instance is
    // kept here.
    return provideInstance(module, locationRepositoryProvider.get());
  }

  /**
   * Static constructor joining the module and the repository provider.
   */
  public static ObserveLocationUseCaseFactory create(ExploreUseCaseModule module,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new ObserveLocationUseCaseFactory(module, locationRepositoryProvider);
  }

  /**
   * Works without a factory instance; checkNotNullFromProvides throws if the module method returns
   * null.
   */
  public static ObserveLocationUseCase provideInstance(ExploreUseCaseModule module,
      LocationRepository locationRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideObserveLocationUseCase(locationRepository));
  }
}
