package usecase

import androidx.paging.PagingData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * A paged list whose query can change: each [submitParams] starts a new paging flow from
 * [createPagingFlow], and [pagingData] hands on the pages of the latest one.
 */
abstract class PagingUseCase<P : Any, T : Any> {

    private val params = MutableSharedFlow<P>(replay = 1)

    protected abstract fun createPagingFlow(params: P): Flow<PagingData<T>>

    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingData: Flow<PagingData<T>> = params.flatMapLatest { createPagingFlow(it) }

    fun submitParams(params: P) {
        this.params.tryEmit(params)
    }

    fun observe(): Flow<PagingData<T>> = pagingData
}
