/*
 * Looks up a group by key and derives its join status from flag bits. It then emits into the given
 * LiveDataScope either a success Resource holding a JoinGroupStatus or an error.
 */
package co.pridalor.android.network.repositories

import androidx.lifecycle.LiveDataScope
import app.chat.hasFlag
import app.util.LogUtils
import com.pridalor.core.model.group.JoinGroupStatus
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.repository.Resource

suspend fun GroupRepository.getJoinGroupStatus(
    groupKey: String,
    liveData: LiveDataScope<Resource<JoinGroupStatus>>
) {
    try {
        val group = getGroupByKey(groupKey)
        // These defaults stay in place when no group is found, which sends the emit below down the
        // error path.
        var groupId = 0L
        var joinStatus: JoinStatus? = null
        var isRequestToJoinPublic = false
        var isPrivate = false

        if (group != null) {
            groupId = group.id
            isRequestToJoinPublic = group.isRequestToJoin
            isPrivate = group.isAtCapacity
            val unreadCount = groupDataSource.getUnreadGroupCount(groupId)
            // Map the group's flag bits to a join status
            joinStatus = when {
                // A when takes its first true branch, so a value matching both flag 2 and flag 4
                // gives JOINED.
                unreadCount.hasFlag(2) -> JoinStatus.JOINED
                unreadCount.hasFlag(4) -> JoinStatus.PENDING
                unreadCount.hasFlag(64) -> JoinStatus.REQUESTED
                else -> JoinStatus.NONE
            }
        }
        // Success needs a found group with a positive id; a missing group leaves groupId at 0 and
        // emits an error.
        if (groupId > 0 && joinStatus != null) {
            liveData.emit(
                Resource.success(
                    JoinGroupStatus.create(
                        groupId = groupId,
                        status = joinStatus,
                        isRequestToJoin = isRequestToJoinPublic,
                        isAtCapacity = isPrivate
                    )
                )
            )
        } else {
            liveData.emit(Resource.error())
        }
    } catch (ex: Throwable) {
        // Anything thrown by the lookup or the emit is logged and reported as an error that
        // carries the exception.
        LogUtils.error(GroupRepository.TAG, "getJoinGroupStatus", ex)
        liveData.emit(Resource.error(exception = ex))
    }
}
