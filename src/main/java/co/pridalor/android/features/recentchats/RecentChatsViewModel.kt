package co.pridalor.android.features.recentchats

import app.chat.model2.LastChatActivity
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertHeaderItem
import app.chat.getSimpleClassName
import chatchannel.ChatChannelTypes
import co.pridalor.android.network.repositories.ChatRepository
import com.pridalor.core.extensions.RemotePresentationState
import com.pridalor.core.extensions.isNotLoading
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.model.items.ChatChannelItem
import com.pridalor.notification.NotificationUtil
import java.util.Date
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.chat.model.ArchiveChatItem
import app.social.DataItem
import app.util.LogUtils

@ExperimentalCoroutinesApi
@OptIn(ExperimentalCoroutinesApi::class)
@FlowPreview
internal class RecentChatsViewModel(
    private val chatRepository: ChatRepository,
) : SearchViewModel<RecentChatsViewState, RecentChatsEffect, RecentChatsEvent>() {

    /**
     * Keyed by channel key, holding the activity date that last scheduled a sync.
     */
    private val lastSeenDates = HashMap<String, Date>()

    private val lastSearchQuery = MutableStateFlow<String?>(null)

    private val scrollPending = MutableStateFlow(false)

    /**
     * With no search text the list is marked for refresh; with text the search is cleared instead.
     */
    private fun onSearchChangedOf() {
        if (searchQuery.value.isNullOrEmpty()) {
            refreshNeeded = true
        } else {
            searchQuery.value = null
        }
    }

    private fun showSearchOf() {
        // An empty string keeps the search open with no text, while null hides it.
        searchQuery.value = ""
    }

    private fun hideSearchOf() {
        searchQuery.value = null
    }

    private suspend fun archiveChatOf(item: DataItem): Result<Unit> =
        chatRepository.archiveChat(item)

    private suspend fun unarchiveChatOf(item: DataItem): Result<Unit> =
        chatRepository.unarchiveChat(item)

    private var refreshNeeded = false

    private inner class RecentChatsStreamFlow(
        private val sourceFlow: Flow<@JvmSuppressWildcards PagingData<DataItem>>,
        private val query: String?,
        private val viewModel: RecentChatsViewModel,
        private val archiveOpen: Boolean,
    ) : Flow<@JvmSuppressWildcards PagingData<DataItem>> {
        override suspend fun collect(collector: FlowCollector<PagingData<DataItem>>) {
            sourceFlow.collect(RecentChatsStreamCollector(collector, query, viewModel, archiveOpen))
        }
    }

    private inner class RecentChatsStreamCollector(
        private val downstream: FlowCollector<PagingData<DataItem>>,
        private val query: String?,
        private val viewModel: RecentChatsViewModel,
        private val archiveOpen: Boolean,
    ) : FlowCollector<PagingData<DataItem>> {
        override suspend fun emit(value: PagingData<DataItem>) {
            // Adds the archive entry once the source is complete, only when no search is active.
            val transformed = if (query.isNullOrEmpty() && (viewModel.chatRepository.hasArchivedChats() || archiveOpen)) {
                value.insertHeaderItem(TerminalSeparatorType.SOURCE_COMPLETE, ArchiveChatItem(archiveOpen))
            } else value
            downstream.emit(transformed)
        }
    }

    internal inner class UserActionCollector(private val model: RecentChatsViewModel) :
        FlowCollector<RecentChatsEvent> {
        override suspend fun emit(value: RecentChatsEvent) {
            when (value) {
                is RecentChatsEvent.Dismiss -> model.hideSearchOf()
                is RecentChatsEvent.Scroll -> model.lastSearchQuery.value = value.currentQuery
                is RecentChatsEvent.LoadStateChanged -> {
                    // The pending refresh is settled only once the load state reports not loading,
                    // so Empty is emitted once per refresh.
                    if (model.refreshNeeded) {
                        val state = value.loadState.e().f()
                        if (state.isNotLoading) {
                            model.refreshNeeded = false
                            model.mutableUiEvents.emit(RecentChatsEffect.Empty)
                        }
                    }
                }
                is RecentChatsEvent.PresentationStateChange -> model.scrollPending.value =
                    value.presentationState == RemotePresentationState.PRESENTED
                is RecentChatsEvent.Search -> {
                    // Compare before assigning: the flag is raised only when the query actually
                    // changes, so re-sending the same query does not trigger another Empty effect.
                    model.refreshNeeded = value.query != model.searchQuery.value
                    model.searchQuery.value = value.query
                }
                is RecentChatsEvent.ArchiveChat -> model.archiveChatOf(value.dataItem)
                is RecentChatsEvent.UnarchiveChat -> model.unarchiveChatOf(value.dataItem)
                is RecentChatsEvent.ClearSearch -> model.showSearchOf()
                is RecentChatsEvent.Refresh -> model.onSearchChangedOf()
            }
        }
    }

    private inner class LoadingFlagCollector(private val model: RecentChatsViewModel) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            handleLoading(value)
        }

        private suspend fun handleLoading(isLoading: Boolean) {
            if (isLoading) {
                // A new load supersedes any pending refresh, so the flag is cleared and Empty is
                // emitted at once.
                model.refreshNeeded = false
                model.mutableUiEvents.emit(RecentChatsEffect.Empty)
            }
        }
    }

    private inner class SearchTextCollector(private val model: RecentChatsViewModel) :
        FlowCollector<String?> {
        /**
         * The emitted value is ignored; only the current searchQuery decides.
         */
        override suspend fun emit(value: String?) {
            val query = model.searchQuery.value
            if (query.isNullOrEmpty()) {
                model.refreshNeeded = true
            } else {
                model.searchQuery.value = null
            }
        }
    }

    private fun getNewChat(pendingChat: LastChatActivity) {
        viewModelScope.launch {
            try {
                // A content type and object id that map to no channel key end the work here
                // without logging.
                val typeChannel: String = IRLChatChannel.channelKeyOf(
                    pendingChat.contentType,
                    pendingChat.objectId
                ) ?: return@launch
                // Nothing is scheduled for the channel the notification layer treats as active.
                if (NotificationUtil.instance.isNotActiveChannel(typeChannel)) {
                    if (chatRepository.isActiveChannel(typeChannel)) {
                        val lastMessageDate: Date? = chatRepository.lastMessageDate(typeChannel)
                        val lastSeenDate: Date? = lastSeenDates[typeChannel]
                        // Sync when no message is stored for the channel yet, or when the activity
                        // is newer than the last stored message and this exact date has not
                        // already triggered a sync.
                        if (lastMessageDate == null ||
                            (pendingChat.date > lastMessageDate && lastSeenDate != pendingChat.date)
                        ) {
                            scheduleChatSyncOf(
                                typeChannel,
                                ChatChannelTypes.channelTypeCode(pendingChat.contentType),
                                pendingChat.objectId
                            )
                            // Recording the date makes a repeated activity with the same date skip
                            // the sync above.
                            lastSeenDates[typeChannel] = pendingChat.date
                        }
                    } else {
                        // The channel is not held locally, so it is fetched first and the sync is
                        // keyed by the fetched channelId rather than by typeChannel.
                        val loadedChannel: ChatChannelItem = chatRepository.fetchChannel(typeChannel)
                        scheduleChatSyncOf(
                            loadedChannel.channelId,
                            ChatChannelTypes.channelTypeCode(pendingChat.contentType),
                            pendingChat.objectId
                        )
                    }
                }
            } catch (throwable: Throwable) {
                LogUtils.error(
                    getSimpleClassName(this),
                    "getNewChats",
                    throwable
                )
            }
        }
    }

    private fun String?.hasNotScrolledForCurrentSearch(scrolledQuery: String?): Boolean {
        // Two null queries count as already scrolled.
        return this != scrolledQuery
    }

    private fun RecentChatsViewModel.loaderParamsOf(
        query: String?,
        archiveOpen: Boolean
    ): RecentChatsLoaderParams = RecentChatsLoaderParams(query, archiveOpen)
}
