package session

import java.util.UUID

/** Keeps the open session's id in memory; a new session gets a new random id. */
class DefaultMemixAnalyticsSessionProvider : MemixAnalyticsSessionProvider {
    private var sessionId: String? = null

    override fun getSessionId(): String? = sessionId

    override fun createSession() {
        sessionId = UUID.randomUUID().toString()
    }

    override fun clearSession() {
        sessionId = null
    }
}
