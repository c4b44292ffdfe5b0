/*
 * Gson turns a user JSON object into the UserJson data class, and the class serializes back the
 * same way. Each property reads its main key and, for most properties, a camelCase or other
 * alternate spelling. Nested organizations, school and currentUserPivot values are read into their
 * own JSON types. The isSignedUp extension turns the signedUp Int flag into a Boolean.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key that is missing from the payload leaves that property null.
 * Gson uses the value name when it writes JSON and accepts the alternate names only when it reads.
 * For example, a payload that has "userId": 5 but no "id" still fills id with 5, and writing it
 * out again produces "id": 5. Several property names differ from the keys they read:
 * addMeCloseFriend reads "added_me_close_friend", upcomingEventCount reads
 * "upcoming_invite_count", and pastEventCount reads "past_invite_count". If the property is
 * renamed, its key stays the same, because the annotation sets the key and not the property name.
 * Flags such as isDeleted, isBlocked, isPublic and isVerified are held as Int rather than Boolean,
 * and grantedNotifs is held as a Double. Code that reads these properties has to compare numbers,
 * as isSignedUp does. isTrueContact is matched only by its camelCase key, with no snake_case
 * alternate.
 */
data class UserJson(
    @SerializedName(value = "added_me_close_friend", alternate = ["addedMeCloseFriend"]) val addMeCloseFriend: Int?,
    @SerializedName(value = "auth_token_p", alternate = ["authTokenP"]) val authTokenP: String?,
    @SerializedName(value = "auth_token_e", alternate = ["authTokenE"]) val authTokenE: String?,
    @SerializedName("bio") val bio: String?,
    @SerializedName("birthday") val birthday: String?,
    @SerializedName(value = "button_copy_success", alternate = ["buttonCopySuccess"]) val buttonCopySuccess: String?,
    @SerializedName(value = "button_copy", alternate = ["buttonCopy"]) val buttonCopy: String?,
    @SerializedName(value = "can_dm", alternate = ["canDm"]) val canDm: Boolean?,
    @SerializedName("code") val code: String?,
    @SerializedName("email") val email: String?,
    @SerializedName(value="first") val first: String?,
    @SerializedName(value = "friendship_status", alternate = ["friendshipStatus"]) val friendshipStatus: String?,
    @SerializedName(value = "feed_background", alternate = ["feedBackground"]) val feedBackground: String?,
    @SerializedName(value = "granted_notifs", alternate = ["grantedNotifs"]) val grantedNotifs: Double?,
    @SerializedName("gender") val gender: String?,
    @SerializedName(value = "id", alternate = ["user_id", "userId"]) val id: Long?,
    @SerializedName(value="is_deleted", alternate = ["isDeleted"]) val isDeleted: Int?,
    @SerializedName(value="is_blocked", alternate = ["isBlocked"]) val isBlocked: Int?,
    @SerializedName(value = "image", alternate = ["image_url"]) val image: String?,
    @SerializedName(value="is_public", alternate = ["isPublic"]) val isPublic: Int?,
    @SerializedName(value="is_verified", alternate = ["isVerified"]) val isVerified: Int?,
    @SerializedName("iso_code") val isoCode: String?,
    @SerializedName(value="key") val key: String?,
    @SerializedName("language") val language: String?,
    @SerializedName(value="last") val last: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName(value = "opted_in_for_sms_to_contacts", alternate = ["optedInForSmsToContacts"]) val optedInForSmsToContacts: Int?,
    @SerializedName(value="organization_id", alternate = ["organizationId"]) val organizationId: Long?,
    @SerializedName("organizations") val organizations: List<OrganizationJson>?,
    @SerializedName(value="phone") val phone: String?,
    @SerializedName("picture") val picture: String?,
    @SerializedName(value = "profile_background", alternate = ["profileBackground"]) val profileBackground: String?,
    @SerializedName(value="signed_up", alternate = ["signedUp"])  val signedUp: Int?,
    @SerializedName(value="suggested_reason", alternate = ["suggestedReason"]) val suggestedReason: String?,
    @SerializedName(value="suggestion_section", alternate = ["suggestionSection"]) val suggestionSection: String?,
    @SerializedName(value = "share_url", alternate = ["shareUrl"]) val shareUrl: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("timezone") val timezone: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("role") val role: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("isTrueContact") val isTrueContact: Int?,
    @SerializedName(value = "picture_url", alternate = ["pictureUrl"]) val pictureUrl: String?,
    @SerializedName(value = "event_status", alternate = ["eventStatus"]) val eventStatus: String?,
    @SerializedName("school") val school: SchoolJson?,
    @SerializedName(value = "contact_user_id", alternate = ["contactUserId"]) val contactUserId: Long?,
    @SerializedName(value = "contact_user_key", alternate = ["contactUserKey"]) val contactUserKey: String?,
    @SerializedName(value = "group_count", alternate = ["groupCount"]) val groupCount: Int?,
    @SerializedName(value = "upcoming_invite_count", alternate = ["upcomingInviteCount"]) val upcomingEventCount: Int?,
    @SerializedName(value = "past_invite_count", alternate = ["past_invite_Count", "pastInviteCount"]) val pastEventCount: Int?,
    @SerializedName(value = "follower_count", alternate = ["followerCount"]) val followerCount: Int?,
    @SerializedName(value = "currentUserPivot") val currentUserPivotJson: UserPivotJson?
)

/** signedUp is an Int flag: 1 is a user who signed up, anything else one who did not (yet). */
fun UserJson.isSignedUp(): Boolean = signedUp == 1
