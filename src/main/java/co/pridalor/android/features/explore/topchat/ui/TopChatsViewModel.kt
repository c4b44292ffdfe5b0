/*
 * Shows a paged list of top chat threads for an explore scope and turns user actions on it into
 * one-off effects. Rows come from the repository's pagedThreads source, filled by a
 * TopChatRemoteMediator. createRemoteMediator stores the scope, and uiState needs that scope
 * before it can derive the empty and append-loading flags from pagination load-state events.
 * handleAction sends view, message and presentation events out as effects on mutableEvents and
 * hands join clicks to the group action facade. The facade's join observer is restarted on every
 * loadDataItems call.
 */
package co.pridalor.android.features.explore.topchat.ui

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource
import androidx.paging.RemoteMediator
import androidx.paging.insertSeparators
import app.chat.injection.ChatIdLookup
import topchat.TopChatsState
import co.pridalor.android.features.chat.ChatParameters
import co.pridalor.android.features.explore.action.ExploreGroupActionFacade
import co.pridalor.android.features.explore.action.GroupAction
import co.pridalor.android.features.explore.exploreentity.ExploreEntityScope
import co.pridalor.android.features.explore.topchat.data.TopChatRemoteMediator
import co.pridalor.android.features.explore.topchat.usecase.FetchTopChatUseCase
import co.pridalor.android.features.explore.topchat.usecase.TopChatPagingSourceUseCase
import com.pridalor.core.analytics.explore.ExploreAnalyticsEvents
import com.pridalor.core.extensions.RemotePresentationState
import com.pridalor.core.extensions.isAppendLoading
import com.pridalor.core.extensions.isNotLoading
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.chat.threads.TopChatEntity
import com.pridalor.core.model.enums.ChatEntityType
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.items.ChatItem
import com.pridalor.core.util.SnackbarManager
import com.pridalor.ui.lists.DataItemListViewModel
import dispatchers.DispatcherProvider
import app.explore.di.FetchExploreCategoriesPageUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.lists.ExploreActionContract
import app.threads.items.ReplySeparatorItem
import brarerio.ThreadRepository
import brarerio.TrendingMessageHeader

