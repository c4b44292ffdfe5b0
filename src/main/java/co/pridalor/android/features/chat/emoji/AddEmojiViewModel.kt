/*
 * Loads the emoji catalogue and the recent emojis for the picker and records which emoji the user
 * reacted with. onStart stores the channel id and chat key, then on the IO dispatcher refreshes
 * the emojis, reads them back and reads the recent ones. Both lists are pushed into replaying
 * flows that are combined into one view state. A later onEmojiSelected sends the reaction using
 * the stored ids, so onStart has to run first.
 */
package co.pridalor.android.features.chat.emoji

import androidx.lifecycle.viewModelScope
import co.pridalor.android.features.chat.IChatViewModel
import co.pridalor.android.features.profile.UserViewModel
import co.pridalor.android.network.repositories.ChatRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.ui.viewmodel.IRLViewModel
import items.EmojiItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.social.DataItem
import emoji.di.AddEmojiViewState

class AddEmojiViewModel(
    override val chatRepository: ChatRepository,
    override val userRepository: UserRepository,
    override val friendActionRepository: FriendActionRepository,
    private val ioDispatcher: CoroutineDispatcher
) : IRLViewModel(), UserViewModel, IChatViewModel {

    /**
     * Calling onEmojiSelected before onStart throws, since these stay uninitialized until then.
     */
    private lateinit var channelId: String
    private lateinit var chatPK: String

    override val dispatcher: CoroutineDispatcher get() = ioDispatcher

    override val scope: CoroutineScope get() = viewModelScope
    override val currentUserFlow get() = userRepository.observeCurrentUser().filterNotNull()
    override val chatItems: MutableStateFlow<List<DataItem>> = MutableStateFlow(emptyList())

    // replay = 1: onStart may emit before the picker collects, and a value emitted to no collector would be lost.
    private val emojisFlow: MutableSharedFlow<List<EmojiItem>> = MutableSharedFlow(replay = 1)
    private val recentEmojisFlow: MutableSharedFlow<List<EmojiItem>> = MutableSharedFlow(replay = 1)
    /**
     * Emits nothing until both flows have emitted once; after that, a new value on either side is
     * paired with the latest value of the other.
     */
    val emojisSupportedState = emojisFlow.combine(recentEmojisFlow) { emojis, recentEmojis ->
        AddEmojiViewState(emojis, recentEmojis)
    }

    fun onStart(channelId: String, chatPK: String) {
        this.channelId = channelId
        this.chatPK = chatPK
        // Each call launches a new load; refreshEmojis finishes before fetchEmojis reads, so the
        // first list reflects the refresh.
        viewModelScope.launch(ioDispatcher) {
            chatRepository.refreshEmojis()
            emojisFlow.emit(chatRepository.fetchEmojis())
            // A null recent list becomes empty so the combined state still emits.
            recentEmojisFlow.emit(chatRepository.getRecentEmojis()?.map { EmojiItem(it) } ?: emptyList())
        }
    }

    fun onEmojiSelected(emoji: String) {
        reactedWithEmoji(channelId, chatPK, emoji)
    }
}
