package indicator

import androidx.lifecycle.MutableLiveData

/**
 * Whether the main screen's notifications icon shows unseen activity: one instance for the app,
 * false until activity is reported.
 */
class NotificationIndicatorLiveData private constructor() : MutableLiveData<Boolean>(false) {
    companion object {
        private val instance = NotificationIndicatorLiveData()

        @JvmStatic
        fun get(): NotificationIndicatorLiveData = instance
    }
}
