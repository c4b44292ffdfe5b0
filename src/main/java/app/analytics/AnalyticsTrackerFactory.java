/*
 * Dagger factory for AnalyticsTracker. get() pulls a wrapper from the provider and passes it to
 * newInstance, so each get() builds a new tracker, and newInstance lets callers build one
 * directly.
 */
package app.analytics;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
	private final Provider<CoreAnalyticsManagerWrapper> provider;

	public AnalyticsTrackerFactory(Provider<CoreAnalyticsManagerWrapper> provider) {
		this.provider = provider;
	}

	public static AnalyticsTrackerFactory create(Provider<CoreAnalyticsManagerWrapper> provider) {
		return new AnalyticsTrackerFactory(provider);
	}

	public static AnalyticsTracker newInstance(CoreAnalyticsManagerWrapper coreAnalyticsManagerWrapper) {
		return new AnalyticsTracker(coreAnalyticsManagerWrapper);
	}

	@Override
	public AnalyticsTracker get() {
		// The provider decides whether the wrapper is shared between trackers.
		return newInstance(provider.get());
	}
}
