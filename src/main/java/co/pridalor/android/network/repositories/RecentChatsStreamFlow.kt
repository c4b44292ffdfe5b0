/*
 * Adapts a flow of chat activity paging data into display-item paging data by routing every
 * collection through a new RecentChatsStreamCollector bound to the query and repository.
 */
package co.pridalor.android.network.repositories

import androidx.paging.PagingData
import app.chat.model2.LastChatActivity
import app.social.DataItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentChatsStreamFlow constructor(
    private val flow: Flow<PagingData<LastChatActivity>>,
    private val query: String?,
    private val repository: ChatRepository
) : Flow<PagingData<DataItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<DataItem>>) {
        flow.collect(
            RecentChatsStreamCollector(
                collector,
                query,
                repository
            )
        )
    }
}
