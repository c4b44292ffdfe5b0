/*
 * Builds a stream of preview states for one user's profile, optionally seen inside a group. Each
 * emission from the repository's friend flow restarts the inner work through flatMapLatest. The
 * inner work reads the group roles of both the current and the target user, then combines common
 * groups, mutual friends and group membership into a ProfilePreviewViewState. Any upstream failure
 * ends the stream with ERROR_STATE, repeated equal states are dropped, and all upstream work runs
 * on the io dispatcher.
 */
package co.pridalor.android.features.profile.usecase

import dispatchers.DispatcherProvider
import co.pridalor.android.features.profile.profilepreview.ProfilePreviewViewState
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.SubjectUseCase
import com.pridalor.core.domain.entity.UserRoleEntityType
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.repository.FriendActionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import userrole.UserRoleRepository

class GetProfilePreviewStateUseCase constructor(
    private val userRepository: UserRepository,
    private val groupRepository: GroupRepository,
    private val friendActionRepository: FriendActionRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val userRoleRepository: UserRoleRepository,
) : SubjectUseCase<
        GetProfilePreviewStateUseCase.Params,
        ProfilePreviewViewState,
        >() {
    override fun createFlow(
        params: Params,
    ): Flow<ProfilePreviewViewState> {
        // Despite its name, this flow emits nullable friend objects, not ids.
        val userIdFlow = userRepository.getFriendFlow(params.userId)

        return userIdFlow
            .flatMapLatest { friend ->
                val userKey = friend?.key ?: ""
                val isCurrentUser = userRepository.isUserIdStored(friend?.id)
                // Both role lookups run again on every friend emission. Without a groupId both
                // roles are NONE, and a null result from fetchRole also falls back to NONE.
                val currentUserRole = if (params.groupId == null) {
                    UserRoleType.NONE
                } else {
                    userRoleRepository.fetchRole(
                        params.groupId,
                        UserRoleEntityType.GROUPS,
                        userRepository.getCurrentUserId(),
                    ) ?: UserRoleType.NONE
                }
                val targetUserRole = if (params.groupId == null) {
                    UserRoleType.NONE
                } else {
                    userRoleRepository.fetchRole(
                        params.groupId,
                        UserRoleEntityType.GROUPS,
                        params.userId,
                    ) ?: UserRoleType.NONE
                }
                // Without a group, flowOf(null) gives combine a third source that emits once, so
                // the state can still be built and joinedIrlDate is null.
                val groupUserFlow = params.groupId?.let {
                    groupRepository.observeGroupUser(
                        userId = params.userId,
                        groupId = params.groupId
                    )
                } ?: flowOf(null)

                // combine emits only after all three sources have produced a value, and after that
                // it emits again on each change from any source.
                combine(
                    userRepository.getProfileCommonGroupsState(
                        username = userKey,
                        page = 3,
                    ),
                    friendActionRepository.searchFriends(
                        userKey = userKey,
                        limit = 3
                    ),
                    groupUserFlow,
                ) { commonGroups, mutualFriends, groupUser ->
                    ProfilePreviewViewState(
                        friend,
                        commonGroups,
                        mutualFriends,
                        friend == null,
                        isCurrentUser,
                        targetUserRole,
                        currentUserRole,
                        groupUser?.joinedIrlDate,
                        null,
                        params.groupId,
                    )
                }
            }
            .catch { emit(ProfilePreviewViewState.ERROR_STATE) }
            .distinctUntilChanged()
            .flowOn(dispatcherProvider.io)
    }

    /**
     * As a data class, two Params with the same userId and groupId are equal.
     */
    data class Params(val userId: Long, val groupId: Long?)
}
