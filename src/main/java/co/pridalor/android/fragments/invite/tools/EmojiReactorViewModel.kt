/*
 * Shows which users reacted to one emoji on a chat message and keeps that list current. start
 * stores the chat, emoji, channel, position and message keys, then triggers a fresh load in three
 * ways: once directly, on every reaction-change emission for the chat, and on each friend-update
 * broadcast. Each load resolves reactor ids, refreshes those users and streams their items into
 * reactors, which getReactors exposes. The broadcast receiver is registered in start and released
 * in onCleared.
 */
package co.pridalor.android.fragments.invite.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.pridalor.android.features.profile.UserViewModel
import co.pridalor.android.network.repositories.ChatRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.chat.registerFriendUpdates
import com.pridalor.core.model.user.current.CurrentUser
import kotlinx.coroutines.flow.filterNotNull

class EmojiReactorViewModel(
    private val chatRepository: ChatRepository,
    override val userRepository: UserRepository,
    override val friendActionRepository: FriendActionRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val broadcastManager: LocalBroadcastManager
) : IRLViewModel(), UserViewModel {

    /**
     * These keys are set only by start; the receiver and the change listener read them with !!,
     * relying on start having run first.
     */
    var chatPrimaryKey: String? = null
        private set

    var emojiKey: String? = null
        private set

    var channelId: String? = null
        private set

    var emojiPosition: Int? = null
        private set

    var messageId: Long? = null
        private set

    private var collectJob: Job? = null
    private var updateJob: Job? = null
    private var loadJob: Job? = null
    private var listenJob: Job? = null
    /**
     * The observe job in fetchUserReactors writes this list, and getReactors hands it out typed as
     * a plain Flow.
     */
    val reactors = MutableStateFlow<List<FriendItem>>(emptyList())

    override val currentUserFlow: Flow<CurrentUser> get() = userRepository.observeCurrentUser().filterNotNull()

    private fun fetchUserReactors(
        chatPrimaryKey: String,
        emojiKey: String,
        emojiPosition: Int,
        messageId: Long
    ) {
        // Cancelling the earlier jobs keeps one load active, so an older observation cannot
        // overwrite reactors after a newer fetch; the update and collect jobs are also children of
        // the load job.
        loadJob?.cancel()
        collectJob?.cancel()
        updateJob?.cancel()

        loadJob = viewModelScope.launch {
            // Both child jobs use these ids and run in parallel: one refreshes the users, the
            // other mirrors their stored items into reactors.
            val userIds = withContext(ioDispatcher) { chatRepository.getEmojiReactors(emojiKey, chatPrimaryKey) }

            updateJob = launch(ioDispatcher) {
                chatRepository.refreshEmojiUsers(userIds, emojiPosition, messageId)
            }

            collectJob = launch(ioDispatcher) {
                chatRepository.observeReactionUsers(userIds).collectLatest {
                    reactors.value = it
                }
            }
        }
    }

    // Reloads the reactors whenever the registered broadcast arrives.
    private val reactionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            fetchUserReactors(
                chatPrimaryKey!!,
                emojiKey!!,
                emojiPosition!!,
                messageId!!
            )
        }
    }

    fun start(
        chatPrimaryKey: String,
        emojiKey: String,
        channelId: String,
        emojiPosition: Int,
        messageId: Long
    ) {
        this.chatPrimaryKey = chatPrimaryKey
        this.emojiKey = emojiKey
        this.channelId = channelId
        this.emojiPosition = emojiPosition
        this.messageId = messageId

        listenEmojiReactionChanges(chatPrimaryKey)

        // Removing any earlier registration first means repeated start calls leave the receiver
        // registered only once.
        broadcastManager.unregisterReceiver(reactionReceiver)
        broadcastManager.registerFriendUpdates(reactionReceiver)
        fetchUserReactors(chatPrimaryKey, emojiKey, emojiPosition, messageId)
    }

    override fun onCleared() {
        super.onCleared()
        // Without this the broadcast manager would keep holding the receiver, and through it this
        // view model, after it is cleared.
        broadcastManager.unregisterReceiver(reactionReceiver)
    }

    private fun listenEmojiReactionChanges(chatPrimaryKey: String) {
        listenJob?.cancel()
        listenJob = viewModelScope.launch {
            // Each emission reruns the whole fetch, using the chat key passed in but the other
            // keys from the fields.
            chatRepository.observeEmojiReactionChanges(chatPrimaryKey).collectLatest {
                fetchUserReactors(
                    chatPrimaryKey,
                    emojiKey!!,
                    emojiPosition!!,
                    messageId!!
                )
            }
        }
    }

    fun reactedWithEmoji() {
        viewModelScope.launch(ioDispatcher) {
            // The nested lets skip the call if the chat key, channel id or emoji key is still
            // null, as before start.
            chatPrimaryKey?.let { pk ->
                channelId?.let { chId ->
                    emojiKey?.let { emoji ->
                        chatRepository.markReactedWithEmoji(chId, pk, emoji)
                    }
                }
            }
        }
    }

    fun getReactors(): Flow<List<FriendItem>> = reactors
}
