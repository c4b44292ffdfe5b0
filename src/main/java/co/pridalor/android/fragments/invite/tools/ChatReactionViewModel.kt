/*
 * Loads the emoji reactions of one chat on an injected dispatcher and publishes them through
 * read-only LiveData that the sheet observes.
 */
package co.pridalor.android.fragments.invite.tools

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.items.EmojiReactionItem
import co.pridalor.android.network.repositories.ChatRepository
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ChatReactionViewModel(
    private val chatRepository: ChatRepository,
    private val ioDispatcher: CoroutineDispatcher
) : IRLViewModel() {

    private val mutableChats = MutableLiveData<List<EmojiReactionItem>>()
    val chats: LiveData<List<EmojiReactionItem>> = mutableChats

    fun startChat(chatPrimaryKey: String) {
        // Runs in viewModelScope, so the fetch is cancelled when the view model is cleared; each
        // call starts a new fetch.
        viewModelScope.launch(ioDispatcher) {
            val reactions = chatRepository.fetchEmojiReactions(chatPrimaryKey)
            // Uses postValue because this block runs on ioDispatcher rather than the main thread.
            mutableChats.postValue(reactions)
        }
    }
}
