package com.pridalor.android.core.data.entities.json.chat

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys, not property names, give the snake_case wire names for pictureUrl and
 * postChatData.
 */
data class MessageJson(
    @SerializedName("chat")
    val chat: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("picture_url")
    val pictureUrl: String?,
    @SerializedName("post_chat_data")
    val postChatData: PostChatData?
)
