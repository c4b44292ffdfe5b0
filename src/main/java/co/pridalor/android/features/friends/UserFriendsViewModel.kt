/*
 * Supplies a friends screen with a list of friend, friend-request or mutual-friend items, chosen
 * by an integer mode, and loads further pages from the friend repository for that mode. setFilter
 * stores the mode and an optional user key, then launches a refresh. onLoadMoreFromServer and
 * emptyItems both branch on that same mode, so what is fetched matches what is observed. Each list
 * flow combines repository data with loadingState and hands the items to PlaceholderItems,
 * together with whether the list is empty and whether params is exhausted. Search filters
 * whichever list is current, and one-off UI actions go out through the events flow.
 */
package co.pridalor.android.features.friends

import androidx.lifecycle.viewModelScope

import app.pelratec.PelraTecView
import app.social.DataItem
import app.ui.items.HeaderItem

import appsupport.ResourceProvider

import co.pridalor.android.R
import co.pridalor.android.features.profile.ProfileFollowingOptionsExecutor
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository
import co.pridalor.android.viewmodel.LoaderViewModel
import co.pridalor.android.viewmodel.SearchableItems

import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.extensions.removeDiacritics
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.SeeMoreItem
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.ui.viewmodel.IRLViewModel

import dispatchers.DispatcherProvider

import group.access.support.PlaceholderItems

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import paging.PagingKey

import viewmodel.SearchableItemsQueryProperty

