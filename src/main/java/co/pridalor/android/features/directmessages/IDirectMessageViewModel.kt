/*
 * Gives view models a default way to open a one-to-one direct message. The repository call runs on
 * the io dispatcher added to the implementer's scope context, and its result comes back as
 * LiveData of Resource.
 */
package co.pridalor.android.features.directmessages

import androidx.lifecycle.LiveData
import co.pridalor.android.extension.simpleLiveDataExecutor
import com.pridalor.core.model.directmessages.IRLDirectMessage
import com.pridalor.core.repository.Resource
import kotlinx.coroutines.CoroutineScope
import dispatchers.DispatcherProvider

interface IDirectMessageViewModel {

    val scope: CoroutineScope
    val dispatchers: DispatcherProvider
    val repository: DirectMessagesRepository

    fun createDirectMessage(userId: Long): LiveData<Resource<out IRLDirectMessage?>> {
        return simpleLiveDataExecutor(scope.coroutineContext + dispatchers.io()) {
            repository.createSingleDirectMessage(userId)
        }
    }

}
