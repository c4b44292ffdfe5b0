/*
 * Backs a chat detail screen for a group, a direct message, a suggested group or a group being
 * created, each described by a GroupDetailScope held in detailScope. The open methods set the
 * scope and view mode and call getData, which reads the status, registers flow observers and a
 * local broadcast receiver, copies the cached chat item into bindable properties
 * (extractGroupData) and then fetches from the network. Observers call validateDataChanged or
 * generateDataItems, which rerun extraction or rebuild the adapter list published through items.
 * One-off UI actions go out through the events flow. Longer operations return LiveData that
 * reports loading, success or error. While editing, isDataChanged compares the edited fields with
 * chatItem and stops extraction from overwriting unsaved input.
 */
package co.pridalor.android.features.group.groupdetail

import app.social.DataItem as AdapterItem
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import avatar.AvatarState
import binding.BindableDistinct as BindableProperty
import androidx.localbroadcastmanager.content.LocalBroadcastManager as Broadcaster
import app.prefs.AppPreferences as CacheManager
import app.directmessage.item.ChatItem
import app.directmessage.item.DirectMessageItem
import co.pridalor.android.R
import co.pridalor.android.domain.usecases.GetGroupInfoUseCase
import co.pridalor.android.features.directmessages.DirectMessagesRepository
import co.pridalor.android.features.group.JoinGroupUseCase
import co.pridalor.android.features.options.user.UserOptionsScope
import co.pridalor.android.features.profile.ProfileFollowingOptionsExecutor
import co.pridalor.android.features.profile.UserViewModel
import co.pridalor.android.network.repositories.ChatRepository
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository
import co.pridalor.android.permission.domain.entities.PermissionState
import co.pridalor.android.permission.domain.entities.PermissionsSetting
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.IRLGroup
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.group.MembershipState
import com.pridalor.core.model.items.ActionType
import com.pridalor.core.model.items.EmptyItem
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.items.MetaDataType
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.people.PeopleAttendingStatus
import com.pridalor.core.model.report.ReportContext
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.current.Organization
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.repository.ReportRepository
import com.pridalor.core.repository.Resource
import com.pridalor.ui.interfaces.AppBarState
import com.pridalor.ui.viewmodel.IRLViewModel
import com.pridalor.uimodel.ViewMode
import app.chat.formatCount
import app.chat.hasFlag
import app.chat.registerGroupUpdates
import app.chat.sendGroupUpdated
import pv.ChatConfig
import dispatchers.DispatcherProvider
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.items.ActionItem
import app.ui.items.ChatListEntry
import app.ui.items.DateItem
import app.ui.items.GroupStatusItem as GroupHeaderItem
import app.ui.items.MetaDataItem
import app.ui.items.MoreInvitesItem as MoreEventsItem
import app.ui.items.MorePeople as MoreMembersItem
import app.ui.items.HeaderItem
import app.util.LogUtils
import app.groups.ui.MembershipStateStore as MembershipRepository
import permissions.PermissionRepository
import appsupport.ResourceProvider
import app.pelratec.PelraTecView as ToastManager
import app.result.Result2
import com.snapchat.kit.sdk.creative.models.SnapLiveCameraContent
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import kotlinx.coroutines.flow.filterNotNull

/**
 * Uses the shared repositories for both group and direct-message scopes, and implements the user
 * and following interfaces through the overrides of scope, dispatchers, contextSource and
 * currentUserFlow.
 */
