/*
 * Dependency-injection factory for InviteAnalyticsSenderImpl. create wraps an analytics manager
 * provider, newInstance builds a sender from a ready manager, and get combines the two.
 */
package app.invite.analytics;

import com.pridalor.tracking.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteAnalyticsSenderFactory implements Factory<InviteAnalyticsSenderImpl> {
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    public InviteAnalyticsSenderFactory(Provider<AnalyticsManager> analyticsManagerProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static InviteAnalyticsSenderFactory create(Provider<AnalyticsManager> analyticsManagerProvider) {
        return new InviteAnalyticsSenderFactory(analyticsManagerProvider);
    }

    public static InviteAnalyticsSenderImpl newInstance(AnalyticsManager analyticsManager) {
        return new InviteAnalyticsSenderImpl(analyticsManager);
    }

    /**
     * Each call builds a new sender, so senders are not shared unless the injection graph scopes
     * them.
     */
    @Override
    public InviteAnalyticsSenderImpl get() {
        return newInstance(this.analyticsManagerProvider.get());
    }
}
