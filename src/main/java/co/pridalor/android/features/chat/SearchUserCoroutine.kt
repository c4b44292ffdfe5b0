/*
 * Searches users for one query after a 200 ms pause for non-empty text, then streams the paged
 * results into the fragment's search adapter.
 */
package co.pridalor.android.features.chat

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class SearchUserCoroutine(private val query: String, private val chatFragment: ChatFragment) {
    suspend fun run()  {
        // Debounce typed queries; an empty query searches immediately
        if (query.isNotEmpty()) {
            delay(200L)
        }
        val results = chatFragment.chatViewModelOf().searchUsers(query)
        results.collectLatest { SearchUserPagingCollector(chatFragment).emit(it) }
    }
}
