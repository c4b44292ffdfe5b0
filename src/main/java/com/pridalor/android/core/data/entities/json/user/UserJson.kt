package com.pridalor.android.core.data.entities.json.user

import ls.c_2

/**
 * Every property is nullable and has no default, so a caller must supply all of them, and each may
 * be null. Property names need not match the keys named in their annotations: addMeCloseFriend is
 * tied to "added_me_close_friend", upcomingEventCount to "upcoming_invite_count", and id to any of
 * "id", "user_id" or "userId". Flags such as isDeleted, isBlocked, isPublic, isVerified and
 * signedUp are Int, while canDm is Boolean, so the two kinds are checked differently. Because this
 * is a data class, equals, hashCode and toString cover every property, nested organizations and
 * school included, and toString prints authTokenP, authTokenE, email and phone.
 */
data class UserJson(
    @c_2(value = "added_me_close_friend", alternate = ["addedMeCloseFriend"]) val addMeCloseFriend: Int?,
    @c_2(value = "auth_token_p", alternate = ["authTokenP"]) val authTokenP: String?,
    @c_2(value = "auth_token_e", alternate = ["authTokenE"]) val authTokenE: String?,
    @c_2("bio") val bio: String?,
    @c_2("birthday") val birthday: String?,
    @c_2(value = "button_copy_success", alternate = ["buttonCopySuccess"]) val buttonCopySuccess: String?,
    @c_2(value = "button_copy", alternate = ["buttonCopy"]) val buttonCopy: String?,
    @c_2(value = "can_dm", alternate = ["canDm"]) val canDm: Boolean?,
    @c_2("code") val code: String?,
    @c_2("email") val email: String?,
    @c_2(value="first") val first: String?,
    @c_2(value = "friendship_status", alternate = ["friendshipStatus"]) val friendshipStatus: String?,
    @c_2(value = "feed_background", alternate = ["feedBackground"]) val feedBackground: String?,
    @c_2(value = "granted_notifs", alternate = ["grantedNotifs"]) val grantedNotifs: Double?,
    @c_2("gender") val gender: String?,
    @c_2(value = "id", alternate = ["user_id", "userId"]) val id: Long?,
    @c_2(value="is_deleted", alternate = ["isDeleted"]) val isDeleted: Int?,
    @c_2(value="is_blocked", alternate = ["isBlocked"]) val isBlocked: Int?,
    @c_2(value = "image", alternate = ["image_url"]) val image: String?,
    @c_2(value="is_public", alternate = ["isPublic"]) val isPublic: Int?,
    @c_2(value="is_verified", alternate = ["isVerified"]) val isVerified: Int?,
    @c_2("iso_code") val isoCode: String?,
    @c_2(value="key") val key: String?,
    @c_2("language") val language: String?,
    @c_2(value="last") val last: String?,
    @c_2("latitude") val latitude: Double?,
    @c_2("longitude") val longitude: Double?,
    @c_2(value = "opted_in_for_sms_to_contacts", alternate = ["optedInForSmsToContacts"]) val optedInForSmsToContacts: Int?,
    @c_2(value="organization_id", alternate = ["organizationId"]) val organizationId: Long?,
    @c_2("organizations") val organizations: List<OrganizationJson>?,
    @c_2(value="phone") val phone: String?,
    @c_2("picture") val picture: String?,
    @c_2(value = "profile_background", alternate = ["profileBackground"]) val profileBackground: String?,
    @c_2(value="signed_up", alternate = ["signedUp"])  val signedUp: Int?,
    @c_2(value="suggested_reason", alternate = ["suggestedReason"]) val suggestedReason: String?,
    @c_2(value="suggestion_section", alternate = ["suggestionSection"]) val suggestionSection: String?,
    @c_2(value = "share_url", alternate = ["shareUrl"]) val shareUrl: String?,
    @c_2("type") val type: String?,
    @c_2("timezone") val timezone: String?,
    @c_2("username") val username: String?,
    @c_2("role") val role: String?,
    @c_2("label") val label: String?,
    @c_2("isTrueContact") val isTrueContact: Int?,
    @c_2(value = "picture_url", alternate = ["pictureUrl"]) val pictureUrl: String?,
    @c_2(value = "event_status", alternate = ["eventStatus"]) val eventStatus: String?,
    @c_2("school") val school: SchoolJson?,
    @c_2(value = "contact_user_id", alternate = ["contactUserId"]) val contactUserId: Long?,
    @c_2(value = "contact_user_key", alternate = ["contactUserKey"]) val contactUserKey: String?,
    @c_2(value = "group_count", alternate = ["groupCount"]) val groupCount: Int?,
    @c_2(value = "upcoming_invite_count", alternate = ["upcomingInviteCount"]) val upcomingEventCount: Int?,
    @c_2(value = "past_invite_Count", alternate = ["pastInviteCount"]) val pastEventCount: Int?,
    @c_2(value = "follower_count", alternate = ["followerCount"]) val followerCount: Int?,
    @c_2(value = "currentUserPivot") val currentUserPivotJson: UserPivotJson?
)
