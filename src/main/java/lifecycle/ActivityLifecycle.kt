package lifecycle

import indicator.NotificationIndicatorLiveData

/**
 * Whether the signed-in user has unread activity, as UserRepository.checkHasActivity reports it:
 * started while there is some, stopped when there is none. One per process.
 */
class ActivityLifecycle private constructor() {
    // the main screen's bell reads it (MainScreenViewModel)
    fun start() = NotificationIndicatorLiveData.get().postValue(true)

    fun stop() = NotificationIndicatorLiveData.get().postValue(false)

    companion object {
        private val instance = ActivityLifecycle()

        @JvmStatic
        fun getInstance(): ActivityLifecycle = instance
    }
}