class TopChatsViewModel(
    pagingSourceUseCase: TopChatPagingSourceUseCase,
    snackbarManager: SnackbarManager,
    private val getExploreCategoriesEntityMarkerUseCase: FetchExploreCategoriesPageUseCase,
    private val fetchTopChatUseCase: FetchTopChatUseCase,
    private val topChatRepository: ThreadRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val getChannelObjectFromMessageUseCase: ChatIdLookup,
    private val exploreGroupActionFacade: ExploreGroupActionFacade,
) :
    DataItemListViewModel<ExploreEntityScope, TopChatEntity>(
        pagingSourceUseCase,
        snackbarManager,
        dispatcherProvider.io(),
    ) {

    /**
     * Set only in createRemoteMediator. Until then, every load-state event maps to a default
     * TopChatsState.
     */
    private var scope: ExploreEntityScope? = null
    /**
     * Kept so observeJoinUseCase can cancel the previous observer before it launches a new one.
     * This leaves at most one observer running.
     */
    private var joinJob: Job? = null
    /**
     * distinctUntilChanged drops an event equal to the previous one, so a repeated load-state
     * report does not make uiState query the repository again.
     */
    private val actionEvents =
        actions.filterIsInstance<TopChatEvent.OnPaginationLoadStateChange>().distinctUntilChanged()

    val uiState = actionEvents.map { event ->
        val categories = this.scope?.categories ?: return@map TopChatsState()
        val loadStates = event.loadState
        // Because of the == true comparison, isEmpty is set only when refresh has finished and
        // containsThreads returns true for the stored categories. A null result counts as false.
        val isEmpty =
            loadStates.refresh.isNotLoading() && topChatRepository.containsThreads(categories) == true
        // Append loading is shown only for a list that already has data. An append reported while
        // hasData is false leaves the flag false.
        val isLoading = loadStates.isAppendLoading() && event.hasData
        TopChatsState(isEmpty, isLoading)
    }.flowOn(dispatcherProvider.io())
        .stateIn(
            scope = viewModelScope, SharingStarted.Eagerly, initialValue = TopChatsState()
        )
    /**
     * Starts true and is cleared for good by the Idle event. Until then, each PRESENTED change
     * emits Dismiss. After Idle, later PRESENTED changes emit nothing.
     */
    private var chatsPresented: Boolean = true

    // Inserts a separator in front of every trending message header that follows another item
    val items =
        dataItems.map { pagingData ->
            pagingData.insertSeparators { before, after ->
                when {
                    // For the rows [A, H1, H2], where H1 and H2 are trending headers, a separator
                    // goes before H1 and another before H2. A header at the very top has a null
                    // before, so it gets none.
                    before != null && after is TrendingMessageHeader -> ReplySeparatorItem()
                    else -> null
                }
            }
        }

    override suspend fun handleAction(action: ExploreActionContract) {
        when (action) {
            is TopChatEvent.OnClickViewGroup -> mutableEvents.emit(
                TopChatEffect.GoToGroup(
                    action.groupId
                )
            )

            is TopChatEvent.OnClickJoinGroup -> joinGroup(
                action.groupId,
                action.joinStatus,
                action.position
            )

            is TopChatEvent.OnClickMessage -> onClickMessage(action.item)
            is TopChatEvent.PresentationStateChange -> {
                when (action.presentationState) {
                    RemotePresentationState.PRESENTED -> {
                        if (chatsPresented) {
                            mutableEvents.emit(TopChatEffect.Dismiss.INSTANCE)
                        }
                    }

                    else -> {}
                }
            }

            // Matched by equality against the shared INSTANCE, not by type.
            TopChatEvent.Idle.INSTANCE -> {
                chatsPresented = false
            }
        }
    }

    override fun loadDataItems(scope: ExploreEntityScope) {
        // This runs on every scope change, and each call replaces the previous join collection in
        // viewModelScope.
        super.loadDataItems(scope)
        // Runs after super.loadDataItems, so join results are collected again for each new scope.
        observeJoinUseCase()
    }

    override fun createPagingSource(scope: ExploreEntityScope): PagingSource<Int, TopChatEntity> =
        topChatRepository.pagedThreads(scope.categories)

    @OptIn(androidx.paging.ExperimentalPagingApi::class)
    override suspend fun createRemoteMediator(scope: ExploreEntityScope): RemoteMediator<Int, TopChatEntity> {
        this.scope = scope
        return TopChatRemoteMediator(
            scope.exploreScope,
            scope.categories,
            scope.subtitle,
            getExploreCategoriesEntityMarkerUseCase,
            fetchTopChatUseCase,
            dispatcherProvider,
        )
    }

    private fun createAnalyticsParams(): ExploreAnalyticsEvents.ExploreAnalyticsParams {
        // Every join from this screen is reported under the chats page, with the other two fields
        // left null.
        return ExploreAnalyticsEvents.ExploreAnalyticsParams(ExploreAnalyticsEvents.Page.PAGE_CHATS, null, null)
    }

    private suspend fun joinGroup(groupId: Long, joinStatus: JoinStatus, position: Int) {
        // handleAction suspends until the facade finishes the dispatch on the IO dispatcher.
        // Passing mutableEvents lets the facade emit its own effects to the same collectors.
        withContext(dispatcherProvider.io()) {
            exploreGroupActionFacade.dispatchAction(
                GroupAction.JoinGroupClick(null, groupId, "", joinStatus, position),
                mutableEvents,
                createAnalyticsParams(),
            )
        }
    }

    private fun observeJoinUseCase() {
        joinJob?.cancel()
        // Tied to viewModelScope, so the collection ends when the ViewModel is cleared or when the
        // next scope change cancels it.
        joinJob = viewModelScope.launch(dispatcherProvider.io()) {
            exploreGroupActionFacade.observeJoinUseCase(mutableEvents)
        }
    }

    private suspend fun onClickMessage(item: ChatItem) {
        withContext(dispatcherProvider.io()) {
            // The thread opens in its group: the row's entity (the group) and its parent message
            // (the thread). The click does nothing unless the thread id passes
            // isValidCharSequence and the row has an entity.
            val threadId = item.data.parentMessageId ?: item.data.key ?: ""
            val groupId = item.entityId
            if (threadId.isValidCharSequence() && groupId != null) {
                // The thread always opens as a GROUP entity. The boolean and string arguments are
                // fixed for every click from this list.
                val parameters = ChatParameters(groupId, ChatEntityType.GROUP, threadId, false, "")
                mutableEvents.emit(TopChatEffect.NavigateToThreadDetailsScreen(parameters))
            }
        }
    }
}
