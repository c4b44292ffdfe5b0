/*
 * Dagger factory that turns an AnalyticsManager provider into AnalyticsTracker instances; create
 * builds the factory, and newInstance builds a tracker directly.
 */
package tracking.di;

import com.pridalor.tracking.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
   private final Provider<AnalyticsManager> analyticsManager;

   public AnalyticsTrackerFactory(Provider<AnalyticsManager> analyticsManager) {
      this.analyticsManager = analyticsManager;
   }

   @Override
   public AnalyticsTracker get() {
      // Each call reads the provider again and constructs a new tracker; none is kept.
      return newInstance(this.analyticsManager.get());
   }

   public static AnalyticsTrackerFactory create(Provider<AnalyticsManager> analyticsManager) {
      return new AnalyticsTrackerFactory(analyticsManager);
   }

   public static AnalyticsTracker newInstance(AnalyticsManager instance) {
      return new AnalyticsTracker(instance);
   }
}
