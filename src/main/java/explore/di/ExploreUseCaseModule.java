/*
 * Provider methods that build the explore feature's use cases. Five of them wrap a
 * LocationRepository, and provideGetTopicsCategoriesUseCase takes an ExploreRepository plus a
 * TopicsDevEventTracker. The factories in this package reach these methods through their static
 * provideInstance helpers. Each call here constructs a new object.
 */
package explore.di;

import co.pridalor.android.explore.domain.repositories.ExploreRepository;
import location.LocationRepository;
import co.pridalor.android.explore.domain.usecases.FindLocationUseCase;
import co.pridalor.android.explore.domain.usecases.GetLocationUseCase;
import co.pridalor.android.explore.domain.usecases.GetTopicsCategoriesUseCase;
import co.pridalor.android.explore.domain.usecases.ObserveLocationUseCase;
import co.pridalor.android.explore.domain.usecases.SearchLocationUseCase;
import co.pridalor.android.explore.domain.usecases.UpdateLocationUseCase;
import co.pridalor.android.explore.tracking.TopicsDevEventTracker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state, so a single instance can serve every factory.
 */
public final class ExploreUseCaseModule {

   /**
    * Builds a FindLocationUseCase around the given repository; a null argument throws before
    * construction.
    */
   public final FindLocationUseCase provideFindLocationUseCase(LocationRepository locationRepository) {
      Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
      return new FindLocationUseCase(locationRepository);
   }

   /**
    * A new GetLocationUseCase for each call, over the given repository.
    */
   public final GetLocationUseCase provideGetLocationUseCase(LocationRepository locationRepository) {
      Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
      return new GetLocationUseCase(locationRepository);
   }

   /**
    * Returns a new ObserveLocationUseCase on every call.
    */
   public final ObserveLocationUseCase provideObserveLocationUseCase(LocationRepository locationRepository) {
      Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
      return new ObserveLocationUseCase(locationRepository);
   }

   /**
    * The generated factory passes exploreRepository and topicsDevEventTracker in this order.
    */
   public final GetTopicsCategoriesUseCase provideGetTopicsCategoriesUseCase(ExploreRepository exploreRepository,
         TopicsDevEventTracker topicsDevEventTracker) {
      Intrinsics.checkNotNullParameter(exploreRepository, "exploreRepository");
      Intrinsics.checkNotNullParameter(topicsDevEventTracker, "topicsDevEventTracker");
      return new GetTopicsCategoriesUseCase(exploreRepository, topicsDevEventTracker);
   }

   /**
    * Builds a fresh UpdateLocationUseCase from the repository after the null check.
    */
   public final UpdateLocationUseCase provideUpdateLocationUseCase(LocationRepository locationRepository) {
      Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
      return new UpdateLocationUseCase(locationRepository);
   }

   /**
    * Builds a fresh SearchLocationUseCase from the repository after the null check.
    */
   public final SearchLocationUseCase provideSearchLocationUseCase(LocationRepository locationRepository) {
      Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
      return new SearchLocationUseCase(locationRepository);
   }
}
