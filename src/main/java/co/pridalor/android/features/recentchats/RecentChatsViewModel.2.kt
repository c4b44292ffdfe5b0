package co.pridalor.android.features.recentchats

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import co.pridalor.android.features.group.members.JoinGroupViewModel
import co.pridalor.android.features.recentchats.usecase.ArchiveChatUseCase
import co.pridalor.android.features.recentchats.usecase.UnarchiveChatUseCase
import co.pridalor.android.network.pagingsource.ChatTabNextMarker
import co.pridalor.android.network.repositories.ChatRepository
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.Resource
import com.pridalor.notification.NotificationRepository
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.concurrent.Executors
import work.MediaPicker
import app.people2.ExploreEventsLinkItem
import app.chat.model2.LastChatActivity
import explore.analytics.ExploreAnalyticsTracker
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util.LogUtils
import app.prefs.AppPreferences
import location.GetLocationUseCase
import dispatchers.DispatcherProvider
import app.social.DataItem
import app.groups.ui.MembershipStateStore
import extensions.enqueueIfNoneEnqueued
import app.chat.getSimpleClassName
import app.device.WorkScheduler
import com.pridalor.core.extensions.isValidString

class RecentChatsViewModel(
    private val chatRepository: ChatRepository,
    private val notificationRepository: NotificationRepository,
    override val groupRepository: GroupRepository,
    private val membershipRepository: MembershipStateStore,
    private val cacheManager: AppPreferences,
    userRepository: UserRepository,
    private val broadcaster: LocalBroadcastManager,
    private val workManager: MediaPicker,
    private val archiveChatUseCase: ArchiveChatUseCase,
    private val unarchiveChatUseCase: UnarchiveChatUseCase,
    private val exploreAnalyticsTracker: ExploreAnalyticsTracker,
    private val dispatcherProvider: DispatcherProvider,
    private val getLatestExploredLocationFlowUseCase: GetLocationUseCase
) : IRLViewModel(), JoinGroupViewModel {
    /**
     * Each executor has one thread, so refresh work runs one at a time, and lastSeenDates writes
     * from getNewChat never run concurrently with each other.
     */
    private val refreshDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val newChatDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private val currentFriend: LiveData<Friend> =
        userRepository.observeCurrentFriend(userRepository.getCurrentUserId())

    private val lastSeenDates: MutableMap<String, Date> = mutableMapOf()

    val reloadTriggerState = MutableLiveData<Int>()

    var searchQueryState = MutableLiveData<String?>(null)
        private set

    private val _effects = MutableSharedFlow<RecentChatsEffect>()
    val effects: Flow<RecentChatsEffect> = _effects

    private val userActions = MutableSharedFlow<RecentChatsEvent>()

    private val searchActive = MutableStateFlow(false)

    /**
     * The searchActive value is passed as the archive flag, so showing search switches the list to
     * archived chats. combine emits only once both sources have a value; the LiveData starts with
     * null, so it emits at once.
     */
    private val loaderParams: Flow<RecentChatsLoaderParams> =
        combine(searchQueryState.asFlow(), searchActive) { query, isArchiveChats ->
            RecentChatsLoaderParams(query, isArchiveChats)
        }

    private val latestSearchQuery = MutableStateFlow("")

    /**
     * Example: query null and latestSearchQuery "" give true, so a fresh screen counts as not yet
     * scrolled.
     */
    private val hasNotScrolledForCurrentSearch: Flow<Boolean> =
        combine(searchQueryState.asFlow(), latestSearchQuery) { query, scrolledQuery ->
            query != scrolledQuery
        }.distinctUntilChanged()

    private val shouldScrollToTop = MutableStateFlow(false)

    private var isRefreshNeeded = true

    private var lastRefreshTime: Long = 0L

    /**
     * This block must stay below shouldScrollToTop, hasNotScrolledForCurrentSearch and
     * userActions. collectUserAction launches collectors on them, and property initializers run in
     * declaration order.
     */
    init {
        viewModelScope.launch {
            try {
                // Each chat id emitted here drops that chat's recorded date.
                chatRepository
                    .getChatItemsFlow()
                    .collect { chatId ->
                        lastSeenDates.remove(chatId)
                    }
            } catch (ex: Throwable) {
                LogUtils.error(getSimpleClassName(), "init", ex)
            }
        }
        collectUserAction()
    }

    /**
     * Lazily with replay 1: the stream starts on the first subscriber, stays alive for
     * viewModelScope, and replays the last PagingData when flatMapLatest switches back from a
     * search.
     */
    private val chatPagingState: SharedFlow<PagingData<DataItem>> =
        getRecentChatsStream(null, isArchiveChats = false)
            .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    private val archivedPagingState: SharedFlow<PagingData<DataItem>> =
        getRecentChatsStream(null, isArchiveChats = true)
            .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    // Without a query the shared streams are reused; a query starts a new stream.
    private val loadedPages: Flow<PagingData<DataItem>> = loaderParams
        .flatMapLatest { params ->
            if (params.query.isNullOrEmpty()) {
                if (params.isArchiveChats) archivedPagingState else chatPagingState
            } else {
                getRecentChatsStream(params.query, params.isArchiveChats)
            }
        }

    // Explore separators are only inserted into the unfiltered, non-archived list.
    val lastActivitiesPageFlow: Flow<PagingData<DataItem>> = combine(
        loadedPages,
        getLatestExploredLocationFlowUseCase(true)
    ) { pagingData, location ->
        if (searchQueryState.value.isNullOrEmpty() && !searchActive.value) {
            // FULLY_COMPLETE adds the terminal separators only once that end of the list has
            // finished loading.
            pagingData.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE, ExploreEventsLinkItem(location))
        } else {
            pagingData
        }
    }

    private val createInviteReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(p0: Context?, p1: Intent?) {
            // postValue lets the broadcast thread signal the observer with -1.
            reloadTriggerState.postValue(-1)
        }
    }

    private val pivotReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModelScope.launch(dispatcher) {
                reloadFirstPage()
            }
        }
    }

    override val scope: CoroutineScope
        get() = viewModelScope

    override val dispatcher: CoroutineDispatcher
        get() = dispatcherProvider.get()

    override val analytics: ExploreAnalyticsTracker
        get() = exploreAnalyticsTracker

    override val membershipStore: MembershipStateStore
        get() = membershipRepository

    override fun handleGroupAtCapacity(
        groupId: Long,
        groupKey: String
    ) {
        viewModelScope.launch {
            _effects.emit(RecentChatsEffect.ShowGroupAtCapacity(groupId, groupKey))
        }
    }

    private fun scheduleChatSync(
        groupKey: String,
        type: Int,
        id: Long
    ) {
        // A negative type or an invalid group key schedules nothing. Work is keyed by groupKey, so
        // a sync already enqueued for that key is not duplicated.
        if ((type < 0) || !groupKey.isValidString()) return
        val chatRequest = WorkScheduler.createChatWorkRequest(type, id)
        enqueueIfNoneEnqueued(workManager, groupKey, chatRequest)
    }

    private fun getRecentChatsStream(
        query: String?,
        isArchiveChats: Boolean,
    ): Flow<PagingData<DataItem>> {
        return chatRepository.getRecentChatsPaging(query, isArchiveChats)
            .map {
                it
            }
            .cachedIn(viewModelScope)
    }

    private fun registerReceivers() {
        broadcaster.register(pivotReceiver, IntentFilter("com.pridalor.irl.ACTION_PIVOT_UPDATED"))
        val filter = IntentFilter()
        filter.addAction("create_invite")
        broadcaster.register(createInviteReceiver, filter)
    }

    private fun unregisterReceivers() {
        broadcaster.unregister(pivotReceiver)
        broadcaster.unregister(createInviteReceiver)
    }

    fun submitAction(action: RecentChatsEvent) {
        // emit on a shared flow with no buffer suspends until the collector takes the action, so
        // it is launched instead of blocking the caller.
        viewModelScope.launch {
            userActions.emit(action)
        }
    }

    fun release() {
        unregisterReceivers()
    }

    private suspend fun onListenerNumberValue(retry: Long) {
        // A reload happens only when an earlier value was stored (> 0) and the new one differs.
        // The new value is saved either way, so the first call after a cleared preference only
        // records it.
        val lastTimeListenerStopped = cacheManager.getLongPref("KEY_LAST_TIME_CHAT_TAB")
        if (lastTimeListenerStopped > 0 && retry != lastTimeListenerStopped) {
            // A full reload runs at most every 10 minutes; otherwise only the first page is reloaded.
            val current = System.currentTimeMillis()
            // 60 × 10 × 1000 = 600000 ms. lastRefreshTime starts at 0, so the first qualifying
            // change always does a full reload.
            if (current - lastRefreshTime > 60L * 10L * 1000L) {
                lastRefreshTime = current
                reloadAllPage()
            } else {
                reloadFirstPage()
            }
        }
        cacheManager.saveLong("KEY_LAST_TIME_CHAT_TAB", retry)
    }

    private suspend fun handleBackPressed() {
        // Back press unwinds in order: clear the query, then close search, and only then navigate
        // back.
        if (searchQueryState.value.isValidString()) {
            _effects.emit(RecentChatsEffect.ClearSearch)
            return
        }
        if (searchActive.value) {
            hideSearch()
            return
        }
        _effects.emit(RecentChatsEffect.NavigateBack)
    }

    private fun showSearch() {
        isRefreshNeeded = true
        searchActive.value = true
    }

    private fun hideSearch() {
        isRefreshNeeded = true
        searchActive.value = false
    }

    private fun collectUserAction() {
        viewModelScope.launch {
            // distinctUntilChanged emits ScrollToTop only on a change to true, not on repeated
            // true values.
            combine(shouldScrollToTop, hasNotScrolledForCurrentSearch, Boolean::and)
                .distinctUntilChanged()
                .collect { scrollToTop ->
                    if (scrollToTop) {
                        _effects.emit(RecentChatsEffect.ScrollToTop)
                    }
                }
        }

        viewModelScope.launch {
            // Actions are handled one at a time, and an archive or unarchive suspends later
            // actions until it finishes.
            userActions.collect { action ->
                when (action) {
                    RecentChatsEvent.BackPressed -> handleBackPressed()
                    RecentChatsEvent.ShowSearch -> showSearch()
                    RecentChatsEvent.HideSearch -> hideSearch()
                    is RecentChatsEvent.Archive -> archiveChat(action.dataItem)
                    is RecentChatsEvent.Unarchive -> unarchiveChat(action.dataItem)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Unmuting is a mute with a null date.
     */
    fun unmute(dataItem: DataItem): LiveData<Resource<Void>> = mute(dataItem, null)

    /**
     * The liveData block runs only once the result is observed.
     */
    fun mute(dataItem: DataItem, date: Date?): LiveData<Resource<Void>> = liveData {
        emit(chatRepository.mute(dataItem, date))
    }

    private fun registerRefreshChatTabPath() {
        // collectLatest cancels a still-running onListenerNumberValue when a newer value arrives,
        // so the saveLong at its end can be skipped for the superseded value. A null flow from
        // getChatTabChanges means nothing is collected.
        viewModelScope.launch(refreshDispatcher) {
            try {
                chatRepository
                    .getChatTabChanges()
                    ?.collectLatest { value ->
                        onListenerNumberValue(value)
                    }
            } catch (ex: Throwable) {
                LogUtils.error(TAG, "registerRefreshChatTabPath", ex)
            }
        }
    }

    /**
     * This registers the broadcast receivers, which release() unregisters.
     */
    fun registerReloadData() {
        viewModelScope.launch {
            registerRefreshChatTabPath()
            registerReceivers()
        }
    }

    fun trackMissedActivityTrigger() {
        notificationRepository.removeNotification("missed_activity_chat_tab_trigger")
    }

    /**
     * This reloads every cached page in order. Each request's marker is built from the items
     * reloaded so far, and the loop stops once as many items as the cache held have come back.
     */
    private suspend fun reloadAllPage() {
        withContext(dispatcher) {
            try {
                // An empty cache has nothing to reload, so the observer is signalled with -1
                // instead.
                if (chatRepository.getCount() == 0) {
                    reloadTriggerState.postValue(-1)
                    return@withContext
                }

                val loadedPageItems = chatRepository.getLatestItems()
                val count = chatRepository.getCount()
                val reloadedItems = ArrayList<LastChatActivity>(count)
                for (page in loadedPageItems) {
                    if (reloadedItems.size >= count) break
                    try {
                        val marker = ChatTabNextMarker.fromList(reloadedItems)
                        reloadedItems.addAll(reloadPage(page, marker))
                    } catch (ex: Throwable) {
                        LogUtils.error("RecentChatsViewModel", ex.message, ex)
                        // Cancellation ends the loop rather than moving on to the next page.
                        if (ex is CancellationException) break
                    }
                    ensureActive()
                }
            } catch (ex: Throwable) {
                LogUtils.error(TAG, "reloadAllPage", ex)
            }
        }
    }

    /**
     * This returns the fetched activities on success and Unit on an empty cache or a failure,
     * hence the Any type.
     */
    private suspend fun reloadFirstPage(): Any = withContext(dispatcher) {
        try {
            if (chatRepository.getCount() == 0) {
                reloadTriggerState.postValue(-1)
                return@withContext Unit
            }

            val response = chatRepository.getChatTab(
                nextMarker = ChatTabNextMarker.default().toQueryString(),
                isArchiveChats = searchActive.value
            )
            val activities = response.activities
            activities.forEach { getNewChat(it) }
            activities
        } catch (ex: Throwable) {
            LogUtils.error(TAG, "reloadAllPage", ex)
            Unit
        }
    }

    private suspend fun reloadPage(list: List<LastChatActivity>,
                                   marker: ChatTabNextMarker): List<LastChatActivity> {
        return try {
            val response =
                chatRepository.getChatTab(
                    nextMarker = marker.toQueryString(),
                    lastChatActivities = list,
                    isArchiveChats = searchActive.value
                )
            val activities = response.activities
            activities.forEach { getNewChat(it) }
            activities
        } catch (ex: Throwable) {
            LogUtils.error(TAG, ex.message, ex)
            // A failed page contributes nothing, so the next page is requested with the same
            // marker.
            emptyList()
        }
    }

    private fun getNewChat(newChat: LastChatActivity) {
        viewModelScope.launch(newChatDispatcher) {
            lastSeenDates[newChat.id] = newChat.date()
        }
    }

    private suspend fun unarchiveChat(dataItem: DataItem): Result<Boolean> =
        withContext(dispatcher) {
            unarchiveChatUseCase(dataItem)
        }

    private suspend fun archiveChat(dataItem: DataItem): Result<Boolean> =
        withContext(dispatcher) {
            archiveChatUseCase(dataItem)
        }

    data class RecentChatsLoaderParams(
        val query: String?,
        val isArchiveChats: Boolean
    )

    companion object {
        private val TAG = RecentChatsViewModel::class.java.simpleName
    }
}
