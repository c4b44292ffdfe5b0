package af

import com.pridalor.tracking.AnalyticsManager

/**
 * The chat analytics that ChatWorker reports to: the member count of a chat whose update from a
 * notification timed out.
 */
class ChatAnalytics(private val analyticsManager: AnalyticsManager) {

    suspend fun trackMembersCount(membersCount: Int) {
        analyticsManager.trackEvent("chat_update_timed_out", mapOf("members_count" to membersCount))
    }
}
