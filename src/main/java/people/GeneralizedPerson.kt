package people

import app.chat.hasFlag
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.people.PeopleAttendingStatus
import com.pridalor.core.model.user.Friend
import com.pridalor.uimodel.ActionTemplate

/**
 * One person as a people row shows them, whatever list they come from: who they are to the
 * viewer (self, app user or address-book contact, invited, followed) and the colour their name
 * takes. The row's action button and title style read it; the row's listeners get it back with
 * the friend (and list item) it was made from.
 */
data class GeneralizedPerson(
    val isCurrentUser: Boolean,
    val isDeleted: Boolean,
    val isUser: Boolean,
    val isContact: Boolean,
    val isInvited: Boolean,
    val isFollowing: Boolean,
    val isFollowable: Boolean,
    val friendStatus: FriendStatus,
    /** Colour index of the person's name, or null where the name takes the theme's colour. */
    val accentColor: Int?,
    val id: Long? = null,
    val name: String? = null,
    val username: String? = null,
    val nickname: String? = null,
    val subtitle: String? = null,
    /** What the avatar shows and the status line reads: the attending status, else the friend. */
    val status: Any? = null,
    val friend: Friend? = null,
    val friendItem: FriendItem? = null,
    /** The person's key, which friend requests to and from them name. */
    val requestKey: String? = null,
    val isHidden: Boolean = false,
    val count: Int? = null,
    /** A row that shows something other than a person (a group): the item it was made from. */
    val item: Any? = null,
) {
    fun hasAccentColor(): Boolean = accentColor != null

    /** What the person was made from: the friend, or the attending status (a row's listener reads it). */
    fun getData(): Any? = status

    val hasStatus: Boolean get() = status is PeopleAttendingStatus

    val isRequested: Boolean get() = friendStatus == FriendStatus.RequestSent

    val isFriend: Boolean get() = friendStatus == FriendStatus.Friends

    /** The person's own action: invite a contact, answer a request, follow back, or follow. */
    val actionTemplate: ActionTemplate
        get() = when {
            isContact -> ActionTemplate.INVITE
            friendStatus == FriendStatus.RequestReceived -> ActionTemplate.ACCEPT
            friendStatus == FriendStatus.Friends -> ActionTemplate.FRIENDS
            friendStatus == FriendStatus.Followed && !isFollowing -> ActionTemplate.FOLLOW_BACK
            else -> ActionTemplate.FOLLOW
        }

    companion object {
        /** The person a friend is to the viewer with this user id. */
        fun from(friend: Friend, viewerId: Long?, item: FriendItem? = null, status: Any? = friend, isInvited: Boolean = item?.isInvited == true): GeneralizedPerson {
            val isCurrentUser = item?.currentUser ?: (viewerId != null && friend.id == viewerId)
            return GeneralizedPerson(
                isCurrentUser = isCurrentUser,
                isDeleted = friend.isDeleted,
                isUser = friend.isUser,
                isContact = !friend.isUser,
                isInvited = isInvited,
                isFollowing = friend.isFollowing,
                isFollowable = friend.isUser && !isCurrentUser && !friend.isBlocked,
                friendStatus = friend.friendStatus,
                accentColor = if (friend.isUser) friend.defaultColorIndex else null,
                id = friend.id,
                name = friend.name,
                username = friend.userName,
                subtitle = friend.suggestedReason,
                status = status,
                friend = friend,
                friendItem = item,
                requestKey = friend.key,
            )
        }

        /** The person of a list row; the row comes back to the row's listeners. */
        fun from(item: FriendItem, viewerId: Long?): GeneralizedPerson = from(item.friend, viewerId, item)

        /** A group in a people row (the college-class screen's groups): its name, no person state; the caller's group id is not read. */
        fun fromGroup(group: GroupItem, @Suppress("UNUSED_PARAMETER") groupId: Long): GeneralizedPerson = GeneralizedPerson(
            isCurrentUser = false, isDeleted = false, isUser = false, isContact = false, isInvited = false,
            isFollowing = false, isFollowable = false, friendStatus = FriendStatus.None, accentColor = null,
            id = group.id, name = group.name, item = group
        )

        /** An attendee: their status is what the row's second line and avatar show; invited while it holds the invited flag (64) alone. */
        fun from(status: PeopleAttendingStatus, viewerId: Long?): GeneralizedPerson =
            from(status.friend, viewerId, null, status, status.status.hasFlag(64))

        /** The two above, as the mention prediction's rows (UserPredictionAdapter) name them. */
        fun fromFriend(friend: Friend, viewerId: Long?): GeneralizedPerson = from(friend, viewerId)

        fun fromAttendingStatus(status: PeopleAttendingStatus, viewerId: Long?): GeneralizedPerson = from(status, viewerId)
    }
}
