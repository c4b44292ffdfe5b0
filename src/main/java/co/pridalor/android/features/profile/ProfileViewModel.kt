/*
 * Drives a user profile screen: it loads a profile by id or username, keeps the single list of
 * DataItems the screen renders, and passes user actions such as joining groups, invite actions,
 * friend actions and reports to repositories and use cases. onStart waits until the user is stored
 * and then collects its profile state. Each profile item sets isFriend, refreshes the profile and
 * starts collectors for groups, mutual friends and upcoming events, which write into state flows.
 * Each of those collectors, and each profile update, calls buildProfileList, which reads all of
 * that state to rebuild and post the whole list. Navigation requests reach the screen through one
 * shared flow.
 */
package co.pridalor.android.features.profile

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import appsupport.ResourceProvider
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.usecase.FetchUserEventsUseCase
import co.pridalor.android.features.directmessages.DirectMessagesRepository
import co.pridalor.android.features.directmessages.IDirectMessageViewModel
import co.pridalor.android.features.friends.UserFriendsFragment
import co.pridalor.android.features.friends.usecases.FetchMutualFriendsUseCase
import co.pridalor.android.features.group.JoinGroupUseCase
import co.pridalor.android.features.options.user.UserOptionsScope
import co.pridalor.android.features.profile.usecase.FetchProfileGroupsUseCase
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.ProfileState
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.analytics.profile.ProfileAnalyticsEvents
import com.pridalor.core.api.EventFilter
import com.pridalor.core.model.directmessages.IRLDirectMessage
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.items.ProfileNoticesItem
import com.pridalor.core.model.report.ReportContext
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.friends.FriendRequestResponse
import com.pridalor.core.repository.ContactRepository
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.repository.ReportRepository
import com.pridalor.core.repository.Resource
import com.pridalor.core.repository.UserBaseRepository
import com.pridalor.core.util.SnackbarManager
import com.pridalor.ui.contacts.ContactsState
import com.pridalor.ui.contacts.IContactViewModel
import com.pridalor.ui.viewmodel.IRLViewModel
import dispatchers.DispatcherProvider
import app.repository.ErrorMessageMapper
import app.ui.state.FriendsListLiveData
import app.pelratec.PelraTecView
import app.invite.analytics.InviteAnalyticsSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.LogUtils
import app.usecase.ClearWelnoVelDataStoreUseCase
import friends.state.MutualFriendsState
import paging.PagingKey
import app.prefs.AppPreferences
import app.ui.items.InviteItem
import app.ui.items.ProfileItem
import app.ui.items.SeeAllHeader
import app.ui.items.SuggestFriends
import app.ui.items.SuggestedPeopleCarouselLoading
import app.result.Result2
import app.social.DataItem
import items.SpacerItem
import app.events2.UserEventsState
import com.pridalor.core.model.user.current.CurrentUser
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * The override members are supplied to the interfaces this class implements; methods such as
 * observeUserProfile and createDirectMessage add analytics and then call those interfaces'
 * implementations through super. Two separate FetchProfileGroupsUseCase instances are injected:
 * fetchProfileLists uses the first for public or created groups and the second only for common
 * groups.
 */
