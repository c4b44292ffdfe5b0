package com.pridalor.core.model.chat.message

/** Suffixes that mark a channel id as a prompt, thread, top-chat or trending channel. */
sealed class ChatChannelPrefix(val prefix: String) {
    object PromptChannel : ChatChannelPrefix("_prompt")
    object ThreadChannel : ChatChannelPrefix("_thread")
    object TopChatChannel : ChatChannelPrefix("_top_chat")
    object TrendingChannel : ChatChannelPrefix("_trending")

    companion object {
        fun isThreadChannel(channelId: String): Boolean = channelId.contains(ThreadChannel.prefix)

        fun isPromptChannel(channelId: String): Boolean = channelId.contains(PromptChannel.prefix)
    }
}
