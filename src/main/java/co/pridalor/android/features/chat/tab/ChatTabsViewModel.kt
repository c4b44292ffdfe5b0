package co.pridalor.android.features.chat.tab

import androidx.lifecycle.viewModelScope
import chat.tabs.ChatTab
import chat.tabs.ChatTabUIState
import co.pridalor.android.features.chat.tab.model.ChatTabType
import co.pridalor.android.features.chat.threads.usecase.DeleteMessagesIfNoParentWithThreadMessagesUseCase
import co.pridalor.android.network.repositories.ChatRepository
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.PromptChatRepository
import co.pridalor.android.permission.domain.entities.PermissionState
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.model.chat.message.ChatChannelPrefix
import com.pridalor.core.model.chat.message.IRLChannelMessage
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import messages.ChatThreadRepository
import permissions.PermissionRepository
import pv.ChatConfig
import threads.ThreadMessagesRepository
import trending.TrendingMessagesRepository

/**
 * The tab bar above a chat: which tabs a group, event or direct-message channel shows (sorted by
 * their type's order), which one is selected, and whether the bar is hidden. InviteActivity and
 * ChatTabsFragment drive it through [submitAction]; [ChatTabAction.Loading] reloads the threads
 * tab, [ChatTabAction.SelectTab] selects a tab, [ChatTabAction.Idle] hides the bar and
 * [ChatTabAction.Dismiss] shows it again.
 */
