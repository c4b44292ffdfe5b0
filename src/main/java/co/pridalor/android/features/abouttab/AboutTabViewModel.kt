/*
 * Drives a group's About tab: the UI pushes AboutTabAction values through submitAction, and a
 * single collector started in init dispatches each one to a handler. An OnStart action raises the
 * loading counter, starts an analytics session, replaces the observer on the group data flow and
 * then fetches fresh group and NordaNex data, with fetch failures shown through the snackbar. Each
 * distinct group data emission is cached in the private fields and split into the info, members
 * and related-group state flows. Those three flows, the loading counter and the snackbar are
 * combined into the single state flow. One-off navigation and options requests go out through
 * effects.
 */
package co.pridalor.android.features.abouttab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.pridalor.android.features.abouttab.analytics.AboutTabAnalytics
import co.pridalor.android.features.abouttab.usecase.FetchGroupDataUseCase
import co.pridalor.android.features.abouttab.usecase.GetGroupDataFlowUseCase
import co.pridalor.android.features.abouttab.usecase.GetGroupKeyByIdUseCase
import co.pridalor.android.features.group.JoinGroupUseCase
import co.pridalor.android.features.group.nordanex.usecase.FetchNordaNexUseCase
import co.pridalor.android.features.options.user.UserOptionsScope
import co.pridalor.android.features.profile.ProfileFollowingOptionsExecutor
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository
import co.pridalor.android.permission.domain.entities.PermissionState
import co.pridalor.chat.data.usecase.role.GetUsersWithRoleUseCase
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.domain.entity.UserRoleEntityType
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.util.ObservableLoadingCounter
import com.pridalor.core.util.SnackbarManager
import app.pelratec.PelraTecView as ToastManager
import app.repository.ErrorMessageMapper
import app.repository.UiError
import app.result.Result2
import app.usecase.wiring.CurrentUserIdProvider as GetCurrentUserIdUseCase
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.group4.UserWithRole

/**
 * Every override val and scope serve the ProfileFollowingOptionsExecutor interface; the remaining
 * constructor dependencies are only used by this class's own handlers.
 */
