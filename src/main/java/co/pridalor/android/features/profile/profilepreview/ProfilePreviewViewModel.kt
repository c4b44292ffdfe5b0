/*
 * Drives a profile preview screen. Callers push ProfilePreviewAction values through submitAction,
 * and one collector started in init handles them one at a time, so a suspending block, unblock or
 * moderator change delays the next action until it ends. A Load action starts two collectors: one
 * copies the preview state into the state flow, and one turns fetch errors into events. Role and
 * block changes emit Back, call their use case on the io dispatcher, then emit Dismiss, plus Error
 * on failure. Friend-action listener callbacks become one-shot events or queued actions.
 */
package co.pridalor.android.features.profile.profilepreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import co.pridalor.android.domain.usecases.BlockUserUseCase
import co.pridalor.android.domain.usecases.UnblockUserUseCase
import co.pridalor.android.features.directmessages.DirectMessagesRepository
import co.pridalor.android.features.profile.ProfileFollowingOptionsExecutor
import co.pridalor.android.features.profile.components.FriendButtonAction
import co.pridalor.android.features.profile.usecase.FetchProfilePreviewUseCase
import co.pridalor.android.features.profile.usecase.GetProfilePreviewStateUseCase
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.analytics.profile.ProfileAnalyticsEvents
import com.pridalor.core.domain.entity.UserRoleEntityType
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.report.ReportContext
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.repository.ReportRepository
import com.pridalor.core.repository.Resource
import com.pridalor.ui.viewmodel.IRLViewModel
import dispatchers.DispatcherProvider
import profile.preview.FriendActionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.result.Result2
import app.pelratec.PelraTecView
import app.userrole.UserRoleLocalSource
import app.userrole.UserRoleRemoteSource

