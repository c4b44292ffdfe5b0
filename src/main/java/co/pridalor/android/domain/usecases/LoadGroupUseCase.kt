/*
 * Fetches a group item by its string key from the group repository on the IO dispatcher, returning
 * a nullable GroupItem.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.model.items.GroupItem
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class LoadGroupUseCase(
    private val dispatcherProvider: DispatcherProvider,
    val groupRepository: GroupRepository
) : SuspendingWorkUseCase<String, GroupItem?>() {

    /**
     * Switching context keeps repository work off the caller's dispatcher.
     */
    override suspend fun doWork(key: String) = withContext(dispatcherProvider.io()) {
        groupRepository.getGroupByKey(key)
    }
}
