/*
 * Drives InvitableAnalyticsImpl over a real AnalyticsManager with a fake API that records every
 * event sent. The order of calls matters: onResume opens the session, two identical row views send
 * one event, stopSync ends the session, and a later view sends nothing.
 */
package co.pridalor.android.features.invitable.analytics

import api.AnalyticsApi
import appstate.AppState
import com.pridalor.tracking.AnalyticsManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import tracking.TrackingConfig

/**
 * The friend pickers' analytics as InviteMembersViewModel drives them: a new-group session opens, a user row
 * seen twice is sent once, and nothing is sent once the session has ended.
 */
@RunWith(RobolectricTestRunner::class)
class InvitableAnalyticsImplTest {

    @Test
    fun aSessionSendsEachSeenRowOnceAndNothingAfterItEnds() = runBlocking {
        val sent = mutableListOf<Map<*, *>>()
        val api = object : AnalyticsApi {
            override suspend fun sendEvents(body: Map<String, Any?>): Response<Map<String, Any>> {
                // Each request's analytics_events array is unpacked into single event maps.
                sent += (body["analytics_events"] as Array<*>).map { it as Map<*, *> }
                return Response.success(emptyMap())
            }
        }
        val config = object : TrackingConfig {
            override fun getSessionInfo() = AppState.AppStateBuilder()
            override fun getTimeoutMillis() = 0L
            override fun getManagementPlatformId() = "42"
        }
        val analytics = InvitableAnalyticsImpl(AnalyticsManager(api, config))

        analytics.onResume()
        // (7, 1) is user 7 at position 1, so the event's properties carry entity_id 7L and
        // position 1.
        analytics.fetchUnreadPage(7, 1)
        // The same row seen again must not add a second event.
        analytics.fetchUnreadPage(7, 1)
        analytics.stopSync()
        // Comes after stopSync, so it must send nothing.
        analytics.fetchRecentPage(7, 1)

        assertEquals(1, sent.size)
        assertEquals("new_group", sent[0]["event_name"])
        assertEquals(mapOf("action" to "view", "entity_type" to "user", "entity_id" to 7L, "position" to 1), sent[0]["properties"])
        // The event carries a non-empty session id from the open session.
        assertTrue((sent[0]["session_id"] as String).isNotEmpty())
    }
}
