package chatsync

/** The server's last update time of a chat channel or thread (MessageDao.observeThreadReadStates). */
data class ChannelTimestamp(
    val channelId: String,
    val time: Double?,
)
