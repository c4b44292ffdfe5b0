/*
 * Returns a count for a channel, chosen by its numeric type. Type 1 asks the group repository,
 * type 0 asks the invite repository, type 2 returns a fixed 2, and any other type returns 0.
 */
package app.invite.usecase

import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import com.pridalor.core.SuspendingWorkUseCase

class InviteCountUseCase(
    private val inviteRepository: InviteRepository,
    private val groupRepository: GroupRepository
) : SuspendingWorkUseCase<InviteCountUseCase.Params, Int>() {
    override suspend fun doWork(params: Params): Int {
        val channelType = params.channelType
        // Type 2 makes no repository call.
        return if (channelType == 2) {
            2
        } else if (channelType == 1) {
            groupRepository.getMemberCount(params.channelObjectId)
        } else if (channelType == 0) {
            inviteRepository.getAttendeeCount(params.channelObjectId)
        } else {
            0
        }
    }

    /**
     * channelObjectId is passed through to whichever repository matches channelType.
     */
    data class Params(val channelType: Int, val channelObjectId: Long)
}
