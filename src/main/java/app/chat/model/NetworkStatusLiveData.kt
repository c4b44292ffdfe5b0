package app.chat.model

import androidx.lifecycle.LiveData
import app.util.LogUtils

/**
 * Whether the device is online, shared by the whole app through getInstance.
 */
class NetworkStatusLiveData : LiveData<Boolean>() {

    private var latestValue: Boolean? = null

    /**
     * The incoming status is logged on every call, even when nothing is applied.
     */
    @Synchronized
    fun updateNetworkStatus(networkStatus: Boolean) {
        LogUtils.debug("NetworkStatus", "$value become $networkStatus")
        // A change is applied only when it differs from the latest posted value. With no value yet, only
        // false is applied; an initial true is skipped.
        val current = latestValue
        if (current != null && networkStatus != current || current == null && !networkStatus) {
            latestValue = networkStatus
            postValue(networkStatus)
            LogUtils.debug("NetworkStatus", networkStatus.toString())
        }
    }

    companion object {
        private var sInstance: NetworkStatusLiveData? = null

        @JvmStatic
        fun getInstance(): NetworkStatusLiveData {
            val instance = sInstance ?: NetworkStatusLiveData()
            sInstance = instance
            return instance
        }
    }
}
