/*
 * Backs the recent-chats screen by building paged chat lists from ChatRepository and turning UI
 * events into state changes and one-shot effects. The lists are the regular chats, the archived
 * chats, or a list filtered by a query. The UI posts events with submitAction, and
 * UserActionCollector applies them one at a time, updating searchQuery, latestSearchQuery,
 * shouldScrollToTop and isRefreshNeeded. searchQuery and searchActive together pick the stream
 * that loadedPages exposes, and lastActivitiesPageFlow adds the explore header to it. After
 * registerReloadData, chat-tab changes and local broadcasts reload the first page or every loaded
 * page, and each reloaded activity may enqueue a background chat sync through WorkManager.
 */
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
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.concurrent.Executors
import androidx.work.WorkManager
import app.people2.ExploreEventsLinkItem
import app.chat.model2.LastChatActivity
import explore.analytics.ExploreAnalyticsTracker
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util.LogUtils
import app.prefs.AppPreferences
import co.pridalor.android.explore.domain.usecases.GetLocationUseCase
import dispatchers.DispatcherProvider
import app.social.DataItem
import app.groups.ui.MembershipStateStore
import app.chat.WorkUtilsKt.enqueueIfNoneEnqueued
import app.chat.getSimpleClassName
import androidx.paging.insertHeaderItem
import chatchannel.ChatChannelTypes
import com.pridalor.core.extensions.RemotePresentationState
import com.pridalor.core.extensions.isNotLoading
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.model.items.ChatChannelItem
import com.pridalor.notification.NotificationUtil
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.FlowCollector
import app.chat.model.ArchiveChatItem
import app.device.WorkScheduler
import com.pridalor.core.extensions.isValidString

/**
 * The scope, dispatcher, analytics and membershipStore overrides and handleGroupAtCapacity below
 * supply what JoinGroupViewModel needs.
 */
