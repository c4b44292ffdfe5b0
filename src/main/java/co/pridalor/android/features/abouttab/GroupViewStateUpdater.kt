package co.pridalor.android.features.abouttab

import co.pridalor.chat.data.usecase.role.GetUsersWithRoleUseCase
import com.pridalor.core.domain.entity.UserRoleEntityType
import groupinfo.AboutTabGroupData

private class GroupViewStateUpdater(private val model: AboutTabViewModel) {

    suspend operator fun invoke(groupInfo: AboutTabGroupData) {
        val group = groupInfo.group
        val permission = groupInfo.permission
        // copy keeps every field not named here. A null statusText becomes an empty description.
        model.getInfoState().value = model.getInfoState().value.copy(
            description = group.statusText.orEmpty(),
            infoGroupType = if (group.isPublic) {
                AboutTabViewModel.InfoGroupType.PUBLIC
            } else {
                AboutTabViewModel.InfoGroupType.PRIVATE
            },
            location = group.locationName,
            groupImageUrl = group.title,
            isShareButtonVisible = permission.canAddUser,
            isInviteButtonVisible = permission.canAddUser,
            isEditGroupButtonVisible = permission.canEdit
        )

        // The info state is written before this suspending call, so observers get it before member
        // data arrives.
        val users =
            model.getUsersWithRoleUseCase().doWork(
                GetUsersWithRoleUseCase.Params(
                    userIds = group.shortMemberList,
                    type = UserRoleEntityType.GROUPS,
                    entityId = group.id
                )
            )
        // Members are written only after users load. With five related groups, groups below holds
        // three while totalGroupCount keeps the full count.
        model.getMembersState().value = model.getMembersState().value.copy(
            totalMemberCount = group.memberCount,
            friendMemberCount = group.friendCount,
            pendingJoinRequestCount = group.pendingMembersCount,
            members = users,
            currentUserId = model.getCurrentUserIdUseCase().invoke(),
            isJoinRequestButtonVisible = group.isRequestToJoin && permission.canApproveRequest
        )

        // Only the first three related groups are shown
        model.getNordaNexState().value = model.getNordaNexState().value.copy(
            groups = groupInfo.friends.take(3),
            totalGroupCount = group.relatedGroupCount
        )
    }
}
