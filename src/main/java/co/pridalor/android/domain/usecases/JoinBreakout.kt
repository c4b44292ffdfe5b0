/*
 * Joins a breakout room identified by a channel id and poll key on the injected dispatcher. It
 * returns the non-null group the repository produces.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.ChatRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.model.items.GroupItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class JoinBreakout(
    private val repository: ChatRepository,
    private val dispatcher: CoroutineDispatcher
) : SuspendingWorkUseCase<JoinBreakout.Params, GroupItem>() {

    /**
     * Repository failures are not caught here, so they reach the caller of doWork.
     */
    override suspend fun doWork(params: Params): GroupItem = withContext(dispatcher) {
        repository.joinBreakoutRoom(params.channelId, params.pollKey)
    }

    data class Params(val channelId: String, val pollKey: String)
}
