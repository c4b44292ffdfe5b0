/*
 * Maps each paging data emitted upstream from chat activity to display items, running the mapping
 * on the repository's executor, then forwards the result downstream.
 */
package co.pridalor.android.network.repositories

import androidx.paging.PagingData
import androidx.paging.map
import app.chat.model2.LastChatActivity
import app.social.DataItem
import kotlinx.coroutines.flow.FlowCollector
import com.pridalor.core.extensions.isValidString

class RecentChatsStreamCollector<T> constructor(
    private val collector: FlowCollector<PagingData<DataItem>>,
    private val query: String?,
    private val repository: ChatRepository
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Checked again on every emission and handed to RecentChatMapper as whether the query is a
        // valid string.
        val hasQuery = query.isValidString()
        collector.emit(
            (value as PagingData<LastChatActivity>).map(
                repository.activityWrapperExecutor,
                RecentChatMapper(repository, hasQuery)
            )
        )
    }
}
