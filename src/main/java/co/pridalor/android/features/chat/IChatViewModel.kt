/*
 * Interface default methods that fill chatItems with a row of quick emoji reactions and send a
 * reaction through chatRepository. getQuickEmojiList runs on scope with dispatcher: it reads the
 * current user, fetches the emojis that user has already used in the chat, and builds the row
 * ending in an add-emoji entry. reactedWithEmoji launches its call on GlobalScope with the same
 * dispatcher instead of scope.
 */
package co.pridalor.android.features.chat

import android.content.Context
import co.pridalor.android.network.repositories.ChatRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.social.DataItem
import app.ui.items.AddEmojiItem
import app.ui.items.EmojiReactionItem
import qu.IconDefaults

interface IChatViewModel {
    val chatRepository: ChatRepository
    val chatItems: MutableStateFlow<List<DataItem>>
    val scope: CoroutineScope
    val dispatcher: CoroutineDispatcher

    fun getQuickEmojiList(context: Context, count: Int, chatPrimaryKey: String) {
        scope.launch(dispatcher) {
            val currentUserId = chatRepository.currentUserId()
            val reactedEmojis = chatRepository.getReactedEmojis(currentUserId, chatPrimaryKey)

            // Asks for count - 1 emojis because the add-emoji entry takes the last place; with
            // count 6 the row holds 5 emojis plus the add item.
            val emojiReactionItems = chatRepository
                .getQuickEmojis(count - 1)
                .map { EmojiReactionItem(it, 0.0, 0L, reactedEmojis.contains(it), "") }
                .toMutableList<DataItem>()
                .apply { add(AddEmojiItem(IconDefaults.addEmojiIcon)) }

            // The finished list replaces the old value in one assignment, so collectors get a
            // single update.
            chatItems.value = emojiReactionItems
        }
    }

    // Runs in GlobalScope, independent of the view model's scope
    @OptIn(DelicateCoroutinesApi::class)
    fun reactedWithEmoji(channelId: String, chatPrimaryKey: String, emoji: String) {
        // The Job is not returned, so callers can neither wait for nor cancel the reaction call.
        GlobalScope.launch(dispatcher) {
            chatRepository.reactToEmoji(channelId, chatPrimaryKey, emoji)
        }
    }
}
