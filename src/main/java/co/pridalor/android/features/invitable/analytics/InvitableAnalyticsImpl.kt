/*
 * Sorts invite-screen analytics events into sessions, each tagged with a TargetType. Each
 * lifecycle-style override either starts a new session for a type or ends the open one, but only
 * when its type matches. Starting a session makes a fresh random UUID and empties the three
 * seen-id sets, so view events go out once per id per session while click and invite events go out
 * every time. All six tracking methods stamp the event with the current type and session id.
 * trackEvent drops the event when no session is open.
 */
package co.pridalor.android.features.invitable.analytics

import app.chat.getSimpleClassName
import app.invitable.InvitableRemoteApi
import app.util.LogUtils
import co.pridalor.android.features.invitable.analytics.InvitableAnalyticEvent.ClickGroupEvent
import co.pridalor.android.features.invitable.analytics.InvitableAnalyticEvent.ClickUserEvent
import co.pridalor.android.features.invitable.analytics.InvitableAnalyticEvent.InviteContactEvent
import co.pridalor.android.features.invitable.analytics.InvitableAnalyticEvent.TargetType
import co.pridalor.android.features.invitable.analytics.InvitableAnalyticEvent.ViewContactEvent
import co.pridalor.android.features.invitable.analytics.InvitableAnalyticEvent.ViewGroupEvent
import co.pridalor.android.features.invitable.analytics.InvitableAnalyticEvent.ViewUserEvent
import com.pridalor.tracking.AnalyticsManager
import java.util.UUID

/**
 * Analytics Implementation
 */
class InvitableAnalyticsImpl(private val analyticsManager: AnalyticsManager) : InvitableRemoteApi {

    /**
     * Null means no open session. It starts null, so events tracked before the first startSession
     * are logged and dropped.
     */
    private var sessionId: String? = null
    private var targetType: TargetType = TargetType.SIGN_UP
    /**
     * Each view method checks one fixed set; for example, fetchUnreadPage uses this one.
     * startSession clears all three.
     */
    private val userSeenIds: MutableSet<Long> = mutableSetOf()
    private val groupSeenIds: MutableSet<Long> = mutableSetOf()
    private val eventSeenIds: MutableSet<Long> = mutableSetOf()

    /**
     * This closes the session only if invalidate opened it as DM. After onResume, which opens a
     * NEW_GROUP session, startSync leaves the session open.
     */
    override fun startSync() {
        endSession(TargetType.DM)
    }

    override fun stopSync() {
        endSession(TargetType.NEW_GROUP)
    }

    override fun onResume() {
        startSession(TargetType.NEW_GROUP)
    }

    override fun onPause() {
        startSession(TargetType.SIGN_UP)
    }

    override fun onCreate() {
        endSession(TargetType.SIGN_UP)
    }

    override fun onDestroy() {
        startSession(TargetType.NEW_EVENT)
    }

    override fun invalidate() {
        startSession(TargetType.DM)
    }

    override fun markSeen() {
        endSession(TargetType.NEW_EVENT)
    }

    override fun markAllSeen() {
        endSession(TargetType.ADD_TO_EVENT)
    }

    override fun refreshBadge() {
        endSession(TargetType.ADD_TO_GROUP)
    }

    override fun dismiss() {
        startSession(TargetType.ADD_TO_EVENT)
    }

    override fun clearSelection() {
        startSession(TargetType.ADD_TO_GROUP)
    }

    /**
     * The id is marked seen before trackEvent runs. If no session is open, the event is dropped,
     * and later calls with the same id still return early until startSession clears the set.
     */
    override suspend fun refreshPage(entityId: Long, position: Int) {
        if (groupSeenIds.contains(entityId)) return
        groupSeenIds += entityId
        trackEvent(ViewContactEvent(targetType, sessionId, entityId, position))
    }

    override suspend fun fetchUnreadPage(entityId: Long, position: Int) {
        if (userSeenIds.contains(entityId)) return
        userSeenIds += entityId
        trackEvent(ViewUserEvent(targetType, sessionId, entityId, position))
    }

    override suspend fun fetchArchivedPage(entityId: Long, position: Int) {
        if (eventSeenIds.contains(entityId)) return
        eventSeenIds += entityId
        trackEvent(ViewGroupEvent(targetType, sessionId, entityId, position))
    }

    /**
     * There is no seen-id check here, so every click is tracked.
     */
    override suspend fun fetchPage(entityId: Long, position: Int) {
        trackEvent(ClickGroupEvent(targetType, sessionId, entityId, position))
    }

    override suspend fun fetchRecentPage(entityId: Long, position: Int) {
        trackEvent(ClickUserEvent(targetType, sessionId, entityId, position))
    }

    override suspend fun fetchSearchPage(entityId: Long, position: Int) {
        trackEvent(InviteContactEvent(targetType, sessionId, entityId, position))
    }

    /**
     * Ends an analytics session.
     * Only ends it if the given [type] matches the current one
     */
    private fun endSession(type: TargetType) {
        // A type mismatch is ignored. Ending a session keeps targetType and the seen sets, and
        // these are only reset by the next startSession.
        if (type == targetType) {
            sessionId = null
        }
    }

    /**
     * Starts an analytics session
     */
    private fun startSession(type: TargetType) {
        // Starting while a session is open just replaces its id; no end step is needed first.
        sessionId = UUID.randomUUID().toString()
        targetType = type
        userSeenIds.clear()
        groupSeenIds.clear()
        eventSeenIds.clear()
    }

    /**
     * Sends given [event] to our analytics manager
     */
    private suspend fun trackEvent(event: InvitableAnalyticEvent) {
        if (sessionId == null) {
            LogUtils.error(getSimpleClassName(), "Call startSession function before tracking.", null)
            return
        }

        // Sends the event's name and its two property collections.
        analyticsManager.trackEvent(event.eventName, event.properties, event.extraProperties)
    }
}
