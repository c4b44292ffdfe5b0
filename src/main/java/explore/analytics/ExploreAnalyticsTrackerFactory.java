/*
 * Dagger factory for ExploreAnalyticsTracker: get() takes a CoreAnalyticsManagerWrapper from the
 * provider and builds a new tracker, while newInstance builds one from a manager already in hand.
 */
package explore.analytics;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreAnalyticsTrackerFactory implements Factory<ExploreAnalyticsTracker> {
    private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

    public ExploreAnalyticsTrackerFactory(Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static ExploreAnalyticsTrackerFactory create(Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider) {
        return new ExploreAnalyticsTrackerFactory(analyticsManagerProvider);
    }

    public static ExploreAnalyticsTracker newInstance(CoreAnalyticsManagerWrapper coreAnalyticsManagerWrapper) {
        return new ExploreAnalyticsTracker(coreAnalyticsManagerWrapper);
    }

    @Override
    public ExploreAnalyticsTracker get() {
        // No tracker is cached here, so two get() calls yield trackers with separate session ids
        // and view sets.
        return newInstance(analyticsManagerProvider.get());
    }
}
