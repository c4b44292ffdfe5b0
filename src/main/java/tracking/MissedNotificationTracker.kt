package tracking

/**
 * The push notifications shown while the activities screen was not open; opening the screen clears them
 * (ActivitiesViewModel.clearMissedNotifications).
 */
class MissedNotificationTracker private constructor() {
    private val missed = mutableSetOf<String>()

    fun clear() = missed.clear()

    companion object {
        private val instance = MissedNotificationTracker()

        @JvmStatic
        fun getInstance(): MissedNotificationTracker = instance
    }
}
