/*
 * Looks up a stored group by its name through the group repository, running the call on the IO
 * dispatcher and returning a nullable Group.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.model.group.Group
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class LoadGroupLocalUseCase(
    private val dispatcherProvider: DispatcherProvider,
    val groupRepository: GroupRepository,
) : SuspendingWorkUseCase<String, Group?>() {

    /**
     * withContext suspends the caller until the repository lookup finishes.
     */
    override suspend fun doWork(name: String) = withContext(dispatcherProvider.io()) {
        groupRepository.findGroupByName(name)
    }
}