class UserFriendsViewModel(
    private val resources: ResourceProvider,
    override val friendActionRepository: FriendActionRepository,
    override val userRepository: UserRepository,
    override val inviteRepository: InviteRepository,
    override val groupRepository: GroupRepository,
    override val contextSource: PelraTecView,
    private val dispatcherProvider: DispatcherProvider,
) : IRLViewModel(),
    LoaderViewModel<PagingKey>,
    SearchableItems,
    ProfileFollowingOptionsExecutor {
    override var loadJob: Job? = null
    private var mutualFriendsKey: String? = null
    /**
     * Every mode shares this one paging key. Its isExhausted() feeds every placeholder decision,
     * and resetSearch resets it in place.
     */
    private var params = PagingKey(cursor = "limit:250,excluded_ids:0", refresh = true)

    override val loadingState = MutableStateFlow(false)
    var looseLoading = false

    /**
     * This flow has no replay or buffer, so an event emitted while nothing collects is dropped
     * rather than delivered later.
     */
    private val _events = MutableSharedFlow<UiEvent>()
    val events: Flow<UiEvent>
        get() = _events

    /**
     * Mode 1 shows received requests and mode 2 shows mutual friends for mutualFriendsKey. Any
     * other value shows friends, preceded by the first request. Only setFilter changes it.
     */
    private var mode = 0

    override val loaderParams: PagingKey
        get() = params

    override val queryFlow = MutableStateFlow("")
    override val queryBinding: MutableStateFlow<String>
        get() = queryFlow
    override var isSearching = false
    override val scope: CoroutineScope
        get() = viewModelScope
    override val dispatchers: DispatcherProvider
        get() = dispatcherProvider

    /**
     * One snapshot for the view: the current items and whether a server load is running. uiState
     * starts as an empty list with loading false and is shared eagerly from creation.
     */
    data class UserFriendsUIState(
        val items: List<DataItem>,
        val isLoadingFromServer: Boolean,
    )

    /**
     * Used to combine the searchable items with the loading state
     */
    val uiState: Flow<UserFriendsUIState> =
        getItems().combine(loadingState) { items, loading ->
            UserFriendsUIState(items, loading)
        }.stateIn(viewModelScope, started = SharingStarted.Eagerly, UserFriendsUIState(listOf(), false))

    override var query: String by SearchableItemsQueryProperty("", null)

    /**
     * Returns whatever ignoreFriendRequest returns for the given key. Nothing is launched here, so
     * the caller decides when it runs.
     */
    fun observeFriendStatus(userKey: String) = friendActionRepository.ignoreFriendRequest(userKey)

    /**
     * Stores the failure in errorLiveData for the view to show.
     */
    override suspend fun onLoadFailed(error: Throwable, pagingKey: PagingKey) {
        errorLiveData.value = error
    }

    /**
     * Nothing is returned; the items shown come from the repository flows that emptyItems
     * observes.
     */
    override suspend fun onLoadMoreFromServer(pagingKey: PagingKey) {
        when (mode) {
            1 -> {
                friendActionRepository.fetchFriendRequests(pagingKey)
            }
            2 -> {
                // In mode 2 with no user key, nothing is fetched.
                mutualFriendsKey?.let {
                    friendActionRepository.fetchMutualFriends(userKey = it, searchState = pagingKey)
                }
            }
            else -> {
                // In the default mode, a separate fresh key limited to 10 fetches requests first,
                // so the request block stays current while pagingKey pages only the friend list.
                friendActionRepository.fetchFriendRequests(
                    PagingKey(
                        cursor = "limit:10",
                        refresh = true,
                    ),
                )
                friendActionRepository.fetchMyFriends(pagingKey)
            }
        }
    }

    /**
     * Mode and key are stored before the refresh is launched, so the refresh and the next read of
     * emptyItems use the new filter.
     */
    fun setFilter(
        mode: Int,
        mutualFriendsKey: String?,
    ) {
        this.mode = mode
        this.mutualFriendsKey = mutualFriendsKey
        viewModelScope.launch { refresh() }
    }

    sealed class UiEvent {
        data class ShowFriendOptionsBottomSheet(val user: Friend) : UiEvent()
    }

    /**
     * Strips diacritics from the query and keeps only FriendItem entries whose friend matches.
     * Headers, see-more rows and placeholders therefore drop out of search results.
     */
    override fun getSearchItems(query: String): Flow<List<DataItem>> {
        val queryString = query.removeDiacritics()
        return emptyItems.map { list ->
            list.filter { item ->
                item is FriendItem && item.friend.matchesQuery(queryString)
            }
        }
    }

    /**
     * Re-evaluated on every access, so a flow obtained before setFilter keeps following the old
     * mode.
     */
    override val emptyItems: Flow<List<DataItem>>
        get() = when (mode) {
            1 -> {
                requestItems
            }
            2 -> {
                // Without a user key this flow never emits
                mutualFriendsKey?.let { key ->
                    mutualFriendsItems(userKey = key)
                } ?: MutableSharedFlow<List<DataItem>>()
            }
            else -> {
                friendsAndRequestsItems
            }
        }

    fun resetSearch() {
        // Resets the shared paging key in place before launching the refresh.
        params.reset()
        viewModelScope.launch { refresh() }
    }

    val currentUserId: Long
        get() = userRepository.getCurrentUserId()

    fun showFriendOptionsBottomSheet(user: Friend) {
        // Emits on the main dispatcher inside viewModelScope, so the emit is cancelled if the view
        // model is cleared.
        viewModelScope.launch(dispatchers.main) {
            _events.emit(UiEvent.ShowFriendOptionsBottomSheet(user))
        }
    }

    /**
     * Returns whatever acceptFriendRequest returns for this id and key; nothing is collected here.
     */
    fun observeFriendStatusById(
        userId: Long,
        userKey: String,
    ) = friendActionRepository.acceptFriendRequest(userId, userKey)

    /**
     * List of friends, preceded by the first received friend request when there is one.
     */
    private val friendsAndRequestsItems
        get() = combine(
            // observeFriendRequests stores this user's friends and observeFriends the received requests
            friendActionRepository.observeFriendRequests(),
            friendActionRepository.observeFriends(),
            loadingState,
        ) { friends, requests, isLoading ->
            val isEmpty =
                friends.mutualFriends.isEmpty() && requests.users.isEmpty()
            val friendItems = ArrayList<DataItem>()

            // With requests.total = 4, the list gets a header, one item for the first request, and
            // a see-more row counting 3. With total = 1, the see-more row is left out.
            if (requests.users.isNotEmpty()) {
                friendItems.add(
                    HeaderItem(resources.getString(R.string.friend_requests), null, null, true),
                )
                val friend = requests.users.first()
                // The status is set on the model object itself before it is wrapped, so the item
                // shows as a received request.
                friend.friendStatus = FriendStatus.RequestReceived
                friendItems.add(
                    FriendItem.FACTORY.create(friend),
                )
                // Counts from the server total rather than the loaded list size, so requests not
                // yet fetched are still counted.
                val moreCount = requests.total - 1
                if (moreCount > 0) {
                    friendItems.add(
                        SeeMoreItem(SeeMoreItem.SeeMoreType.FRIEND_REQUESTS, moreCount),
                    )
                }
            }

            // Friends come after the request block, each marked as a friend before wrapping.
            friendItems.addAll(
                friends.mutualFriends.map {
                    it.friendStatus = FriendStatus.Friends
                    FriendItem.FACTORY.create(it)
                },
            )

            // isEmpty is true only when both friends and requests are empty, so empty-screen
            // placeholders depend on both.
            PlaceholderItems.addPlaceholders(friendItems, isLoading, isEmpty, params.isExhausted())
        }

    /**
     * List of all requests received.
     */
    private val requestItems
        get() = loadingState.combine(friendActionRepository.observeFriends()) { isLoading, users ->
            val friendItems = ArrayList<DataItem>()
            // Every received request is listed, each marked as received.
            friendItems.addAll(
                users.users.map {
                    it.friendStatus = FriendStatus.RequestReceived
                    FriendItem.FACTORY.create(it)
                },
            )
            // Here the empty state depends only on the request list.
            PlaceholderItems.addPlaceholders(
                friendItems,
                isLoading,
                users.users.isEmpty(),
                params.isExhausted(),
            )
        }

    /**
     * List of mutual friends for a specific user
     */
    private fun mutualFriendsItems(userKey: String) = loadingState.combine(friendActionRepository.searchFriends(userKey)) { isLoading, users ->
        val friendItems = ArrayList<DataItem>()
        // Each friend returned by searchFriends for the user key is marked as a friend.
        friendItems.addAll(
            users.mutualFriends.map {
                it.friendStatus = FriendStatus.Friends
                FriendItem.FACTORY.create(it)
            },
        )

        // Uses the same shared params as the other modes to decide whether more pages remain.
        PlaceholderItems.addPlaceholders(
            friendItems,
            isLoading,
            users.mutualFriends.isEmpty(),
            params.isExhausted(),
        )
    }

    companion object
}
