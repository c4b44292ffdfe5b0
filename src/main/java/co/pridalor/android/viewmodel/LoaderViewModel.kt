package co.pridalor.android.viewmodel

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import app.search2.SearchState

interface LoaderViewModel<M: SearchState> {
    val scope: CoroutineScope
    var loadJob: Job?
    val loadingState: MutableStateFlow<Boolean>
    val loaderParams: M

    fun loadMoreIfNeeded() {
        // Skip while a previous load is still running
        if (loadJob?.isActive == true || !loaderParams.isExhausted()) {
            return
        }
        loadMoreInternal()
    }

    suspend fun refresh() {
        // Wait for the old job to end so it can't write into loaderParams after reset.
        loadJob?.cancelAndJoin()
        loaderParams.reset()
        loadMoreInternal()
    }

    suspend fun onLoadMoreFromServer(pagingKey: M)

    suspend fun onLoadFailed(error: Throwable, pagingKey: M)

    private fun loadMoreInternal() {
        loadJob = scope.launch {
            try {
                loadingState.emit(true)
                onLoadMoreFromServer(loaderParams)
            } catch (error: Throwable) {
                // Cancellation, as from refresh, is not passed to onLoadFailed.
                if (error !is CancellationException) {
                    onLoadFailed(error, loaderParams)
                }
            } finally {
                loadingState.emit(false)
            }
        }
    }
}
