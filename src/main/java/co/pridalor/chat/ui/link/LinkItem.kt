package co.pridalor.chat.ui.link

import app.social.ChatMetadata
import app.social.DataItem

/** One link of a chat's links tab: where it goes, its preview picture if it has one, and its title. */
data class LinkItem(
    val url: String,
    val thumbnailUrl: String?,
    val title: String,
    val description: String,
) : DataItem() {

    companion object {
        /** A link shared in the chat; its address stands under the title. */
        fun from(metadata: ChatMetadata): LinkItem {
            val url = metadata.url.orEmpty()
            return LinkItem(
                url = url,
                thumbnailUrl = metadata.thumbnail,
                title = metadata.title ?: url,
                description = url,
            )
        }
    }
}
