package com.pridalor.android.core.data.entities.json.groups

import com.pridalor.android.core.data.entities.json.user.UserJson

import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * Raw JSON model for a group member profile entry
 */
data class GroupMemberResponseJson(

    @SerializedName("added_me_close_friend")
    val addedMeCloseFriend: Int?,

    @SerializedName("bio")
    val bio: String?,

    @SerializedName("can_dm")
    val canDm: Boolean?,

    @SerializedName("first")
    val first: String?,

    @SerializedName("follower_count")
    val followerCount: Int?,

    @SerializedName("following_count")
    val followingCount: Int?,

    @SerializedName("friendship_status")
    val friendshipStatus: String?,

    @SerializedName("granted_notifs")
    val grantedNotifs: Int?,

    @SerializedName("group_id")
    val groupId: Long,

    @SerializedName("id")
    val id: Long,

    @SerializedName("is_deleted")
    val isDeleted: Int?,

    @SerializedName("is_public")
    val isPublic: Int?,

    @SerializedName("is_verified")
    val isVerified: Int?,

    @SerializedName("joined_group_date")
    val joinedGroupDate: Date?,

    @SerializedName("joined_irl_date")
    val joinedIrlDate: Date?,

    @SerializedName("key")
    val key: String?,

    @SerializedName("last")
    val last: String?,

    @SerializedName("mutual_friends")
    val mutualFriends: List<UserJson>?,

    @SerializedName("mutual_friends_count")
    val mutualFriendsCount: Int?,

    @SerializedName("organization_id")
    val organizationId: Long?,

    @SerializedName("paid_and_common_groups")
    val paidAndCommonGroups: List<GroupJson>?,

    @SerializedName("picture")
    val picture: String?,

    @SerializedName("signed_up")
    val signedUp: Int?,

    @SerializedName("user_id")
    val userId: Long,

    @SerializedName("username")
    val username: String?

)
