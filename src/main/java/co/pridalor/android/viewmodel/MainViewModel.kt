/*
 * Backs the main screen with a view model that, on creation, starts collectors for friend lists,
 * friend items and new-request triggers, registers a local broadcast receiver, loads the current
 * user into userState and checks notification settings. Screen events that should be handled once,
 * such as dismissal, a friend celebration or explore navigation, all go out through the single
 * actionFlow. Most lookups return a fresh LiveData that emits loading first and then success or
 * error, with the repository work on the IO dispatcher. The collectors started in init run in
 * viewModelScope and stop when it is cleared, and onCleared unregisters the receiver that init
 * registered.
 */
package co.pridalor.android.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import app.chat.getSimpleClassName
import app.chat.registerFriendUpdates
import app.ui.state.CelebrationLiveData
import co.pridalor.android.models.CelebrationType
import app.directmessage.item.DirectMessageItem
import app.explore.model.Location2
import app.util.LogUtils

import co.pridalor.android.domain.usecases.GetEventInfoUseCase
import co.pridalor.android.features.directmessages.DirectMessagesRepository
import co.pridalor.android.features.friends.usecases.GetNewFriendRequestUseCase
import co.pridalor.android.features.profile.UserViewModel
import co.pridalor.android.features.recentchats.usecase.ListenNewFriendRequestsUseCase
import co.pridalor.android.network.repositories.ChatRepository
import co.pridalor.android.network.repositories.sendMedia
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository

import com.pridalor.core.model.directmessages.IRLDirectMessage
import com.pridalor.core.model.event.Plan
import com.pridalor.core.model.group.JoinGroupStatus
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.user.current.CurrentUser
import com.pridalor.core.model.user.current.Organization
import com.pridalor.core.network.exceptions.ResourceNotFound
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.repository.Resource
import com.pridalor.notification.NotificationRepository
import com.pridalor.ui.viewmodel.IRLViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import dispatchers.DispatcherProvider

