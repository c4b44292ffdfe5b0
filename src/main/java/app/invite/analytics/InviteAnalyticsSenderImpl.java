/*
 * Sends invite analytics events by tracking each one through the analytics manager under a fixed
 * event name.
 */
package app.invite.analytics;

import com.pridalor.core.analytics.invite.InviteAnalyticsEvent;
import com.pridalor.tracking.AnalyticsManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class InviteAnalyticsSenderImpl implements InviteAnalyticsSender {
    private final AnalyticsManager analyticsManager;

    public InviteAnalyticsSenderImpl(AnalyticsManager analyticsManager) {
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.analyticsManager = analyticsManager;
    }

    // InviteAnalyticsSender interface
    @Override
    public Object send(InviteAnalyticsEvent inviteAnalyticsEvent, Continuation<? super Unit> continuation) {
        // Every event goes under the same name, invite_non_user_native. The suspension marker is
        // passed back as is; otherwise the call reports Unit.
        Object track = this.analyticsManager.track("invite_non_user_native", inviteAnalyticsEvent, continuation);
        return track == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? track : Unit.INSTANCE;
    }
}