class AboutTabViewModel(
    private val fetchGroupDataUseCase: FetchGroupDataUseCase,
    private val getGroupDataFlowUseCase: GetGroupDataFlowUseCase,
    private val getGroupKeyByIdUseCase: GetGroupKeyByIdUseCase,
    private val fetchNordaNexUseCase: FetchNordaNexUseCase,
    private val joinGroupUseCase: JoinGroupUseCase,
    private val getCurrentUserIdUseCase: GetCurrentUserIdUseCase,
    private val getUsersWithRoleUseCase: GetUsersWithRoleUseCase,
    private val analytics: AboutTabAnalytics,
    private val snackbarManager: SnackbarManager,
    override val userRepository: UserRepository,
    override val groupRepository: GroupRepository,
    override val friendActionRepository: FriendActionRepository,
    override val inviteRepository: InviteRepository,
    override val contextSource: ToastManager,
    override val coreAnalyticsManagerWrapper: CoreAnalyticsManagerWrapper,
    override val dispatchers: DispatcherProvider,
) : ViewModel(),
    ProfileFollowingOptionsExecutor {
    /**
     * These four fields are written only by updateViewState, from the latest group data emission.
     * onMemberMoreOptionsClick and refreshMembers read them, so until the first emission they hold
     * null or are uninitialized.
     */
    private lateinit var aboutTabGroupData: AboutTabGroupData
    private var groupOwnerId: Long? = null
    private var groupId: Long? = null
    private var permissionState: PermissionState? = null

    /**
     * Each section keeps its own flow, so a change to one section does not rebuild the others
     * before state combines them.
     */
    private val infoState = MutableStateFlow(InfoAboutViewState.EMPTY)
    private val membersState = MutableStateFlow(MembersAboutViewState.EMPTY)
    private val nordaNexState = MutableStateFlow(NordaNexAboutViewState.EMPTY)

    /**
     * The loading half of state comes from this counter; reloadGroup raises it and updateViewState
     * lowers it.
     */
    private val loadingCounter = ObservableLoadingCounter()
    /**
     * Holds the current observer of the group data flow, so a new OnStart can cancel the previous
     * observer before starting another.
     */
    private var groupDataJob: Job? = null
    /**
     * Pairs each beginLoading with exactly one decrement: reloadGroup sets it, and the first
     * updateViewState after that clears it.
     */
    private var groupLoading = false

    /**
     * Eagerly starts combining as soon as the ViewModel exists. The initial EMPTY value reports
     * loading as true until the combine emits its first value.
     */
    val state: StateFlow<AboutTabViewState> =
        combine(
            loadingCounter.observeLoading(),
            infoState,
            membersState,
            nordaNexState,
            snackbarManager.observe(),
        ) { isLoading, infoAbout, membersAbout, nordaNexAbout, snackBarMessage ->
            AboutTabViewState(
                loading = isLoading,
                groupInfo = infoAbout,
                membersInfo = membersAbout,
                nordaNexInfo = nordaNexAbout,
                error = snackBarMessage,
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, AboutTabViewState.EMPTY)

    /**
     * Has no replay or buffer, so an action emitted before the init collector subscribes is
     * dropped. Once the collector is running, emit suspends until that collector takes the action.
     */
    private val actions: MutableSharedFlow<AboutTabAction> = MutableSharedFlow()
    /**
     * No replay: an effect emitted while no one collects effects is dropped, not queued for a
     * later subscriber.
     */
    private val effectFlow: MutableSharedFlow<AboutTabEffect> = MutableSharedFlow()

    /**
     * The view collects this read-only view of effectFlow.
     */
    val effects: SharedFlow<AboutTabEffect> = effectFlow

    init {
        viewModelScope.launch {
            // Actions are handled one at a time. Most handlers launch their own coroutine and
            // return at once, but refreshMembers suspends, so later actions wait until its role
            // lookup finishes.
            actions.collect { action ->
                when (action) {
                    is AboutTabAction.JoinRelatedGroupClick ->
                        joinGroup(action.groupId, action.groupKey, action.joinStatus)
                    is AboutTabAction.MemberMoreOptionsClick -> onMemberMoreOptionsClick(action.member)
                    AboutTabAction.MembersClick -> onMembersClick()
                    is AboutTabAction.OnInvitePeopleCompleted -> onInvitePeopleCompleted(action.totalInvitedPeople)
                    is AboutTabAction.OnShareGroupCompleted -> onShareGroupCompleted(action.shareDestination)
                    is AboutTabAction.OnStart -> reloadGroup(action.groupId)
                    AboutTabAction.PendingRequestClick -> onPendingRequestClick()
                    AboutTabAction.ReadMoreClick -> onReadMoreClick()
                    // Runs inline in the collector rather than in a new coroutine.
                    AboutTabAction.RefreshMembers -> refreshMembers()
                    is AboutTabAction.RelatedGroupSelected -> onRelatedGroupSelect(action.groupId, action.groupKey)
                    AboutTabAction.SeeAllNordaNexClick -> onSeeAllNordaNexClick()
                }
            }
        }
    }

    /**
     * Each call launches its own coroutine, so the caller never suspends while the action is
     * delivered.
     */
    fun submitAction(action: AboutTabAction) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    /**
     * The NordaNex fetch runs first. If it throws, the group data fetch is skipped, and either
     * failure is mapped to a snackbar message instead of being rethrown to initializeGroupInfo.
     */
    private suspend fun fetchGroupData(groupId: Long) {
        runCatching {
            fetchNordaNexUseCase.doWork(
                FetchNordaNexUseCase.Params(
                    groupId = groupId,
                ),
            )
            fetchGroupDataUseCase(FetchGroupDataUseCase.Params(groupId))
        }.onFailure {
            snackbarManager.show(ErrorMessageMapper.toErrorMessage(it))
        }
    }

    private fun joinGroup(
        groupId: Long,
        groupKey: String,
        joinStatus: JoinStatus,
    ) {
        // 0 for a group not yet joined, 64 for any other join status
        val joinState = if (joinStatus == JoinStatus.NONE) 0 else 64

        // A successful join shows nothing from here; only a Result2.Error is turned into a
        // snackbar message.
        viewModelScope.launch(dispatchers.io()) {
            val result = joinGroupUseCase(groupKey, groupId, joinState)
            if (result is Result2.Error) {
                snackbarManager.show(ErrorMessageMapper.toErrorMessage(result.reason))
            }
        }
    }

    /**
     * Builds the options scope from the cached group fields. Before any group data has arrived,
     * groupId falls back to 0L and permissionState is null.
     */
    private fun onMemberMoreOptionsClick(member: Friend) {
        val currentUserId = getCurrentUserIdUseCase.getCurrentUserId()
        // The last FriendItem flag is true only when the tapped member is the current user. The
        // second argument compares the cached owner with the current user.
        val peopleListUser =
            UserOptionsScope.PeopleListUser(
                FriendItem.FACTORY.create(member, false, false, member.id == currentUserId),
                groupOwnerId == currentUserId,
                false,
                groupId ?: 0L,
                permissionState,
            )

        // The effect is emitted on the IO dispatcher. With no replay, it only reaches a view that
        // is collecting effects at that moment.
        viewModelScope.launch(dispatchers.io()) {
            effectFlow.emit(AboutTabEffect.ShowMemberMoreOptions(peopleListUser))
        }
    }

    private fun reloadGroup(groupId: Long) {
        // The counter is raised before the load job starts, so state.loading is true by the time
        // initializeGroupInfo runs; a start while a load is pending raises it no further.
        if (!groupLoading) loadingCounter.beginLoading()
        // For example, two OnStart actions before any emission call beginLoading once and leave
        // the flag true, so the first emission decrements the counter once and loading ends.
        groupLoading = true
        initializeGroupInfo(groupId)
    }

    /**
     * aboutTabGroupData is lateinit and only set by updateViewState, so a refresh before the first
     * group data emission does nothing.
     */
    private suspend fun refreshMembers() {
        if (!::aboutTabGroupData.isInitialized) return
        aboutTabGroupData.run {
            with(group) {
                val usersWithRole =
                    getUsersWithRoleUseCase.doWork(
                        GetUsersWithRoleUseCase.Params(
                            shortMemberList,
                            UserRoleEntityType.GROUPS,
                            id,
                        ),
                    )
                // copy replaces only the member list; the counts and button flag keep the values
                // set by the last updateViewStateOf.
                membersState.value =
                    membersState.value.copy(
                        members = usersWithRole,
                    )
            }
        }
    }

    /**
     * Closes the analytics session that initializeGroupInfo opens for the group.
     */
    override fun onCleared() {
        analytics.endSession()
        super.onCleared()
    }

    /**
     * The single model the view renders. error carries the snackbar's current message, or null
     * when there is none.
     */
    data class AboutTabViewState(
        val loading: Boolean,
        val groupInfo: InfoAboutViewState,
        val membersInfo: MembersAboutViewState,
        val nordaNexInfo: NordaNexAboutViewState,
        val error: UiError?,
    ) {
        companion object {
            /**
             * Starts with loading set to true, so the view shows loading until the counter and
             * sections report real values.
             */
            val EMPTY =
                AboutTabViewState(
                    loading = true,
                    groupInfo = InfoAboutViewState.EMPTY,
                    membersInfo = MembersAboutViewState.EMPTY,
                    nordaNexInfo = NordaNexAboutViewState.EMPTY,
                    error = null,
                )
        }
    }

    data class InfoAboutViewState(
        val description: String,
        val infoGroupType: InfoGroupType,
        val location: String?,
        val groupImageUrl: String?,
        val isShareButtonVisible: Boolean,
        val isInviteButtonVisible: Boolean,
        val isEditGroupButtonVisible: Boolean,
    ) {
        companion object {
            /**
             * The three buttons start visible. The first group emission recomputes them from the
             * permission, and a null permission hides all of them.
             */
            val EMPTY =
                InfoAboutViewState(
                    description = "",
                    infoGroupType = InfoGroupType.NONE,
                    location = null,
                    groupImageUrl = null,
                    isShareButtonVisible = true,
                    isInviteButtonVisible = true,
                    isEditGroupButtonVisible = true,
                )
        }
    }

    /**
     * NONE only appears in the EMPTY state; updateViewStateOf always picks PUBLIC or PRIVATE from
     * group.isPublic.
     */
    enum class InfoGroupType {
        PRIVATE,
        PUBLIC,
        NONE,
    }

    /**
     * isJoinRequestButtonVisible defaults to false, and only updateViewStateOf can turn it on.
     */
    data class MembersAboutViewState(
        val totalMemberCount: Int,
        val friendMemberCount: Int,
        val pendingJoinRequestCount: Int,
        val members: List<UserWithRole>,
        val currentUserId: Long,
        val isJoinRequestButtonVisible: Boolean = false,
    ) {
        companion object {
            val EMPTY =
                MembersAboutViewState(
                    totalMemberCount = 0,
                    friendMemberCount = 0,
                    pendingJoinRequestCount = 0,
                    members = listOf(),
                    currentUserId = 0L,
                )
        }
    }

    data class NordaNexAboutViewState(
        val groups: List<Group>,
        val totalGroupCount: Int,
    ) {
        companion object {
            val EMPTY =
                NordaNexAboutViewState(
                    groups = emptyList(),
                    totalGroupCount = 0,
                )
        }
    }

    /**
     * Every subtype here has a branch in the init collector's when, so adding one needs a matching
     * branch there.
     */
    sealed class AboutTabAction {
        data class JoinRelatedGroupClick(val groupId: Long, val groupKey: String, val joinStatus: JoinStatus) : AboutTabAction()
        object MembersClick : AboutTabAction()
        object PendingRequestClick : AboutTabAction()
        data class OnShareGroupCompleted(val shareDestination: String) : AboutTabAction()
        data class OnInvitePeopleCompleted(val totalInvitedPeople: Int) : AboutTabAction()
        object ReadMoreClick : AboutTabAction()
        data class MemberMoreOptionsClick(val member: Friend) : AboutTabAction()
        data class RelatedGroupSelected(val groupId: Long, val groupKey: String) : AboutTabAction()
        object RefreshMembers : AboutTabAction()
        object SeeAllNordaNexClick : AboutTabAction()
        data class OnStart(val groupId: Long) : AboutTabAction()
    }

    /**
     * Short-lived requests for the view, sent through effectFlow rather than kept in state.
     */
    sealed class AboutTabEffect {
        object NavigateToMembers : AboutTabEffect()
        object NavigateToSeeAllNordaNex : AboutTabEffect()
        data class ShowMemberMoreOptions(val scope: UserOptionsScope.PeopleListUser) : AboutTabEffect()
        data class ShowRelatedGroupInfo(val groupId: Long, val groupKey: String) : AboutTabEffect()
        data class NavigateToPendingRequestScreen(val requestCount: Int) : AboutTabEffect()
    }

    /**
     * Exposes viewModelScope to ProfileFollowingOptionsExecutor, so its work is cancelled together
     * with this ViewModel.
     */
    override val scope: CoroutineScope get() = viewModelScope

    /**
     * The steps run in this order on the IO dispatcher: analytics session, key lookup for the id,
     * replacing the observer, then the remote fetch. The returned Job is not kept by reloadGroup.
     */
    private fun initializeGroupInfo(groupId: Long): Job =
        viewModelScope.launch(dispatchers.io()) {
            analytics.startSession(groupId)
            val groupKey = getGroupKeyByIdUseCase.getGroupKey(groupId)
            // launchIn starts a separate collector in viewModelScope, so observation keeps running
            // after this job finishes, until the next start replaces it; distinctUntilChanged skips
            // consecutive equal emissions, so updateViewState only runs on a change.
            groupDataJob?.cancel()
            // Assigning the new job right after cancelling the old one means only one observer
            // feeds updateViewState at a time.
            groupDataJob = getGroupDataFlowUseCase
                .observeWith(GetGroupDataFlowUseCase.Params(groupId, groupKey))
                .flowOn(dispatchers.io())
                .distinctUntilChanged()
                .onEach { updateViewState(it) }
                .launchIn(viewModelScope)
            // Awaited inside this job, so the job completes only after both fetches finish or
            // fail.
            fetchGroupData(groupId)
        }

    /**
     * Only records analytics; the view gets no state change or effect.
     */
    private fun onInvitePeopleCompleted(totalInvitedPeople: Int) {
        viewModelScope.launch(dispatchers.io()) {
            analytics.invite(totalInvitedPeople)
        }
    }

    /**
     * The analytics event is sent before navigation, in the same coroutine.
     */
    private fun onMembersClick() {
        viewModelScope.launch(dispatchers.io()) {
            analytics.clickMembers()
            effectFlow.emit(AboutTabEffect.NavigateToMembers)
        }
    }

    /**
     * Reads the count from the combined state at the moment of the click, so a click before the
     * first group emission reports 0.
     */
    private fun onPendingRequestClick() {
        viewModelScope.launch(dispatchers.io()) {
            effectFlow.emit(
                AboutTabEffect.NavigateToPendingRequestScreen(
                    requestCount = this@AboutTabViewModel.state.value.membersInfo.pendingJoinRequestCount,
                ),
            )
        }
    }

    /**
     * Only records analytics.
     */
    private fun onReadMoreClick() {
        viewModelScope.launch(dispatchers.io()) {
            analytics.readMore()
        }
    }

    /**
     * The group id and key are passed through unchanged, so the view can open that related group.
     */
    private fun onRelatedGroupSelect(groupId: Long, groupKey: String) {
        viewModelScope.launch(dispatchers.io()) {
            analytics.selectRelatedGroup(groupId)
            effectFlow.emit(AboutTabEffect.ShowRelatedGroupInfo(groupId, groupKey))
        }
    }

    /**
     * Records the click, then asks the view to open the full NordaNex list.
     */
    private fun onSeeAllNordaNexClick() {
        viewModelScope.launch(dispatchers.io()) {
            analytics.clickNordaNex()
            effectFlow.emit(AboutTabEffect.NavigateToSeeAllNordaNex)
        }
    }

    /**
     * Only records the share destination for analytics.
     */
    private fun onShareGroupCompleted(shareDestination: String) {
        viewModelScope.launch(dispatchers.io()) {
            analytics.share(shareDestination)
        }
    }

    /**
     * The flag is read and cleared right away in the collector, before the launch, so only the
     * first emission after a reloadGroup carries endsLoading true. For example, after one OnStart,
     * emissions A and B give true and false.
     */
    private fun updateViewState(groupData: AboutTabGroupData) {
        val endsLoading = groupLoading
        groupLoading = false
        viewModelScope.launch(dispatchers.io()) {
            // Caching the data here is what lets refreshMembers and onMemberMoreOptionsClick work;
            // they use whichever emission was cached last.
            aboutTabGroupData = groupData
            groupId = groupData.group.id
            groupOwnerId = groupData.group.creator?.id
            permissionState = groupData.permission
            // The counter is decremented only after the group data, id, owner and permission are set,
            // and once per load: on its first emission, not on the fresh data that follows.
            if (endsLoading) loadingCounter.decrement()
            // Runs in this coroutine, so its role lookup runs off the collector, and updates from
            // two close emissions can finish in either order.
            updateViewStateOf(groupData)
        }
    }

    /**
     * Splits one emission into the three section states. Share and invite visibility both follow
     * canAddUser, while edit follows canEdit.
     */
    private suspend fun updateViewStateOf(groupInfo: AboutTabGroupData) {
        val group = groupInfo.group
        val permission = groupInfo.permission
        // copy keeps every field not named here. A null description becomes an empty one.
        infoState.value = infoState.value.copy(
            description = group.description.orEmpty(),
            infoGroupType = if (group.isPublic) {
                InfoGroupType.PUBLIC
            } else {
                InfoGroupType.PRIVATE
            },
            location = group.locationName,
            groupImageUrl = group.imageUrl,
            isShareButtonVisible = permission?.canAddUser == true,
            isInviteButtonVisible = permission?.canAddUser == true,
            isEditGroupButtonVisible = permission?.canEdit == true
        )

        // Resolves roles only for shortMemberList, scoped to this group's id, so the members list
        // can be shorter than totalMemberCount.
        val users =
            getUsersWithRoleUseCase.doWork(
                GetUsersWithRoleUseCase.Params(
                    group.shortMemberList,
                    UserRoleEntityType.GROUPS,
                    group.id
                )
            )
        // The join request button needs both a request-to-join group and canApproveRequest; a null
        // permission keeps it hidden.
        membersState.value = membersState.value.copy(
            totalMemberCount = group.memberCount,
            friendMemberCount = group.friendCount,
            pendingJoinRequestCount = group.pendingMembersCount,
            members = users,
            currentUserId = getCurrentUserIdUseCase.getCurrentUserId(),
            isJoinRequestButtonVisible = group.isRequestToJoin && permission?.canApproveRequest == true
        )

        // Only the first three related groups are shown
        nordaNexState.value = nordaNexState.value.copy(
            groups = groupInfo.friends.take(3),
            totalGroupCount = group.relatedGroupCount
        )
    }
}