class ProfilePreviewViewModel(
    private val fetchProfilePreviewUseCase: FetchProfilePreviewUseCase,
    private val getProfilePreviewStateUseCase: GetProfilePreviewStateUseCase,
    private val setEntityRoleUseCase: UserRoleLocalSource,
    private val revokeEntityRoleUseCase: UserRoleRemoteSource,
    private val blockUserUseCase: BlockUserUseCase,
    private val unblockUserUseCase: UnblockUserUseCase,
    override val userRepository: UserRepository,
    override val inviteRepository: InviteRepository,
    override val groupRepository: GroupRepository,
    override val friendActionRepository: FriendActionRepository,
    private val reportRepository: ReportRepository,
    private val toastManager: PelraTecView,
    private val dispatcherProvider: DispatcherProvider,
    private val directMessagesRepository: DirectMessagesRepository
) : IRLViewModel(), ProfileFollowingOptionsExecutor, FriendActionListener {

    /**
     * These shared flows have no replay or buffer. A value emitted while nobody collects is
     * dropped, and while a collector is busy the emitter suspends until it takes the value.
     */
    private val actionFlow = MutableSharedFlow<ProfilePreviewAction>()
    private val eventFlow = MutableSharedFlow<ProfilePreviewEvent>()
    /**
     * Starts as LOADING_STATE. It is overwritten by each state from the preview-state use case and
     * by a successful moderator change.
     */
    private val viewStateFlow = MutableStateFlow(ProfilePreviewViewState.LOADING_STATE)

    /**
     * These overridden properties hand out the toast view, the view model's own scope and the
     * injected dispatchers.
     */
    override val contextSource: PelraTecView
        get() = toastManager

    override val scope: CoroutineScope
        get() = viewModelScope

    override val dispatchers: DispatcherProvider
        get() = dispatcherProvider
    
    val state: StateFlow<ProfilePreviewViewState>
        get() = viewStateFlow
    val events: Flow<ProfilePreviewEvent>
        get() = eventFlow

    /**
     * Uses collect, not collectLatest, so a new action never cancels one in progress. Load returns
     * at once because its work is launched separately.
     */
    init {
        viewModelScope.launch {
            actionFlow.collect { action ->
                when (action) {
                    is ProfilePreviewAction.Load -> observeProfile(action.userId, action.groupId)
                    is ProfilePreviewAction.BlockUser -> blockUser(action.friend)
                    is ProfilePreviewAction.ChangeBlockStatus -> action.friend?.let { changeBlockStatus(it, action.isBlocked) }
                    is ProfilePreviewAction.ChangeModeratorStatus -> action.friend?.let { changeModeratorStatus(it, action.isModerator) }
                }
            }
        }
    }

    /**
     * Returns the repository's flow as it is; this method launches nothing and adds no handling.
     */
    fun reportContent(
        reportContext: ReportContext,
        userId: Long,
    ): Flow<Resource<Void>> {
        return reportRepository.report(reportContext, userId)
    }

    /** Removes the member from the group, as the friend options' remove-member choice does. */
    fun removeFromGroup(groupId: Long, friend: Friend): LiveData<Resource<Void>> =
        groupRepository.removeMemberFromGroup(coroutineContext, groupId, FriendItem.FACTORY.create(friend))

    /**
     * Launching lets non-suspending UI code submit actions. The launched coroutine waits in emit
     * until the init collector takes the action.
     */
    fun submitAction(action: ProfilePreviewAction) {
        viewModelScope.launch {
            actionFlow.emit(action)
        }
    }

    /**
     * Fire-and-forget counterpart used by the listener callbacks; an event emitted while nobody
     * collects events is lost.
     */
    private fun emitEvent(event: ProfilePreviewEvent) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    /**
     * The second argument, named userId here, is passed on as the group id to both helpers.
     */
    private fun observeProfile(userKey: Long, userId: Long?) {
        listenProfileViewState(userKey, userId)
        fetchUserInfo(userKey, userId)
    }

    /**
     * Every emitted state replaces viewStateFlow's value. A value equal to the current one reaches
     * no state collector, because StateFlow compares values with equals.
     */
    private fun listenProfileViewState(userId: Long, groupId: Long?) {
        viewModelScope.launch {
            getProfilePreviewStateUseCase.observeWith(GetProfilePreviewStateUseCase.Params(userId, groupId))
                .collectLatest { viewStateFlow.value = it }
        }
    }

    /**
     * Success results are ignored because the displayed data arrives through the state collector.
     * Only Result2.Error becomes an Error event, carrying its reason.
     */
    private fun fetchUserInfo(userId: Long, groupId: Long?) {
        viewModelScope.launch {
            fetchProfilePreviewUseCase.observeWith(FetchProfilePreviewUseCase.Params(userId, groupId))
                .collectLatest { item ->
                    when (item) {
                        is Result2.Success<*> -> { }
                        is Result2.Error -> eventFlow.emit(ProfilePreviewEvent.Error(item.reason))
                    }
                }
        }
    }

    /**
     * Back is emitted before the call so the UI leaves the current view at once. Dismiss follows
     * whatever the outcome, and a failure adds an Error event after it.
     */
    private suspend fun blockUser(friend: Friend) {
        eventFlow.emit(ProfilePreviewEvent.Back.INSTANCE)
        withContext(dispatchers.io) {
            blockUserUseCase.invoke(friend.id)
        }.run {
            onSuccess { eventFlow.emit(ProfilePreviewEvent.Dismiss.INSTANCE) }
            onFailure { throwable ->
                eventFlow.emit(ProfilePreviewEvent.Dismiss.INSTANCE)
                eventFlow.emit(ProfilePreviewEvent.Error(throwable))
            }
        }
    }

    /**
     * blocked describes the current status. True unblocks through the same Back, Dismiss and Error
     * sequence as blockUser; false only emits the confirm-dialog event and makes no block call
     * here.
     */
    private suspend fun changeBlockStatus(friend: Friend, blocked: Boolean) {
        if (blocked) {
            eventFlow.emit(ProfilePreviewEvent.Back.INSTANCE)
            withContext(dispatchers.io) {
                unblockUserUseCase.invoke(friend.id)
            }.run {
                onSuccess { eventFlow.emit(ProfilePreviewEvent.Dismiss.INSTANCE) }
                onFailure { throwable ->
                    eventFlow.emit(ProfilePreviewEvent.Dismiss.INSTANCE)
                    eventFlow.emit(ProfilePreviewEvent.Error(throwable))
                }
            }
        } else {
            eventFlow.emit(ProfilePreviewEvent.ShowBlockConfirmDialog(friend))
        }
    }

    /**
     * moderator is the current status: true calls revokeEntityRoleUseCase and false calls
     * setEntityRoleUseCase, both with the MODERATOR role on the GROUPS entity. With no group id in
     * the current state, nothing is called and Error(null) is emitted without Back.
     */
    private suspend fun changeModeratorStatus(friend: Friend, moderator: Boolean) {
        val groupId = state.value.groupId
        if (groupId != null) {
            eventFlow.emit(ProfilePreviewEvent.Back.INSTANCE)
            withContext(dispatchers.io) {
                if (moderator) {
                    revokeEntityRoleUseCase.updateUserRole(
                        friend.id,
                        groupId,
                        UserRoleType.MODERATOR,
                        UserRoleEntityType.GROUPS,
                    )
                } else {
                    setEntityRoleUseCase.updateUserRole(
                        friend.id,
                        groupId,
                        UserRoleType.MODERATOR,
                        UserRoleEntityType.GROUPS
                    )
                }
            }.run {
                onFailure {
                    eventFlow.emit(ProfilePreviewEvent.Dismiss.INSTANCE)
                    eventFlow.emit(ProfilePreviewEvent.Error(it))
                }
                onSuccess {
                    eventFlow.emit(ProfilePreviewEvent.Dismiss.INSTANCE)
                    // Example: moderator is true and the revoke succeeds, so the stored role
                    // becomes NONE; moderator false gives MODERATOR.
                    val role = if (moderator) UserRoleType.NONE else UserRoleType.MODERATOR
                    // copy is called positionally, so the arguments must follow
                    // ProfilePreviewViewState's constructor order. The passed friend replaces the
                    // stored one, the ninth value is reset to null, and the rest are kept from the
                    // current state.
                    viewStateFlow.value = state.value.run { copy(friend, commonGroupsState, mutualFriendsState, isLoading, isCurrentUser, role, currentUserRoleType, joinedDate, null, groupId) }
                }
            }
        } else {
            eventFlow.emit(ProfilePreviewEvent.Error(null))
        }
    }

    /**
     * The click is tracked before the repository call, so it is recorded even when creation fails.
     * When the repository returns null, the result is null.
     */
    private suspend fun createDirectMessage(userId: Long): Long? {
        coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.Click.MessageClicked(userId))
        return directMessagesRepository.createSingleDirectMessage(userId)?.id
    }

    /**
     * Does nothing until the state holds a friend. Six relationship states emit FriendOptions,
     * ADD_FRIEND and FOLLOW emit their own events, and any other action is ignored.
     */
    override fun onFriendButtonClicked(action: FriendButtonAction) {
        val user = state.value.friend
        if (user == null) return
            when (action) {
                FriendButtonAction.FOLLOWING,
                FriendButtonAction.BLOCKED,
                FriendButtonAction.FRIENDS,
                FriendButtonAction.REQUESTED,
                FriendButtonAction.ACCEPT,
                FriendButtonAction.RESPOND -> emitEvent(
                    ProfilePreviewEvent.FriendOptions(
                        user
                    )
                )
                FriendButtonAction.ADD_FRIEND -> emitEvent(ProfilePreviewEvent.AddFriend(user))
                FriendButtonAction.FOLLOW -> emitEvent(ProfilePreviewEvent.FollowUser(user))
                else -> { }
            }
    }

    /**
     * Each listener callback from here on ignores a null friend and forwards a non-null one as the
     * event or action it names.
     */
    override fun onFriendRequestSent(friend: Friend?) {
        friend?.let { emitEvent(ProfilePreviewEvent.CommonGroups(it)) }
    }

    /**
     * Runs on the io dispatcher: Back goes out first, then a direct message is created and its id
     * is sent with DirectMessage; a null id sends nothing more. runCatching turns failures of
     * createDirectMessage into an Error event, while the events themselves go out through
     * separately launched coroutines.
     */
    override fun onFriendRemoved(friend: Friend?) {
        friend?.let { user ->
            viewModelScope.launch(dispatchers.io) {
                runCatching {
                    emitEvent(ProfilePreviewEvent.Back.INSTANCE)
                    createDirectMessage(user.id)?.let { id ->
                        emitEvent(ProfilePreviewEvent.DirectMessage(id, user))
                    }
                }.run { onFailure { emitEvent(ProfilePreviewEvent.Error(it)) } }
            }
        }
    }

    /**
     * Queued through submitAction so the change runs on the action collector, in order with other
     * actions, rather than inside this callback.
     */
    override fun onFriendMuteChanged(friend: Friend?, moderator: Boolean) {
        friend?.let {
            submitAction(ProfilePreviewAction.ChangeModeratorStatus(it, moderator))
        }
    }

    override fun onFriendBlocked(friend: Friend?) {
        friend?.let { emitEvent(ProfilePreviewEvent.ShareProfile(it)) }
    }

    override fun onFriendProfileOpened(friend: Friend?) {
        friend?.let { emitEvent(ProfilePreviewEvent.RemoveUserFromGroup(it)) }
    }

    /**
     * Queued like the moderator change. blocked is passed unchanged, and changeBlockStatus reads
     * it as the current block status.
     */
    override fun onFriendFavoriteChanged(friend: Friend?, blocked: Boolean) {
        friend?.let {
            submitAction(ProfilePreviewAction.ChangeBlockStatus(friend, blocked))
        }
    }

    override fun onFriendUnblocked(friend: Friend?) {
        friend?.let { emitEvent(ProfilePreviewEvent.ReportUser(it)) }
    }

    override fun onFriendMessageClicked(friend: Friend?) {
        friend?.let { emitEvent(ProfilePreviewEvent.MutualFriend(friend)) }
    }

    override fun onFriendReportClicked(friend: Friend?) {
        friend?.let { emitEvent(ProfilePreviewEvent.ProfileUser(it)) }
    }
}
