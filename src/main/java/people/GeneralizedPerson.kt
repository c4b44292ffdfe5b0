package people

import com.pridalor.core.domain.entity.FriendStatus

/**
 * One person as a people row shows them, whatever list they come from: who they are to the
 * viewer (self, app user or address-book contact, invited, followed) and the colour their name
 * takes. The row's action button and title style read it.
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
) {
    fun hasAccentColor(): Boolean = accentColor != null
}
