package items

import app.social.DataItem
import com.pridalor.core.model.chat.emoji.IRLEmoji

/**
 * One emoji as the emoji picker and the reaction screens list it: the emoji, its description,
 * category and search tags, and the other names it is found under.
 */
data class EmojiItem(
    val irlEmoji: IRLEmoji,
    val aliases: List<String> = emptyList(),
) : DataItem() {
    val emoji: String get() = irlEmoji.emoji
    val emojiDescription: String get() = irlEmoji.emojiDescription
    val category: String get() = irlEmoji.category
    val tags: String get() = irlEmoji.tags
}
