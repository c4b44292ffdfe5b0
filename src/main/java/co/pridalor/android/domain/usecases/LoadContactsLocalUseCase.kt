/*
 * Looks up contacts by a list of ids and returns them as Friend objects. The repository query runs
 * on the IO dispatcher from the provider.
 */
package co.pridalor.android.domain.usecases

import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.ContactRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class LoadContactsLocalUseCase(
    private val dispatcherProvider: DispatcherProvider,
    val contactRepository: ContactRepository
) : SuspendingWorkUseCase<List<Long>, List<Friend>>() {

    /**
     * The ids are passed straight to the repository, so result order and unknown ids are handled
     * there.
     */
    override suspend fun doWork(params: List<Long>): List<Friend> {
        return withContext(dispatcherProvider.io) {
            contactRepository.getContactsAsFriends(params)
        }
    }
}
