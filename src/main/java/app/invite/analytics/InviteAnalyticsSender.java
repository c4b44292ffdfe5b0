/*
 * Declares a suspending operation that sends one invite analytics event.
 */
package app.invite.analytics;

import com.pridalor.core.analytics.invite.InviteAnalyticsEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface InviteAnalyticsSender {
    Object send(InviteAnalyticsEvent inviteAnalyticsEvent, Continuation<? super Unit> continuation);
}
