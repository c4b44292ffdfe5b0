/*
 * Shows the groups of a user, or of one event group, as two LiveData lists. One full list carries
 * a trailing paging row and one holds only GroupItem entries. The displayed list comes only from a
 * repository flow: attending groups when groupId is above zero, otherwise the target user's group
 * memberships. Each emission is cached in currentGroups and rebuilt on the IO dispatcher. Network
 * fetches are started by onStart, reload and loadMore, but only the cursor they return is read
 * here. A LoadMoreItem or RetryItem at the end of the list drives paging through loadMore and
 * retryLoadMore.
 */
package co.pridalor.android.features.group

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.registerGroupUpdates
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.viewmodel.IRLViewModel
import app.ui.items.LoadMoreItem
import app.ui.items.RetryItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.social.DataItem
import com.pridalor.core.extensions.isNotNullOrEmpty
import app.util.LogUtils

class GroupViewModel(
    private val groupRepository: GroupRepository,
    private val userRepository: UserRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val broadcaster: LocalBroadcastManager,
) :
    IRLViewModel() {

    /**
     * Checked in loadMore so that a second page request is not started while one is still active.
     */
    private var loadMoreJob: Job? = null
    private var groupsChangesJob: Job? = null
    private var localGroupsJob: Job? = null
    private var fetchJob: Job? = null
    /**
     * Cancelled before each rebuild so that a slower, older rebuild cannot post after a newer one.
     */
    private var generateJob: Job? = null
    /**
     * Last list from whichever flow is observed; reload and the broadcast receiver rebuild from it
     * without a new query.
     */
    var currentGroups: List<DataItem> = emptyList()
    private var targetUserId: Long = 0
    /**
     * Above zero switches the whole view model to event mode: local data only and no paging.
     */
    private var groupId: Long = 0
    /**
     * Null means the next fetch is the first page; after each fetch it holds the repository's next
     * cursor, and null or empty means there are no more pages.
     */
    private var cursor: String? = null
    /**
     * Decides both whether a LoadMoreItem is appended and whether loadMore runs. It becomes false
     * for the current user's own profile, in event mode, and after the last page.
     */
    private var canLoadMore = true

    val groupsLiveData = MutableLiveData<List<DataItem>>()
    val groupItemsLiveData = MutableLiveData<List<DataItem>>()
    val countLiveData = MutableLiveData<Int>()
    val friendLiveData = MutableLiveData<Friend>()

    /**
     * Generate groups list and update to livedata for displaying in UI
     *
     */

    private fun generateGroupsList(
        list: List<DataItem>,
        scope: CoroutineScope = viewModelScope,
        skipIfEmpty: Boolean = false
    ) {
        // Cancelling a rebuild that is still running means only the latest list reaches the
        // LiveData.
        generateJob?.cancel()
        generateJob = (scope).launch(ioDispatcher) {
            try {
                // Copy, so appending the paging row never changes the caller's list.
                val temp = ArrayList(list)
                if (skipIfEmpty && temp.isEmpty()) return@launch
                // Example: 3 groups with canLoadMore true and skipIfEmpty false post 4 entries
                // here and 3 to groupItemsLiveData. With skipIfEmpty, an empty list keeps the old
                // value and no LoadMoreItem is added.
                if (canLoadMore && !skipIfEmpty) {
                    temp.add(LoadMoreItem())
                }
                groupItemsLiveData.postValue(temp.filterIsInstance<GroupItem>())
                groupsLiveData.postValue(temp)
            } catch (e: Throwable) {
                LogUtils.error("generateGroupsList", e.message, e)
            }
        }
    }

    private suspend fun fetchNetworkData(userId: Long) {
        // If the repository does not report userId as stored, common groups are paged from the
        // cursor; otherwise own groups and then suggested groups are fetched one after the other.
        if (!userRepository.isUserIdStored(userId)) {
            fetchCommonGroups(cursor)
        } else {
            fetchMyGroups()
            fetchSuggestGroups()
        }
    }

    /**
     * this is only called when we load more item and have an error
     */
    private fun showLoadMoreError() {
        (groupsLiveData.value?.toMutableList() ?: arrayListOf()).let {
            // Swaps the trailing LoadMoreItem for a RetryItem, and never adds a second RetryItem.
            if (it.lastOrNull() is LoadMoreItem) {
                it.remove(it.lastOrNull())
                it.add(RetryItem(null))
            } else if (it.lastOrNull() !is RetryItem) {
                it.add(RetryItem(null))
            }
            groupsLiveData.postValue(it)
        }
    }

    private fun listenEventGroupsChanges() {
        groupsChangesJob?.cancel()
        groupsChangesJob = viewModelScope.launch {
            // Collects until the job is cancelled by stopObserving or by a new call.
            groupRepository.getAttendingGroups(groupId)
                .collect { list ->
                    currentGroups = list
                    updateGroups(list)
                }
        }
    }

    /**
     * Listen groups changes from user
     */
    private fun listenGroupsFromUserFromLocal() {
        localGroupsJob?.cancel()
        localGroupsJob = viewModelScope.launch {
            groupRepository.observeGroupMembers(targetUserId)
                .collect { list ->
                    currentGroups = list
                    updateGroups(list)
                }
        }
    }

    /**
     * Start listen local group changes
     *
     */

    private fun startObserving() {
        stopObserving()
        when {
            // groupId must be set before this runs, because the flow is chosen only once per
            // start.
            groupId > 0 -> listenEventGroupsChanges()
            else -> listenGroupsFromUserFromLocal()
        }

        // stopObserving unregistered the receiver first, so repeated starts leave one
        // registration.
        broadcaster.registerGroupUpdates(networkReceiver)
    }

    /**
     * load more don't have any items
     */
    private fun hideLoadingItem() {
        (groupsLiveData.value?.toMutableList() ?: arrayListOf())
            .let {
                // Only a trailing LoadMoreItem is removed; the list is posted even when nothing
                // changed.
                if (it.lastOrNull() is LoadMoreItem) {
                    it.remove(it.lastOrNull())
                }
                groupsLiveData.postValue(it)
            }
    }

    private fun stopObserving() {
        localGroupsJob?.cancel()
        groupsChangesJob?.cancel()
        broadcaster.unregisterReceiver(networkReceiver)
    }

    fun onStart(userId: Long? = null) {
        // Resetting the cursor makes the fetch below request the first page.
        cursor = null
        // Fall back to the current user when no user id is given
        targetUserId = userId ?: getCurrentUserId()
        viewModelScope.launch(ioDispatcher) {
            val emptyFriend = userRepository.getFriend(targetUserId)
            if (emptyFriend != null) {
                friendLiveData.postValue(emptyFriend)
                // Paging is turned off when the shown friend is the current user.
                canLoadMore = !emptyFriend.isIdEqualTo(getCurrentUserId())
            }
        }

        // Replaces any running fetch so that results from an earlier user or cursor stop.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            fetchNetworkData(targetUserId)
        }

        startObserving()
    }

    fun setGroupId(id: Long) {
        groupId = id
        // Event groups come only from local data, so paging stays off.
        canLoadMore = false
        startObserving()
    }

    fun reload() {
        // Event groups - only show data from local
        if (groupId > 0) {
            // Rebuilds from the cache without a network call; an empty cache leaves the shown list
            // as it is.
            generateGroupsList(currentGroups, skipIfEmpty = true)
        } else {
            // Other cases fetch from network
            loadMoreJob?.cancel()
            cursor = null
            // Paging is allowed again only if the last posted friend passes the repository's
            // isFriend check.
            canLoadMore = userRepository.isFriend(friendLiveData.value)
            fetchJob?.cancel()
            fetchJob = viewModelScope.launch {
                fetchNetworkData(targetUserId)
            }
        }
    }

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any delivered broadcast rebuilds the cached list; no data is read from the intent.
            refreshGroups()
        }
    }

    fun loadMore() {
        // Runs only while paging is allowed and no earlier page job is still active.
        if (canLoadMore && (loadMoreJob == null || loadMoreJob?.isActive == false)) {
            loadMoreJob = viewModelScope.launch(ioDispatcher) {
                fetchCommonGroups(cursor)
            }
        }
    }

    private suspend fun fetchCommonGroups(currentCursor: String?) {
        withContext(ioDispatcher) {
            try {
                val query =
                    currentCursor ?: "limit:20,excluded_ids:0"
                cursor = groupRepository.getCommonGroup(
                    targetUserId,
                    query,
                    currentCursor.isNullOrEmpty()
                )
                // A null or empty cursor marks the last page, so paging stops and the trailing row
                // is removed.
                if (cursor.isNullOrEmpty()) {
                    canLoadMore = false
                    hideLoadingItem()
                }
            } catch (e: Throwable) {
                LogUtils.error(TAG, "fetchCommonGroups", e)
                // Cancellation is ignored. Failures on later pages turn the paging row into a
                // retry row, and first-page failures go to errorLiveData.
                when {
                    e is CancellationException -> {
                    }
                    currentCursor.isNotNullOrEmpty() -> showLoadMoreError()
                    else -> errorLiveData.postValue(e)
                }
            }
        }
    }

    private suspend fun fetchMyGroups() {
        withContext(ioDispatcher) {
            try {
                // The return value is not read; new data reaches the UI only through the observed
                // flows.
                groupRepository.getMyGroups()
            } catch (e: Throwable) {
                LogUtils.error(TAG, "fetchMyGroups", e)
                when (e) {
                    is CancellationException -> Unit
                    else -> errorLiveData.postValue(e)
                }
            }
        }
    }

    private suspend fun fetchSuggestGroups() {
        withContext(ioDispatcher) {
            try {
                // As with own groups, the result is not read here.
                groupRepository.fetchSuggestGroups()
            } catch (e: Throwable) {
                LogUtils.error(TAG, "fetchSuggestGroups", e)
                when (e) {
                    is CancellationException -> Unit
                    else -> errorLiveData.postValue(e)
                }
            }
        }
    }

    private fun updateGroups(list: List<DataItem>) {
        generateGroupsList(list)
    }

    private fun refreshGroups() {
        generateGroupsList(currentGroups)
    }

    fun getCurrentUserId(): Long {
        return userRepository.getCurrentUserId()
    }

    override fun onCleared() {
        // Stops both flows and unregisters the broadcast receiver.
        super.onCleared()
        stopObserving()
    }

    /**
     * Retry fetch more item only
     */
    fun retryLoadMore() {
        // Puts a LoadMoreItem back in place of a trailing RetryItem, or adds one if missing,
        // before loadMore repeats the fetch from the stored cursor.
        viewModelScope.launch(mainDispatcher) {
            try {
                (groupsLiveData.value?.toMutableList() ?: arrayListOf()).let {
                    if (it.lastOrNull() is RetryItem) {
                        it.remove(it.lastOrNull())
                        it.add(LoadMoreItem())
                    } else if (it.lastOrNull() !is LoadMoreItem) {
                        it.add(LoadMoreItem())
                    }
                    groupsLiveData.postValue(it)
                }
                loadMore()
            } catch (e: Throwable) {
                LogUtils.error(TAG, "retryLoadMore", e)
            }
        }
    }

    companion object {
        /**
         * Log tag used by the fetch and retry error paths.
         */
        private val TAG = GroupViewModel::class.java.simpleName
    }
}
