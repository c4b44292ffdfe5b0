package co.pridalor.android.viewmodel

import base.ViewModelContract
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import app.search2.SearchState

interface LoaderViewModel<M: SearchState> : ViewModelContract, ScopeProvider {
    val loadJob: Job?
    val loading: MutableStateFlow<Boolean>
    val state2: M

    fun setLoadJob(job: Job?)

    fun loadMoreIfNeeded() {
        // Skip while a previous load is still running
        if (loadJob?.isActive == true || !state2.isExhausted()) {
            return
        }
        loadMoreInternal()
    }

    suspend fun refresh() {
        // Wait for the old job to end so it can't write into state2 after reset.
        loadJob?.cancelAndJoin()
        state2.reset()
        loadMoreInternal()
    }

    suspend fun loadMore(state: M)

    suspend fun handleLoadError(error: Throwable, state: M)

    private fun loadMoreInternal() {
        setLoadJob(scope.launch {
            try {
                loading.emit(true)
                loadMore(state2)
            } catch (error: Throwable) {
                // Cancellation, as from refresh, is not passed to handleLoadError.
                if (error !is CancellationException) {
                    handleLoadError(error, state2)
                }
            } finally {
                loading.emit(false)
            }
        })
    }
}
