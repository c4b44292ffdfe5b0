/*
 * Loads a paged list of DataItem for a screen and routes the actions that drive it. Tab selections
 * and submitted actions are emitted into a shared flow, and a collector started in init sends load
 * requests to loadDataItems and every other action to handleAction. loadDataItems builds a remote
 * mediator and a paging-source factory from the subclass hooks and submits them to the use case,
 * whose observed paging data feeds dataItems. One loading flag feeds both state and dataItems, and
 * it blanks the list while it is set.
 */
package com.pridalor.ui.lists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.RemoteMediator
import androidx.paging.cachedIn
import app.chat.getSimpleClassName
import app.social.DataItem
import app.ui.lists.ExploreActionContract
import app.ui.lists.ExploreEffectContract as ExploreEvent
import app.ui.lists.TabSelectionListener
import app.util.LogUtils
import com.pridalor.core.util.ObservableLoadingCounter
import com.pridalor.core.util.SnackbarManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(androidx.paging.ExperimentalPagingApi::class)
abstract class DataItemListViewModel<S : ScopeList, O: Any>(
    private val getDataItemListPagingSourceUseCase: DataItemListPagingSourceUseCase<O>,
    protected val snackbarManager: SnackbarManager,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel(), TabSelectionListener {

    private val loadingCounter = ObservableLoadingCounter()

    /**
     * combine waits until both the loading flag and the error flow have emitted once, so DEFAULT
     * is held until then. Eagerly starts collecting as soon as the view model is created.
     */
    val state = combine(
        loadingCounter.observeLoading(),
        snackbarManager.observeErrors()
    ) { refreshing, errorMessage ->
        DataItemListUseCase.ViewState(
            loading = refreshing,
            error = errorMessage
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, DataItemListUseCase.ViewState.DEFAULT)

    // While loading, an empty page is shown instead of the cached data.
    val dataItems: Flow<PagingData<DataItem>> =
        combine(
            loadingCounter.observeLoading(),
            getDataItemListPagingSourceUseCase.observe()
        ) { loadingState, pagingData ->
            if (loadingState) {
                PagingData.empty()
            } else {
                pagingData
            }
        }.cachedIn(viewModelScope)

    /**
     * Uses no replay and no buffer, so an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<ExploreEvent>()
    val events: Flow<ExploreEvent>
        get() = _events

    /**
     * Lets subclasses emit events while outsiders see only the read-only events flow.
     */
    protected val mutableEvents
        get() = this._events

    /**
     * Has no buffer, so each emit suspends until the init collector takes it. submitAction
     * launches a coroutine per emit so that the caller is never blocked.
     */
    protected val actions = MutableSharedFlow<ExploreActionContract>()

    init {
        viewModelScope.launch {
            // Actions run one at a time in emission order, so a slow handleAction delays later
            // actions. loadDataItems returns at once because it launches its own work.
            actions.collect { action ->
                when (action) {
                    is DataItemListUseCase.LoadDataItems<*> -> {
                        loadDataItems(scope = action.scope as S)
                    }
                    else -> handleAction(action)
                }
            }
        }
    }

    /**
     * Each call starts an independent coroutine on ioDispatcher, and earlier loads are not
     * cancelled.
     */
    protected open fun loadDataItems(scope: S) {
        viewModelScope.launch(ioDispatcher) {
            try {
                val remoteMediator = createRemoteMediator(scope=scope)
                // The paging source is passed as a factory lambda, so a new PagingSource is built
                // for the scope each time one is needed.
                getDataItemListPagingSourceUseCase.submitParams(
                    params = DataItemListPagingSourceUseCase.Params(
                        scopeList = scope,
                        remoteMediator = remoteMediator,
                        pagingSource = {
                            createPagingSource(scope=scope)
                        }
                    )
                )
            } catch (e: CancellationException) {
                // Rethrown so that clearing viewModelScope ends the coroutine instead of logging
                // the cancellation.
                throw e
            } catch (e: Throwable) {
                // Other failures are only logged, so neither state nor events reports them.
                LogUtils.error(this.getSimpleClassName(), "loadDataItems", e)
            }
        }
    }

    override fun onTabSelected(tab: ExploreActionContract) = submitAction(tab)

    fun submitAction(action: ExploreActionContract) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    /**
     * Does nothing by default, so unhandled actions are ignored.
     */
    open suspend fun handleAction(action: ExploreActionContract) {}

    protected abstract fun createPagingSource(scope: S) : PagingSource<Int, O>

    protected abstract suspend fun createRemoteMediator(scope: S) : RemoteMediator<Int, O>
}
