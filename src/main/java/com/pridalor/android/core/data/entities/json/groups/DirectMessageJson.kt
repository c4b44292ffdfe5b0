package com.pridalor.android.core.data.entities.json.groups

import com.pridalor.android.core.data.entities.json.user.AvatarComponentJson
import com.pridalor.android.core.data.entities.json.user.CurrentUserPivotJson
import com.pridalor.android.core.data.entities.json.user.LastChatJson
import com.pridalor.android.core.data.entities.json.user.ModelJsonData
import com.pridalor.android.core.data.entities.json.user.UserJson

import ls.c_2

/**
 * Raw JSON model for a direct message entry
 */
data class DirectMessageJson(

    @c_2("id")
    val id: Long,

    @c_2(value = "avatar_components", alternate = ["avatarComponents"])
    val avatarComponents: List<AvatarComponentJson>?,

    @c_2(value = "current_user_pivot", alternate = ["currentUserPivot"])
    override val currentUserPivot: CurrentUserPivotJson?,

    @c_2("creator")
    val creator: UserJson?,

    @c_2("members")
    val members: List<UserJson>?,

    @c_2("key")
    val key: String,

    @c_2(value = "chat_key", alternate = ["chatKey"])
    val chatKey: String?,

    @c_2("title")
    val title: String,

    @c_2(value = "user_id", alternate = ["userId"])
    val userId: Long,

    @c_2(value = "last_chat", alternate = ["lastChat"])
    override val lastChat: LastChatJson?

) : ModelJsonData