@ExperimentalCoroutinesApi
@OptIn(ExperimentalCoroutinesApi::class)
@FlowPreview
class RecentChatsViewModel(
    private val chatRepository: ChatRepository,
    private val notificationRepository: NotificationRepository,
    override val groupRepository: GroupRepository,
    private val membershipRepository: MembershipStateStore,
    private val cacheManager: AppPreferences,
    userRepository: UserRepository,
    private val broadcaster: LocalBroadcastManager,
    private val workManager: WorkManager,
    private val archiveChatUseCase: ArchiveChatUseCase,
    private val unarchiveChatUseCase: UnarchiveChatUseCase,
    private val exploreAnalyticsTracker: ExploreAnalyticsTracker,
    private val dispatcherProvider: DispatcherProvider,
    private val getLatestExploredLocationFlowUseCase: GetLocationUseCase
) : IRLViewModel(), JoinGroupViewModel {
    /**
     * Single-threaded, so chat-tab change values are handled one at a time off the main thread;
     * onCleared closes it together with newChatDispatcher.
     */
    private val refreshDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val newChatDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private val currentFriend: LiveData<Friend> =
        userRepository.observeCurrentFriend(userRepository.getCurrentUserId())

    /**
     * Maps a channel key to the activity date that last caused a sync to be scheduled, so the same
     * activity date does not schedule twice. Entries are removed when getChatItemsFlow emits that
     * key.
     */
    private val lastSeenDates: MutableMap<String, Date> = mutableMapOf()

    /**
     * Receives -1 when the chat count is zero or an invite broadcast arrives; postValue lets this
     * happen from background threads.
     */
    val reloadTrigger = MutableLiveData<Int>()

    var searchQuery = MutableLiveData<String?>(null)
        private set

    /**
     * Has no replay or buffer, so an effect emitted while nothing collects uiEvents is dropped
     * rather than queued.
     */
    private val _effects = MutableSharedFlow<RecentChatsEffect>()
    val uiEvents: Flow<RecentChatsEffect> = _effects

    /**
     * Has no buffer, so emit waits for UserActionCollector; submitAction launches a coroutine for
     * each event so callers never wait.
     */
    private val userActions = MutableSharedFlow<RecentChatsEvent>()

    private val searchActive = MutableStateFlow(false)

    /**
     * searchActive is passed as the archive flag, so toggling it switches between the regular and
     * archived streams. Any change to either input produces new params and, through flatMapLatest,
     * a new stream.
     */
    private val loaderParams: Flow<RecentChatsLoaderParams> =
        combine(searchQuery.asFlow(), searchActive) { query, isArchiveChats ->
            RecentChatsLoaderParams(query, isArchiveChats)
        }

    /**
     * Starts as "" while searchQuery starts as null, so the "not scrolled" flag is true until the
     * first Scroll event records the current query.
     */
    private val latestSearchQuery = MutableStateFlow<String?>("")

    /**
     * True while the visible query differs from the query recorded by the last Scroll event.
     * Example: after scrolling with "ab", typing "abc" makes it true again.
     */
    private val hasNotScrolledForCurrentSearch: Flow<Boolean> =
        combine(searchQuery.asFlow(), latestSearchQuery) { query, scrolledQuery ->
            query != scrolledQuery
        }.distinctUntilChanged()

    private val shouldScrollToTop = MutableStateFlow(false)

    private var isRefreshNeeded = true

    private var lastRefreshTime: Long = 0L

    init {
        // Forgets the recorded sync date of each chat id that getChatItemsFlow emits, so a later
        // activity on that chat can schedule a sync again.
        viewModelScope.launch {
            try {
                chatRepository
                    .getChatItemsFlow()
                    .collect { chatId ->
                        lastSeenDates.remove(chatId)
                    }
            } catch (ex: Throwable) {
                LogUtils.error(getSimpleClassName(), "init", ex)
            }
        }
        // The collectors launched here read shouldScrollToTop, hasNotScrolledForCurrentSearch and
        // userActions, which are declared above this block and so already exist.
        collectUserAction()
    }

    /**
     * Lazily starts on first subscription and replays the latest PagingData, so returning from a
     * search or the archive shows the cached list without reloading. getRecentChatsStream already
     * caches it in viewModelScope.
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
                // cachedIn(this) ties the cache to this collection, so flatMapLatest drops the
                // filtered list's cache when the params change.
                flow {
                    coroutineScope {
                        emitAll(
                            chatRepository.getRecentChatsPaging(params.query, params.isArchiveChats)
                                .cachedIn(this)
                        )
                    }
                }
            }
        }

    // Explore separators are only inserted into the unfiltered, non-archived list.
    val lastActivitiesPageFlow: Flow<PagingData<DataItem>> = combine(
        loadedPages,
        getLatestExploredLocationFlowUseCase(true)
    ) { pagingData, location ->
        if (searchQuery.value.isNullOrEmpty() && !searchActive.value) {
            // Reads the current searchQuery and searchActive values rather than the params of this
            // emission. FULLY_COMPLETE adds the header only once both the paging source and any
            // remote loading have reached the start of the list.
            pagingData.insertHeaderItem(TerminalSeparatorType.FULLY_COMPLETE, ExploreEventsLinkItem(location))
        } else {
            pagingData
        }
    }

    private val createInviteReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(p0: Context?, p1: Intent?) {
            // Treats an invite broadcast like an empty chat list by posting -1 to reloadTrigger.
            reloadTrigger.postValue(-1)
        }
    }

    private val pivotReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Runs on the IO dispatcher and reloads only the first chat-tab page.
            viewModelScope.launch(dispatcher) {
                reloadFirstPage()
            }
        }
    }

    override val scope: CoroutineScope
        get() = viewModelScope

    override val dispatcher: CoroutineDispatcher
        get() = dispatcherProvider.io

    override val analytics: ExploreAnalyticsTracker
        get() = exploreAnalyticsTracker

    override val membershipStore: MembershipStateStore
        get() = membershipRepository

    override fun handleGroupAtCapacity(
        groupId: Long,
        groupKey: String
    ) {
        viewModelScope.launch {
            // Launched so that callers that do not suspend can still emit the effect.
            _effects.emit(RecentChatsEffect.ShowGroupAtCapacity(groupId, groupKey))
        }
    }

    private fun scheduleChatSync(
        groupKey: String,
        type: Int,
        id: Long
    ) {
        // Skips negative type codes and invalid keys, so callers can pass the result of
        // channelTypeCode without checking it first.
        if ((type < 0) || !groupKey.isValidString()) return
        val chatRequest = WorkScheduler.createChatWorkRequest(type, id)
        enqueueIfNoneEnqueued(workManager, groupKey, chatRequest)
    }

    private fun getRecentChatsStream(
        query: String?,
        isArchiveChats: Boolean,
    ): Flow<PagingData<DataItem>> {
        // The map is an identity step; the stream is cached in viewModelScope so the shared flows
        // above reuse pages across collectors.
        return chatRepository.getRecentChatsPaging(query, isArchiveChats)
            .map {
                it
            }
            .cachedIn(viewModelScope)
    }

    private fun registerReceivers() {
        // Registers on the LocalBroadcastManager, so only broadcasts sent inside the app reach
        // these receivers.
        broadcaster.registerReceiver(pivotReceiver, IntentFilter("com.pridalor.irl.ACTION_PIVOT_UPDATED"))
        val filter = IntentFilter()
        filter.addAction("create_invite")
        broadcaster.registerReceiver(createInviteReceiver, filter)
    }

    private fun unregisterReceivers() {
        broadcaster.unregisterReceiver(pivotReceiver)
        broadcaster.unregisterReceiver(createInviteReceiver)
    }

    fun submitAction(action: RecentChatsEvent) {
        viewModelScope.launch {
            userActions.emit(action)
        }
    }

    /**
     * Only unregisters the broadcast receivers; the chat-tab collector started by
     * registerReloadData keeps running until viewModelScope ends.
     */
    fun release() {
        unregisterReceivers()
    }

    override fun onCleared() {
        super.onCleared()
        refreshDispatcher.close()
        newChatDispatcher.close()
    }

    /**
     * Compares the stored chat-tab value with the new one. It reloads only when a value was stored
     * before (greater than 0) and it changed, and it stores the new value in every case.
     */
    private suspend fun onListenerNumberValue(retry: Long) {
        val lastTimeListenerStopped = cacheManager.getLongPref("KEY_LAST_TIME_CHAT_TAB")
        if (lastTimeListenerStopped > 0 && retry != lastTimeListenerStopped) {
            // A full reload runs at most every 10 minutes; otherwise only the first page is reloaded.
            val current = System.currentTimeMillis()
            // The window is 600,000 ms. lastRefreshTime starts at 0, so the first change that
            // qualifies does a full reload; further changes within ten minutes reload only the
            // first page.
            if (current - lastRefreshTime > 60L * 10L * 1000L) {
                lastRefreshTime = current
                reloadAllPage()
            } else {
                reloadFirstPage()
            }
        }
        cacheManager.saveLong("KEY_LAST_TIME_CHAT_TAB", retry)
    }

    /**
     * A non-blank query emits Loading, an active search is closed, and otherwise Idle is emitted;
     * the first check that applies wins.
     */
    private suspend fun handleBackPressed() {
        if (searchQuery.value.isValidString()) {
            _effects.emit(RecentChatsEffect.Loading.INSTANCE)
            return
        }
        if (searchActive.value) {
            hideSearch()
            return
        }
        _effects.emit(RecentChatsEffect.Idle.INSTANCE)
    }

    private fun showSearch() {
        // Setting isRefreshNeeded makes the next settled load state emit Empty for the list that
        // searchActive switches to.
        isRefreshNeeded = true
        searchActive.value = true
    }

    private fun hideSearch() {
        isRefreshNeeded = true
        searchActive.value = false
    }

    private fun collectUserAction() {
        viewModelScope.launch {
            // Emits Empty when the list has been presented and the current query has not been
            // scrolled yet. Because of distinctUntilChanged this happens only on a change to true,
            // not on every emission.
            combine(shouldScrollToTop, hasNotScrolledForCurrentSearch, Boolean::and)
                .distinctUntilChanged()
                .collect { scrollToTop ->
                    if (scrollToTop) {
                        _effects.emit(RecentChatsEffect.Empty.INSTANCE)
                    }
                }
        }

        viewModelScope.launch {
            // One collector handles every event in order, so the changes an event makes are in
            // place before the next event runs.
            userActions.collect(UserActionCollector(this@RecentChatsViewModel))
        }
    }

    fun muteChat(dataItem: DataItem): LiveData<Resource<Void>> = mute(dataItem, null)

    /**
     * The liveData builder calls mute only when the result is observed, and emits its Resource
     * once.
     */
    fun mute(dataItem: DataItem, date: Date?): LiveData<Resource<Void>> = liveData {
        emit(chatRepository.mute(dataItem, date))
    }

    private fun registerRefreshChatTabPath() {
        // collectLatest cancels an unfinished onListenerNumberValue when a newer value arrives. A
        // null from getChatTabChanges means nothing is collected.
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
     * Each call starts another chat-tab collector and registers the receivers again, so it is
     * expected to be paired with release.
     */
    fun registerReloadData() {
        viewModelScope.launch {
            registerRefreshChatTabPath()
            registerReceivers()
        }
    }

    fun trackMissedActivityTrigger() {
        // Removes the notification with the id "missed_activity_chat_tab_trigger".
        notificationRepository.removeNotification("missed_activity_chat_tab_trigger")
    }

    private suspend fun reloadAllPage() {
        withContext(dispatcher) {
            try {
                // An empty chat list posts -1 instead of requesting any pages.
                if (chatRepository.getCount() == 0) {
                    reloadTrigger.postValue(-1)
                    return@withContext
                }

                val loadedPageItems = chatRepository.getLatestItems()
                val count = chatRepository.getCount()
                // The loop stops before a page once the reloaded items reach the count. Example:
                // with a count of 45 and pages of 20, three pages are requested (0, 20 and 40
                // items so far) and then the loop ends.
                val reloadedItems = ArrayList<LastChatActivity>(count)
                for (page in loadedPageItems) {
                    if (reloadedItems.size >= count) break
                    try {
                        // The marker is built from the items reloaded so far, so each request
                        // continues where the previous page ended.
                        val marker = ChatTabNextMarker.fromLoadedItems(reloadedItems)
                        reloadedItems.addAll(reloadPage(page, marker))
                    } catch (ex: Throwable) {
                        LogUtils.error("RecentChatsViewModel", ex.message, ex)
                        // reloadPage already turns its own failures into an empty list, so this
                        // catch sees errors from building the marker or adding the items. A
                        // cancellation ends the loop.
                        if (ex is CancellationException) break
                    }
                    // Throws if the coroutine was cancelled. The outer catch logs that exception,
                    // so the reload ends quietly.
                    ensureActive()
                }
            } catch (ex: Throwable) {
                LogUtils.error(TAG, "reloadAllPage", ex)
            }
        }
    }

    /**
     * Returns Unit when nothing was loaded or the request failed, and otherwise the list of
     * activities, which is why the return type is Any.
     */
    private suspend fun reloadFirstPage(): Any = withContext(dispatcher) {
        try {
            if (chatRepository.getCount() == 0) {
                reloadTrigger.postValue(-1)
                return@withContext Unit
            }

            // The empty marker requests the first page, and searchActive picks between the
            // archived and the regular tab.
            val response = chatRepository.getChatTab(
                nextMarker = ChatTabNextMarker.empty().toQueryString(),
                isArchiveChats = searchActive.value
            )
            val activities = response.activities
            // Each activity goes through getNewChat, which may schedule a sync for its channel.
            activities.forEach { getNewChat(it) }
            activities
        } catch (ex: Throwable) {
            LogUtils.error(TAG, "reloadAllPage", ex)
            Unit
        }
    }

    private suspend fun reloadPage(list: List<LastChatActivity>,
                                   marker: ChatTabNextMarker): List<LastChatActivity> {
        // Failures are logged and give an empty list, so one bad page does not stop reloadAllPage.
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
            emptyList()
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

    /**
     * Handles Refresh: with no query the next settled load emits Empty, and with a query the query
     * is cleared, which brings back the shared unfiltered stream.
     */
    private fun onSearchChangedOf() {
        if (searchQuery.value.isNullOrEmpty()) {
            isRefreshNeeded = true
        } else {
            searchQuery.value = null
        }
    }

    private fun showSearchOf() {
        // An empty string counts as no query in loadedPages, so the shared unfiltered stream stays
        // in use.
        searchQuery.value = ""
    }

    private fun hideSearchOf() {
        searchQuery.value = null
    }

    private suspend fun archiveChatOf(item: DataItem): Result<Unit> =
        chatRepository.archiveChat(item)

    private suspend fun unarchiveChatOf(item: DataItem): Result<Unit> =
        chatRepository.unarchiveChat(item)

    /**
     * Wraps a paging flow and passes each PagingData through RecentChatsStreamCollector, which may
     * add the archive header.
     */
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
                is RecentChatsEvent.Scroll -> model.latestSearchQuery.value = value.currentQuery
                is RecentChatsEvent.LoadStateChanged -> {
                    // Emits Empty once per refresh: only when a refresh was requested and the
                    // source refresh is no longer loading, and the flag is cleared first.
                    if (model.isRefreshNeeded) {
                        val state = value.loadState.source.refresh
                        if (state.isNotLoading()) {
                            model.isRefreshNeeded = false
                            model._effects.emit(RecentChatsEffect.Empty.INSTANCE)
                        }
                    }
                }
                is RecentChatsEvent.PresentationStateChange -> model.shouldScrollToTop.value =
                    value.presentationState == RemotePresentationState.PRESENTED
                is RecentChatsEvent.Search -> {
                    // A refresh is requested only when the query actually changes, so repeating
                    // the same query does not emit Empty again.
                    model.isRefreshNeeded = value.query != model.searchQuery.value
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
        /**
         * A true value clears isRefreshNeeded and emits Empty; false does nothing.
         */
        override suspend fun emit(value: Boolean) {
            handleLoading(value)
        }

        private suspend fun handleLoading(isLoading: Boolean) {
            if (isLoading) {
                model.isRefreshNeeded = false
                model._effects.emit(RecentChatsEffect.Empty.INSTANCE)
            }
        }
    }

    private inner class SearchTextCollector(private val model: RecentChatsViewModel) :
        FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            // Uses the current searchQuery rather than the emitted value: with no query a refresh
            // is requested, and otherwise the query is cleared.
            val query = model.searchQuery.value
            if (query.isNullOrEmpty()) {
                model.isRefreshNeeded = true
            } else {
                model.searchQuery.value = null
            }
        }
    }

    private fun getNewChat(pendingChat: LastChatActivity) {
        viewModelScope.launch {
            try {
                // A null key means the activity's content type has no channel, so nothing is
                // scheduled.
                val typeChannel: String = IRLChatChannel.keyForTypeName(
                    pendingChat.contentType,
                    pendingChat.objectId
                ) ?: return@launch
                if (NotificationUtil.isNotActiveChannel(typeChannel)) {
                    if (chatRepository.isActiveChannel(typeChannel)) {
                        val lastMessageDate: Date? = chatRepository.lastMessageDate(typeChannel)
                        val lastSeenDate: Date? = lastSeenDates[typeChannel]
                        // Schedules a sync when nothing is stored for the channel, or when the
                        // activity is newer and its date is not the one already handled. Example:
                        // last message at 10:00 and activity at 10:05 schedules and records 10:05;
                        // the same activity on the next reload is skipped.
                        if (lastMessageDate == null ||
                            (pendingChat.date > lastMessageDate && lastSeenDate != pendingChat.date)
                        ) {
                            scheduleChatSync(
                                typeChannel,
                                ChatChannelTypes.channelTypeCode(pendingChat.contentType),
                                pendingChat.objectId
                            )
                            lastSeenDates[typeChannel] = pendingChat.date
                        }
                    } else {
                        // A channel that is not yet active is fetched first, and its channelId is
                        // used as the key for the sync request.
                        val loadedChannel: ChatChannelItem = chatRepository.fetchChannel(typeChannel)
                        scheduleChatSync(
                            loadedChannel.channelId,
                            ChatChannelTypes.channelTypeCode(pendingChat.contentType),
                            pendingChat.objectId
                        )
                    }
                }
            } catch (throwable: Throwable) {
                LogUtils.error(
                    this@RecentChatsViewModel.getSimpleClassName(),
                    "getNewChats",
                    throwable
                )
            }
        }
    }

    /**
     * Same check as the combine in hasNotScrolledForCurrentSearch: true when the query differs
     * from the one last scrolled.
     */
    private fun String?.hasNotScrolledForCurrentSearch(scrolledQuery: String?): Boolean {
        return this != scrolledQuery
    }

    private fun RecentChatsViewModel.loaderParamsOf(
        query: String?,
        archiveOpen: Boolean
    ): RecentChatsLoaderParams = RecentChatsLoaderParams(query, archiveOpen)

    /**
     * As a data class, two params with the same query and flag are equal.
     */
    data class RecentChatsLoaderParams(
        val query: String?,
        val isArchiveChats: Boolean
    )

    companion object {
        private val TAG = RecentChatsViewModel::class.java.simpleName
    }
}
