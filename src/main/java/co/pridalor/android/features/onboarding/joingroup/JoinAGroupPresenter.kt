/*
 * Turns a paged stream of explore groups into list items for the join-a-group screen. Each group
 * is paired with the locally known membership state that has its id. present maps every group in
 * the page through buildItem, which formats the image, name and member count. When no local state
 * exists, buildItem falls back to the server's join status through mapJoinStatus.
 */
package co.pridalor.android.features.onboarding.joingroup

import android.net.Uri
import androidx.paging.PagingData
import androidx.paging.map
import app.chat.formatCount
import appsupport.ResourceProvider
import co.pridalor.android.R
import com.pridalor.core.model.group.ExploreGroup
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.group.MembershipState

class JoinAGroupPresenter(
    private val resources: ResourceProvider,
) {

    fun present(
        page: PagingData<ExploreGroup>,
        membershipStates: Map<Long, MembershipState>,
    ): PagingData<JoinGroupState> {
        return page.map { group ->
            buildItem(group, membershipStates[group.id])
        }
    }

    /**
     * A missing name or member count becomes an empty string, while a missing image URL stays null
     * instead of being parsed.
     */
    private fun buildItem(
        group: ExploreGroup,
        state: MembershipState?,
    ): JoinGroupState.Group2 =
        // Group2 is Java: groupId, groupKey, imageUri, name, memberCount, membershipState,
        // requestToJoin, in that order.
        JoinGroupState.Group2(
            group.id,
            group.key,
            group.imageUrl?.let { Uri.parse(it) },
            group.name.orEmpty(),
            group.membersCount?.let { c ->
                resources.getQuantityString2(
                    R.plurals.members_count_plural,
                    c,
                    arrayOf(c.formatCount()),
                    "",
                )
            }.orEmpty(),
            // A locally known membership state wins over the server's join status
            state ?: mapJoinStatus(group.joinStatus),
            group.isRequestToJoin,
        )

    /**
     * Two labels map to each state: PENDING and REQUESTED mean pending, ACCEPTED and JOINED mean
     * member, and NONE and AT_CAPACITY both mean not a member.
     */
    private fun mapJoinStatus(status: String?): MembershipState =
        when (JoinStatus.Companion.fromLabel(status)) {
            JoinStatus.NONE -> MembershipState.NOT_A_MEMBER
            JoinStatus.PENDING -> MembershipState.MEMBERSHIP_PENDING
            JoinStatus.ACCEPTED -> MembershipState.IS_A_MEMBER
            JoinStatus.REQUESTED -> MembershipState.MEMBERSHIP_PENDING
            JoinStatus.JOINED -> MembershipState.IS_A_MEMBER
            JoinStatus.AT_CAPACITY -> MembershipState.NOT_A_MEMBER
        }
}
