/*
 * Holds what the user is about to share (a URI, text, key, or a loaded group or invite) and the
 * list of channel keys to send it to, then sends it through the chat repository. The start methods
 * set the channel list at once and load the shared item on the IO dispatcher. selectItem and
 * deselectItem edit the list by replacing it. The send methods read shareContent and channelIds
 * when they run, so content and selection must be set before sending. searchQuery drives the paged
 * channel list.
 */
package co.pridalor.android.features.selrolin

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.chat.getSimpleClassName
import app.chat3.ChatRequestData
import app.social.DataItem
import app.ui.TextUtilsKt
import app.util.LogUtils
import co.pridalor.android.domain.usecases.GetChatItemUseCase
import co.pridalor.android.network.repositories.ChatRepository
import co.pridalor.android.network.repositories.sendMediaMessage
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.extensions.addIfAbsent
import com.pridalor.core.model.items.ChatItem
import com.pridalor.core.model.user.current.CurrentUser
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import selrolin.ChatItemMapper
import delegates.ObservableProperty

class SelroLinViewModel constructor(
    private val chatRepository: ChatRepository,
    private val userRepository: UserRepository,
    private val inviteRepository: InviteRepository,
    private val groupRepository: GroupRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val getChatItemUseCase: GetChatItemUseCase,
    private val applicationScope: CoroutineScope,
) : IRLViewModel() {

    /**
     * Written on the IO dispatcher by both start methods before the group or invite lookup.
     */
    var currentUser: CurrentUser? = null
    /**
     * Public and mutable; setSearchQuery writes the same flow, and each new value restarts paging
     * in pagedItems.
     */
    val searchQuery = MutableStateFlow<String?>(null)

    private val _channelIds = MutableStateFlow<List<String>>(emptyList())
    val channelIds: StateFlow<List<String>>
        get() = _channelIds

    private val _shareContent = MutableStateFlow<Any?>(null)

    val shareContent: StateFlow<Any?>
        get() = _shareContent

    /**
     * Has no replay or buffer, so an event emitted while nothing collects eventsFlow is dropped.
     */
    private val events = MutableSharedFlow<SelroLinRowType>()

    val eventsFlow: Flow<SelroLinRowType>
        get() = events

    /**
     * Set to true once a group or invite is found; nothing in this class sets it back to false.
     */
    var isSharingMetaDataItem: Boolean by ObservableProperty<SelroLinViewModel, Boolean>(false, 88)

    /**
     * Replaces any earlier content; the last share call wins.
     */
    fun shareUri(uri: Uri) {
        _shareContent.value = uri
    }

    fun shareText(text: String) {
        _shareContent.value = text
    }

    /**
     * The channel list is set before the coroutine starts, so a send issued before the group loads
     * already targets these channels. If the group is null, shareContent keeps its previous value;
     * failures are logged, not rethrown.
     */
    fun onStartWithGroup(groupId: Long, channelIds: List<String>) {
        _channelIds.value = channelIds
        viewModelScope.launch(ioDispatcher) {
            try {
                currentUser = userRepository.getCurrentUser()
                val group = groupRepository.fetchGroupItem(groupId)
                group?.let {
                    _shareContent.value = group
                    isSharingMetaDataItem = true
                }
            } catch (e: Throwable) {
                LogUtils.error(TAG, "onStartWithGroup", e)
            }
        }
    }

    /**
     * Same flow as onStartWithGroup, but the invite is read through the invite repository's local
     * lookup.
     */
    fun onStartWithInvite(inviteId: Long, channelIds: List<String>) {
        _channelIds.value = channelIds
        viewModelScope.launch(ioDispatcher) {
            try {
                currentUser = userRepository.getCurrentUser()
                val invite = inviteRepository.getLocalInviteItem(inviteId)
                invite?.let {
                    _shareContent.value = invite
                    isSharingMetaDataItem = true
                }
            } catch (e: Throwable) {
                LogUtils.error(TAG, "onStartWithInvite", e)
            }
        }
    }

    fun shareKey(key: String) {
        _shareContent.value = key
    }

    /**
     * The item is marked selected even when it has no key. Because a new list is assigned, the
     * StateFlow emits, whereas changing the old list in place would not. For example, ["a"] plus
     * key "b" becomes ["a","b"].
     */
    fun selectItem(item: DataItem) {
        item.isSelected = true
        val key = item.getKey2() ?: return
        val selectedIds = _channelIds.value.toMutableList()
        selectedIds.addIfAbsent(key)
        _channelIds.value = selectedIds
    }

    fun sendChat(message: String) {
        // Runs in the application scope rather than the view model scope
        applicationScope.launch {
            try {
                // String content is sent as a single text batch and the message argument is not
                // used. A DataItem is first sent as repository-built share text tagged with the
                // item. Content of any other type, such as a Uri, matches no branch, so nothing is
                // sent.
                when (_shareContent.value) {
                    is String -> {
                        val requests = ChatRequestData.FACTORY.createText(shareContent.value as String, null)
                        chatRepository.sendChatBatch(channelIds.value, requests, null)
                    }

                    is DataItem -> {
                        val unreadMessage = chatRepository.getShareText(shareContent.value)
                        val requests = ChatRequestData.FACTORY.createText(unreadMessage, null)
                        requests.tag = shareContent.value
                        chatRepository.sendChatBatch(channelIds.value, requests, null)
                        // The user's message goes out as a second, separate batch after the item,
                        // and only when it is non-empty.
                        if (TextUtilsKt.isNonEmpty(message)) {
                            val requests1 = ChatRequestData.FACTORY.createText(message, null)
                            chatRepository.sendChatBatch(channelIds.value, requests1, null)
                        }
                    }
                }
            } catch (e: Throwable) {
                LogUtils.error(this.getSimpleClassName(), "sendChat", e)
            }
        }
    }

    /**
     * Errors are not caught here; an exception from the use case or the send ends the coroutine in
     * viewModelScope.
     */
    fun sendChatByMessageKey(messageKey: String) {
        viewModelScope.launch(ioDispatcher) {
            val item: ChatItem = getChatItemUseCase.doWork(
                GetChatItemUseCase.Params(messageKey)
            )

            val chatRequestData =
                if (item.getData().isWelnovel) {
                    ChatItemMapper.toStickerItem(item)
                } else {
                    null
                }
            // A ChatItem whose data is not isWelnovel gives null, so the Placeholder event is
            // emitted instead of a send.
            if (chatRequestData == null) {
                LogUtils.debug("Error share request", "Error when creating chat share request. Request is null")
                events.emit(SelroLinRowType.Placeholder.INSTANCE)
            } else {
                chatRepository.sendChatBatch(channelIds.value, chatRequestData)
            }
        }
    }

    /**
     * The liveData block runs when the result is first observed and emits one value: true after
     * the send returns, false if it throws.
     */
    fun sendMedia(imageUri: Uri): LiveData<Boolean> = liveData(ioDispatcher) {
        try {
            chatRepository.sendMediaMessage(channelId = null, channelIds = channelIds.value, imageUri = imageUri)
            emit(true)
        } catch (e: Throwable) {
            LogUtils.error(TAG, "sendImage", e)
            emit(false)
        }
    }

    /**
     * The item is marked unselected even without a key; remove drops the first matching key, and
     * the list is reassigned so collectors see the change.
     */
    fun deselectItem(item: DataItem) {
        item.isSelected = false
        val key = item.getKey2() ?: return
        val selectedIds = _channelIds.value.toMutableList()
        selectedIds.remove(key)
        _channelIds.value = selectedIds
    }

    fun setSearchQuery(query: String?) {
        searchQuery.value = query
    }

    /**
     * flatMapLatest cancels paging for the previous query when the query changes; cachedIn keeps
     * the loaded pages of the current query in viewModelScope.
     */
    val pagedItems: Flow<PagingData<DataItem>> =
        searchQuery
            .flatMapLatest { query ->
                chatRepository.getPagedChannelItems(query = query)
            }
            .cachedIn(viewModelScope)

    companion object {
        private val TAG = SelroLinViewModel::class.java.simpleName
    }
}
