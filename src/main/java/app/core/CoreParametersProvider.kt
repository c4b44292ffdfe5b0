package app.core

/**
 * The parameters that every API client is built with: the backend's base URL and the other hosts,
 * the environment, the client id and the fallback Auth token. Each is a setting read from a
 * system property, so a run or a test can point the app at another host; by default the hosts are
 * the backend stand-in on this machine (stubs/backend, port 8080).
 */
open class CoreParametersProvider {

    /** The backend's base URL without a trailing "/": callers append paths such as "/2.0/user/". */
    open fun getBaseUrl(): String = setting(BASE_URL, DEFAULT_URL).trimEnd('/')

    /** The host of app events (first open, install referrer), "https://events.example/" in production; by default the backend's. */
    open fun getEventsUrl(): String = setting(EVENTS_URL, getBaseUrl()).trimEnd('/') + "/"

    open fun getWelnoVelApiUrl(): String = setting(WELNOVEL_URL, getBaseUrl() + "/")

    open fun getEnvironment(): String = setting(ENVIRONMENT, "production")

    open fun getClientId(): String = setting(CLIENT_ID, "android")

    /** Sent as the Auth header while no user token is stored. */
    open fun getAuthToken(): String = setting(AUTH_TOKEN, "")

    private fun setting(name: String, default: String): String =
        System.getProperty(name)?.takeIf { it.isNotBlank() } ?: default

    companion object {
        const val BASE_URL = "pridalor.backend.url"
        const val EVENTS_URL = "pridalor.events_url"
        const val WELNOVEL_URL = "pridalor.welnovel_url"
        const val ENVIRONMENT = "pridalor.environment"
        const val CLIENT_ID = "pridalor.client_id"
        const val AUTH_TOKEN = "pridalor.auth_token"
        private const val DEFAULT_URL = "http://127.0.0.1:8080/"
    }
}
