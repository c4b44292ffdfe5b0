package lifecycle

/**
 * Whether the signed-in user has unread activity, as UserRepository.checkHasActivity reports it:
 * started while there is some, stopped when there is none. One per process.
 */
class ActivityLifecycle private constructor() {
    @Volatile
    private var started = false

    fun start() {
        started = true
    }

    fun stop() {
        started = false
    }

    companion object {
        private val instance = ActivityLifecycle()

        @JvmStatic
        fun getInstance(): ActivityLifecycle = instance
    }
}
