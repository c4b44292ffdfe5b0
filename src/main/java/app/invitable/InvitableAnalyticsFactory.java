/*
 * Creates InvitableAnalyticsImpl objects for Dagger from one AnalyticsManager provider; create
 * only wraps the provider, while get() resolves it and builds a new instance through newInstance.
 */
package app.invitable;

import co.pridalor.android.features.invitable.analytics.InvitableAnalyticsImpl;

import com.pridalor.tracking.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitableAnalyticsFactory implements Factory<InvitableAnalyticsImpl> {

    private final Provider<AnalyticsManager> analyticsManagerProvider;

    public InvitableAnalyticsFactory(Provider<AnalyticsManager> analyticsManagerProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static InvitableAnalyticsFactory create(Provider<AnalyticsManager> analyticsManagerProvider) {
        return new InvitableAnalyticsFactory(analyticsManagerProvider);
    }

    public static InvitableAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
        return new InvitableAnalyticsImpl(analyticsManager);
    }

    @Override
    public InvitableAnalyticsImpl get() {
        // The provider is read here, not in the constructor, so its value is fetched once per
        // get() call.
        return newInstance(analyticsManagerProvider.get());
    }
}
