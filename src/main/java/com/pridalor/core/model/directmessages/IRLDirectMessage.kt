/*
 * Models one direct-message conversation: constructor fields come from JSON keys in snake_case or
 * camelCase, while creator, members and the current user's pivot are assigned after construction
 * by the parser.
 */
package com.pridalor.core.model.directmessages

import androidx.annotation.Keep
import com.pridalor.core.model.avatar.AvatarComponent
import com.pridalor.core.model.people.IRLUser
import com.google.gson.annotations.SerializedName

@Keep
data class IRLDirectMessage(
    val id: Long,
    val key: String? = null,
    @SerializedName(value= "user_id", alternate = ["userId"])
    var userId: Long,
    val title: String,
    @SerializedName(value= "avatar_components", alternate = ["avatarComponents"])
    val avatarComponents: List<AvatarComponent> = emptyList(),
    @SerializedName("chat_key")
    val chatKey: String = ""
) {
    var creator: IRLUser? = null
    var members: List<IRLUser> = emptyList()

    var currentUserPivot: CurrentUserDirectMessagePivot? = null
    var commonGroupsCount: Int = 0

    val mainAvatar = avatarComponents.getOrNull(0)

    val secondaryAvatar = avatarComponents.getOrNull(1)

    /**
     * Returns the first member whose id differs from currentUserId; null if there is no such
     * member.
     */
    fun getUserToShow(currentUserId: Long): IRLUser? = members.firstOrNull { it.id != currentUserId }
}
