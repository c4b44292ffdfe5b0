/*
 * Declares explore search's local storage. Paging sources read stored results for one search key,
 * and suspend calls count, record and save results and hashtag categories.
 */
package co.pridalor.android.explore.data.datasources

import androidx.paging.PagingSource
import co.pridalor.android.explore.data.entities.json.HashtagCategoryJson
import co.pridalor.android.explore.data.entities.json.SearchResponseJson
import co.pridalor.android.explore.domain.entities.SearchSection
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.explore.SearchPriority
import com.pridalor.core.model.explore.SearchResultEntity
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.hashtag.HashtagCategory
import com.pridalor.core.model.user.User

/**
 * Explore search's local store (the search mediators save pages into it, ExploreRepositoryImpl pages
 * out of it); ExploreDataSourceImpl of this package implements it. Written from those callers.
 */
internal interface ExploreDataSource {
    /**
     * Each paging source is fixed to the one search key it was created with and pages by Int keys,
     * so a new key needs a new source.
     */
    fun groupSearchPagingSource(key: String): PagingSource<Int, Group>

    fun eventSearchPagingSource(key: String): PagingSource<Int, Event>

    fun userSearchPagingSource(key: String): PagingSource<Int, User>

    fun topSearchPagingSource(key: String): PagingSource<Int, SearchResultEntity>

    suspend fun countSearchResults(section: SearchSection, searchString: String): Int

    suspend fun recordTopSearch(searchString: String, entityId: Long, priority: SearchPriority): Int

    suspend fun recordSearch(searchString: String, entityId: Long, priority: SearchPriority): Int

    suspend fun saveHashtagCategories(list: List<HashtagCategoryJson>)

    suspend fun getLocalHashtagCategories(): List<HashtagCategory>

    /**
     * This is a suspend call, so it must run in a coroutine, and the list it returns has the same
     * element type that topSearchPagingSource pages.
     */
    suspend fun saveSearchResults(query: String, searchSection: SearchSection, searchItems: SearchResponseJson, clearCurrent: Boolean): List<SearchResultEntity>
}
