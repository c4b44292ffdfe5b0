package app.media

/** A chat message that carries media, as AppFacade.createMediaMessage builds it. */
data class MediaMessage(
    val type: Int,
    val id: Long,
    val content: String?,
    val receiverId: String?,
    val isCurrentUserMessage: Boolean,
)
