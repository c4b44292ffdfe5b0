package co.pridalor.android.features.group.groupdetail

import com.pridalor.core.model.group.JoinGroupStatus
import com.pridalor.core.model.group.MembershipState

private suspend fun GroupDetailViewModel.leaveGroupFor(
    groupId: Long,
): JoinGroupStatus {
    // The local state becomes NOT_A_MEMBER before leaveGroup runs, so it stays set even if that
    // call throws.
    getMembershipRepository().setMembershipState(
        groupId,
        MembershipState.NOT_A_MEMBER
    )
    return groupRepository.leaveGroup(groupId)
}
