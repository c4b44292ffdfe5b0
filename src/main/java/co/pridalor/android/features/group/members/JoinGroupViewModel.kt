/*
 * Joins or leaves a group on a coroutine by writing the expected membership state to a shared
 * store first, then calling the repository and rolling the state back if the call throws.
 * Implementers supply the scope, dispatcher, repository, store and analytics tracker, plus the two
 * callbacks that failures are routed to.
 */
package co.pridalor.android.features.group.members

import app.groups.ui.MembershipStateStore
import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.core.analytics.explore.ExploreAnalyticsEvents
import com.pridalor.core.model.group.MembershipState
import com.pridalor.core.network.exceptions.ResourceNotFound
import com.pridalor.core.repository.ConflictException
import explore.analytics.ExploreAnalyticsTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface JoinGroupViewModel {
    val scope: CoroutineScope
    val dispatcher: CoroutineDispatcher
    val analytics: ExploreAnalyticsTracker
    val groupRepository: GroupRepository
    val membershipStore: MembershipStateStore

    fun onError(throwable: Throwable)
    fun handleGroupAtCapacity(groupId: Long, groupKey: String)

    fun joinGroup(
        groupId: Long,
        key: String?,
        isPending: Boolean = false,
        params: ExploreAnalyticsEvents.ExploreAnalyticsParams? = null,
    ) {
        // A null key fails at once through onError, without launching a coroutine or touching the
        // store.
        if (key == null) {
            onError(ResourceNotFound.INSTANCE)
            return
        }

        scope.launch(dispatcher) {
            // With isPending set, the store records MEMBERSHIP_PENDING instead of IS_A_MEMBER.
            val state = if (isPending) {
                MembershipState.MEMBERSHIP_PENDING
            } else {
                MembershipState.IS_A_MEMBER
            }

            // optimistic UI update
            membershipStore.setMembershipState(groupId, state)

            try {
                groupRepository.joinGroupByKey(key)
                // only track join if analytic params are passed
                params?.let { analytics.trackGroupJoin(params) }
            } catch (throwable: Throwable) {
                // Any throw inside the try, including one from trackGroupJoin, resets the state to
                // NOT_A_MEMBER before dispatching; ConflictException goes to handleGroupAtCapacity
                // with the same key, and everything else goes to onError.
                membershipStore.setMembershipState(groupId, MembershipState.NOT_A_MEMBER)
                when (throwable) {
                    is ConflictException -> handleGroupAtCapacity(groupId, key)
                    else -> onError(throwable)
                }
            }
        }
    }

    fun undoJoinGroup(groupId: Long) {
        scope.launch(dispatcher) {
            membershipStore.setMembershipState(groupId, MembershipState.NOT_A_MEMBER)

            try {
                groupRepository.leaveGroup(groupId = groupId)
            } catch (throwable: Throwable) {
                // The rollback always writes IS_A_MEMBER, whatever state the group had before the
                // optimistic NOT_A_MEMBER.
                membershipStore.setMembershipState(groupId, MembershipState.IS_A_MEMBER)
                onError(throwable)
            }
        }
    }
}
