package com.pridalor.android.core.data.entities.json.chat

import ls.c_2

/**
 * The c_2 keys, not property names, give the snake_case wire names for pictureUrl and
 * postChatData.
 */
data class MessageJson(
    @c_2("chat")
    val chat: String?,
    @c_2("key")
    val key: String?,
    @c_2("picture_url")
    val pictureUrl: String?,
    @c_2("post_chat_data")
    val postChatData: PostChatData?
)
