/*
 * Drives a paged list: actions pass through a shared flow to ActionCollector once init starts
 * collecting, and a LoadDataItems action builds a remote mediator and paging source factory for
 * its scope and submits them to the paging source use case. View state merges the loading counter
 * with snackbar errors. Paging data stays empty while loading is active.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.pridalor.ui.lists

import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.RemoteMediator
import androidx.paging.cachedIn
import app.chat.getSimpleClassName
import app.repository.UiError
import app.social.DataItem
import app.ui.lists.ExploreActionContract
import app.ui.lists.TabSelectionListener
import app.util.LogUtils
import com.pridalor.core.util.ObservableLoadingCounter
import com.pridalor.core.util.SnackbarManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

interface DataItemListUseCase<S : ScopeList, O : Any> : TabSelectionListener {

    val state: StateFlow<ViewState>

    fun getCoroutineScope(): CoroutineScope

    fun getSnackbarManager(): SnackbarManager

    fun getDispatcher(): CoroutineDispatcher

    fun getActionFlow(): MutableSharedFlow<ExploreActionContract>

    fun getLoadingCounter(): ObservableLoadingCounter

    fun getPagingSourceUseCase(): DataItemListPagingSourceUseCase<O>

    /**
     * By default actions are ignored, and ActionCollector sends every non-load action here.
     */
    fun onAction(action: ExploreActionContract) {

    }

    suspend fun createRemoteMediator(scope: S): RemoteMediator<Int, O>

    fun createPagingSource(scope: S): PagingSource<Int, O>

    fun createState(): StateFlow<ViewState> {
        // Collection starts eagerly in the use case scope, and DEFAULT holds until both sources
        // have emitted.
        return combine(
            getLoadingCounter().observeLoading(),
            getSnackbarManager().observeErrors(),
        ) { loading, error ->
            ViewState(
                loading,
                error
            )
        }.stateIn(getCoroutineScope(), SharingStarted.Eagerly, ViewState.DEFAULT)
    }

    data class LoadDataItems<S : ScopeList>(val scope: S) : ExploreActionContract

    data class ViewState(
        val loading: Boolean,
        val error: UiError?
    ) {
        override fun toString(): String = "DataItemListViewState(loading=$loading, error=$error)"

        companion object {
            /**
             * Loading starts as true, so the list shows loading before the first combined
             * emission.
             */
            val DEFAULT = ViewState(
                loading = true,
                error = null
            )
        }
    }

    // Emits empty paging data while loading is in progress.
    fun createPagingData(): Flow<PagingData<DataItem>> {
        return combine(
            getLoadingCounter().observeLoading(),
            getPagingSourceUseCase().pagingData
        ) { loading, pagingData ->
            if (loading) PagingData.empty() else pagingData
        }.cachedIn(getCoroutineScope())
    }

    fun loadDataItems(scope: S) {
        // Runs on the supplied dispatcher, and any failure, including one from submitParams, is
        // logged and not rethrown.
        getCoroutineScope().launch(getDispatcher()) {
            try {
                val remoteMediator = createRemoteMediator(scope)
                getPagingSourceUseCase().submitParams(
                    DataItemListPagingSourceUseCase.Params(
                        scope,
                        remoteMediator,
                        { createPagingSource(scope) }
                    )
                )
            } catch (e: Throwable) {
                LogUtils.error(this.getSimpleClassName(), "loadDataItems", e)
            }
        }
    }

    fun submitAction(action: ExploreActionContract) {
        // Launching a coroutine means callers need not suspend even when emit would.
        getCoroutineScope().launch {
            getActionFlow().emit(action)
        }
    }

    fun init() {
        // Actions are only handled after this runs, and each extra call adds another collector, so
        // every action is dispatched once more.
        getCoroutineScope().launch {
            getActionFlow().collect(ActionCollector(this@DataItemListUseCase))
        }
    }
}
