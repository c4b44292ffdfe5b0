package session

import com.pridalor.android.welnovel.data.analytics.ChatTrackingEvent

/** What every welnovel analytics event carries: where the session began and its id. */
data class SessionInfo(val sessionEvent: ChatTrackingEvent, val sessionId: String)
