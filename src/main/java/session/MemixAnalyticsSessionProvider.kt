package session

/** The welnovel analytics session: its id while one is open (WelnoVelAnalyticsImpl sends events only then). */
interface MemixAnalyticsSessionProvider {
    fun getSessionId(): String?

    fun createSession()

    fun clearSession()
}
