/*
 * Resolves the group id linked to a poll key on the injected dispatcher.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.core.SuspendingWorkUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FindBreakoutRoomForPoll(private val repository: GroupRepository, private val dispatcher: CoroutineDispatcher) :
  SuspendingWorkUseCase<FindBreakoutRoomForPoll.Params, Long>() {

  data class Params(
    val pollKey: String,
  )

  override suspend fun doWork(params: Params): Long = withContext(dispatcher) {
    /**
     * The !! throws NullPointerException when no id is resolved, so the call fails rather than
     * returning a missing id.
     */
    repository.resolveGroupId(params.pollKey)!!
  }

}
