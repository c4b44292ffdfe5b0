/*
 * Builds paged search results for groups, events, users and a mixed top list, each from a local
 * paging source that a remote mediator fills from the search API, then maps stored rows into UI
 * items. Topic categories are fetched from the hashtags API, saved locally and read back, so
 * callers get the stored form. All four search flows share one lazily created single-thread
 * executor for item mapping and one single-thread dispatcher for their mediators. Selections are
 * recorded per query through the data source.
 */
package co.pridalor.android.explore.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.filter
import androidx.paging.insertSeparators
import androidx.paging.map
import co.pridalor.android.explore.data.entities.json.HashtagCategoriesResponseJson
import co.pridalor.android.explore.data.mediators.EventSearchRemoteMediator
import co.pridalor.android.explore.data.mediators.GroupSearchRemoteMediator
import co.pridalor.android.explore.data.mediators.MultiSearchRemoteMediator
import co.pridalor.android.explore.data.mediators.UserSearchRemoteMediator
import co.pridalor.android.explore.domain.entities.SearchSection
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.model.explore.SearchPriority
import com.pridalor.core.model.explore.SearchResultEntity
import com.pridalor.core.model.items.EmptyItem
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.user.Friend
import com.pridalor.core.network.Api
import remote.SearchApi
import co.pridalor.android.explore.data.datasources.ExploreDataSource
import remote.HashtagsApi
import co.pridalor.android.explore.domain.repositories.ExploreRepository
import app.explore.model.Interaction
import app.explore.model.SearchResultSectionHeader
import app.explore.model.Topic
import app.explore.model.TopicCategory
import invite.EventRepository
import app.ui.items.InviteItem
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.people.UserDataSource
import app.social.DataItem
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Provides methods to get [DataItem] from [DataSource].
 */
