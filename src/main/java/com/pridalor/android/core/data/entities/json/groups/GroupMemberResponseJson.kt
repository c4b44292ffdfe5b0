package com.pridalor.android.core.data.entities.json.groups

import com.pridalor.android.core.data.entities.json.user.UserJson

import java.util.Date

import ls.c_2

/**
 * Raw JSON model for a group member profile entry
 */
data class GroupMemberResponseJson(

    @c_2("added_me_close_friend")
    val addedMeCloseFriend: Int?,

    @c_2("bio")
    val bio: String?,

    @c_2("can_dm")
    val canDm: Boolean?,

    @c_2("first")
    val first: String?,

    @c_2("follower_count")
    val followerCount: Int?,

    @c_2("following_count")
    val followingCount: Int?,

    @c_2("friendship_status")
    val friendshipStatus: String?,

    @c_2("granted_notifs")
    val grantedNotifs: Int?,

    @c_2("group_id")
    val groupId: Long,

    @c_2("id")
    val id: Long,

    @c_2("is_deleted")
    val isDeleted: Int?,

    @c_2("is_public")
    val isPublic: Int?,

    @c_2("is_verified")
    val isVerified: Int?,

    @c_2("joined_group_date")
    val joinedGroupDate: Date?,

    @c_2("joined_irl_date")
    val joinedIrlDate: Date?,

    @c_2("key")
    val key: String?,

    @c_2("last")
    val last: String?,

    @c_2("mutual_friends")
    val mutualFriends: List<UserJson>?,

    @c_2("mutual_friends_count")
    val mutualFriendsCount: Int?,

    @c_2("organization_id")
    val organizationId: Long?,

    @c_2("paid_and_common_groups")
    val paidAndCommonGroups: List<GroupJson>?,

    @c_2("picture")
    val picture: String?,

    @c_2("signed_up")
    val signedUp: Int?,

    @c_2("user_id")
    val userId: Long,

    @c_2("username")
    val username: String?

)
