/*
 * Drives a paged list of a group's pending membership requests. selectGroup stores the group id
 * and resets the paging key before asking the loader to fetch, so the list and pendingCount should
 * be read after it. The list is rebuilt from the repository's observed group friends whenever
 * loadingState changes, with accepted requests marked selected and placeholders chosen from the
 * loading, empty and exhausted flags. Accept and deny run on the io dispatcher and post failures
 * to errorLiveData, and a Granted state sent through submitAction triggers another page load.
 */
package co.pridalor.android.features.group.access

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.UserRepository
import co.pridalor.android.viewmodel.LoaderViewModel
import co.pridalor.android.viewmodel.SearchViewModel
import com.pridalor.core.model.group.RequestStatus
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.user.toFriend
import com.pridalor.ui.viewmodel.IRLViewModel
import viewmodel.SearchFlagProperty
import group.access.support.PlaceholderItems
import viewmodel.SearchQueryProperty
import dispatchers.DispatcherProvider
import app.social.DataItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.util.LogUtils
import paging.PagingKey

class PendingMembersViewModel(
    private val groupRepository: GroupRepository,
    private val userRepository: UserRepository,
    private val dispatcherProvider: DispatcherProvider
) :
    IRLViewModel(),
    LoaderViewModel<PagingKey>,
    SearchViewModel {

    companion object {
        val tag: String = PendingMembersViewModel::class.java.simpleName
    }

    override var isLoading = false

    /**
     * Zero until selectGroup runs, and every repository call here reads it.
     */
    private var groupId = 0L

    /**
     * selectGroup replaces this with an identical starting key, so each newly selected group pages
     * from the beginning.
     */
    override var loaderParams: PagingKey = PagingKey(cursor = "limit:50,excluded_ids:0", refresh = true)

    override var loadJob: Job? = null

    override val scope: CoroutineScope
        get() = viewModelScope

    override val dispatchers: DispatcherProvider
        get() = dispatcherProvider

    override val queryInput: MutableLiveData<String> = MutableLiveData("")

    override var showToolBar: Boolean by SearchFlagProperty(true, 97)

    /**
     * The getter calls the repository on every read, so each access gives a new LiveData bound to
     * the groupId of that moment.
     */
    val pendingCount: LiveData<Int?>
        get() = groupRepository.getCurrentPendingMembers(groupId)

    override fun getEmptyItems(): LiveData<List<DataItem>> {
        return getAllGroupsItems()
    }

    override var query: String by SearchQueryProperty("", null)

    /**
     * Each emission re-runs the outer switchMap in getAllGroupsItems and rebuilds the whole list.
     */
    override var loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun search(query: String): LiveData<List<DataItem>> {
        return liveData(scope.coroutineContext + dispatcherProvider.io) {
            emit(emptyList())
        }
    }

    /**
     * The paging key is ignored, and observers learn of the failure only through errorLiveData.
     */
    override suspend fun onLoadFailed(error: Throwable, pagingKey: PagingKey) {
        errorLiveData.postValue(error)
    }

    /**
     * groupId and the fresh key must be set before loadMoreIfNeeded, since the load reads both.
     */
    fun selectGroup(id: Long) {
        groupId = id
        loaderParams = PagingKey(cursor = "limit:50,excluded_ids:0", refresh = true)
        loadMoreIfNeeded()
    }

    fun addPendingMember(friendItem: FriendItem) {
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                groupRepository.acceptMembersRequest(groupId, friendItem)
            } catch (e: Throwable) {
                LogUtils.error(tag, "addPendingMember", e)
                // postValue is used because this runs on the io dispatcher.
                errorLiveData.postValue(e)
            }
        }
    }

    fun denyPendingMember(friendItem: FriendItem) {
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                groupRepository.denyMembersRequest(groupId, friendItem)
            } catch (e: Throwable) {
                LogUtils.error(tag, "denyPendingMember", e)
                errorLiveData.postValue(e)
            }
        }
    }

    val currentUserId: Long
        get() = userRepository.getCurrentUserId()

    /**
     * A replay of one keeps the last action for a late collector, and the extra buffer slot lets
     * emit return without waiting for the collector.
     */
    private val actionFlow = MutableSharedFlow<AccessState>(1, 1)

    init {
        // Reload the pending list once access has been granted
        viewModelScope.launch {
            actionFlow.collect {
                // Any state other than Granted.INSTANCE is dropped without effect.
                if (it == AccessState.Granted.INSTANCE) loadMoreIfNeeded()
            }
        }
    }

    fun submitAction(action: AccessState) {
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }

    private fun getAllGroupsItems(): LiveData<List<DataItem>> {
        // When loadingState flips, the previous inner source is dropped and a new one is built.
        // For example, users 5 and 7 where only 7 has ACCEPTED_STATUS give two friend items, with
        // only the one whose friend id is 7 selected.
        return loadingState.asLiveData().switchMap { loading ->
            groupRepository.observeGroupFriends(groupId)
                .switchMap { users -> liveData(dispatcherProvider.io) {
                    // Each pending member's stored user; an accepted request shows as added.
                    val accepted = users.filter { it.status == RequestStatus.ACCEPTED_STATUS }.map { it.pendingUserId }.toSet()
                    val list = ArrayList<DataItem>(userRepository.getFriendItems(users.map { it.pendingUserId })
                        .onEach { it.isSelected = it.friend.id in accepted })
                    // emptyValues checks the raw users, not the built list. More pages are read each
                    // time the list is rebuilt.
                    emit(PlaceholderItems.addPlaceholders(list, loading, users.isEmpty(), loaderParams.isExhausted()))
                } }
        }
    }

    /**
     * The fetched page is not returned here; what is shown comes from observeGroupFriends in
     * getAllGroupsItems.
     */
    override suspend fun onLoadMoreFromServer(pagingKey: PagingKey) {
        groupRepository.getPendingMemberFromNetwork(groupId, pagingKey)
    }
    }
