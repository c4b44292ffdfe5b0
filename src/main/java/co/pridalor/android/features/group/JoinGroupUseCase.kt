/*
 * Joins a group, or withdraws a join request, and returns the resulting JoinStatus wrapped in a
 * Result instead of throwing.
 */
package co.pridalor.android.features.group

import app.chat.hasFlag
import app.result.Result2 as Result
import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.repository.ConflictException
import com.pridalor.core.repository.UnknownException

/**
 * Use case for joining a group
 */
class JoinGroupUseCase(private val groupRepository: GroupRepository) {

    /**
     * Attempts to joins a group
     */
    suspend operator fun invoke(deepLinkUrl: String?, groupId: Long, groupType: Int?):
            Result<JoinStatus> = try {
        // Flag 64 withdraws by group id; otherwise a deep link is required, and a null link
        // returns an error directly from invoke.
        val status = if (groupType.hasFlag(64)) {
            groupRepository.unRequestJoinGroup(groupId)?.status
        } else {
            if (deepLinkUrl == null) return Result.Error(UnknownException()) as Result<JoinStatus>
            groupRepository.joinGroup(deepLinkUrl)?.status
        }
        // A null response or status becomes NONE.
        Result.Success(status ?: JoinStatus.NONE)
    } catch (throwable: Throwable) {
        when (throwable) {
            is ConflictException -> Result.Success(JoinStatus.AT_CAPACITY)
            else -> Result.Error(throwable) as Result<JoinStatus>
        }
    }
}
