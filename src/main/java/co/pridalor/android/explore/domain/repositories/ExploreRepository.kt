/*
 * Search calls hand back streams of PagingData that a collector reads page by page, while topic
 * reads, the selection record and the result count are suspending one-shot calls run from a
 * coroutine.
 */
package co.pridalor.android.explore.domain.repositories

import androidx.paging.PagingData
import app.explore.model.Topic
import app.social.DataItem
import co.pridalor.android.explore.domain.entities.SearchSection
import kotlinx.coroutines.flow.Flow

/**
 * Topic categories and the unified search (top, groups, events, people).
 */
interface ExploreRepository {
    suspend fun getTopicsCategories(): List<Topic>

    suspend fun getLocalTopicsCategories(): List<Topic>

    /**
     * Every search shares this shape: a query and a refresh flag in, paged DataItem results out.
     */
    fun searchTop(query: String, refresh: Boolean): Flow<PagingData<DataItem>>

    fun searchGroup(query: String, refresh: Boolean): Flow<PagingData<DataItem>>

    fun searchEvent(query: String, refresh: Boolean): Flow<PagingData<DataItem>>

    fun searchUser(query: String, refresh: Boolean): Flow<PagingData<DataItem>>

    suspend fun recordSearchSelection(query: String, item: DataItem, section: SearchSection): Int

    suspend fun countSearchResults(section: SearchSection, query: String): Int
}