@OptIn(androidx.paging.ExperimentalPagingApi::class)
internal class ExploreRepositoryImpl(
  private val exploreDataSource: ExploreDataSource,
  private val groupDataSource: GroupDataSource,
  private val inviteDataSource: EventRepository,
  private val userDataSource: UserDataSource,
  private val searchApi: SearchApi,
  private val hashtagsApi: HashtagsApi,
) : ExploreRepository {

  override suspend fun getTopicsCategories(): List<Topic> {
    val hashtagCategories = Api.callWithCustomResponse<HashtagCategoriesResponseJson> {
      hashtagsApi.getHashtagCategories(true)
    }

    // Saving before reading back means the returned topics come from storage, passed through the
    // filtering and mapping in getLocalTopicsCategories.
    exploreDataSource.saveHashtagCategories(hashtagCategories.hashtagCategories)

    return getLocalTopicsCategories()
  }

  /**
   * The pager reads stored groups for the query, and the mediator loads more from the search API
   * when paging asks for it; refresh is passed as launchInitialRefresh. Each stored group becomes
   * a group item on the shared mapping executor.
   */
  override fun searchGroup(query: String, refresh: Boolean): Flow<PagingData<DataItem>> {
    return Pager(
      config = createPagingConfig(),
      pagingSourceFactory = {
        exploreDataSource.groupSearchPagingSource(query)
      },
      remoteMediator = GroupSearchRemoteMediator(
        query = query,
        launchInitialRefresh = refresh,
        searchApi = searchApi,
        exploreDataSource = exploreDataSource,
        dispatcher = createMappingDispatcher()
      )
    ).flow.map { pagingData ->
      pagingData.map(createExecutorService()) { group ->
        groupDataSource.createGroupItem(group, false, 3)
      }
    }
  }

  /**
   * Categories with no hashtags are dropped, so a topic always carries at least one interaction; a
   * missing category key is replaced by an empty string because TopicCategory takes a non-null
   * value.
   */
  override suspend fun getLocalTopicsCategories(): List<Topic> {
    return exploreDataSource.getLocalHashtagCategories()
      .filter {
        it.hashtags.isNotEmpty()
      }.map { groupAndCategories ->
        val category = groupAndCategories.irlHashtagCategory
        Topic(
          TopicCategory(
            category.id,
            category.name,
            category.image,
            category.key ?: ""
          ),
          groupAndCategories.hashtags.map { hashtag ->
            Interaction(hashtag.name)
          },
          category.color
        )
      }
  }

  /**
   * Same pager and mediator pattern as searchGroup, with each stored event turned into a data item
   * by observeEventDetails.
   */
  override fun searchEvent(query: String, refresh: Boolean): Flow<PagingData<DataItem>> {
    return Pager(
      config = createPagingConfig(),
      pagingSourceFactory = {
        exploreDataSource.eventSearchPagingSource(query)
      },
      remoteMediator = EventSearchRemoteMediator(
        query = query,
        launchInitialRefresh = refresh,
        searchApi = searchApi,
        exploreDataSource = exploreDataSource,
        dispatcher = createMappingDispatcher()
      )
    ).flow.map { pagingData ->
      pagingData.map(createExecutorService()) { event ->
        inviteDataSource.observeEventDetails(event)
      }
    }
  }

  /**
   * The top paging source yields search result entities that point to a group, event or user. Each
   * is resolved to its item, unresolved ones are dropped, and a section header is inserted
   * wherever the item type changes.
   */
  override fun searchTop(query: String, refresh: Boolean): Flow<PagingData<DataItem>> {
    return Pager(
      config = createPagingConfig(),
      pagingSourceFactory = {
        exploreDataSource.topSearchPagingSource(query)
      },
      remoteMediator = MultiSearchRemoteMediator(
        query = query,
        launchInitialRefresh = refresh,
        searchApi = searchApi,
        exploreDataSource = exploreDataSource,
        dispatcher = createMappingDispatcher()
      )
    ).flow.map { pagingData ->
      pagingData.map(createExecutorService()) {
        // Returns EmptyItem when the entity can't be found, which the following filter then
        // removes.
        toSearchItem(it)
      }.filter {
        // filter out "EmptyItem" results
        it !is EmptyItem
      }.insertSeparators(
        TerminalSeparatorType.SOURCE_COMPLETE,
        generator = { before: DataItem?, after: DataItem? ->
          if (after != null && (before == null || before.javaClass != after.javaClass)) {
            // Item types other than these three get no header.
            when (after) {
              is GroupItem -> SearchResultSectionHeader(
                SearchSection.GROUPS
              )
              is InviteItem -> SearchResultSectionHeader(
                SearchSection.EVENTS
              )
              is FriendItem -> SearchResultSectionHeader(
                SearchSection.PEOPLE
              )
              else -> null
            }
          } else {
            // No header between two items of the same class, and none after the last item, since
            // after is null there.
            null
          }
        }
      )
    }
  }

  /**
   * Same pattern again, but this mediator takes the flag as initialRefresh; each stored user is
   * turned into a Friend and wrapped in a friend item.
   */
  override fun searchUser(query: String, refresh: Boolean): Flow<PagingData<DataItem>> {
    return Pager(
      config = createPagingConfig(),
      pagingSourceFactory = {
        exploreDataSource.userSearchPagingSource(query)
      },
      remoteMediator = UserSearchRemoteMediator(
        query = query,
        initialRefresh = refresh,
        searchApi = searchApi,
        exploreDataSource = exploreDataSource,
        dispatcher = createMappingDispatcher()
      )
    ).flow.map { pagingData ->
      pagingData.map(createExecutorService()) { user ->
        FriendItem.FACTORY.create(Friend.fromUser(user.irlUser))
      }
    }
  }

  /**
   * Returns the data source's result, or -1 when the item is not a group, invite or friend item,
   * in which case nothing is recorded. Selections made in the TOP section go to recordTopSearch,
   * and those from any other section go to recordSearch.
   */
  override suspend fun recordSearchSelection(
    query: String,
    item: DataItem,
    section: SearchSection
  ): Int {
    val entityId: Long?
    val entityType: SearchPriority?

    when (item) {
      is GroupItem -> {
        entityId = item.id
        entityType = SearchPriority.GROUP
      }
      is InviteItem -> {
        entityId = item.id
        entityType = SearchPriority.EVENT
      }
      is FriendItem -> {
        entityId = item.friend.id
        entityType = SearchPriority.USER
      }
      else -> {
        entityId = null
        entityType = null
      }
    }

    // The two values are set together, so they are null only in the else branch above.
    if (entityId != null && entityType != null) {
      return when (section) {
        SearchSection.TOP -> {
          exploreDataSource.recordTopSearch(query, entityId, entityType)
        }
        else -> {
          exploreDataSource.recordSearch(query, entityId, entityType)
        }
      }
    }

    return -1
  }

  override suspend fun countSearchResults(section: SearchSection, query: String): Int {
    return exploreDataSource.countSearchResults(section, query)
  }

  /**
   * The lookup is chosen by the entity's priority, and a null result becomes EmptyItem so this
   * method never returns null.
   */
  private fun toSearchItem(searchResultEntity: SearchResultEntity): DataItem {
    val dataItem = when (searchResultEntity.entityPriority) {
      SearchPriority.GROUP ->
        groupDataSource.getGroupItemById(searchResultEntity.entityId, false)
      SearchPriority.EVENT ->
        inviteDataSource.observeEventState(searchResultEntity.entityId)
      SearchPriority.USER ->
        userDataSource.getUserStats(searchResultEntity.entityId)
    }
    return dataItem ?: EmptyItem()
  }

  /**
   * Creates an 'ExecutorService' for mapping data.
   *
   * @return An 'ExecutorService'.
   */
  private fun createExecutorService(): ExecutorService {
    // Returns one shared single-thread executor, so items in one mapping keep their order.
    return mappingExecutor
  }

  /**
   * Created on first use and reused by every search flow of this instance, so mapping runs one
   * item at a time on a single thread.
   */
  private val mappingExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

  /**
   * Shared by all four mediators, so their dispatched work runs on this one thread instead of a
   * new thread for each search.
   */
  private val mediatorDispatcher: ExecutorCoroutineDispatcher by lazy {
    Executors.newSingleThreadExecutor().asCoroutineDispatcher()
  }

  /**
   * Creates a single-thread dispatcher for the remote mediators.
   *
   * @return An 'ExecutorCoroutineDispatcher'.
   */
  private fun createMappingDispatcher(): ExecutorCoroutineDispatcher {
    return mediatorDispatcher
  }

  /**
   * Creates a 'PagingConfig' for paging data.
   *
   * @return A 'PagingConfig'.
   */
  private fun createPagingConfig(): PagingConfig {
    // Loads 20 items per page, and with Paging's defaults an initial load of 60 (three pages) and
    // a prefetch distance of 20. With placeholders off, the list holds only items that have been
    // loaded.
    return PagingConfig(
      pageSize = 20,
      enablePlaceholders = false
    )
  }

  companion object
}
