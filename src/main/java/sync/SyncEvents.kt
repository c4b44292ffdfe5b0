package sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** App-wide news that a contacts sync has finished (ContactsFragment posts it; the activities list refreshes on it). */
object SyncEvents {
    private val completed = MutableLiveData<Unit>()

    @JvmStatic
    fun syncCompleted(): LiveData<Unit> = completed

    @JvmStatic
    fun postSyncCompleted() = completed.postValue(Unit)
}
