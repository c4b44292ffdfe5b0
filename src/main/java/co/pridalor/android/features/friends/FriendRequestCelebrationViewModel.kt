/*
 * Merges friend requests, suggested friend items, the loaded profile and a refresh signal into one
 * view state, and turns UI events into repository calls and one-shot effects. Events enter through
 * submitAction, pass through a shared flow and are handled one after another by the single
 * collector started in init. Loading a profile starts background refreshes and replaces any
 * earlier profile observation, whose results land in userState. Until a profile arrives, state
 * yields the empty view state. Errors and navigation leave through events.
 */
package co.pridalor.android.features.friends

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.friends2.FriendRequestProfileItem
import co.pridalor.android.features.directmessages.DirectMessagesRepository
import co.pridalor.android.features.friends.usecases.ClearCelebrationModalFlagUseCase
import co.pridalor.android.features.profile.components.FriendButtonAction
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.repository.Resource
import com.pridalor.core.repository.Status
import com.pridalor.ui.viewmodel.IRLViewModel
import friends.state.FriendRequests
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import paging.PagingKey

/**
 * Backs the friend request celebration modal.
 *
 * Inputs flow in via [submitAction]; state flows out via [state]; one-shot
 * navigation and error signals come out via [events].
 */
class FriendRequestCelebrationViewModel(
    private val userRepository: UserRepository,
    private val friendActionRepository: FriendActionRepository,
    private val directMessagesRepository: DirectMessagesRepository,
    private val groupRepository: GroupRepository,
    private val clearCelebrationModalFlagUseCase: ClearCelebrationModalFlagUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : IRLViewModel() {

    /**
     * Stays null until the profile flow started by loadUser emits, and while null the combined
     * state is EMPTY.
     */
    private val userState = MutableStateFlow<FriendRequestProfileItem?>(null)
    /**
     * Holds the current profile observation so that a later Load can cancel it before starting a
     * new one.
     */
    private var profileJob: Job? = null
    /**
     * The combiner ignores its value, so each emission only forces state to be rebuilt. Replay of
     * one lets a late collector of state still receive a value.
     */
    private val modalVisible = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 1)

    /**
     * Combine emits nothing until all four flows have emitted at least once. Each collector of
     * state runs its own combine.
     */
    val state = combine(
        friendActionRepository.observeFriends(),
        userRepository.observeFriendItems(),
        userState,
        modalVisible,
    ) { requests, suggestedProfileItems, user, _ ->
        if (user != null) {
            buildCelebrationState(user, suggestedProfileItems, requests)
        } else {
            FriendRequestCelebrationViewState.EMPTY
        }
    }

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped. Otherwise emit
     * waits until the init collector takes it.
     */
    private val actions = MutableSharedFlow<FriendListEvent>()

    /**
     * Has no replay, so effects emitted while nothing collects events are lost.
     */
    private val _events = MutableSharedFlow<FriendEffect>()
    val events: Flow<FriendEffect>
        get() = _events

    private fun buildCelebrationState(
        user: FriendRequestProfileItem,
        list: List<FriendItem>,
        requests: FriendRequests,
    ): FriendRequestCelebrationViewState {
        // Drops the profile's own user from the requests by key, and the rest become the preview.
        // Five left gives the first three and a true overflow flag, while exactly three gives all
        // three and false.
        val mutualFriendsEntities = requests.users.filter { it.key != user.user.key }
        val mockFriends = mutualFriendsEntities.map { FriendItem.FACTORY.create(it) }

        return FriendRequestCelebrationViewState(
            user,
            mockFriends.subList(0, minOf(mockFriends.size, MAX_PREVIEW_COUNT)),
            mockFriends.size > MAX_PREVIEW_COUNT,
            list,
            false,
        )
    }

    /**
     * Handlers run inside collect, so a handler that suspends, such as goToChat, holds back every
     * later action until it returns.
     */
    init {
        // The initial true lets state produce its first value.
        viewModelScope.launch {
            // The combined state needs a first value from this flow.
            modalVisible.emit(true)
            actions.collect { action ->
                when (action) {
                    is FriendListEvent.Load -> loadUser(userId = action.userId, userKey = action.userKey)
                    is FriendListEvent.FriendAction ->
                        onFriendAction(action.userKey, action.userId, action.action)
                    is FriendListEvent.IgnoreRequest ->
                        ignoreRequest(userKey = action.userKey, closeSheet = action.closeSheet)
                    is FriendListEvent.GoToChat -> goToChat(action.userId)
                    is FriendListEvent.RemoveSuggested -> removeSuggested(action.userId)
                    is FriendListEvent.Reload -> dismiss()
                    is FriendListEvent.GoToProfile -> emitUserEvent(action.userId)
                    else -> Unit
                }
            }
        }
    }

    /**
     * The three background launches are not awaited and their results are not read here. Only the
     * profile observation is tracked, and it is returned and stored in profileJob.
     */
    private fun loadUser(userId: Long, userKey: String): Job {
        // Clear the celebration modal flag and refresh groups and mutual friends, then observe the profile.
        viewModelScope.launch(ioDispatcher) { clearCelebrationModalFlagUseCase() }
        viewModelScope.launch(ioDispatcher) {
            groupRepository.fetchUserGroups(userId)
        }
        viewModelScope.launch(ioDispatcher) {
            friendActionRepository.fetchMutualFriends(userKey, PagingKey())
        }
        profileJob?.cancel()
        return viewModelScope.launch {
            // collectLatest writes each profile emitted into userState, and that rebuilds state.
            userRepository.getFriendRequestProfileItemFlow(userId, userKey)
                .flowOn(ioDispatcher)
                .collectLatest { user -> userState.value = user }
        }.also { profileJob = it }
    }

    /**
     * Actions not listed map to an empty flow and do nothing. Collection runs in its own coroutine
     * so the action loop is not held up, and only ERROR statuses reach events.
     */
    private suspend fun onFriendAction(userKey: String, userId: Long, action: FriendButtonAction) {
        val resource: Flow<Resource<*>> = when (action) {
            FriendButtonAction.ADD_FRIEND ->
                friendActionRepository.addFriend(userId, userKey).asFlow()
            FriendButtonAction.ACCEPT ->
                friendActionRepository.acceptFriendRequest(userId, userKey).asFlow()
            FriendButtonAction.FOLLOW ->
                userRepository.followUser(userId).asFlow()
            FriendButtonAction.FOLLOWING ->
                userRepository.unfollowUser(userId).asFlow()
            FriendButtonAction.REQUESTED ->
                friendActionRepository.cancelFriendRequest(userId, userKey).asFlow()
            else -> emptyFlow()
        }
        viewModelScope.launch {
            resource.flowOn(ioDispatcher).collectLatest { response ->
                if (response.status == Status.ERROR) {
                    _events.emit(FriendEffect.ShowError(response.message))
                }
            }
        }
    }

    /**
     * When closeSheet is true, Back is emitted for every resource the call yields, whatever its
     * status, after any error.
     */
    private suspend fun ignoreRequest(userKey: String, closeSheet: Boolean) {
        viewModelScope.launch {
            friendActionRepository.ignoreFriendRequest(userKey)
                .asFlow()
                .collectLatest { resource ->
                    if (resource.status == Status.ERROR) {
                        _events.emit(FriendEffect.ShowError(resource.message))
                    }
                    if (closeSheet) {
                        _events.emit(FriendEffect.Back.INSTANCE)
                    }
                }
        }
    }

    /**
     * A null session emits nothing. Any throwable from the call is turned into a ShowError effect
     * instead of ending the action collector.
     */
    private suspend fun goToChat(userId: Long) {
        try {
            val session = directMessagesRepository.createSingleDirectMessage(userId)
            session?.let {
                _events.emit(FriendEffect.NavigateToChat(it.id))
            }
        } catch (e: Throwable) {
            _events.emit(FriendEffect.ShowError(e))
        }
    }

    private suspend fun removeSuggested(userId: Long) {
        viewModelScope.launch {
            userRepository.ignoreUser(userId)
                .asFlow()
                .collectLatest { resource ->
                    if (resource.status == Status.ERROR) {
                        _events.emit(FriendEffect.ShowError(resource.message))
                    }
                    // Emits on every resource from ignoreUser, so state is rebuilt after each
                    // status change.
                    modalVisible.emit(true)
                }
        }
    }

    /**
     * A Reload event ends up here and only closes the modal.
     */
    private suspend fun dismiss() {
        _events.emit(FriendEffect.Close.INSTANCE)
    }

    private suspend fun emitUserEvent(userId: Long) {
        _events.emit(FriendEffect.NavigateToProfile(userId))
    }

    /**
     * Launching lets callers stay non-suspending. Each event gets its own coroutine, so events
     * submitted close together have no promised order.
     */
    fun submitAction(action: FriendListEvent) {
        viewModelScope.launch { actions.emit(action) }
    }

    companion object {
        /**
         * Caps the mutual friends preview built in buildCelebrationState.
         */
        private const val MAX_PREVIEW_COUNT = 3
    }
}
