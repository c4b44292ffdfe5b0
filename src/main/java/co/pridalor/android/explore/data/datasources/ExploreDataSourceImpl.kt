/*
 * Backs explore search with the local Room database. The paging sources and counts read stored
 * search results per section. saveSearchResults parses a server search response into groups,
 * events and users, turns each into a SearchResultEntity ranked by position, and writes them all
 * in one transaction. The lookup methods map a stored result back to its position, and hashtag
 * categories are converted from JSON and cached through their own DAO. Both when blocks treat any
 * section other than PEOPLE, GROUPS or EVENTS as having no priority.
 */
package co.pridalor.android.explore.data.datasources

import androidx.paging.PagingSource
import androidx.room.withTransaction
import app.core.AppFacade
import co.pridalor.android.explore.data.entities.json.HashtagCategoryJson
import co.pridalor.android.explore.data.entities.json.SearchResponseJson
import co.pridalor.android.explore.domain.entities.SearchSection
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.db.hashtag.HashtagCategoryDao
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.IRLEventParser
import com.pridalor.core.model.explore.SearchPriority
import com.pridalor.core.model.explore.SearchResultEntity
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.hashtag.HashtagCategory
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.people.IRLUserParser
import com.pridalor.core.model.user.User
import explore.HashtagCategoryMapper

internal class ExploreDataSourceImpl(
    private val irlDatabase: IRLDatabase,
    private val groupParser: GroupParser,
    private val eventParser: IRLEventParser,
    private val helper: AppFacade,
    private val hashtagCategoryDao: HashtagCategoryDao
) : ExploreDataSource {

    override fun groupSearchPagingSource(key: String): PagingSource<Int, Group> =
        irlDatabase.exploreSectionDao.searchGroup(query = key)

    override fun eventSearchPagingSource(key: String): PagingSource<Int, Event> =
        irlDatabase.exploreSectionDao.searchEvent(query = key)

    override fun userSearchPagingSource(key: String): PagingSource<Int, User> =
        irlDatabase.exploreSectionDao.searchUser(query = key)

    override fun topSearchPagingSource(key: String): PagingSource<Int, SearchResultEntity> =
        irlDatabase.exploreSectionDao.searchAllResults(key)

    /**
     * When the section maps to a priority, only that kind is counted, through countEventResults
     * for all three kinds. Otherwise every result for the query is counted with
     * countSectionResults.
     */
    override suspend fun countSearchResults(section: SearchSection, searchString: String): Int {
        val priority: SearchPriority? = when (section) {
            SearchSection.PEOPLE -> SearchPriority.USER
            SearchSection.GROUPS -> SearchPriority.GROUP
            SearchSection.EVENTS -> SearchPriority.EVENT
            else -> null
        }
        return if (priority != null) {
            irlDatabase.exploreSectionDao.countEventResults(priority, searchString)
        } else {
            irlDatabase.exploreSectionDao.countSectionResults(searchString)
        }
    }

    /**
     * Returns the position of the matching entity in the query's full result list, or -1 when it
     * is absent. Example: for the list [group 5, user 9], looking up 9 with USER gives 1.
     */
    override suspend fun recordTopSearch(searchString: String, entityId: Long, priority: SearchPriority): Int {
        val resultList = irlDatabase.exploreSectionDao.getSearchResultList(searchString)
        return resultList.indexOfFirst { it.entityId == entityId && it.entityPriority == priority }
    }

    /**
     * Reads the index stored on the one matching row rather than scanning the list, and falls back
     * to -1 when no row matches.
     */
    override suspend fun recordSearch(searchString: String, entityId: Long, priority: SearchPriority): Int =
        irlDatabase.exploreSectionDao.getSearchResult(searchString, entityId, priority)?.index ?: -1

    override suspend fun saveHashtagCategories(list: List<HashtagCategoryJson>) {
        // Entries the mapper returns null for are dropped before insertion.
        val convertedList = list.mapNotNull { HashtagCategoryMapper.fromJson(it) }
        hashtagCategoryDao.insertAll(convertedList)
    }

    override suspend fun getLocalHashtagCategories(): List<HashtagCategory> = hashtagCategoryDao.getAll()

    override suspend fun saveSearchResults(
        searchString: String,
        section: SearchSection,
        searchModel: SearchResponseJson,
        replaceExisting: Boolean
    ): List<SearchResultEntity> {
        val newList = mutableListOf<SearchResultEntity>()
        val groups = groupParser.parseGroupsJson(searchModel.groups)
        val events = eventParser.parseEventsJson(searchModel.events, groupParser)
        // The parser returns a pair; only its first element is used, with null users removed.
        val users = IRLUserParser.parseMultipleUsersOrContactsJson(searchModel.users, helper).first.filterNotNull()

        // get current priority
        val priority = when (section) {
            SearchSection.PEOPLE -> SearchPriority.USER
            SearchSection.GROUPS -> SearchPriority.GROUP
            SearchSection.EVENTS -> SearchPriority.EVENT
            else -> null
        }
        // get current count in db
        val count: Int = if (priority != null && !replaceExisting) {
            irlDatabase.exploreSectionDao.countEventResults(priority, searchString)
        } else 0

        // Each of the three lists counts from its own 0 plus the same offset, so in the top
        // section a group, an event and a user can share an index value.
        groups.forEachIndexed { index, item ->
            createSearchResultEntity(item, searchString, index + count, section == SearchSection.TOP)?.let { newList.add(it) }
        }
        events.forEachIndexed { index, item ->
            createSearchResultEntity(item, searchString, index + count, section == SearchSection.TOP)?.let { newList.add(it) }
        }
        users.forEachIndexed { index, item ->
            createSearchResultEntity(item, searchString, index + count, section == SearchSection.TOP)?.let { newList.add(it) }
        }
        // save objects to db in this transaction
        irlDatabase.withTransaction {
            if (replaceExisting) {
                when (priority) {
                    // With no priority (the top section), replacing clears the query's top rows.
                    null -> irlDatabase.exploreSectionDao.deleteTopSearchResults(searchString)
                    else -> irlDatabase.exploreSectionDao.deleteSearchResults(searchString, priority)
                }
            }
            // The entities themselves are stored alongside the result rows that refer to them by
            // id.
            irlDatabase.eventDao.insertAll(events)
            irlDatabase.groupDao.insertAllGroups(groups)
            irlDatabase.userDao.insertUsers(users)
            irlDatabase.exploreSectionDao.insertSearchResults(newList)
        }
        return newList
    }

    private suspend fun createSearchResultEntity(item: Any,
                                                 searchString: String,
                                                 index: Int,
                                                 isTop: Boolean): SearchResultEntity? {
        // Any other type yields id 0 with no priority.
        val (entityId, priority) = when (item) {
            is IRLUser -> item.id to SearchPriority.USER
            is Group -> item.groupId to SearchPriority.GROUP
            is Event -> item.eventId to SearchPriority.EVENT
            else -> 0L to null
        }
        // Only a positive id with a known type produces a row. An item with id 0 is skipped, yet
        // later items keep the index of their place in the source list, which can leave a gap.
        return if (entityId > 0L && priority != null) SearchResultEntity(entityId, priority, searchString, index, isTop)
        else null
    }

}
