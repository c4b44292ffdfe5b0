package com.pridalor.android.core.data.entities.json.groups

import com.pridalor.android.core.data.entities.json.user.AvatarComponentJson
import com.pridalor.android.core.data.entities.json.user.CurrentUserPivotJson
import com.pridalor.android.core.data.entities.json.user.LastChatJson
import com.pridalor.android.core.data.entities.json.user.ModelJsonData
import com.pridalor.android.core.data.entities.json.user.UserJson

import com.google.gson.annotations.SerializedName

/**
 * Raw JSON model for a direct message entry
 */
data class DirectMessageJson(

    @SerializedName("id")
    val id: Long,

    @SerializedName(value = "avatar_components", alternate = ["avatarComponents"])
    val avatarComponents: List<AvatarComponentJson>?,

    @SerializedName(value = "current_user_pivot", alternate = ["currentUserPivot"])
    override val currentUserPivot: CurrentUserPivotJson?,

    @SerializedName("creator")
    val creator: UserJson?,

    @SerializedName("members")
    val members: List<UserJson>?,

    @SerializedName("key")
    val key: String,

    @SerializedName(value = "chat_key", alternate = ["chatKey"])
    val chatKey: String?,

    @SerializedName("title")
    val title: String,

    @SerializedName(value = "user_id", alternate = ["userId"])
    val userId: Long,

    @SerializedName(value = "last_chat", alternate = ["lastChat"])
    override val lastChat: LastChatJson?

) : ModelJsonData
