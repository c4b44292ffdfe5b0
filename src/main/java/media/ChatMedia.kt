package media

import app.chat.secondsToMillis
import app.social.DataItem
import app.social.User2
import app.social.UserMedia
import java.util.Date

/**
 * One picture or video of a chat's media tab: the file's address ([url]), the picture the cell
 * shows ([text]: the thumbnail, else the file), its title, who sent it ([viewModel]) and when,
 * whether it is a video (its MIME type), and the key of the chat message that carries it.
 */
data class ChatMedia(
    val id: String,
    val url: String,
    val text: String,
    val title: String,
    val viewModel: User2?,
    val date: Date?,
    val isVideo: Boolean = false,
    val messageKey: String? = null,
) : DataItem() {

    companion object {
        fun from(userMedia: UserMedia): ChatMedia {
            val media = userMedia.media
            val url = media.url.orEmpty()
            return ChatMedia(
                id = media.id.orEmpty(),
                url = url,
                text = media.thumbnail ?: url,
                title = media.title.orEmpty(),
                viewModel = userMedia.user,
                date = media.timeStamp?.let { Date(it.secondsToMillis()) },
                isVideo = media.type.startsWith("video"),
                messageKey = media.messageKey,
            )
        }
    }
}
