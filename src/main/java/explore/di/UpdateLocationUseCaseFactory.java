/*
 * Dagger factory for UpdateLocationUseCase: it fetches a LocationRepository from its provider and
 * passes it to ExploreUseCaseModule.provideUpdateLocationUseCase.
 */
package explore.di;

import location.LocationRepository;
import co.pridalor.android.explore.domain.usecases.UpdateLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateLocationUseCaseFactory implements Factory<UpdateLocationUseCase> {
  private final ExploreUseCaseModule module;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public UpdateLocationUseCaseFactory(ExploreUseCaseModule module,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.module = module;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public UpdateLocationUseCase get() {
    // Both the provider lookup and the module call happen again on each get, so no instance is
    // kept here.
    return provideInstance(module, locationRepositoryProvider.get());
  }

  /**
   * Static constructor joining the module and the repository provider.
   */
  public static UpdateLocationUseCaseFactory create(ExploreUseCaseModule module,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new UpdateLocationUseCaseFactory(module, locationRepositoryProvider);
  }

  /**
   * Works without a factory instance; checkNotNullFromProvides throws if the module method returns
   * null.
   */
  public static UpdateLocationUseCase provideInstance(ExploreUseCaseModule module,
      LocationRepository locationRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideUpdateLocationUseCase(locationRepository));
  }
}