class ProfileViewModel constructor(
    private val resources: ResourceProvider,
    override var userRepository: UserRepository,
    override var inviteRepository: InviteRepository,
    override var groupRepository: GroupRepository,
    override val contactRepository: ContactRepository,
    private val directMessagesRepository: DirectMessagesRepository,
    override val friendActionRepository: FriendActionRepository,
    override val contextSource: PelraTecView,
    override val userBaseRepository: UserBaseRepository,
    private val cacheManager: AppPreferences,
    private val clearWelnoVelDataStoreUseCase: ClearWelnoVelDataStoreUseCase,
    private val fetchPublicGroupsUseCase: FetchProfileGroupsUseCase,
    private val fetchCommonGroupsUseCase: FetchProfileGroupsUseCase,
    private val fetchMutualFriendsUseCase: FetchMutualFriendsUseCase,
    private val fetchUserEventsUseCase: FetchUserEventsUseCase,
    private val joinGroupUseCase: JoinGroupUseCase,
    private val reportRepository: ReportRepository,
    private val snackbarManager: SnackbarManager,
    private val dispatcherProvider: DispatcherProvider,
    override val analytics: InviteAnalyticsSender
) : IRLViewModel(), UserViewModel, IContactViewModel, ProfileFollowingOptionsExecutor, IDirectMessageViewModel {
    /**
     * Set by applyFriendSuggestions and reset when getUserProfile fails; while true,
     * buildProfileList adds a loading carousel instead of the suggest-friends item.
     */
    private var hasPendingFriendRequests: Boolean = false
    /**
     * Holds isCurrentUserProfile of the latest profile, not a friendship flag. When true, common
     * groups are neither listened to, fetched nor listed, and the friends section is shown even on
     * verified profiles.
     */
    private var isFriend = false
    /**
     * Each job is kept so the next call can cancel the previous request or collector before
     * starting another; only the newest one writes its state.
     */
    private var updateProfileJob: Job? = null
    private var userEventsJob: Job? = null
    private var profileGroupsJob: Job? = null
    private var mutualFriendsJob: Job? = null
    override val events: MutableStateFlow<ContactsState> = MutableStateFlow(ContactsState.IdleState.INSTANCE)
    /**
     * Mutable source of the screen list; only buildProfileList and notifyUpdateUpcomingPlan post
     * to it. postValue is used because both run on io as well as main.
     */
    private val profileItems = MutableLiveData<List<DataItem>>()
    private val profileItemsLiveData: LiveData<List<DataItem>> = profileItems
    /**
     * Filled with the suggested people from applyFriendSuggestions; buildProfileList only checks
     * whether it is empty.
     */
    private var mutualFriends: List<FriendItem> = ArrayList()
    /**
     * Carries both report-sheet and friends-fragment events and is exposed by
     * getProfileGroupsFlow. The single extra buffer slot lets the non-suspending tryEmit in
     * showReportSheet succeed while a subscriber is still handling the previous event.
     */
    private val reportSheetEvents: MutableSharedFlow<ProfileNavigationEvent> =
        MutableSharedFlow(extraBufferCapacity = 1)

    /**
     * These states start empty, so buildProfileList can run before any collector has emitted and
     * simply leaves those sections out.
     */
    private val profileGroupsState: MutableStateFlow<ProfileGroupsState> = MutableStateFlow(ProfileGroupsState.empty())
    private val friendsState: MutableStateFlow<MutualFriendsState> = MutableStateFlow(MutualFriendsState.EMPTY)
    private val upcomingEventsState: MutableStateFlow<UserEventsState> = MutableStateFlow(UserEventsState.getEmpty())
    /**
     * Null until updateProfile assigns the first profile; while it is null, buildProfileList posts
     * nothing and currentFriend is null.
     */
    val userProfileState: MutableStateFlow<ProfileItem?> = MutableStateFlow(null)

    override val scope: CoroutineScope
        get() = viewModelScope
    override val dispatchers: DispatcherProvider
        get() = dispatcherProvider
    override val repository: DirectMessagesRepository
        get() = directMessagesRepository
    /**
     * Null emissions of the current user are skipped, so collectors only receive a signed-in user.
     */
    override val currentUserFlow: Flow<CurrentUser>
        get() = userRepository.observeCurrentUser().filterNotNull()

    private fun getTag(): String = "ProfileViewModel"

    override fun markContactInvited() {
        buildProfileList()
    }

    init {
        // Whenever the observed groups change (consecutive equal values are skipped), the lists
        // for the shown profile are fetched again; nothing happens while no profile is loaded.
        viewModelScope.launch(dispatcherProvider.io) {
            groupRepository.observeGroupsFlow().distinctUntilChanged()
                .collectLatest { userProfileState.value?.let { profile -> fetchProfileLists(profile.friend) } }
        }
    }

    /**
     * A null item is ignored. isFriend is set before listenProfileLists because
     * listenProfileGroups reads it to decide whether common groups are requested.
     */
    private suspend fun applyProfileItem(item: ProfileItem?) {
        if (item != null) {
            isFriend = item.isCurrentUserProfile
            refreshProfileData(item.friend.id)
            listenProfileLists(item.friend)
        }
    }

    /**
     * The heavier screen-data request runs only while no profile is shown yet; updateProfile runs
     * on every call.
     */
    private fun refreshProfileData(userId: Long) {
        if (userProfileState.value?.friend == null) {
            getUserProfile(userId)
        }
        updateProfile(userId)
    }

    /**
     * The repository calls back once for each state it produces. Suggestions are applied before
     * updateProfile starts, so the list that job builds already sees hasPendingFriendRequests and
     * mutualFriends. On failure the pending flag is cleared and the list is rebuilt, which swaps
     * the loading carousel for the suggest-friends item or for nothing.
     */
    private fun getUserProfile(userId: Long) {
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                userRepository.getUserProfileScreenData(userId) { state ->
                    applyFriendSuggestions(state as? ProfileState.CurrentUserSuggestedPeopleProfile)
                    updateProfileFromResponse(state)
                }
            } catch (e: Throwable) {
                hasPendingFriendRequests = false
                buildProfileList()
                LogUtils.error("getUserProfile", e.message, e)
            }
        }
    }

    private fun updateProfile(userId: Long?) {
        updateProfileJob?.cancel()
        updateProfileJob = viewModelScope.launch(dispatcherProvider.io) {
            try {
                // The stored user, looked up by id, with its counts; a user not stored leaves the current profile and list untouched.
                userRepository.getProfileState(userId, null).let {
                    // Set before fetchProfileLists because that method reads isFriend when it
                    // decides whether to fetch common groups.
                    isFriend = it.isCurrentUserProfile
                    fetchProfileLists(it.friend)
                    // The profile is passed in explicitly because userProfileState is only
                    // assigned on the next line. The default argument would still read the
                    // previous profile. Both run on the main thread, where the list collectors build from
                    // userProfileState: none of them can read the previous profile and post its list after this one.
                    withContext(dispatcherProvider.main) {
                        buildProfileList(it)
                        userProfileState.value = it
                    }
                }
            } catch (e: Throwable) {
                // A failure is only logged; the profile and list shown before stay in place.
                LogUtils.error(getTag(), "updateProfile", e)
            }
        }
    }

    /**
     * Without a key none of the three collectors start. Mutual friends are collected only for
     * unverified profiles, while groups and events are collected for every keyed profile.
     */
    private suspend fun listenProfileLists(friend: Friend) {
        val userKey = friend.key ?: return
        listenProfileGroups(friend)

        if (!friend.isVerified) {
            listenMutualFriends(userKey)
        }

        listenUserEvents(friend)
    }

    private suspend fun listenUserEvents(friend: Friend) {
        val eventFilter = EventFilter.UPCOMING
        // Each call replaces the previous collector, which is cancelled. Every
        // emission rebuilds the whole list.
        userEventsJob?.cancel()
        // No dispatcher is given, so the collector runs on viewModelScope's main dispatcher, and
        // so does the buildProfileList call it makes for each state.
        userEventsJob = viewModelScope.launch {
            userRepository.getEventUserLocalFlow(
                friend.id,
                friend.key,
                eventFilter,
                limit = 3
            ).collect { state ->
                upcomingEventsState.value = state
                buildProfileList()
            }
        }
    }

    /**
     * Which flows carry data, each limited to 3 groups: an unverified profile of someone else gets
     * public and common groups; an unverified profile with isFriend true gets public groups only;
     * a verified profile gets only the community list of created groups. Every other slot is a
     * one-shot empty state.
     */
    private suspend fun listenProfileGroups(friend: Friend) {
        val username = friend.key ?: return

        val publicGroupsFlow = if (friend.isVerified) {
            flowOf(GroupsState.empty())
        } else {
            userRepository.getProfilePublicGroupsState(username, 3)
        }
        val commonGroupsFlow =
            if (isFriend || friend.isVerified) {
                flowOf(GroupsState.empty())
            } else {
                userRepository.getProfileCommonGroupsState(username, 3)
            }
        val communityGroupsFlow =
            if (!friend.isVerified) {
                flowOf(GroupsState.empty())
            } else {
                userRepository.getProfilePublicCreatedGroupsState(username, 3)
            }
        profileGroupsJob?.cancel()
        profileGroupsJob = viewModelScope.launch {
            // combine emits only after each of the three flows has emitted once; the flowOf slots
            // emit at once, so the first state waits only for the real repository flows.
            combine(publicGroupsFlow, commonGroupsFlow, communityGroupsFlow) { publicGroups, commonGroups, communityGroups ->
                ProfileGroupsState(publicGroups, commonGroups, communityGroups)
            }.collect { state ->
                profileGroupsState.value = state
                buildProfileList()
            }
        }
    }

    /**
     * Receives the profile's key from listenProfileLists and asks for at most 3 mutual friends;
     * every state replaces friendsState and rebuilds the list.
     */
    private suspend fun listenMutualFriends(username: String) {
        mutualFriendsJob?.cancel()
        mutualFriendsJob = viewModelScope.launch {
            friendActionRepository.searchFriends(username, 3).collect { state ->
                friendsState.value = state
                buildProfileList()
            }
        }
    }

    /**
     * Any other kind of profile state arrives here as null and leaves both fields as they were.
     */
    private fun applyFriendSuggestions(suggestions: ProfileState.CurrentUserSuggestedPeopleProfile?) {
        if (suggestions != null) {
            // True only while the cached list is shown and more people may come.
            hasPendingFriendRequests = suggestions.isCache && !suggestions.isSuggestedPeopleEmpty
            // A missing suggestion list is stored as empty, so buildProfileList only shows
            // suggest-friends when the global friends list has users.
            mutualFriends = suggestions.suggestedPeople ?: emptyList()
        }
    }

    /**
     * Friend requests are refreshed alongside, in their own coroutine. The username comes from the
     * stored user when there is one. The loading flag is always reset in finally, and errors are
     * posted to errorLiveData as well as logged.
     */
    private fun refreshUserInfo(userId: Long) {
        fetchFriendRequests()
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                loadingLiveData.postValue(true)
                val user = userRepository.getUserById(userId)
                val userName = user?.irlUser?.username.orEmpty()
                userRepository.getUserProfileSyncV3(userName, userId)
            } catch (e: Throwable) {
                errorLiveData.postValue(e)
                LogUtils.error(getTag(), "refreshUserInfo", e)
            } finally {
                loadingLiveData.postValue(false)
            }
        }
    }

    /**
     * Same as the id overload, but it syncs by username with no id and needs no local lookup
     * first.
     */
    private fun refreshUserInfo(username: String) {
        fetchFriendRequests()
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                loadingLiveData.postValue(true)
                userRepository.getUserProfileSyncV3(username, null)
            } catch (e: Throwable) {
                errorLiveData.postValue(e)
                LogUtils.error(getTag(), "refreshUserInfo", e)
            } finally {
                loadingLiveData.postValue(false)
            }
        }
    }

    /**
     * Only the response's userId is used; the profile is then read again from storage by
     * updateProfile.
     */
    private fun updateProfileFromResponse(response: ProfileState) {
        updateProfile(response.userId)
    }

    /**
     * Sends the profile-viewed event before delegating to UserViewModel's implementation.
     */
    override fun observeUserProfile(userId: Long): LiveData<Resource<Friend>> {
        trackProfileView(userId)
        return super<UserViewModel>.observeUserProfile(userId)
    }

    fun joinGroup(userId: Long, groupKey: String, joinStatus: JoinStatus, index: Int) {
        // JoinStatus.NONE is passed to the use case as 0 and any other status as 64. The analytics
        // event is sent before the join request, whatever its outcome; only a Result2.Error
        // produces feedback, as a snackbar message.
        val state = if (joinStatus == JoinStatus.NONE) 0 else 64
        viewModelScope.launch(dispatcherProvider.io) {
            trackJoinGroupAnalytics(index)
            val result = joinGroupUseCase.invoke(groupKey, userId, state)
            if (result is Result2.Error) {
                snackbarManager.show(ErrorMessageMapper.toErrorMessage(result.reason))
            }
        }
    }

    fun observeFriendAction(userId: Long, userKey: String): LiveData<Resource<FriendRequestResponse>> {
        // Sends the friend-action event before delegating to UserViewModel's default
        // implementation.
        coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.FriendAction(userId))
        return super<UserViewModel>.observeFriendActionDefault(userId, userKey)
    }

    fun onStart(userId: Long) {
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                // Sends the same ProfileViewed event that observeUserProfile sends.
                trackUserViewed(userId)
                // collectLatest cancels the previous applyProfileItem when a newer item arrives.
                // Collectors already launched on viewModelScope keep running until the next item replaces them. The profile's flow is built
                // from the stored user, so it is built once refreshUserInfo has stored the user.
                userRepository.getUserFlow(userId, null).filterNotNull().first()
                userRepository.getProfileStateFlow(userId, null)
                    .collectLatest { applyProfileItem(it) }
            } catch (e: Throwable) {
                LogUtils.error(getTag(), "onStart", e)
            }
        }
        // Started right after the launch above, without waiting for it, so the sync runs while the
        // coroutine waits for the stored user.
        refreshUserInfo(userId)
    }

    /**
     * Same flow as the id overload, keyed by username, and without the profile-viewed analytics.
     */
    fun onStart(username: String) {
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                userRepository.getUserFlow(null, username).filterNotNull().first()
                userRepository.getProfileStateFlow(null, username)
                    .collectLatest { applyProfileItem(it) }
            } catch (e: Throwable) {
                LogUtils.error(getTag(), "onStart", e)
            }
        }
        refreshUserInfo(username)
    }

    fun reloadProfile() {
        // Does nothing until a profile is loaded; otherwise it syncs that user by id and fetches
        // its lists again.
        userProfileState.value?.let {
            refreshUserInfo(it.friend.id)
            fetchProfileLists(friend = it.friend)
        }
    }

    /**
     * One-shot fetches run one after another in a single coroutine; a profile without a key
     * fetches nothing, and failures are not caught here.
     */
    private fun fetchProfileLists(friend: Friend) {
        viewModelScope.launch(dispatcherProvider.io) {
            val userKey = friend.key ?: return@launch
            // Verified profiles show the groups they created (the community list), others their public groups.
            fetchPublicGroupsUseCase.doWork(
                if (friend.isVerified) FetchProfileGroupsUseCase.FetchProfileGroupsParams.PublicCreatedSampleGroupsParams(userKey)
                else FetchProfileGroupsUseCase.FetchProfileGroupsParams.PublicSampleGroupsParams(userKey)
            )
            // Same rule as listenProfileGroups: no common groups for isFriend or verified profiles.
            if (!isFriend && !friend.isVerified) {
                fetchCommonGroupsUseCase.doWork(FetchProfileGroupsUseCase.FetchProfileGroupsParams.CommonSampleGroupsParams(userKey))
            }
            // Mutual friends are fetched only for unverified profiles, matching
            // listenProfileLists; upcoming events are fetched for every keyed profile, up to 3.
            if (!friend.isVerified) {
                fetchMutualFriendsUseCase.doWork(FetchMutualFriendsUseCase.Params(userKey, limit = 3))
            }
            fetchUserEventsUseCase.doWork(FetchUserEventsUseCase.Params(userKey, friend.id, EventFilter.UPCOMING, limit = 3))
        }
    }

    fun reportUser(reportContext: ReportContext, userId: Long): Flow<Resource<Void>> =
        reportRepository.report(reportContext, userId)

    fun trackJoinGroupAnalytics(index: Int) {
        // Indexes match the sectionId that addGroupsSection writes on group items: 0 public, 1
        // common. Any other index, or no loaded profile, sends nothing.
        val friend = currentFriend ?: return
        val userId = friend.id
        when (index) {
            0 -> {
                coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.Click.PublicGroupsClicked(userId))
            }
            1 -> {
                coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.Click.CommonGroupsClicked(userId))
            }
            else -> {
            }
        }
    }

    override fun createDirectMessage(userId: Long): LiveData<Resource<out IRLDirectMessage?>> {
        // Sends the message-click event before delegating to IDirectMessageViewModel.
        coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.Click.MessageClicked(userId))
        return super<IDirectMessageViewModel>.createDirectMessage(userId)
    }

    fun createFriendOptionsSheet(user: Friend): ProfileFriendOptionsBottomSheet {
        // The sheet gets the user wrapped as a FriendItem in the profile options scope, plus the
        // user's name.
        return ProfileFriendOptionsBottomSheet.newInstance(
            UserOptionsScope.ProfileScope(FriendItem.FACTORY.create(user)),
            user.userName
        )
    }

    private fun trackFriendOptionsView() {
        // Sends the ellipsis-click event for the shown profile; without a loaded profile nothing
        // is tracked.
        val friend = currentFriend ?: return
        coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.Click.ElipsesClicked(friend.id))
    }

    val currentFriend: Friend?
        get() = userProfileState.value?.friend

    /** Whether the profile shown is the signed-in user's own. */
    fun isUserKnown(userId: Long): Boolean = userId == getCurrentUserId()

    fun notifyUpdateUpcomingPlan(inviteId: Long) {
        // Replaces the matching InviteItem in place with a fresh item from the stored invite,
        // without rebuilding the rest of the list. Example: for [profile, spacer, header, invite
        // 7], an update to invite 7 replaces index 3. It stops if the invite is not stored, is not
        // in the list, or no list has been posted.
        viewModelScope.launch(dispatcherProvider.io) {
            val invite = inviteRepository.findInviteLocal(inviteId) ?: return@launch
            val position = findUpcomingEventIndex(invite) ?: return@launch
            val newData =
                profileItems.value?.toMutableList()?.also {
                    it[position] = inviteRepository.toInviteItem(invite)
                } ?: return@launch
            profileItems.postValue(newData)
        }
    }

    /**
     * Returns the first InviteItem whose plan id equals the invite's event id, or null when none
     * matches or no list has been posted.
     */
    private fun findUpcomingEventIndex(invite: Event): Int? {
        profileItems.value?.forEachIndexed { index, item ->
            if (item is InviteItem && item.plan.id == invite.irlEvent.eventId) {
                return index
            }
        }
        return null
    }

    fun joinEvent(eventId: Long, isPublic: Boolean, notifyFriends: Boolean): LiveData<Resource<Event>> {
        // The invite actions below hand their repository's LiveData straight back to the caller;
        // joinEvent always passes false as the third argument.
        return inviteRepository.joinEvent(eventId, isPublic, false, notifyFriends)
    }

    fun markInterested(eventId: Long, interested: Boolean): LiveData<Resource<Event>> {
        return inviteRepository.markInterested(eventId, interested)
    }

    fun declineInvite(inviteId: Long): LiveData<Resource<Void>> {
        return inviteRepository.declineInvite(inviteId)
    }

    fun leaveEvent(inviteId: Long): LiveData<Resource<Void>> {
        return inviteRepository.leaveEvent(inviteId)
    }

    fun acceptInvite(inviteId: Long): LiveData<Resource<Void>> {
        return inviteRepository.acceptInvite(inviteId)
    }

    fun reportInvite(inviteId: Long): LiveData<Resource<Any>> = inviteRepository.reportInvite(inviteId)

    /** "See fewer like this" for a plan of the list. */
    fun seeFewer(inviteId: Long): LiveData<Resource<Event?>> = inviteRepository.notInterestedInInvite(inviteId)

    fun interestedInvite(inviteId: Long, isInterested: Boolean, isSeries: Boolean): LiveData<Resource<Any>> =
        inviteRepository.interestedInvite(inviteId, isInterested, isSeries)

    fun removeFromPlans(inviteId: Long, isSeries: Boolean): LiveData<Resource<Any>> =
        inviteRepository.removeFromPlans(inviteId, isSeries)

    fun deleteInvite(inviteId: Long): LiveData<Resource<Unit>> {
        return inviteRepository.deleteInvite(inviteId)
    }

    fun hideInvite(inviteId: Long, hidden: Boolean): LiveData<Resource<Void>> {
        return inviteRepository.hideInvite(inviteId, hidden)
    }

    fun observeErrors(): LiveData<Throwable?> {
        // Hands viewModelScope's context, with the io dispatcher, to clearCurrentUserData and
        // returns the LiveData it gives back.
        return userBaseRepository.clearCurrentUserData(viewModelScope.coroutineContext + dispatcherProvider.io)
    }

    fun trackProfileShare(userId: Long) {
        coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.ShareProfile(userId))
    }

    fun follow(userId: Long): LiveData<Resource<Friend?>> = observeFriend2(userId)

    /**
     * Returns whatever removeFollowers returns, without analytics.
     */
    fun removeFollower(userId: Long) = userRepository.removeFollowers(userId)

    fun trackEditProfile(userId: Long) {
        coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.Click.EditProfileClicked(userId))
    }

    /** A section of the profile list was opened: 0 public groups, 1 common groups, 3 mutual friends. */
    fun setSelectedTab(position: Int) {
        val userId = currentFriend?.id ?: return
        // Any position other than 0, 1 or 3 sends no event, and nothing is sent while no profile
        // is loaded.
        when (position) {
            0 -> coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.Click.PublicGroupsClicked(userId))
            1 -> coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.Click.CommonGroupsClicked(userId))
            3 -> coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.Click.MutualFriendsClicked(userId))
        }
    }

    private fun buildProfileList(
        profile: ProfileItem? = userProfileState.value
    ) {
        // Order of the list: profile, then a spacer and notices when items are incomplete, then
        // friends, a spacer, groups, upcoming events, and last the suggestion item. Example: a
        // verified profile of someone else with no notices gives profile, spacer, community
        // groups, events, then suggestions.
        profile ?: return
        val dataList = ArrayList<DataItem>()
        dataList.add(profile)
        if (profile.incompleteProfileItems.isNotEmpty()) {
            // Add spacer
            dataList.add(SpacerItem(3))
            dataList.add(ProfileNoticesItem.FACTORY.fromProfileState(profile))
        }
        // Add Friends Section
        if (!profile.friend.isVerified || isFriend) {
            addFriendsSection(dataList)
        }

        dataList.add(SpacerItem(2))

        // Add Groups Section
        addGroupsSection(dataList)

        // Add Upcoming Events Section
        addUpcomingEventsSection(dataList)

        // The loading carousel takes priority; SuggestFriends is added only when nothing is
        // pending and the global friends list or the stored suggestions are non-empty.
        if (hasPendingFriendRequests) {
            dataList.add(SuggestedPeopleCarouselLoading())
        } else if (FriendsListLiveData.getInstance().hasUsers() || mutualFriends.isNotEmpty()) {
            val title = resources.getString(R.string.people_you_may_know)
            val explore = resources.getString(R.string.discover_people)
            dataList.add(SuggestFriends(title, explore))
        }

        profileItems.postValue(dataList)
    }

    private fun addFriendsSection(dataList: MutableList<DataItem>) {
        // Nothing is added without mutual friends. The header shows mutualFriendsTotal, while the
        // rows are only the sample held in friendsState, at most 3 as requested by
        // listenMutualFriends.
        val friends = friendsState.value
        if (!friends.hasMutualFriends) return
        dataList.add(SpacerItem(1))
        dataList.add(
            SeeAllHeader(
                3,
                resources.getString(getMutualFriendsLabel()),
                friends.mutualFriendsTotal,
                20,
                R.string.see_all
            )
        )
        // Each friend becomes a row with all four boolean flags false, no extra values, and 3 as
        // the last argument.
        val friendItems = friends.mutualFriends.map { FriendItem(it, false, false, false, false, null, null, 3) }
        dataList.addAll(friendItems)
        dataList.add(SpacerItem(3, 24, R.color.transparent))
    }

    private fun addGroupsSection(dataList: MutableList<DataItem>) {
        // The Groups header appears when public or common groups exist; community groups do not
        // count for it, as ProfileGroupsState.hasGroups ignores them.
        val publicCommonGroups = profileGroupsState.value
        // Add Public/Common Groups Section
        if (publicCommonGroups.hasGroups()) {
            dataList.add(
                SeeAllHeader(3, resources.getString(R.string.groups), null, 20, null)
            )
            if (publicCommonGroups.publicGroupsState.hasGroups()) {
                dataList.add(
                    SeeAllHeader(
                        0,
                        resources.getString(R.string.public_groups),
                        publicCommonGroups.publicGroupsState.groupsCount,
                        16,
                        R.string.see_all
                    )
                )
                // Writes sectionId on the state's own group objects on every rebuild, so clicks
                // can tell public (0) from common (1) groups.
                publicCommonGroups.publicGroupsState.groups
                    .forEach { it.sectionId = 0 }
                dataList.addAll(publicCommonGroups.publicGroupsState.groups)
            }
            // Common groups are left out when isFriend is true, even if the state holds some.
            if (!isFriend && publicCommonGroups.commonGroupsState.hasGroups()) {
                dataList.add(
                    SeeAllHeader(
                        1,
                        resources.getString(R.string.common_groups),
                        publicCommonGroups.commonGroupsState.groupsCount,
                        16,
                        R.string.see_all
                    )
                )
                publicCommonGroups.commonGroupsState.groups
                    .forEach { it.sectionId = 1 }
                dataList.addAll(publicCommonGroups.commonGroupsState.groups)
            }
        }
        // Add Community Groups Section
        if (publicCommonGroups.communityGroupsState.hasGroups()) {
            dataList.add(
                SeeAllHeader(
                    2,
                    resources.getString(R.string.community_groups),
                    publicCommonGroups.communityGroupsState.groupsCount,
                    20,
                    R.string.see_more
                )
            )
            dataList.addAll(publicCommonGroups.communityGroupsState.groups)
        }
    }

    private fun addUpcomingEventsSection(dataList: MutableList<DataItem>) {
        // Nothing is added without events; the header shows eventsTotal, while the rows are the
        // events in the state, at most 3 as requested by listenUserEvents.
        val upcomingEvents = upcomingEventsState.value
        if (!upcomingEvents.hasEvents()) return
        dataList.add(SpacerItem(1))
        dataList.add(
            SeeAllHeader(
                4,
                resources.getString(R.string.upcoming_events_title),
                upcomingEvents.eventsTotal,
                20,
                R.string.see_all
            )
        )
        dataList.addAll(upcomingEvents.events)
        dataList.add(SpacerItem(4, 24, R.color.transparent))
    }

    private fun trackProfileView(userId: Long) {
        coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.ProfileViewed(userId))
    }

    fun onProfileVisible(isProfileVisible: Boolean) {
        // Only becoming visible is tracked; false does nothing.
        if (isProfileVisible) {
            trackFriendOptionsView()
        }
    }

    private fun trackUserViewed(userId: Long) {
        coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.ProfileViewed(userId))
    }

    companion object

    /**
     * hasGroups checks only the public and common states, so a state holding community groups
     * alone reports false.
     */
    data class ProfileGroupsState(
        val publicGroupsState: GroupsState,
        val commonGroupsState: GroupsState,
        val communityGroupsState: GroupsState,
    ) {
        fun hasGroups(): Boolean {
            return publicGroupsState.hasGroups() || commonGroupsState.hasGroups()
        }

        companion object {
            /**
             * One shared empty instance is returned by every empty() call.
             */
            private val EMPTY = ProfileGroupsState(
                publicGroupsState = GroupsState.empty(),
                commonGroupsState = GroupsState.empty(),
                communityGroupsState = GroupsState.empty()
            )

            @JvmStatic
            fun empty(): ProfileGroupsState {
                return EMPTY
            }
        }
    }

    /**
     * Despite the name, returns the shared navigation flow that carries both the report-sheet and
     * the friends-fragment events.
     */
    fun getProfileGroupsFlow(): Flow<ProfileNavigationEvent> {
        return reportSheetEvents
    }

    fun getProfileItemsLiveData(): LiveData<List<DataItem>> {
        return profileItemsLiveData
    }

    @StringRes
    fun getMutualFriendsLabel(): Int {
        val profile = userProfileState.value ?: return R.string.mutual_friends
        return if (profile.isCurrentUserProfile) R.string.friends else R.string.mutual_friends
    }

    /**
     * Exposes the mutable flow itself, so callers can also write to it.
     */
    fun getProfileGroupsStateFlow(): MutableStateFlow<ProfileGroupsState> {
        return profileGroupsState
    }

    fun clearWelnoVelData() {
        // Runs the clear on io; nothing is returned to the caller.
        viewModelScope.launch(dispatcherProvider.io) {
            clearWelnoVelDataStoreUseCase.clear()
        }
    }

    fun showReportSheet(userId: Long, userKey: String?, firstName: String?) {
        // tryEmit does not suspend and its result is ignored: with no subscriber the event is
        // dropped, as with any SharedFlow without replay, and with a full buffer it is not
        // delivered.
        reportSheetEvents.tryEmit(
            ProfileNavigationEvent.ShowReportSheet(
                userId,
                userKey,
                firstName
            )
        )
    }

    fun showUserFriendsFragment(isMutualFriendsType: Boolean, isFollowers: Boolean, userKey: String?) {
        // Uses the suspending emit inside a coroutine, so the event waits for buffer room instead
        // of being dropped; false maps to the requests type.
        viewModelScope.launch {
            val userFriendsType = if (isMutualFriendsType) UserFriendsFragment.USER_FRIENDS_MUTUAL
            else UserFriendsFragment.USER_FRIENDS_REQUESTS
            reportSheetEvents.emit(
                ProfileNavigationEvent.ShowUserFriendsFragment(
                    userFriendsType,
                    userKey
                )
            )
        }
    }

    private fun fetchFriendRequests() {
        // Requests a refreshed first page of friend requests; failures are only logged.
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                val pagingKey = PagingKey(cursor = "limit:20", refresh = true)
                friendActionRepository.fetchFriendRequests(pagingKey)
            } catch (e: Throwable) {
                LogUtils.error(getTag(), "fetchFriendRequests", e)
            }
        }
    }

    /**
     * Navigation requests the screen handles; both carry the user key, which may be null.
     */
    sealed class ProfileNavigationEvent {
        data class ShowUserFriendsFragment(val userFriendsType: Int, val userKey: String?) :
            ProfileNavigationEvent()

        data class ShowReportSheet(val userId: Long, val userKey: String?, val firstName: String?) :
            ProfileNavigationEvent()
    }
}
