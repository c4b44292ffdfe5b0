package app.invitable;

import co.pridalor.android.features.invitable.analytics.InvitableAnalyticsImpl;

import com.pridalor.tracking.AnalyticsManager;

import e30.e_2;

import j40.a_2;

/**
 * Every get() builds a new InvitableAnalyticsImpl; nothing is cached here.
 */
public final class InvitableAnalyticsFactory implements e_2<InvitableAnalyticsImpl> {

    private final a_2<AnalyticsManager> analyticsManagerProvider;

    public InvitableAnalyticsFactory(a_2<AnalyticsManager> analyticsManagerProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static InvitableAnalyticsFactory create(a_2<AnalyticsManager> analyticsManagerProvider) {
        return new InvitableAnalyticsFactory(analyticsManagerProvider);
    }

    public static InvitableAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
        return new InvitableAnalyticsImpl(analyticsManager);
    }

    @Override
    public InvitableAnalyticsImpl get() {
        // The manager is requested on each call rather than in the constructor, so building the
        // factory never resolves it.
        return newInstance(analyticsManagerProvider.get());
    }
}
