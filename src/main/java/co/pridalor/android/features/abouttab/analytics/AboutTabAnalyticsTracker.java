/*
 * Records about-tab actions for one group at a time through a CoreAnalyticsManagerWrapper.
 * startSession creates a random session id, stores the group id and sends the open event. Each
 * action method builds an event from the current session and group and hands it to trackEvent,
 * which forwards it only while a session id is set. endSession clears the id, so later actions log
 * an error and send nothing until the next startSession. The methods take a Continuation, but
 * trackEvent never suspends and every call completes with Unit.INSTANCE.
 */
package co.pridalor.android.features.abouttab.analytics;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;

import java.util.UUID;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.util.LogUtils;

import app.chat.ObjectExtensionsKt;


import kotlin.jvm.internal.Intrinsics;

public final class AboutTabAnalyticsTracker implements AboutTabAnalytics {

    private final CoreAnalyticsManagerWrapper analyticsManager;
    /**
     * Keeps the last group passed to startSession, even after endSession. It is 0 before the first
     * session, when trackEvent drops every event anyway.
     */
    private long groupId;

    /**
     * Null means no open session. It is set by startSession and cleared by endSession.
     */
    private String sessionId;

    public AboutTabAnalyticsTracker(final CoreAnalyticsManagerWrapper coreAnalyticsManagerWrapper) {
        Intrinsics.checkNotNullParameter(coreAnalyticsManagerWrapper, "coreAnalyticsManagerWrapper");
        this.analyticsManager = coreAnalyticsManagerWrapper;
    }

    // Events are only sent while a session is open; otherwise an error is logged.
    private final Object trackEvent(AboutTabAnalyticEvent aboutTabAnalyticEvent, Continuation<? super Unit> continuation) {
        Unit unit;
        // The session check happens here, after the caller has already built the event with a
        // possibly null session id.
        if (this.sessionId != null) {
            this.analyticsManager.trackEvent(aboutTabAnalyticEvent);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit is null only when no session was open, so this branch logs instead of sending.
        if (unit == null) {
            String simpleClassName = ObjectExtensionsKt.getSimpleClassName(this);
            String message = "Call startSession function before tracking.";
            LogUtils.error(simpleClassName, message, null);
        }
        // Always returns Unit.INSTANCE and never COROUTINE_SUSPENDED, so each caller's suspended
        // check below always takes the Unit branch.
        return Unit.INSTANCE;
    }

    private final Object trackOpenAboutTab(Continuation<? super Unit> continuation) {
        Object objTrackEvent = trackEvent(new AboutTabAnalyticEvent.OpenAboutTabEvent(this.sessionId, this.groupId), continuation);
        // Returns the suspension marker unchanged if trackEvent ever yields it, which keeps the
        // coroutine calling convention intact.
        return objTrackEvent == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objTrackEvent : Unit.INSTANCE;
    }

    @Override
    public Object clickMembers(final Continuation<? super Unit> continuation) {
        // The event captures sessionId and groupId at this moment; with no open session it is
        // built and then dropped by trackEvent.
        Object objTrackEvent = trackEvent(new AboutTabAnalyticEvent.MembersClickEvent(this.sessionId, this.groupId), continuation);
        return objTrackEvent == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objTrackEvent : Unit.INSTANCE;
    }

    @Override
    public Object clickNordaNex(final Continuation<? super Unit> continuation) {
        Object objTrackEvent = trackEvent(new AboutTabAnalyticEvent.NordaNexClickEvent(this.sessionId, this.groupId), continuation);
        return objTrackEvent == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objTrackEvent : Unit.INSTANCE;
    }

    @Override
    public void endSession() {
        // Only the session id is cleared; groupId keeps its value until the next startSession
        // replaces it.
        this.sessionId = null;
    }

    @Override
    public Object invite(int numberInvited, final Continuation<? super Unit> continuation) {
        Object objTrackEvent = trackEvent(new AboutTabAnalyticEvent.InviteEvent(this.sessionId, this.groupId, numberInvited), continuation);
        return objTrackEvent == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objTrackEvent : Unit.INSTANCE;
    }

    @Override
    public Object readMore(final Continuation<? super Unit> continuation) {
        Object objTrackEvent = trackEvent(new AboutTabAnalyticEvent.ReadMoreEvent(this.sessionId, this.groupId), continuation);
        return objTrackEvent == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objTrackEvent : Unit.INSTANCE;
    }

    @Override
    public Object selectRelatedGroup(final long relatedGroupId, final Continuation<? super Unit> continuation) {
        Object objTrackEvent = trackEvent(new AboutTabAnalyticEvent.RelatedGroupSelectedEvent(this.sessionId, this.groupId, relatedGroupId), continuation);
        return objTrackEvent == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objTrackEvent : Unit.INSTANCE;
    }

    @Override
    public Object share(final String shareDestination, final Continuation<? super Unit> continuation) {
        Object objTrackEvent = trackEvent(new AboutTabAnalyticEvent.ShareEvent(this.sessionId, this.groupId, shareDestination), continuation);
        return objTrackEvent == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objTrackEvent : Unit.INSTANCE;
    }

    @Override
    public Object startSession(final long groupId, final Continuation<? super Unit> continuation) {
        // Each call creates a fresh id, so calling startSession again without endSession starts a
        // new session and sends another open event under the new id.
        this.sessionId = UUID.randomUUID().toString();
        this.groupId = groupId;
        // The session id and group are assigned first so the open event carries them and passes
        // trackEvent's session check; in the other order it would be dropped or carry stale
        // values.
        Object objTrackOpenAboutTab = trackOpenAboutTab(continuation);
        return objTrackOpenAboutTab == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objTrackOpenAboutTab : Unit.INSTANCE;
    }
}
