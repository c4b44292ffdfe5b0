/*
 * Fetches a group's data by numeric id through the group repository on an injected dispatcher,
 * taking the id wrapped in a Params value.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.model.items.GroupItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LocateGroupUseCase constructor(
    private val repository: GroupRepository,
    private val ioDispatcher: CoroutineDispatcher
) : SuspendingWorkUseCase<LocateGroupUseCase.Params, GroupItem?>() {

    data class Params(val groupId: Long)

    override suspend fun doWork(params: Params) = withContext(ioDispatcher) {
        /**
         * The second argument is always true here, so callers of this use case cannot change it.
         */
        repository.fetchGroupData(params.groupId, true)
    }
}
