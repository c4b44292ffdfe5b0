/*
 * Supplies paging sources on demand: each call asks the repository's chat data source for a new
 * one with the same query and archive flag.
 */
package co.pridalor.android.network.repositories

import androidx.paging.PagingSource
import app.chat.model2.LastChatActivity

class RecentChatsPagingSourceFactory constructor(
    private val repository: ChatRepository,
    private val query: String?,
    private val isArchived: Boolean
) : () -> PagingSource<Int, LastChatActivity> {
    override operator fun invoke(): PagingSource<Int, LastChatActivity> {
        return repository.chatDataSource.getPagingSource(query, isArchived)
    }
}
