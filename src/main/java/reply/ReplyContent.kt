package reply

import com.pridalor.core.domain.entity.MediaSize
import com.pridalor.core.presentation.chat.viewstates.media.ChatMediaPreviewType
import com.pridalor.core.presentation.chat.viewstates.reply.MetadataTextType

/** What a quoted message shows: its text, a picture or video frame, or a labelled icon. */
sealed class ReplyContent {
    data class Text(val text: String) : ReplyContent()

    data class Media(val url: String?, val type: ChatMediaPreviewType, val size: MediaSize?) : ReplyContent()

    /** An attachment named by its kind; description, when given, replaces the kind's own text. */
    data class Metadata(val descriptionType: MetadataTextType, val description: String?) : ReplyContent()
}