class ChatTabsViewModel(
    val chatRepository: ChatRepository,
    val promptChatRepository: PromptChatRepository,
    val groupRepository: GroupRepository,
    val chatMetadataRepository: ChatThreadRepository,
    val threadsTabRepository: ThreadMessagesRepository,
    val trendingMessagesRepository: TrendingMessagesRepository,
    private val permissionRepository: PermissionRepository,
    private val chatConfig: ChatConfig,
    private val deleteMessagesIfNoParentWithThreadMessages: DeleteMessagesIfNoParentWithThreadMessagesUseCase,
    private val dispatcher: CoroutineDispatcher,
) : IRLViewModel() {

    /** The open channel's key ("group_1", "invite_2", "dm_3"); empty until a channel is opened. */
    var channelId: String = ""
        private set

    private var channelType = -1
    private var entityId = 0L
    private var requestedTab: ChatTabType? = null
    private var channelJob: Job? = null

    private val _tabsState = MutableStateFlow(ChatTabUIState(emptyList(), 0, true))
    val tabsState: StateFlow<ChatTabUIState> get() = _tabsState

    private val actions = MutableSharedFlow<ChatTabAction>(extraBufferCapacity = 16)

    init {
        viewModelScope.launch { actions.collect { onAction(it) } }
    }

    fun submitAction(action: ChatTabAction) {
        actions.tryEmit(action)
    }

    /** Opens an event's chat; [tab] is selected once the tabs are built (null: the Chat tab). */
    fun openChannelAtTab(id: Long, type: ChatTabType?) = open(IRLChatChannel.INVITE_CHANNEL, id, type)

    fun openGroup(groupId: Long) = open(IRLChatChannel.GROUP_CHANNEL, groupId, null)

    fun openDirectMessage(userId: Long) = open(IRLChatChannel.DIRECT_MESSAGE_CHANNEL, userId, null)

    fun isEventDetailsTab(): Boolean = selectedTab() == ChatTabType.EVENT_DETAILS

    /** Forgets the tabs, so that the next channel opened starts from an empty bar. */
    fun resetTabs() {
        _tabsState.value = ChatTabUIState(emptyList(), 0, true)
    }

    /** Reloads the threads of the open channel (dropping its messages when none has a thread) and the tabs. */
    fun refreshThreadsTab() {
        if (channelId.isEmpty()) return
        viewModelScope.launch {
            try {
                withContext(dispatcher) { deleteMessagesIfNoParentWithThreadMessages(channelId) }
                loadTabs()
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    private fun open(type: Int, id: Long, tab: ChatTabType?) {
        channelType = type
        entityId = id
        requestedTab = tab
        channelId = IRLChatChannel.keyForTypeOrEmpty(id, type)
        channelJob?.cancel()
        channelJob = viewModelScope.launch {
            // The channel is stored first, as the chat page stores it (ChatViewModel.open): the queries of its media, links
            // and threads find the chat from it, and the tabs open before the chat page has stored it.
            try {
                withContext(dispatcher) { chatRepository.fetchChannel(channelId) }
            } catch (e: Throwable) {
                onError(e)
            }
            // The chat's last page of media is stored, where the media preview of a tapped picture reads it, and its links,
            // where the Links tab reads them.
            launch(dispatcher) {
                try {
                    LoadPinnedThreads(this@ChatTabsViewModel)()
                    LoadCachedThreads(this@ChatTabsViewModel)()
                } catch (e: Throwable) {
                    onError(e)
                }
            }
            // The channel's threads and first trending page are fetched once, before the tabs are first built.
            withContext(dispatcher) { fetchThreadsAndTrending(channelId) }
            // A group's tabs are built by this collector alone, at once and again as the stored permission changes.
            // The Events tab follows the group's permission as it is stored (CanSeeEventTabFlowLambda's flows).
            if (type == IRLChatChannel.GROUP_CHANNEL) permissionRepository.getGroupPermissionFlow(id, null).distinctUntilChanged().collect {
                try {
                    loadTabs()
                } catch (e: Throwable) {
                    onError(e)
                }
            } else try {
                loadTabs()
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    /** The threads (as FetchThreads did: the threads tab loads none until it shows) and the trending page read what this stores. */
    private suspend fun fetchThreadsAndTrending(channelId: String) {
        if (channelType == IRLChatChannel.DIRECT_MESSAGE_CHANNEL) return
        runCatching { threadsTabRepository.getAndSaveParentAndThreadMessages(channelId, null, true) }
        try {
            val trendingId = IRLChannelMessage.withFilterSuffix(channelId, ChatChannelPrefix.TrendingChannel)
            if (chatConfig.isTrendingChatEnabled()) trendingMessagesRepository.loadFirstTrendingPage(trendingId)
        } catch (e: Throwable) {
            onError(e)
        }
    }

    private fun onAction(action: ChatTabAction) {
        val state = _tabsState.value
        when (action) {
            is ChatTabAction.Loading -> refreshThreadsTab()
            is ChatTabAction.SelectTab -> {
                val index = state.tabs.indexOfFirst { it.type == action.tab }
                if (index >= 0) {
                    requestedTab = null
                    _tabsState.value = ChatTabUIState(state.tabs, index, state.showTabs)
                } else requestedTab = action.tab
            }
            is ChatTabAction.Idle -> _tabsState.value = ChatTabUIState(state.tabs, state.selectedTabIndex, false)
            is ChatTabAction.Dismiss -> _tabsState.value = ChatTabUIState(state.tabs, state.selectedTabIndex, true)
        }
    }

    private suspend fun loadTabs() {
        val id = channelId
        val tabs = withContext(dispatcher) { buildTabs(id) }.sortedWith(TabOrdinalComparator())
        if (id != channelId) return
        val selected = requestedTab ?: selectedTab() ?: ChatTabType.CHAT
        val index = tabs.indexOfFirst { it.type == selected }.coerceAtLeast(0)
        if (tabs.any { it.type == requestedTab }) requestedTab = null
        _tabsState.value = ChatTabUIState(tabs, index, _tabsState.value.showTabs)
    }

    private suspend fun buildTabs(channelId: String): List<ChatTab> {
        val tabs = mutableListOf(ChatTab(ChatTabType.CHAT, false))
        when (channelType) {
            IRLChatChannel.GROUP_CHANNEL -> {
                tabs.add(ChatTab(ChatTabType.ABOUT, false))
                val permission: PermissionState? = permissionRepository.getGroupPermission(entityId, null)
                val events = groupRepository.getGroupEvents(entityId).orEmpty()
                if (permission?.canSendEvent == true || events.isNotEmpty()) tabs.add(ChatTab(ChatTabType.EVENTS, false))
                if (chatConfig.arePromptsEnabled()) {
                    promptChatRepository.fetchPrompts(channelId = channelId)
                    if (promptChatRepository.isPromptCached(channelId)) tabs.add(ChatTab(ChatTabType.PROMPTS, false))
                }
            }
            IRLChatChannel.INVITE_CHANNEL -> tabs.add(ChatTab(ChatTabType.EVENT_DETAILS, false))
        }
        if (channelType != IRLChatChannel.DIRECT_MESSAGE_CHANNEL) {
            if (threadsTabRepository.hasChannelThreads(channelId)) tabs.add(ChatTab(ChatTabType.THREAD, false))
            // The trending page lists the messages stored under the channel's trending key (fetched when the channel opened).
            val trendingId = IRLChannelMessage.withFilterSuffix(channelId, ChatChannelPrefix.TrendingChannel)
            if (trendingMessagesRepository.hasTrendingUpdates(trendingId)) tabs.add(ChatTab(ChatTabType.TRENDING, false))
        }
        tabs.add(ChatTab(ChatTabType.MEDIA, false))
        tabs.add(ChatTab(ChatTabType.LINKS, false))
        return tabs
    }

    private fun selectedTab(): ChatTabType? = _tabsState.value.let { it.tabs.getOrNull(it.selectedTabIndex)?.type }
}