class MainViewModel(
    override val userRepository: UserRepository,
    private val notificationRepository: NotificationRepository,
    private val groupRepository: GroupRepository,
    private val inviteRepository: InviteRepository,
    private val directMessagesRepository: DirectMessagesRepository,
    private val chatRepository: ChatRepository,
    override val friendActionRepository: FriendActionRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val broadcastManager: androidx.localbroadcastmanager.content.LocalBroadcastManager,
    private val getNewFriendRequestUseCase: GetNewFriendRequestUseCase,
    private val listenNewFriendRequestsUseCase: ListenNewFriendRequestsUseCase,
    private val getEventInfoUseCase: GetEventInfoUseCase
) : IRLViewModel(), UserViewModel {

    /**
     * Events for the screen to handle once. They travel through actionFlow, which has no replay,
     * so a collector that subscribes after an emission never sees that event.
     */
    sealed class Action {
        object Dismiss : Action()
        data class ShowFriendCelebration(
            val userId: Long,
            val userKey: String,
        ) : Action()

        /**
         * The location is passed through exactly as given to submitAction, so it may be null.
         */
        data class NavigateExploreScreen(val location: Location2?) : Action()
    }

    companion object {
        private val TAG = MainViewModel::class.java.simpleName
    }

    /**
     * Written only by loadUserInfo. userState exposes it read-only, and the current user is not
     * reloaded into it afterwards.
     */
    private val mutableUserState = MutableStateFlow<CurrentUser?>(null)
    val userState: StateFlow<CurrentUser?> = mutableUserState

    /**
     * No replay and one extra buffer slot. With no collector, emissions are dropped. With a slow
     * collector, one event can wait in the buffer. A further tryEmit while the slot is full
     * returns false, and that event is lost.
     */
    private val actionFlow = MutableSharedFlow<Action>(extraBufferCapacity = 1)
    fun getActions(): Flow<Action> = actionFlow

    /**
     * Every broadcast delivered to this receiver triggers a suggested-users refresh, and the
     * intent's contents are ignored.
     */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateSuggestedUsers()
        }
    }
    /**
     * Each call launches its own coroutine, except the synchronous receiver registration. The
     * order therefore only sets which work starts first, not which finishes first.
     */
    init {
        collectFriendRequests()
        broadcastManager.registerFriendUpdates(updateReceiver)
        loadUserInfo()
        checkNotifications()
        collectSuggestedPeople()
        listenNewFriendRequests()
    }

    /**
     * The getter builds a new flow on every access. Null users from the repository are skipped, so
     * collectors only ever receive a non-null user.
     */
    override val currentUserFlow: Flow<CurrentUser>
        get() = userRepository.observeCurrentUser().filterNotNull()

    /**
     * Emits Dismiss only when the stored user exists and its reAuths list is non-empty. A null
     * user, a null list or an empty list emits nothing.
     */
    fun finishInitData() {
        viewModelScope.launch(dispatcherProvider.io) {
            val userState = userRepository.getCurrentUser()
            if (userState?.reAuths?.isNotEmpty() == true) {
                actionFlow.emit(Action.Dismiss)
            }
        }
    }

    /**
     * The block runs once the LiveData gains an active observer. It emits loading, then either
     * success with the fetched item or error carrying the thrown exception.
     */
    fun fetchGroupData(groupKey: Long): LiveData<Resource<GroupItem>> = liveData(
        context = viewModelScope.coroutineContext + dispatcherProvider.io
    ) {
        emit(Resource.loading(null))
        try {
            val item = groupRepository.fetchGroupItem(groupKey)
            emit(Resource.success(item))
        } catch (e: Throwable) {
            LogUtils.error("fetchGroupDate", e.message, e)
            emit(Resource.error(e))
        }
    }

    /**
     * Success may carry null when the repository finds no item for the id, since the result type
     * allows it.
     */
    fun fetchDirectMessageData(directMessageId: Long): LiveData<Resource<DirectMessageItem?>> = liveData(
        context = viewModelScope.coroutineContext + dispatcherProvider.io
    ) {
        emit(Resource.loading(null))
        try {
            val item = directMessagesRepository.getDirectMessageItem(directMessageId)
            emit(Resource.success(item))
        } catch (e: Throwable) {
            LogUtils.error("fetchDirectMessageData", e.message, e)
            emit(Resource.error(e))
        }
    }

    /**
     * The local invite is tried first; getEventInfoUseCase is called only when there is none. If
     * both give null, an error with no exception is emitted. Otherwise the invite is turned into a
     * Plan by the repository.
     */
    fun fetchInviteData(inviteId: Long): LiveData<Resource<Plan>> = liveData(
        context = viewModelScope.coroutineContext + dispatcherProvider.io
    ) {
        emit(Resource.loading(null))
        try {
            var invite = inviteRepository.getInviteLocal(inviteId)
            if (invite == null) {
                invite = getEventInfoUseCase(inviteId, true)
            }
            if (invite == null) {
                emit(Resource.error())
            } else {
                emit(Resource.success(inviteRepository.getPlan(invite)))
            }
        } catch (e: Throwable) {
            LogUtils.error("fetchGroupDate", e.message, e)
            emit(Resource.error(e))
        }
    }

    /**
     * Same local-then-remote order as the id overload, but keyed by string and with getInviteSync
     * as the fallback.
     */
    fun fetchInviteData(inviteKey: String): LiveData<Resource<Plan>> = liveData(
        context = viewModelScope.coroutineContext + dispatcherProvider.io
    ) {
        emit(Resource.loading(null))
        try {
            var invite = inviteRepository.getInviteByKeyLocal(inviteKey)
            if (invite == null) {
                invite = inviteRepository.getInviteSync(inviteKey)
            }
            if (invite == null) {
                emit(Resource.error())
            } else {
                emit(Resource.success(inviteRepository.getPlan(invite)))
            }
        } catch (e: Throwable) {
            LogUtils.error("fetchGroupDate", e.message, e)
            emit(Resource.error(e))
        }
    }

    fun getDirectMessageByKey(directMessageKey: String): LiveData<Resource<IRLDirectMessage?>> = liveData(
        context = viewModelScope.coroutineContext + dispatcherProvider.io
    ) {
        emit(Resource.loading(null))
        try {
            val item: IRLDirectMessage? = directMessagesRepository.getDirectMessageByKey(directMessageKey)
            // Success requires at least one member whose id isUserIdStored reports as stored. For
            // example, with members 5 and 9 where only 9 is stored, this succeeds. A missing
            // message, no stored member or any exception all emit ResourceNotFound.
            if (item?.members?.any { userRepository.isUserIdStored(it.id) } == true) {
                emit(Resource.success(item))
            } else {
                emit(Resource.error(ResourceNotFound.INSTANCE))
            }
        } catch (e: Throwable) {
            LogUtils.error("fetchDirectMessageData", e.message, e)
            emit(Resource.error(ResourceNotFound.INSTANCE))
        }
    }

    /**
     * Pure delegation: the repository builds and owns the returned LiveData.
     */
    fun updateActivity(activity_id: String, status: Int): LiveData<Resource<Void>> {
        return notificationRepository.patchTappedNotification(activity_id, status)
    }

    fun getJoinGroupStatus(groupKey: String): LiveData<Resource<JoinGroupStatus>> {
        return groupRepository.getJoinGroupStatus(groupKey)
    }

    /**
     * No loading state is emitted. The single value is success wrapping the Boolean that sendMedia
     * returns.
     */
    fun sendMedia(
        sharingUri: Uri,
        objectType: String,
        groupId: Long,
    ): LiveData<Resource<Boolean>> = liveData(dispatcherProvider.io) {
        emit(Resource.success(chatRepository.sendMedia(objectType, groupId, sharingUri)))
    }

    /**
     * Uses the organization already on the current user when it is present. Only otherwise does it
     * call getUserOrganization on the IO dispatcher. getCurrentUser itself runs in the builder's
     * own context.
     */
    fun getOrganization(): LiveData<Resource<Organization>> = liveData {
        emit(Resource.loading(null))
        try {
            val user = userRepository.getCurrentUser()
            val organization = user?.organization
            if (organization != null) {
                emit(Resource.success(organization))
            } else withContext(dispatcherProvider.io) {
                emit(Resource.success(userRepository.getUserOrganization()))
            }
        } catch (e: Throwable) {
            LogUtils.error("getOrganization", e.message, e)
            emit(Resource.error(e))
        }
    }

    fun sendMessage(
        sharingText: String,
        objectType: String,
        groupId: Long,
    ) {
        // Fire and forget: the caller receives no result or completion signal.
        viewModelScope.launch(dispatcherProvider.io) {
            chatRepository.sendMessage(objectType, groupId, sharingText)
        }
    }

    /**
     * A failure is only logged, and the caller is not told whether the update happened.
     */
    fun updateLocation(location: Location) {
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                 userRepository.updateUserLocation(location)
            } catch (e: Throwable) {
                LogUtils.error(getSimpleClassName(), "updateLocation", e)
            }
        }
    }

    /**
     * Starts two child collectors, each with its own try, so a failure in one does not stop the
     * other. The first posts each non-null new-group timestamp to the GROUPS celebration LiveData.
     * The second passes each activity timestamp to checkHasActivity. A null flow from either
     * listen call means that collector does nothing. Each call starts a new pair.
     */
    fun listenNotificationsTrigger() {
         viewModelScope.launch(dispatcherProvider.io) {
            try {
                launch {
                    try {
                        notificationRepository.listenNewGroupTrigger(userRepository.getCurrentUserId())?.collect { value ->
                            value.timestamp?.let { CelebrationLiveData.companion.getOrCreate(CelebrationType.GROUPS).postValue(it) }
                        }
                    } catch (e: Throwable) {
                        LogUtils.error(TAG, "listenNotificationsTrigger", e)
                    }
                }
                launch {
                    try {
                        notificationRepository.listenNewActivity(userRepository.getCurrentUserId())?.collect { value ->
                            userRepository.checkHasActivity(value.timestamp)
                        }
                    } catch (e: Throwable) {
                        LogUtils.error(TAG, "listenNotificationsTrigger", e)
                    }
                }
            } catch (e: Throwable) {
                LogUtils.error(TAG, "listenNotificationsTrigger", e)
            }
        }
    }

    /**
     * The result list may be null and is emitted as is. Errors are emitted without being logged.
     */
    fun loadNotSeenGroupIds(): LiveData<Resource<List<Long>?>> = liveData {
        emit(Resource.loading(null))
        try {
            val ids = withContext(dispatcherProvider.io) {
                groupRepository.getNotSeenGroups()
            }
            emit(Resource.success(ids))
        } catch (e: Throwable) {
            emit(Resource.error(e))
        }
    }

    /**
     * Uses a launched emit instead of tryEmit. When a collector is present and the buffer is full,
     * the emit waits for space instead of dropping the event.
     */
    fun submitAction(location: Location2?) {
         viewModelScope.launch {
            actionFlow.emit(Action.NavigateExploreScreen(location))
        }
    }

    /**
     * A throw from unregisterReceiver is only logged, so super.onCleared has already run and
     * clearing completes.
     */
    override fun onCleared() {
        super.onCleared()
        try {
            broadcastManager.unregisterReceiver(updateReceiver)
        } catch (e: Throwable) {
            LogUtils.error(getSimpleClassName(), "onCleared", e)
        }
    }

    private fun collectFriendRequests() {
         viewModelScope.launch(dispatcherProvider.io) {
            // Each stored list of friend requests goes to FriendsLiveData, which the friend-requests
            // carousel shows, for as long as viewModelScope lives.
            friendActionRepository.observeFriends().collectLatest { FriendRequestsUpdate()(it) }
        }
    }

    /**
     * Each friend-items emission triggers a suggested-users refresh. collectLatest cancels a
     * refresh still running when a newer emission arrives.
     */
    private fun collectSuggestedPeople() {
        viewModelScope.launch(dispatcherProvider.io) {
            userRepository.observeFriendItems().collectLatest {
                userRepository.updateSuggestedUsers()
            }
        }
    }

    private fun listenNewFriendRequests() {
         viewModelScope.launch(dispatcherProvider.io) {
            // A trigger cleared (0: the People tab opened deletes it) cancels no fetch of the request that it told of.
            listenNewFriendRequestsUseCase.observeNewRequests().filter { it > 0L }.collectLatest {
                // Fetches the newest friend request and emits a celebration only if one exists,
                // turning a null key into an empty string. A newer positive trigger cancels a
                // fetch still in progress.
                getNewFriendRequestUseCase()?.let { friend -> showFriendCelebration(friend.id, friend.key ?: "") }
            }
        }
    }

    /**
     * Cancels the opt-in reminder only when notifications are enabled. It runs on the scope's
     * default dispatcher, not IO.
     */
    private fun checkNotifications() = viewModelScope.launch {
        if (notificationRepository.areNotificationsEnabled()) {
            notificationRepository.cancelOptInReminderIfDenied()
        }
    }

    private fun loadUserInfo() {
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                val state = userRepository.getCurrentUser()
                // userState stays null until this succeeds, and remains null if getCurrentUser
                // throws.
                mutableUserState.value = state
            } catch (e: Throwable) {
                LogUtils.error("loadUserInfo", e.message, e)
            }
        }
    }

    /**
     * tryEmit never suspends, so the listening coroutine continues at once. If the one buffer slot
     * is already taken, this celebration is silently lost.
     */
    private fun showFriendCelebration(userId: Long, userKey: String) {
        actionFlow.tryEmit(
            Action.ShowFriendCelebration(
                userId = userId,
                userKey = userKey,
            )
        )
    }

    /**
     * onReceive is a plain callback, so the suspending refresh is launched in viewModelScope on
     * its default dispatcher.
     */
    private fun updateSuggestedUsers() {
        viewModelScope.launch {
            userRepository.updateSuggestedUsers()
        }
    }
}
