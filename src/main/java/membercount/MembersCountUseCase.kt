package membercount

import com.pridalor.core.model.group.GroupDao
import kotlinx.coroutines.flow.Flow

/**
 * A group's member count as the database holds it, emitted again whenever the group's row changes.
 */
class MembersCountUseCase(private val groupDao: GroupDao) {

    data class Params(val groupId: Long)

    operator fun invoke(params: Params): Flow<Int> = groupDao.getMembersCountFlow(params.groupId)
}