class GroupDetailViewModel(
        private val context: Context,
        private val resources: ResourceProvider,
        override val groupRepository: GroupRepository,
        override val userRepository: UserRepository,
        private val chatRepository: ChatRepository,
        override val inviteRepository: InviteRepository,
        private val directMessagesRepository: DirectMessagesRepository,
        override val friendActionRepository: FriendActionRepository,
        private val permissionRepository: PermissionRepository,
        private val dispatcherProvider: DispatcherProvider,
        private val broadcaster: Broadcaster,
        private val toastManager: ToastManager,
        private val cacheManager: CacheManager,
        private val joinGroupUseCase: JoinGroupUseCase,
        private val chatConfig: ChatConfig,
        private val getGroupInfoUseCase: GetGroupInfoUseCase,
        private val membershipRepository: MembershipRepository,
        private val reportRepository: ReportRepository
) : IRLViewModel(), UserViewModel, ProfileFollowingOptionsExecutor {

  companion object {
    private val TAG = GroupDetailViewModel::class.java.simpleName
  }

  /**
   * Set to true while deleteGroup or leaveGroup is running and reset when each one finishes.
   */
  var isProcessing: Boolean = false
  /**
   * Set only by openSuggestedGroup; getData reads it to fetch the suggestion for a SuggestedScope.
   */
  private var suggestedGroupId: Long? = null
  /**
   * Assigned only in openGroup. A scope opened through openScope or openSuggestedGroup leaves it
   * unchanged, and deleteGroup, leaveGroup, the count LiveData and the snapshot content all return
   * early or null while it is null.
   */
  var groupId: Long? = null
    private set
  /**
   * The last result of getGroupForScope in extractGroupData. The scope is cast to GroupScope
   * first, so any other scope passes null. edit reads its key, and isChangePermissions returns
   * false while it is null.
   */
  private var group: Group? = null
  private var isSuggestedGroupVerified: Boolean = false
  /**
   * Each of these jobs is cancelled before its replacement is launched, so only one network fetch
   * and one group observer of each kind runs at a time.
   */
  private var fetchGroupJob: Job? = null
  private var groupChangesJob: Job? = null
  /**
   * The description text being edited. It comes from the chat item, the suggestion or
   * updateDescription, and it is sent to createGroup and updateGroup.
   */
  private var description: String? = null
  var permissionsSetting: PermissionsSetting? = null
    private set
  /**
   * A count pushed in by updateRequestingMembersCount. When set, it takes precedence over the
   * group's stored requestingMembersCount in the join-request row. openGroup clears it so that a
   * previous group's value does not carry over.
   */
  private var requestingMembersCount: Int? = null
  /**
   * The latest non-null value from the group or direct-message permission flow. It controls the
   * header's edit and add flags, the action rows and whether the options sheet can open.
   */
  private var permissionState: PermissionState? = null
  private var groupUpdatesJob: Job? = null
  var detailScope: GroupDetailScope? = null
    private set
  private var observeJob: Job? = null

  /**
   * Posted from background coroutines, so its value reaches readers only after the main thread
   * applies it.
   */
  val chatItem = MutableLiveData<ChatItem?>(null)
  /** The other person of a direct message, for the additional-info panel and the header actions. */
  val userInfo = MutableLiveData<Friend?>(null)
  /** A group the current user is not a member of: no group menu and no switch back to chat. */
  val isGroupRestricted: Boolean
    get() = detailScope is GroupDetailScope.GroupScope && !isMember()
  /**
   * Each generateDataItems run replaces the whole list rather than patching it.
   */
  private val _items = MutableStateFlow<List<AdapterItem>>(emptyList())
  val items: StateFlow<List<AdapterItem>> = _items.asStateFlow()
  /**
   * Has no replay or buffer, so an event emitted while nothing collects is dropped and not
   * delivered later.
   */
  private val _events = MutableSharedFlow<UiEvent>()
  val events: Flow<UiEvent>
    get() = _events

  /**
   * chatItem is still null at construction, so this starts at 0. isMember reads bit 2 as
   * membership, and showUserOptionsSheet and the list builder read bit 1 as public.
   */
  var status: Int = chatItem.value?.status ?: 0
    set(value) {
      // Notifies only on a real change, so the repeated assignments from extractGroupData do not
      // refire bindings. The other bindable setters below follow the same pattern.
      if (value != field) {
        field = value
        notifyPropertyChanged(37)
      }
    }
  /**
   * Starts in EDITING. changeViewMode is the path that also keeps appBarState in step with it.
   */
  var viewMode: ViewMode = ViewMode.EDITING
    set(value) {
      if (value != field) {
        field = value
        notifyPropertyChanged(117)
      }
    }
  var appBarState: AppBarState = AppBarState.COLLAPSED
    set(value) {
      if (value != field) {
        field = value
        notifyPropertyChanged(9)
      }
    }
  var subtitle: String = ""
    set(value) {
      if (value != field) {
        field = value
        notifyPropertyChanged(103)
      }
    }
  var hintSubtitle: String = ""
    set(value) {
      if (value != field) {
        field = value
        notifyPropertyChanged(44)
      }
    }
  /**
   * Stays true until extractGroupData compares the item's creator with the current user.
   */
  var isOwner: Boolean = true
    set(value) {
      if (field != value) {
        field = value
        notifyPropertyChanged(22)
      }
    }
  var title: String = ""
    set(value) {
      if (field != value) {
        field = value
        notifyPropertyChanged(38)
      }
    }
  var isAvatarImage: Boolean by BindableProperty(false, 10)
  /**
   * Replaced as a whole in extractGroupData. It sends no property notification of its own.
   */
  var avatarState: AvatarState = AvatarState()
    private set

  var organization: Organization? = null
    set(value) {
      if (field != value) {
        field = value
        notifyPropertyChanged(76)
      }
    }
  /**
   * Becomes true once a chat item has been extracted. cancel uses it to choose between leaving
   * edit mode and closing the screen.
   */
  var isExistingGroup: Boolean = false
    set(value) {
      if (field != value) {
        field = value
        notifyPropertyChanged(21)
      }
    }
  var isGroupVerified: Boolean = false
    set(value) {
      if (field != value) {
        field = value
        notifyPropertyChanged(58)
      }
    }
  /**
   * removeImage sets this to null, and isDataChanged compares it with the group item's imageUrl.
   */
  var image: String? = null
    set(value) {
      if (field != value) {
        field = value
        notifyPropertyChanged(47)
      }
    }

  /**
   * Reloads only for broadcasts whose "object" extra is "group" and whose positive object_id
   * matches the current scope's entityId. For example, object_id 42 with entityId 42 reloads,
   * while a missing id defaults to 0 and is ignored.
   */
  private val groupUpdateReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      if (intent != null && "group" == intent.getStringExtra("object")) {
        val id = intent.getLongExtra("object_id", 0L)
        if (id > 0L) {
          if (detailScope?.entityId == id) {
            reload(detailScope)
          }
        }
      }
    }
  }

  /**
   * Work launched through the implemented interfaces runs in viewModelScope and is cancelled
   * together with this view model.
   */
  override val scope: CoroutineScope
    get() = viewModelScope
  override val dispatchers: DispatcherProvider
    get() = dispatcherProvider
  override val contextSource: ToastManager
    get() = toastManager
  /**
   * Null emissions for the current user are dropped before they reach collectors.
   */
  override val currentUserFlow get() = userRepository.observeCurrentUser().filterNotNull()

  /**
   * Starts two collectors that are not kept in any job, so they run until viewModelScope is
   * cancelled. The first one re-extracts on every change to the direct message; the second stores
   * each permission state and rebuilds the list.
   */
  private suspend fun registerDirectMessageScopeChanges(scope: GroupDetailScope.DirectMessageScope) {
    viewModelScope.launch {
      directMessagesRepository.observeDirectMessage(scope.directMessageId)
          .collect {
            validateDataChanged()
          }
    }

    viewModelScope.launch {
      try {
        permissionRepository.getDMPermissionFlow(scope.directMessageId, null)
            .collect { state ->
              state?.let {
                permissionState = it
                generateDataItems()
              }
            }
      } catch (error: Throwable) {
        LogUtils.error(TAG, "getDMPermissionFlow", error)
      }
    }
  }

  /**
   * Dispatches on the scope type. Creation and suggested scopes register no flows, but every scope
   * still gets the broadcast receiver.
   */
  private suspend fun registerGroupChanged(scope: GroupDetailScope?) {
    when (scope) {
      is GroupDetailScope.GroupScope -> registerGroupScopeChanges(scope)
      is GroupDetailScope.DirectMessageScope -> registerDirectMessageScopeChanges(scope)
      else -> {
      }
    }

    // Unregistering first keeps one registration of the receiver, even though getData reaches this
    // method on every open.
    broadcaster.unregisterReceiver(groupUpdateReceiver)
    broadcaster.registerGroupUpdates(groupUpdateReceiver)
  }

  /**
   * Starts three collectors: members and events, the group itself, and permissions. The first two
   * are held in jobs and cancelled on re-entry; the permission collector is not held in a job.
   */
  private fun registerGroupScopeChanges(scope: GroupDetailScope.GroupScope) {
    groupChangesJob?.cancel()
    groupChangesJob = viewModelScope.launch(dispatcherProvider.io) {
      try {
        // If the repository has no group for the scope, nothing is observed and the coroutine
        // ends.
        groupRepository.getGroupForScope(scope)?.let { group ->
          // Any change to the group's events reruns the data extraction; the list itself is unused.
          launch { groupRepository.observeEvents(group.groupId).collect { validateDataChanged() } }
          groupRepository.observeGroupMembers(group.groupId)
              .collectLatest {
                generateDataItems()
              }
        }
      } catch (error: Throwable) {
        LogUtils.error(TAG, "getInitGroupMembersCount", error)
      }
    }

    groupUpdatesJob?.cancel()
    groupUpdatesJob = viewModelScope.launch(dispatcherProvider.io) {
      try {
        // Every emission of the group re-extracts the chat item into the bindable fields.
        groupRepository.observeGroup(scope.groupId)
            .collectLatest {
              validateDataChanged()
            }
      } catch (error: Throwable) {
        LogUtils.error(TAG, "getInitGroupMembersCount", error)
      }
    }

    viewModelScope.launch(dispatcherProvider.io) {
      try {
        // Null permission states are skipped, so permissionState keeps its last non-null value.
        permissionRepository.getGroupPermissionFlow(scope.groupId, null).collectLatest { state ->
          state?.let {
            permissionState = it
            generateDataItems()
          }
        }
      } catch (error: Throwable) {
        LogUtils.error(TAG, "getLocalGroupPermissionFlow", error)
      }
    }
  }

  private suspend fun extractGroupData(scope: GroupDetailScope?) {
    // In edit mode with unsaved differences, extraction stops here so that the item's name, image
    // and description do not replace what the user typed. For example, if the title was typed as
    // "X" while the item's name is "Y", nothing is extracted.
    if (isDataChanged() && viewMode == ViewMode.EDITING) return

    val item = getChatItem(scope)
    // With no cached item (creation, suggestion, or a group not yet stored), the list is still
    // rebuilt from the current state.
    if (item == null) {
      generateDataItems()
      return
    }

    group = groupRepository.getGroupForScope(scope as? GroupDetailScope.GroupScope)
    // The status getData read may predate the group's first fetch: the item's own is the one the
    // menu (isGroupRestricted) and the options sheet read.
    status = item.status
    // Every bindable field below is taken from this one item, so title, image, description and
    // subtitles stay consistent with each other.
    chatItem.postValue(item)
    userInfo.postValue(item.getUserToShow(userRepository.getCurrentUserId())?.let { Friend.fromUser(it) })
    title = item.name
    isExistingGroup = true
    // If the item has no creator, the left side is null and the comparison gives false for any
    // non-null user id.
    isOwner = item.creator?.id == userRepository.getCurrentUserId()
    // Direct-message items are not GroupItem, so their image and description become null.
    image = (item as? GroupItem)?.imageUrl
    isAvatarImage = item.isAvatarImage
    description = (item as? GroupItem)?.description
    subtitle = getSubtitle(item)
    hintSubtitle = getHintSubtitle(item)
    avatarState = AvatarState(item.getMainAvatar())
    generateDataItems()
  }

  /**
   * Acts only for direct-message scopes: it loads the groups of the other participant, or uses id
   * 0 when the cached message has no user to show.
   */
  private suspend fun fetchAdditionalInfo(scope: GroupDetailScope?) {
    if (scope !is GroupDetailScope.DirectMessageScope) return
    val directMessage = directMessagesRepository.getCachedDirectMessage(scope.directMessageId)
    val currentUserId = userRepository.getCurrentUserId()
    if (directMessage != null) {
      val user = directMessage.getUserToShow(currentUserId)
      groupRepository.fetchUserGroups(user?.id ?: 0L)
    }
  }

  /**
   * For a group scope, it reads the group, hides loading, starts the background network fetch
   * without waiting for it, and then loads the permission settings. For a direct message, it loads
   * the message and its chat. On failure, loading is hidden and the error is posted.
   */
  internal suspend fun fetchGroupData(scope: GroupDetailScope?, withLoading: Boolean = true) {
    if (withLoading) showLoading()
    try {
      if (scope is GroupDetailScope.GroupScope) {
        // The result is not used here; the call runs while loading is still shown.
        groupRepository.getGroupForScope(scope)
        hideLoading()
        fetchGroupFromNetwork(scope)
        getPermissionSetting(scope.groupId)
      } else if (scope is GroupDetailScope.DirectMessageScope) {
        directMessagesRepository.getDirectMessageAndChat(scope.directMessageId, false)
        hideLoading()
      }
    } catch (error: Throwable) {
      hideLoading()
      LogUtils.error("fetchGroupData", error.message, error)
      errorLiveData.postValue(error)
    }
  }

  /**
   * A new call cancels the running fetch, so only the newest one updates state. The steps run in
   * order: group info, extra info, extraction, then a permission refresh that the permission flow
   * turns into a list rebuild.
   */
  private suspend fun fetchGroupFromNetwork(scope: GroupDetailScope.GroupScope) {
    fetchGroupJob?.cancel()
    fetchGroupJob = viewModelScope.launch(dispatcherProvider.io) {
      try {
        getGroupInfoUseCase(scope)
        fetchAdditionalInfo(scope)
        extractGroupData(scope)
        permissionRepository.refreshGroupPermission(scope.groupId)
        hideLoading()
      } catch (cancelled: CancellationException) {
        // A newer fetch replaced this one; nothing to report.
      } catch (error: Throwable) {
        hideLoading()
        LogUtils.error("fetchGroupData", error.message, error)
        this@GroupDetailViewModel.errorLiveData.postValue(error)
      }
    }
  }

  private fun generateDirectMessageItems(): ArrayList<AdapterItem> {
    val items = ArrayList<AdapterItem>()
    // Edit mode shows no rows for a direct message. Otherwise, the only row is the header built
    // from the current chat item.
    if (!(viewMode == ViewMode.EDITING)) {
      chatItem.value?.let { item ->
        items.add(GroupHeaderItem(item, permissionState?.canEdit == true, permissionState?.canAddUser == true))
      }
    }
    return items
  }

  private suspend fun generateGroupDataItems(scope: GroupDetailScope.GroupScope): ArrayList<AdapterItem> {
    val items = ArrayList<AdapterItem>()
    // Edit mode shows only the description row, plus the permissions row once permissionsSetting
    // has been loaded.
    if ((viewMode == ViewMode.EDITING)) {
      items += MetaDataItem(MetaDataType.DESCRIPTION, description, (viewMode == ViewMode.EDITING), ChatListEntry.Header.INSTANCE, null)
      if (permissionsSetting != null) {
        items += MetaDataItem(MetaDataType.GROUP_PERMISSIONS, resources.getString(R.string.permissions), (viewMode == ViewMode.EDITING), ChatListEntry.Header.INSTANCE, null)
      }
      return items
    }

    // Without a stored group, the list is empty.
    val group = groupRepository.getGroupForScope(scope) ?: return items
    val groupId = group.groupId
    // Membership here comes from a fresh read of the group item, not from the bindable status
    // field.
    val groupStatus = groupRepository.fetchGroupItem(groupId)?.status ?: 0
    val isNotMember = !groupStatus.hasFlag(2)

    chatItem.value?.let { item ->
      items.add(GroupHeaderItem(item, permissionState?.canEdit == true, permissionState?.canAddUser == true))
    }

    // Only members of a group whose public bit is clear get the "private" scope row.
    if (!isNotMember && !groupStatus.hasFlag(1)) {
      items += MetaDataItem(MetaDataType.SCOPE, null, false, ChatListEntry.Header.INSTANCE, null)
          .apply {
            payload = "private"
          }
    }

    if (description.isNullOrBlank().not()) {
      items += MetaDataItem(MetaDataType.DESCRIPTION, description, (viewMode == ViewMode.EDITING), ChatListEntry.Header.INSTANCE, null)
    }

    items += HeaderItem(resources.getString(R.string.next_event), null, null, true)

    val members = ArrayList<PeopleAttendingStatus>()
    val events = groupRepository.getEvents(groupId)
    // Only the first event is shown, followed by a row counting the rest. With 3 events, the first
    // is shown and MoreEventsItem gets 2. With no events, an empty-state row shows instead.
    if (events.isNotEmpty()) {
      val event = events.first()
      event.irlEvent.date?.let { items += DateItem(it) }
      items += inviteRepository.toInviteItem(event)

      if (events.size > 1) {
        items.add(MoreEventsItem(events.size - 1, isNotMember))
      }
    } else {
      items += EmptyItem(EmptyItem.Reason.NO_INVITES, groupStatus, isNotMember, permissionState?.canEdit == true)
    }

    for (member in groupRepository.getGroupItems(group.groupId).orEmpty()) {
      val friend = Friend.fromUser(member.user)
      val owner = chatItem.value?.creator
      val isHost = owner != null && friend.id == owner.id
      // The second argument is 1 for the member whose id matches the chat item's creator and 0 for
      // everyone else.
      members.add(PeopleAttendingStatus(friend, if (isHost) 1 else 0, member.contactValueSelected, !isNotMember, "group"))
    }

    items += HeaderItem(
        resources.getString(R.string.people),
        null,
        resources.getString(R.string.see_all),
        !isNotMember
    )
    if (group.irlGroup.isRequestToJoin && permissionState?.canApproveRequest == true) {
      // For example, a local count of 0 overrides a stored count of 5, and the row is then shown
      // disabled with 0.
      val requestCount = requestingMembersCount ?: group.irlGroup.requestingMembersCount
      items += ActionItem(ActionType.GROUP_REQUEST_TO_JOIN, requestCount > 0, requestCount)
    }
    if (permissionState?.canAddUser == true) {
      items += ActionItem(ActionType.ADD_PEOPLE, isNotMember, null)
      items += ActionItem(ActionType.INVITE_GROUP_VIA_LINK, isNotMember, null)
    }
    // Shows up to 4 members, then a summary row with up to 3 more members and a remaining count.
    // With 10 listed members and membersCount 25: 4 are shown, the sublist covers indexes 4 to 6,
    // and the count is max(21, 3) = 21.
    if (members.isNotEmpty()) {
      val shownCount = members.size.coerceAtMost(4)
      items.addAll(members.take(shownCount))
      if (shownCount < members.size) {
        val moreMembers = members.subList(shownCount, (members.size - shownCount).coerceAtMost(3) + shownCount)
        val numberOfMoreMembers = (group.irlGroup.membersCount - shownCount).coerceAtLeast(moreMembers.size)
        items.add(MoreMembersItem(moreMembers, numberOfMoreMembers, isNotMember))
      }
    }
    return items
  }

  /**
   * Creation and suggested scopes have no chat item, so they yield null.
   */
  private suspend fun getChatItem(scope: GroupDetailScope?): ChatItem? = when (scope) {
    is GroupDetailScope.GroupScope -> groupRepository.fetchGroupItem(scope.groupId, false)
    is GroupDetailScope.DirectMessageScope -> directMessagesRepository.getDirectMessageItem(scope.directMessageId)
    else -> null
  }

  /**
   * A direct message gets the additional-info hint. A group gets the tap-for-info hint until that
   * info has been seen, and an empty string after that. Any other item also gets an empty string.
   */
  private suspend fun getHintSubtitle(item: ChatItem): String {
    if (item !is GroupItem) {
      return if (item is DirectMessageItem) resources.getString(R.string.additional_chat_info) else ""
    }

    if (!cacheManager.hasSeenGroupInfo()) {
      return resources.getString(R.string.tap_here_for_group_info)
    }
    return if (item is DirectMessageItem) resources.getString(R.string.additional_chat_info) else ""
  }

  /**
   * EDITING and DETAIL expand the app bar and CHAT collapses it; any other mode leaves it as it
   * is.
   */
  private fun updateAppBarState(viewMode: ViewMode) {
    when (viewMode) {
      ViewMode.EDITING,
      ViewMode.DETAIL -> appBarState = AppBarState.EXPANDED
      ViewMode.CHAT -> appBarState = AppBarState.COLLAPSED
      else -> {
      }
    }
  }

  private suspend fun getPermissionSetting(groupId: Long?) {
    permissionsSetting = permissionRepository.getGroupPermissionsSetting(groupId)
  }

  /**
   * Falls back to 0 when there is no scope or no stored item, which makes isMember false.
   */
  private suspend fun getScopeStatus(scope: GroupDetailScope?): Int {
    val scopeStatus: Int? = when (scope) {
      is GroupDetailScope.GroupScope -> groupRepository.fetchGroupItem(scope.groupId)?.status
      is GroupDetailScope.DirectMessageScope -> directMessagesRepository.getDirectMessageItem(scope.directMessageId)?.status
      else -> null
    }
    return scopeStatus ?: 0
  }

  /**
   * For a group, the choices are checked in order: the next upcoming invite's date, then the
   * member count if it is above 4, then the listed usernames joined with ", ". For example,
   * members "a", "b" and "c" with no invites give "a, b, c". A direct message gives the other
   * user's username; anything else gives "".
   */
  private fun getSubtitle(item: ChatItem): String {
    if (item is GroupItem) {
      return when {
        item.upcomingInvites.isNotEmpty() -> resources.getFormattedString(R.string.next_event_time, item.upcomingInvites.first().getDisplayDate(context))
        item.membersCount > 4 -> resources.getFormattedString(R.string.members_count, item.membersCount.formatCount(0))
        else -> buildString {
          val names = groupRepository.getGroupItems(item.id).orEmpty().joinToString(", ") { member -> member.user.username.orEmpty() }
          if (names.isNotEmpty()) append(names)
        }
      }
    }
    if (item is DirectMessageItem) {
      val username = item.getUserToShow(userRepository.getCurrentUserId())?.username
      if (username != null) return username
    }
    return ""
  }

  private suspend fun isDataChanged(): Boolean {
    // With no chat item, as during creation or suggestion, any non-blank title, image or
    // description counts as a change.
    val item = chatItem.value
        ?: return title.isNullOrBlank().not() || image.isNullOrBlank().not() || description.isNullOrBlank().not()
    if (item.name != title || (item as? GroupItem)?.imageUrl != image || (item as? GroupItem)?.description != description) return true
    return isChangePermissions()
  }

  /**
   * Returns false unless a permission setting, a groupId and a loaded group all exist. Otherwise
   * it compares the stored setting with the local one using equals.
   */
  private suspend fun isChangePermissions(): Boolean = withContext(dispatcherProvider.io) {
    val id = groupId
    if (permissionsSetting == null || id == null) return@withContext false
    val currentGroup = group ?: return@withContext false
    permissionRepository.getGroupPermissionsSetting(currentGroup.groupId) != permissionsSetting
  }

  private fun showDetail() {
    changeViewMode(ViewMode.DETAIL)
    generateDataItems()
  }

  /**
   * Keeps the suggestion's id and verification for getData. groupId is not set.
   */
  fun openSuggestedGroup(groupId: Long, isVerified: Boolean) {
    val mode = ViewMode.EDITING
    detailScope = GroupDetailScope.SuggestedScope(groupId, isVerified, mode)
    suggestedGroupId = groupId
    isSuggestedGroupVerified = isVerified
    changeViewMode(mode)
    getData(detailScope)
  }

  /**
   * Does nothing until a chat item has been loaded.
   */
  fun showDetails() {
    if (chatItem.value != null) {
      changeViewMode(ViewMode.DETAIL)
      getData(detailScope)
    }
  }

  fun report(reportContext: ReportContext, id: Long) = reportRepository.report(reportContext, id)

  fun retry() = reload(detailScope)

  /**
   * Does nothing without a chat item. A success, with an at-capacity event first if needed,
   * re-extracts the data; an error shows its message; any other result ends silently.
   */
  fun requestJoinGroup() {
    val item = chatItem.value ?: return

    viewModelScope.launch(dispatcherProvider.io) {
      val result = joinGroupUseCase(item.key, item.id, item.status)
      if (result is Result2.Success<JoinStatus>) {
        if (result.data.isAtCapacity) {
          _events.emit(UiEvent.ShowGroupAtCapacity(item.id, item.key))
        }
      } else {
        if (result is Result2.Error) {
          _events.emit(UiEvent.ShowError(result.reason.localizedMessage))
        }
        return@launch
      }
      extractGroupData(detailScope)
    }
  }

  /**
   * The EDITING branch of the list builder shows this description immediately.
   */
  fun updateDescription(description: String) {
    this.description = description
    generateDataItems()
  }

  /**
   * Returns the stored flag and then clears it, so it gives true at most once until the preference
   * is set again.
   */
  fun consumeFirstGroupVisit(): Boolean {
    val value = cacheManager.isFirstGroupVisit
    cacheManager.isFirstGroupVisit = false
    return value
  }

  /**
   * Emits the member options sheet only while a chat item is loaded.
   */
  fun showUserOptionsSheet(user: FriendItem) {
    val item = chatItem.value
    if (item != null) {
      val isPublic = item.status.hasFlag(1)
      viewModelScope.launch(dispatcherProvider.io) {
        _events.emit(
            UiEvent.ShowUserOptionsSheet(
                UserOptionsScope.MemberDetailScope(user),
                user.displayName()
            )
        )
      }
    }
  }

  /**
   * Removes the local broadcast registration made in registerGroupChanged.
   */
  override fun onCleared() {
    super.onCleared()
    observeJob?.cancel()
    broadcaster.unregisterReceiver(groupUpdateReceiver)
  }

  /**
   * The mapping runs for every resource the source emits while it is observed, so reload is
   * triggered for loading and error results too.
   */
  override fun blockUser(userId: Long): LiveData<out Resource<*>> {
    val currentScope = detailScope
    return userRepository.blockUser(userId).map { resource ->
      // A successful block in a direct-message scope also deletes that conversation's activity.
      if (resource.isSuccess() && currentScope is GroupDetailScope.DirectMessageScope) {
        deleteDirectMessageActivity(currentScope.directMessageId)
      }
      reload(currentScope)
      resource
    }
  }

  /**
   * Rebuilds the list only when the count actually changes, and null counts as a value.
   */
  fun updateRequestingMembersCount(count: Int?) {
    if (requestingMembersCount != count) {
      requestingMembersCount = count
      generateDataItems()
    }
  }

  fun updatePermissionsSetting(setting: PermissionsSetting) {
    permissionsSetting = setting
    generateDataItems()
  }

  /**
   * Returns true, consuming the back press, only in edit mode; cancel then decides between the
   * discard dialog, exiting edit mode or closing.
   */
  fun onBackPressed(): Boolean {
    val isEditing = viewMode == ViewMode.EDITING
    if (isEditing) {
      cancel()
    }
    return isEditing
  }

  fun changeViewMode(viewmode: ViewMode) {
    viewMode = viewmode
    updateAppBarState(viewmode)
  }

  /**
   * A creation scope has no chat item, so extraction finds nothing and the list stays empty until
   * fields are edited.
   */
  fun createNewGroup() {
    val mode = ViewMode.EDITING
    detailScope = GroupDetailScope.CreationScope(mode)
    changeViewMode(mode)
    getData(detailScope)
  }

  /**
   * Uses the current title, description, image and permission settings as they were edited.
   */
  fun create(member: Array<Friend>): LiveData<Long> = liveData {
    showLoading()
    // The new group's id is emitted only on success; on failure the error is posted instead.
    try {
      withContext(dispatcherProvider.io) {
        groupRepository.createGroup(title, description, null, image, member, permissionsSetting, false, null, null)?.let { emit(it) }
      }
    } catch (error: Throwable) {
      errorLiveData.postValue(error)
    }
    hideLoading()
  }

  /**
   * requestingMembersCount is reset before getData, so the first list built does not show a
   * previous group's count.
   */
  fun openGroup(groupId: Long, groupKey: String?, isVerified: Boolean, organization: Organization?, viewmode: ViewMode) {
    detailScope = GroupDetailScope.GroupScope(groupId, groupKey, isVerified, organization, viewmode)
    changeViewMode(viewmode)
    requestingMembersCount = null
    this.groupId = groupId
    isGroupVerified = isVerified
    this.organization = organization
    removePendingRequests(groupId)
    getData(detailScope)
    didOpenGroup(detailScope)
  }

  /**
   * Unlike openGroup, this leaves groupId, isGroupVerified and organization as they were.
   */
  fun openScope(scope: GroupDetailScope) {
    this.detailScope = scope
    changeViewMode(scope.viewMode)
    getData(this.detailScope)
    didOpenGroup(this.detailScope)
  }

  private fun deleteDirectMessageActivity(chatId: Long?) {
    viewModelScope.launch(dispatcherProvider.io) {
      chatRepository.deleteActivity(chatId)
    }
  }

  /**
   * The direct message's activity is deleted after the try block, so this happens even when
   * marking it opened failed.
   */
  private fun didOpenGroup(scope: GroupDetailScope?) {
    viewModelScope.launch(dispatcherProvider.io) {
      // The group or the direct message is marked opened; only these two scopes are handled.
      try {
        if (scope is GroupDetailScope.GroupScope) {
          groupRepository.didOpenGroup(scope)
        } else if (scope is GroupDetailScope.DirectMessageScope) {
          directMessagesRepository.didOpenDirectMessage(scope.directMessageId)
        }
      } catch (error: Throwable) {
        LogUtils.error(TAG, "didOpenGroup", error)
        errorLiveData.postValue(error)
      }
      if (scope is GroupDetailScope.DirectMessageScope) {
        deleteDirectMessageActivity(scope.directMessageId)
      }
    }
  }

  /**
   * Runs without the loading indicator, then extracts again after the fetch.
   */
  private fun reload(scope: GroupDetailScope?) {
    viewModelScope.launch(dispatcherProvider.io) {
      try {
        fetchGroupData(scope, false)
        extractGroupData(scope)
      } catch (error: Throwable) {
        LogUtils.error("fetchGroupDate", error.message, error)
        this@GroupDetailViewModel.errorLiveData.postValue(error)
      }
    }
  }

  private fun removePendingRequests(groupId: Long) {
    viewModelScope.launch(dispatcherProvider.io) {
      groupRepository.removePendingRequests(groupId)
    }
  }

  /**
   * Each call launches its own coroutine, so the list that is emitted last is whichever build
   * finishes last.
   */
  private fun generateDataItems() {
    viewModelScope.launch(dispatcherProvider.io) {
      val list: List<AdapterItem> = when (val currentScope = detailScope) {
        is GroupDetailScope.DirectMessageScope -> generateDirectMessageItems()
        is GroupDetailScope.GroupScope -> generateGroupDataItems(currentScope)
        else -> emptyList()
      }
      _items.emit(list)
    }
  }

  /**
   * The cached data is extracted before the network fetch, so stored data can appear before fresh
   * data arrives.
   */
  private fun getData(scope: GroupDetailScope?) {
    viewModelScope.launch(dispatcherProvider.io) {
      // A suggested group takes its title, image and description from the suggestion; a null
      // result leaves them as they were. Errors here are only logged.
      if (scope is GroupDetailScope.SuggestedScope) {
        try {
          suggestedGroupId?.let { groupRepository.fetchSuggestedGroup(it) }?.let { suggested ->
            title = suggested.irlSuggestedGroup.title
            image = suggested.irlSuggestedGroup.image
            description = suggested.irlSuggestedGroup.description
          }
        } catch (error: Throwable) {
          LogUtils.error("getGroupData", error.message, error)
        }
      }
      // Read before registering observers so that isGroupRestricted and the options sheet have a
      // value early.
      status = getScopeStatus(scope)
      registerGroupChanged(scope)
      extractGroupData(scope)
      fetchGroupData(scope)
    }
  }

  /**
   * Errors are only logged; nothing is posted to errorLiveData.
   */
  private fun validateDataChanged() {
    viewModelScope.launch(dispatcherProvider.io) {
      try {
        extractGroupData(detailScope)
      } catch (error: Throwable) {
        LogUtils.error("validateDataChanged", error.message, error)
      }
    }
  }

  /**
   * Without a groupId, nothing is emitted. A success emits true, and a failure posts the error and
   * emits nothing.
   */
  fun deleteGroup(): LiveData<Boolean> = liveData {
    showLoading()
    isProcessing = true

    val id = groupId ?: run {
      hideLoading()
      isProcessing = false
      return@liveData
    }

    try {
      groupRepository.deleteGroup(id)
      hideLoading()
      emit(true)
    } catch (error: Throwable) {
      LogUtils.error(TAG, "deleteGroup", error)
      hideLoading()
      this@GroupDetailViewModel.errorLiveData.postValue(error)
    }

    isProcessing = false
  }

  /**
   * Group details are requested only in CHAT mode and only while the group info has not been seen.
   */
  fun onToolbarTitleClick() {
    viewModelScope.launch(dispatcherProvider.io) {
      val item = chatItem.value
      val hasSeenGroupInfo = cacheManager.hasSeenGroupInfo()
      val shouldShowGroupDetails = !hasSeenGroupInfo && viewMode == ViewMode.CHAT
      _events.emit(UiEvent.ShowDetailsScreen(item, shouldShowGroupDetails))
    }
  }

  /**
   * The key comes from the group loaded by extractGroupData; while it is missing, an error event
   * with no message is emitted.
   */
  fun edit() {
    viewModelScope.launch {
      val key = group?.irlGroup?.key

      if (key != null) {
        _events.emit(UiEvent.GoToEditGroup(key))
      } else {
        _events.emit(UiEvent.ShowError(null))
      }
    }
  }

  fun removeImage() {
    image = null
  }

  /** The group's pending join requests counted, or null while no group id is set. */
  fun requestingMembersCountLiveData(): LiveData<Int>? = groupId?.let { id -> groupRepository.observeGroupFriends(id).map { it.size } }

  /**
   * Converts the repository's flow into LiveData for the current groupId, or returns null when
   * none is set.
   */
  fun membersCount(): LiveData<Int>? {
    val id = groupId
    return if (id != null) groupRepository.observeMemberCount(id).asLiveData() else null
  }

  /**
   * Delegates to mute, where a null date is what this method passes for unmuting.
   */
  fun unmute(): LiveData<Resource<Void>> {
    return mute(null)
  }

  /**
   * Emits, updates chatItem and broadcasts the change only when the repository returns an updated
   * item; an unchanged group is not sent. Detail mode is restored whether or not anything was
   * saved; a failure goes to errorLiveData.
   */
  fun updateGroupItem(): LiveData<ChatItem> = liveData {
    showLoading()
    try {
      withContext(dispatcherProvider.io) {
        // Nothing is saved, posted or broadcast when no field differs from the chat item.
        val updated = if (isDataChanged()) groupRepository.updateGroup(groupId, title, description, image, null, null, null, null, null) else null
        if (updated != null) {
          chatItem.postValue(updated)
          broadcaster.sendGroupUpdated(updated.id)
          emit(updated)
        }
      }
      changeViewMode(ViewMode.DETAIL)
      generateDataItems()
    } catch (error: Throwable) {
      errorLiveData.postValue(error)
    }
    hideLoading()
  }

  fun otherUser(): IRLUser? = chatItem.value?.getUserToShow(userRepository.getCurrentUserId())

  fun isMember(): Boolean = status.hasFlag(2)

  /**
   * Without a groupId, nothing is emitted.
   */
  fun leaveGroup(): LiveData<Resource<Void>> = liveData {
    val id = groupId ?: return@liveData
    try {
      emit(Resource.loading(null))
      isProcessing = true
      withContext(dispatcherProvider.io) {
        // The local state becomes NOT_A_MEMBER before leaveGroup runs; a failure restores it below.
        membershipRepository.setMembershipState(id, MembershipState.NOT_A_MEMBER)
        groupRepository.leaveGroup(id)
      }
      isProcessing = false
      emit(Resource.success())
    } catch (error: Throwable) {
      // Restores membership after the optimistic change above when leaving fails.
      membershipRepository.setMembershipState(id, MembershipState.IS_A_MEMBER)
      isProcessing = false
      emit(Resource.error(error))
    }
  }

  /**
   * Without a chat item, an error is emitted with no cause. Otherwise, status is replaced by the
   * value the repository returns, and then the group update is broadcast.
   */
  fun mute(date: Date?): LiveData<Resource<Void>> = liveData {
    val group = chatItem.value
    if (group == null) {
      emit(Resource.error(null))
      return@liveData
    }

    emit(Resource.loading(null))
    try {
      this@GroupDetailViewModel.status = chatRepository.mute(group, date)
      emit(Resource.success(null))
      broadcaster.sendGroupUpdated(group.id)
    } catch (error: Throwable) {
      emit(Resource.error(error))
    }
  }

  /**
   * The options sheet opens only once both a scope and a permission state are available.
   */
  fun onClickOptionMenu() {
    viewModelScope.launch(dispatcherProvider.io) {
      val currentScope = detailScope
      val state = permissionState
      if (currentScope != null && state != null) {
        _events.emit(UiEvent.ShowGroupOptionsSheet(status, currentScope, state))
      }
    }
  }

  /**
   * Unsaved changes ask for discard confirmation first. An existing group returns to detail mode,
   * and a new one closes the screen.
   */
  fun cancel() {
    viewModelScope.launch(dispatcherProvider.io) {
      when {
        isDataChanged() -> _events.emit(UiEvent.ShowDiscardChangesDialog)
        isExistingGroup -> {
          showDetail()
          _events.emit(UiEvent.ExitEditMode)
        }
        else -> _events.emit(UiEvent.Close)
      }
    }
  }

  /**
   * Does nothing until a chat item has been loaded.
   */
  fun onReportAndBlock() {
    viewModelScope.launch {
      val item = chatItem.value
      if (item != null) {
        _events.emit(UiEvent.ShowReportSheet(item.key, item.name))
      }
    }
  }

  /**
   * Emits loading first, then an error when there is no groupId or the repository returns no
   * content.
   */
  fun createSnapchatSharContent(): LiveData<Resource<SnapLiveCameraContent>> = liveData {
    emit(Resource.loading(null))
    val id = groupId
    if (id == null) {
      emit(Resource.error())
      return@liveData
    }

    val content = groupRepository.createSnapchatContent(id)
    if (content == null) {
      emit(Resource.error())
    } else {
      emit(Resource.success(content))
    }
  }

  /**
   * One-off actions for the screen, sent through events.
   */
  sealed class UiEvent {
    object Close : UiEvent()

    object Finish : UiEvent()

    data class GoToEditGroup(val groupKey: String) : UiEvent()

    object ExitEditMode : UiEvent()

    data class ShowDetailsScreen(val item: ChatItem?, val shouldShowGroupDetails: Boolean) : UiEvent()

    object ShowDiscardChangesDialog : UiEvent()

    data class ShowError(val message: String?) : UiEvent()

    data class ShowGroupAtCapacity(val groupId: Long, val groupKey: String) : UiEvent()

    data class ShowGroupOptionsSheet(
        val status: Int,
        val scope: GroupDetailScope,
        val permissionState: PermissionState
    ) : UiEvent()

    data class ShowReportSheet(val groupKey: String, val groupName: String) : UiEvent()

    data class ShowUserOptionsSheet(val scope: UserOptionsScope, val displayName: String) : UiEvent()
  }
}
