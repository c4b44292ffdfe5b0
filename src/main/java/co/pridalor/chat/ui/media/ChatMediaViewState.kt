package co.pridalor.chat.ui.media

/** The media tab: the channel shown, and whether a finished load may bring the list back to the top. */
data class ChatMediaViewState(
    val channelId: String = "",
    val isReady: Boolean = false,
)
