/*
 * Holds the event being created or edited as an EventState in a state flow and turns each change
 * into three published outputs: the screen's EventUiState, the toolbar's ToolbarUiState and the
 * list of metadata rows. Screen input arrives as UserAction values, each handled in a coroutine on
 * viewModelScope; most handlers copy the state and call updateState, which stores it and rebuilds
 * all three outputs. One-shot requests go to the fragment through a buffered channel, and
 * navigation goes to the activity through a shared flow. Loading an event by id or key fetches it
 * on the IO dispatcher and fills the state from it. It then launches follow-up fetches of
 * permissions, attendees and, when the start option asks for them, recommended events, each of
 * which republishes when it finishes. Saving and deleting go through the invite repository, and
 * saving a stored recurring event first sends a confirmation whose callback chooses whether all
 * occurrences change.
 */
package co.pridalor.android.features.createinvite

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.event.ui.EventUiState
import app.event.ui.InviteRequestParams
import app.pelratec.PelraTecView
import app.social.DataItem
import app.social.PhotoResource
import app.social.TimezoneInfo
import app.ui.common.ToolbarUiState
import app.ui.items.ChatListEntry
import app.ui.items.ImageItem
import app.ui.items.InteractiveSwitchItem
import app.ui.items.InviteItem
import app.util.LogUtils
import appsupport.ResourceProvider
import co.pridalor.android.R
import co.pridalor.android.domain.usecases.GetEventInfoUseCase
import co.pridalor.android.features.chat.tab.model.ChatTabType
import co.pridalor.android.features.createinvite.people.AttendeesCounterItem
import co.pridalor.android.features.createinvite.usecase.CreateEventMetadataUseCase
import co.pridalor.android.features.profile.ProfileFollowingOptionsExecutor
import co.pridalor.android.features.welnovel.facades.WelnovelGenerationFacade
import co.pridalor.android.features.welnovel.facades.WelnovelPickerFacade
import co.pridalor.android.network.repositories.ChatRepository
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository
import co.pridalor.android.permission.domain.entities.PermissionsSetting
import com.google.android.gms.maps.model.LatLng
import com.pridalor.android.core.ui.entities.PrivacyStatus
import com.pridalor.android.welnovel.data.entity.WelnoVelMedia
import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate
import com.pridalor.core.domain.entity.ImageResource
import com.pridalor.core.model.InviteDate
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.IRLRecurringEvent
import com.pridalor.core.model.event.InviteLocation
import com.pridalor.core.model.event.SuggestionPlan
import com.pridalor.core.model.event.SuggestionsData
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.people.PeopleAttendingStatus
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.repository.Resource
import com.pridalor.ui.adapter.BasicSheetItem
import com.pridalor.ui.interfaces.AppBarState
import com.pridalor.ui.viewmodel.IRLViewModel
import com.pridalor.uimodel.ViewMode
import com.prolificinteractive.materialcalendarview.CalendarDay
import dispatchers.DispatcherProvider
import features.createinvite.DataItemsInfo
import features.createinvite.MetadataItemsScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.pridalor.core.domain.entity.ExploreStatus
import kotlinx.parcelize.Parcelize
import permissions.PermissionRepository
import java.util.GregorianCalendar
import java.util.Date
import java.util.TimeZone

/**
 * The event screen's view model (InviteActivity, InviteFragment and their sheets share it through the
 * activity). Written from its callers: the screens send [UserAction]s through [sendUserAction] and
 * read the event's [uiState], the toolbar's [result], one-shot [uiEvents] for the fragment and
 * [actions] for the activity. The event being created or edited stands in [state]; a loaded event
 * fills it, and the repositories do the work.
 */
class EventViewModel(
    private val resourceProvider: ResourceProvider,
    private val chatRepository: ChatRepository,
    override val inviteRepository: InviteRepository,
    override val groupRepository: GroupRepository,
    override val userRepository: UserRepository,
    private val permissionRepository: PermissionRepository,
    override val friendActionRepository: FriendActionRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val pelraTecView: PelraTecView,
    private val appEventTracker: LocalBroadcastManager,
    val context: Context,
    private val getEventInfoUseCase: GetEventInfoUseCase,
    val welnovelPickerFacade: WelnovelPickerFacade,
    private val welnovelGenerationFacade: WelnovelGenerationFacade,
    private val createEventMetadataUseCase: CreateEventMetadataUseCase,
) : IRLViewModel(), ProfileFollowingOptionsExecutor {

    /** What the person does on the event screens. */
    sealed class UserAction {
        data class OnStart(val inviteOption: InviteOption) : UserAction()
        data class OnBackPressed(val isSingleBackNavigation: Boolean) : UserAction()
        data class OnClickToolbar(val isShowingDetailTab: Boolean) : UserAction()
        data class OnChangedAppbarState(val state: AppBarState) : UserAction()
        data class TitleChanged(val title: String?) : UserAction()
        data class ChangeTitle(val title: String?) : UserAction()
        data class ChangeDescription(val description: String?) : UserAction()
        data class ChangeTimezone(val timezone: String) : UserAction()
        data class ChangeTopics(val topics: List<String>) : UserAction()
        data class ChangeImage(val image: ImageItem?) : UserAction()
        data class ChangeLocation(val location: InviteLocation?) : UserAction()
        /**
         * With shouldEmit false, the new date and recurrence are stored but the screen is not
         * republished until the next update.
         */
        data class ChangeEventDate(val date: InviteDate, val recurringEvent: IRLRecurringEvent?, val shouldEmit: Boolean) : UserAction()
        data class ChangeTemplate(val template: WelnoVelTemplate, val text: String?, val index: Int) : UserAction()
        data class OptionToggled(val enabled: Boolean) : UserAction()
        data class SettingToggled(val enabled: Boolean) : UserAction()
        data class OnChangedChatEnable(val enable: Boolean) : UserAction()
        data class OnChangedInviteFriendsEnable(val enable: Boolean) : UserAction()
        data class StatusAction(val status: Int) : UserAction()
        data class ConfirmDeleteAllRecurringEvent(val deleteAll: Boolean) : UserAction()
        object RemoveLocation : UserAction()
        object EditDate : UserAction()
        object Select : UserAction()
        object EditPermissions : UserAction()
        object Remove : UserAction()
        object ViewImage : UserAction()
        object Retry : UserAction()
        object Edit : UserAction()
        object DeleteSelected : UserAction()
        object Confirm : UserAction()
        object DiscardChanges : UserAction()
        object OnClickChat : UserAction()
        object OnClickSave : UserAction()
        object SecondaryAction : UserAction()
        object Add : UserAction()
        object Cancel : UserAction()
        object Skip : UserAction()
        object EditDescription : UserAction()
        object OnClickBack : UserAction()
    }

    /** One-shot events for InviteFragment. */
    sealed class UiEvent {
        object ShowActionFragment : UiEvent()
        data class ShowSuggestions(val data: SuggestionsData) : UiEvent()
        data class UpdateTitle(val title: String?) : UiEvent()
        data class OpenPrivacyAndVisibility(val scope: PrivacyStatus) : UiEvent()
        data class OpenMap(val location: InviteLocation, val isEditable: Boolean) : UiEvent()
        data class OpenPermissions(val setting: PermissionsSetting) : UiEvent()
        data class RequestLocation(val location: InviteLocation?) : UiEvent()
        data class OpenDateTimePicker(val date: InviteDate, val recurringEvent: IRLRecurringEvent?) : UiEvent()
        data class OpenPhotos(val photos: List<String>?) : UiEvent()
        object ConfirmDeleteRecurring : UiEvent()
        object ConfirmDelete : UiEvent()
        object ConfirmDiscardChanges : UiEvent()
        /**
         * The fragment calls onConfirm with the person's answer. onMainAction passes a callback
         * that saves with that answer as applyToAll.
         */
        data class ConfirmUpdateAllRecurring(val onConfirm: (Boolean) -> Unit) : UiEvent()
        data class ConfirmUpdateRecurring(val onConfirm: () -> Unit) : UiEvent()
        data class OpenInvite(val inviteId: Long) : UiEvent()
        /** ContentInputBottomSheet: type 0 the description, 1 the link. */
        data class OpenInputContent(val type: Int, val currentValue: String?) : UiEvent()
        data class OpenLink(val link: String, val title: String?) : UiEvent()
        object OpenSearchLocation : UiEvent()
        data class SearchTimezone(val timezone: TimezoneInfo) : UiEvent()
        data class OpenTags(val eventId: Long, val selectedTopics: List<String>) : UiEvent()
        data class CopyToClipboard(val title: String?, val link: String) : UiEvent()
    }

    /** Navigation that InviteActivity carries out. */
    sealed class Action {
        /** The event is shown on its own (InviteFragment over the chat tabs). */
        object OnConfirm : Action()
        /** Back to the chat tabs. */
        object OnCancel : Action()
        /** The chat tab is selected. */
        object OnReset : Action()
        /** The screen closes. */
        object OnSave : Action()
        /** The tabs are reset. */
        object OnDismiss : Action()
    }

    /** Which menu InviteMenuBottomDialog shows. */
    sealed class EventMenuScope : Parcelable {
        /**
         * Parcelable, so a menu scope can be put in a Bundle for the dialog.
         */
        @Parcelize
        object EventDetailMenu : EventMenuScope()

        @Parcelize
        data class ExploreMenu(val joined: Boolean) : EventMenuScope()
    }

    /** The event as it is created or edited; a loaded event fills it. */
    data class EventState(
        val id: Long = 0L,
        val key: String? = null,
        val name: String? = null,
        val details: String? = null,
        val notes: String? = null,
        val link: String? = null,
        val image: PhotoResource? = null,
        val inviteDate: InviteDate = InviteDate.Companion(null).createDefault(),
        val recurringEvent: IRLRecurringEvent? = null,
        val location: InviteLocation? = null,
        val scope: Event.Scope = Event.Scope.PERSONAL,
        val tags: List<String> = emptyList(),
        val timezone: TimezoneInfo = timezoneOf(TimeZone.getDefault().id),
        val isLiveStream: Boolean = false,
        val permissionsSetting: PermissionsSetting? = null,
        val attendeeCounters: AttendeesCounterItem = AttendeesCounterItem(),
        val attendeeLimit: Int = 0,
        val peoplesToInvite: List<DataItem> = emptyList(),
        val viewMode: ViewMode = ViewMode.EDITING,
        val isEditable: Boolean = true,
        val isDefaultCreation: Boolean = true,
        val appBarState: AppBarState = AppBarState.EXPANDED,
        val isShowingDetailTab: Boolean = false,
        val suggestions: SuggestionsData? = null,
    ) {
        /**
         * Zero is the default id of an unsaved event, so any positive id marks a stored event.
         * Many branches below switch between create and edit behaviour on this flag.
         */
        val hasPersistedId: Boolean get() = id > 0L
        val imageUrl: String? get() = image?.imageResource?.url
        val peopleToInviteCount: Int get() = peoplesToInvite.size
    }

    /**
     * Supplies ProfileFollowingOptionsExecutor with this view model's coroutine scope, dispatchers
     * and view.
     */
    override val scope: CoroutineScope get() = viewModelScope
    override val dispatchers: DispatcherProvider get() = dispatcherProvider
    override val contextSource: PelraTecView get() = pelraTecView

    /**
     * The last loaded Event. It is null until a load succeeds, and null again after a load fails.
     * creatorId, isEditable, the toolbar and the menus read the loaded event from here, while
     * unsaved edits live only in stateFlow.
     */
    private val eventData = MutableStateFlow<Event?>(null)
    private val stateFlow = MutableStateFlow(EventState())
    /**
     * Reads the flow's current value on each access, so code that reads state after a suspension
     * sees changes that other coroutines made in the meantime.
     */
    val state: EventState get() = stateFlow.value
    /**
     * Null until OnStart arrives. While it is null, loadRecommendations does nothing and publish
     * passes false for showing recommended events.
     */
    private var inviteOption: InviteOption? = null
    /**
     * Read only by publish. It is not part of EventState, so a change reaches the screen only at
     * the next publish() call.
     */
    private var loading = MutableStateFlow(false)

    private val mutableUiState = MutableStateFlow<EventUiState?>(null)
    val uiState: StateFlow<EventUiState?> = mutableUiState.asStateFlow()
    private val mutableToolbar = MutableStateFlow<ToolbarUiState?>(null)
    val result: StateFlow<ToolbarUiState?> = mutableToolbar.asStateFlow()
    /**
     * Buffered, so a send does not suspend until the buffer fills, even while the fragment is not
     * collecting. receiveAsFlow delivers each event to only one collector.
     */
    private val uiEventChannel = Channel<UiEvent>(Channel.BUFFERED)
    val uiEvents: Flow<UiEvent> = uiEventChannel.receiveAsFlow()
    /**
     * Up to 8 actions are buffered for slow collectors so that emit does not suspend. With no
     * collector at all, an emitted action is dropped, because a SharedFlow without replay keeps
     * nothing for later subscribers.
     */
    private val mutableActions = MutableSharedFlow<Action>(extraBufferCapacity = 8)
    val actions: SharedFlow<Action> = mutableActions.asSharedFlow()
    private val mutableMetadata = MutableStateFlow<List<DataItem>>(emptyList())
    val metadataItems: StateFlow<List<DataItem>> = mutableMetadata.asStateFlow()
    /**
     * The last device location from onLocationResult; it is null until then, or when none was
     * available. Every metadata build receives it.
     */
    private var currentLocation: LatLng? = null
    /** "More like this": the recommended events stored in the event's section, read back. */
    private var plans: List<DataItem> = emptyList()
    /**
     * Assigned only when the recommendations collection starts. loadRecommendations checks it, so
     * a second call never starts a second collector.
     */
    private var plansJob: kotlinx.coroutines.Job? = null
    /** The people going, fetched once the event is loaded. */
    private var attendingUsers: List<PeopleAttendingStatus> = emptyList()

    /**
     * eventId and inviteId both return state.id, where 0 means the event is not stored yet.
     */
    val eventId: Long get() = state.id
    val inviteId: Long get() = state.id
    val eventCode: String? get() = state.key
    /** The host: the loaded event's creator (its user id without one); no one while a stored event is not loaded. */
    val creatorId: Long get() = eventData.value?.let { it.creator?.irlUser?.id ?: it.irlEvent.userId } ?: if (state.hasPersistedId) 0L else currentUserId
    val currentUserId: Long get() = userRepository.getCurrentUserId()
    val isSelfUser: Boolean get() = currentUserId != 0L
    /**
     * A new event (id 0) counts as the user's own. A stored one counts only once creatorId
     * matches. For example, with id 42 and no loaded event, creatorId is 0, so isCreator is false
     * for any current user id other than 0.
     */
    val isCreator: Boolean get() = !state.hasPersistedId || creatorId == currentUserId
    /**
     * A loaded event that has expired is read-only even for its creator. With no loaded event,
     * isCreator alone decides.
     */
    val isEditable: Boolean get() = isCreator && eventData.value?.irlEvent?.isExpired != true
    val isReadOnly: Boolean get() = !isEditable
    /**
     * Edit-only requests (link input, description, tags) need both rights to edit and the screen
     * being in EDITING mode. The same event viewed in DETAIL or CHAT gets other behaviour or none.
     */
    private val isEditing: Boolean get() = isEditable && ViewMode.EDITING == state.viewMode
    val groupsIdsSize: Int get() = eventData.value?.groups?.size ?: 0
    /**
     * Each read builds a new LiveData, which queries the repository once when observed and maps
     * the result to group ids only.
     */
    val ownerGroups: LiveData<List<Long>>
        get() = liveData { emit(inviteRepository.getOwnerGroups(state.id).map { it.groupId }) }

    /**
     * Each action runs in its own coroutine, so the caller returns at once. Handlers that suspend,
     * such as a channel send or an action emit, are not awaited.
     */
    fun sendUserAction(action: UserAction) {
        viewModelScope.launch { onUserAction(action) }
    }

    private suspend fun onUserAction(action: UserAction) {
        when (action) {
            is UserAction.OnStart -> {
                // Stored before loadRecommendations runs, which returns early unless an event is
                // also loaded. onEventLoaded calls it again, so recommendations start whichever of
                // the two happens last.
                inviteOption = action.inviteOption
                loadRecommendations()
            }
            // From the event's chat tabs (CHAT) Back leaves the event; from its detail or edit form over them, it returns to the tabs.
            is UserAction.OnBackPressed -> if (action.isSingleBackNavigation || !state.hasPersistedId || ViewMode.CHAT == state.viewMode) mutableActions.emit(Action.OnSave) else {
                updateState(state.copy(viewMode = ViewMode.CHAT, isShowingDetailTab = false))
                mutableActions.emit(Action.OnCancel)
            }
            is UserAction.OnClickToolbar -> {
                // Tapping the toolbar always shows the detail view with the app bar expanded.
                // isShowingDetailTab decides whether publish marks the event-details chat tab.
                updateState(state.copy(viewMode = ViewMode.DETAIL, appBarState = AppBarState.EXPANDED, isShowingDetailTab = action.isShowingDetailTab))
            }
            is UserAction.OnChangedAppbarState -> stateFlow.value = state.copy(appBarState = action.state)
            is UserAction.TitleChanged -> {
                // The template picker receives the title as well; a null title is passed as an
                // empty string.
                welnovelPickerFacade.setInputText(action.title ?: "")
                updateState(state.copy(name = action.title))
            }
            // The content sheet's results (InviteFragment.applyData): data_type 0 is the description
            // the sheet edits, 1 the link.
            is UserAction.ChangeTitle -> updateState(state.copy(details = action.title))
            is UserAction.ChangeDescription -> updateState(state.copy(link = action.description))
            is UserAction.ChangeTimezone -> updateState(state.copy(timezone = timezoneOf(action.timezone)))
            is UserAction.ChangeTopics -> updateState(state.copy(tags = action.topics))
            is UserAction.ChangeImage -> updateState(state.copy(image = action.image?.resource))
            // A place chosen switches to editing: the host saves it there.
            is UserAction.ChangeLocation -> updateState(state.copy(viewMode = ViewMode.EDITING, location = action.location))
            UserAction.RemoveLocation -> updateState(state.copy(location = null))
            is UserAction.ChangeEventDate -> {
                // Written straight into the flow, so the date is kept even when shouldEmit is
                // false. updateState(state) then only republishes the value already stored.
                stateFlow.value = state.copy(inviteDate = action.date, recurringEvent = action.recurringEvent)
                if (action.shouldEmit) updateState(state)
            }
            is UserAction.ChangeTemplate ->
                welnovelPickerFacade.selectTemplate(action.template, action.text, action.index)
            is UserAction.OptionToggled -> updateState(state.copy(isLiveStream = action.enabled))
            is UserAction.SettingToggled -> updateState(state.copy(scope = if (action.enabled) Event.Scope.PUBLIC else Event.Scope.PERSONAL))
            is UserAction.OnChangedChatEnable -> setChatEnabled(action.enable)
            // Guests can invite their friends: the setting's canInviteFriends (sent as "type").
            is UserAction.OnChangedInviteFriendsEnable ->
                changeInvitePermission(PermissionsSetting.copyWithDefaults(permissions(), null, null, false, false, false, false, null, action.enable, 127, null))
            // The plan status button opens the RSVP buttons (EventActionFragment: join, interested, next time).
            is UserAction.StatusAction -> uiEventChannel.send(UiEvent.ShowActionFragment)
            is UserAction.ConfirmDeleteAllRecurringEvent -> deleteEvent(action.deleteAll)
            UserAction.EditDate -> uiEventChannel.send(UiEvent.OpenDateTimePicker(state.inviteDate, state.recurringEvent))
            UserAction.Select -> {
                // Marked follows the scope; it counts as public unless the event is editable and
                // not public.
                val isPublic = state.scope.isPublic()
                // Example: an editable PERSONAL event gives PrivacyStatus(false, false). A PUBLIC
                // event, or any event the user cannot edit, gives true as the second value.
                uiEventChannel.send(UiEvent.OpenPrivacyAndVisibility(PrivacyStatus(isPublic, !(isEditable && !isPublic))))
            }
            // Nothing opens until permissionsSetting is known, that is, after the fetch in
            // onEventLoaded or after a local change through changeInvitePermission.
            UserAction.EditPermissions -> state.permissionsSetting?.let { uiEventChannel.send(UiEvent.OpenPermissions(it)) }
            UserAction.Remove -> {
                val location = state.location
                // With a place set, the map opens, and it is editable only when the user may edit.
                // Without a place, an editor gets the place search and anyone else gets nothing.
                if (location != null) uiEventChannel.send(UiEvent.OpenMap(location, isEditable))
                else if (isEditable) uiEventChannel.send(UiEvent.OpenSearchLocation)
            }
            // listOfNotNull yields an empty list when there is no image URL, so the photo viewer
            // is still opened.
            UserAction.ViewImage -> uiEventChannel.send(UiEvent.OpenPhotos(listOfNotNull(state.imageUrl)))
            // Generates again from the current title with the template picked earlier. Nothing
            // happens when no template is selected.
            UserAction.Retry -> welnovelPickerFacade.getSelectedTemplate()?.let { template ->
                welnovelGenerationFacade.generate(viewModelScope, state.name.orEmpty(), template)
            }
            UserAction.Edit -> updateState(state.copy(viewMode = ViewMode.EDITING))
            // Confirm deletes with allRecurring false, while ConfirmDeleteAllRecurringEvent passes
            // the person's answer.
            UserAction.DeleteSelected ->
                uiEventChannel.send(if (state.recurringEvent != null) UiEvent.ConfirmDeleteRecurring else UiEvent.ConfirmDelete)
            UserAction.Confirm -> deleteEvent(false)
            UserAction.DiscardChanges -> {
                // Edits are dropped by rebuilding the state from the last loaded event. stateOf
                // leaves permissionsSetting null, so permissions() falls back to the event's own
                // settings. If no event was loaded, the edits stay and only the mode changes.
                eventData.value?.let { stateFlow.value = stateOf(it) }
                updateState(state.copy(viewMode = ViewMode.DETAIL))
            }
            UserAction.OnClickChat -> mutableActions.emit(Action.OnReset)
            // Opens the parent event of this occurrence, and does so only when the loaded event
            // has one.
            UserAction.OnClickSave -> eventData.value?.parentEvent?.eventId?.let { uiEventChannel.send(UiEvent.OpenInvite(it)) }
            // A stored event in editing asks before its edits are thrown away. A new event, or one
            // being viewed, dismisses at once.
            UserAction.SecondaryAction -> if (ViewMode.EDITING == state.viewMode && state.hasPersistedId) {
                uiEventChannel.send(UiEvent.ConfirmDiscardChanges)
            } else {
                mutableActions.emit(Action.OnDismiss)
            }
            // The rows of InviteFragment.onEditMetaData: link (also a tapped link), description,
            // timezone (its row shows in the detail, so the host picks it there), topics, and the
            // invite-via-link action.
            UserAction.Add -> if (isEditing) uiEventChannel.send(UiEvent.OpenInputContent(1, state.link))
                else state.link?.let { uiEventChannel.send(UiEvent.OpenLink(it, state.name)) }
            // Sends the current description as the sheet's starting value. Outside editing nothing
            // happens.
            UserAction.EditDescription -> if (isEditing) uiEventChannel.send(UiEvent.OpenInputContent(0, state.details))
            // Only an editor can pick a timezone; the current one is passed as the starting value.
            UserAction.OnClickBack -> if (isEditable) uiEventChannel.send(UiEvent.SearchTimezone(state.timezone))
            // Opens the topic picker with the current tags selected. The id is 0 for an event that
            // is not stored yet.
            UserAction.Cancel -> if (isEditing) uiEventChannel.send(UiEvent.OpenTags(state.id, state.tags))
            // Nothing is copied until the loaded event has a share URL. The title goes along as
            // the clipboard label.
            UserAction.Skip -> eventData.value?.irlEvent?.shareUrl?.let { uiEventChannel.send(UiEvent.CopyToClipboard(state.name, it)) }
        }
    }

    /** Stores [newState] and publishes what the screens show of it. */
    private fun updateState(newState: EventState) {
        // Stored before publish, which reads state back instead of receiving newState.
        stateFlow.value = newState
        publish()
    }

    /**
     * Rebuilds all three outputs from the same reading of state and eventData, so an extra call
     * only repeats work. The many booleans are passed by position and must follow the order of the
     * EventUiState and ToolbarUiState constructors.
     */
    private fun publish() {
        val current = state
        val event = eventData.value
        // Any mode other than EDITING, that is DETAIL or CHAT, counts as viewing. Many flags below
        // are its negation.
        val viewing = ViewMode.EDITING != current.viewMode
        // The image's button (the photos sheet, which changes it): only while the host edits, as only an editable event changes its image.
        mutableUiState.value = EventUiState(
            loading.value, current.appBarState, isEditing, current.image != null, current.imageUrl,
            viewing, current.name, !viewing, !viewing, event?.creator?.irlUser, true, !viewing,
            if (current.hasPersistedId) R.string.save else R.string.create, !current.name.isNullOrBlank(),
            // A guest's RSVP (the plan status and EventActionFragment's buttons); the host edits instead.
            viewing && current.hasPersistedId && !isCreator, viewing && current.hasPersistedId,
            event?.planStatus(currentUserId, 0) ?: 0, viewing && current.hasPersistedId && !isCreator, true, !viewing,
            current.suggestions != null && !current.hasPersistedId, current.suggestions,
            if (viewing && current.hasPersistedId) R.menu.invite_menu else null, R.string.add_photo,
            current.hasPersistedId && ViewMode.CHAT == current.viewMode && !current.isShowingDetailTab,
            if (current.isShowingDetailTab) ChatTabType.EVENT_DETAILS else null,
            current.hasPersistedId, viewing, current.hasPersistedId, current.location, current.attendeeCounters, false
        )
        // A light status bar (dark icons): the screen's top is its toolbar on the light background.
        mutableToolbar.value = ToolbarUiState(
            R.drawable.ic_more_options, R.drawable.ic_arrow_back, current.hasPersistedId, event?.creator != null,
            event?.creator, true, current.name, event?.groups?.isNotEmpty() == true, event?.groups?.firstOrNull()?.irlGroup?.name,
            null, null, true, false, current.image != null, R.string.create_event
        )
        // The hosting group (the create screen's group row, while editing): the event's first group.
        val info = event?.let { DataItemsInfo(it, it.groups.firstOrNull()?.let { group -> GroupItem.createFromMembers(group, currentUserId = currentUserId) }, plans, attendingUsers, it.groups) }
        // The Footer scope (MetadataItemsScope's default): the edit form while editing, the event's detail once viewed.
        mutableMetadata.value = createEventMetadataUseCase.createItems(
            MetadataItemsScope(current, info, inviteOption?.showRecommendEvents == true, currentLocation, isCreator, ChatListEntry.Footer.INSTANCE)
        ).orEmpty()
    }

    /**
     * Maps a loaded event into a fresh EventState in DETAIL mode. Fields the event does not supply
     * here, such as permissions, invitees, suggestions and the app bar state, fall back to their
     * defaults. A location exists only when the event has a location name.
     */
    private fun stateOf(event: Event): EventState {
        val irlEvent = event.irlEvent
        return EventState(
            id = irlEvent.eventId,
            key = irlEvent.key,
            name = irlEvent.title,
            details = irlEvent.description,
            link = irlEvent.link,
            image = irlEvent.inviteImageURL?.let { PhotoResource(ImageResource.ImageUrl(it), null) },
            inviteDate = InviteDate.Companion(null).fromEvent(irlEvent),
            recurringEvent = event.recurringEvent,
            location = irlEvent.locationName?.let {
                // The location carries the event's id along with the place name, address,
                // coordinates, city, state and postal code.
                InviteLocation(irlEvent.eventId, it, irlEvent.locationAddress, irlEvent.locationLatitude, irlEvent.locationLongitude,
                    irlEvent.city, irlEvent.state, irlEvent.postalCode, null)
            },
            scope = event.scope,
            tags = event.hashTagNames,
            timezone = timezoneOf(irlEvent.timezone ?: TimeZone.getDefault().id),
            isLiveStream = irlEvent.isLiveStrem,
            attendeeCounters = AttendeesCounterItem.Companion.fromEvent(event),
            viewMode = ViewMode.DETAIL,
            isDefaultCreation = false,
        )
    }

    /**
     * The shared end of both load paths and of a save of a stored event. A null event still clears
     * loading and republishes, but it skips the title event and all follow-up fetches.
     */
    private fun onEventLoaded(event: Event?, viewMode: ViewMode) {
        eventData.value = event
        loading.value = false
        if (event == null) {
            publish()
            return
        }
        // isCreator is read after eventData is set, so it already sees the new event's creator.
        stateFlow.value = stateOf(event).copy(viewMode = viewMode, isEditable = isCreator)
        publish()
        // Sent in its own coroutine, so onEventLoaded itself never suspends.
        viewModelScope.launch { uiEventChannel.send(UiEvent.UpdateTitle(state.name)) }
        viewModelScope.launch {
            try {
                // If this fetch fails, the failure is only logged. permissions() then keeps using
                // the event's own settings.
                val setting = permissionRepository.getEventPermissionsSetting(event.eventId)
                stateFlow.value = state.copy(permissionsSetting = setting)
            } catch (e: Throwable) {
                LogUtils.error("EventViewModel", "permissions", e)
            }
        }
        viewModelScope.launch {
            try {
                // Fetched and stored, the people going (status 4, the host flagged) are read back.
                inviteRepository.getAttendees(event.eventId, null, false)
                attendingUsers = withContext(dispatcherProvider.io) { inviteRepository.getPeopleAttending(event.eventId, 4).first() }
            } catch (e: Throwable) {
                LogUtils.error("EventViewModel", "attendees", e)
            }
            // Runs whether or not the attendee fetch failed, so the rows show whatever attendees
            // are known.
            publish()
        }
        // Called on every load, but plansJob lets it start the collection only once.
        loadRecommendations()
    }

    /**
     * An event opened with its recommendations (InviteOption.showRecommendEvents, from Explore): the
     * screen asks for the location (the event's place, else the device's), and the section that
     * onLocationResult stores is read back into "More like this".
     */
    private fun loadRecommendations() {
        val event = eventData.value ?: return
        // Both conditions are needed: the stored section is keyed by the event id, and only an
        // option asking for recommendations starts it.
        if (inviteOption?.showRecommendEvents != true || plansJob != null) return
        // Keeps collecting for as long as the view model lives and republishes on each new stored
        // list. This includes the list written after onLocationResult fetches the section.
        plansJob = viewModelScope.launch {
            inviteRepository.getLocalRecommendEvents(event.eventId).flowOn(dispatcherProvider.io).collect {
                plans = it
                publish()
            }
        }
        // The screen answers this request through onLocationResult.
        viewModelScope.launch { uiEventChannel.send(UiEvent.RequestLocation(state.location)) }
    }

    /**
     * The id and key are set first, so the screen already counts as a stored event while loading.
     * A failure goes to onError and ends as a null event.
     */
    fun loadEvent(inviteId: Long, inviteKey: String?, isBrowsing: Boolean, viewMode: ViewMode) {
        stateFlow.value = state.copy(id = inviteId, key = inviteKey)
        loading.value = true
        publish()
        viewModelScope.launch {
            val event = try {
                withContext(dispatcherProvider.io) { getEventInfoUseCase(inviteId, !isBrowsing) }
            } catch (e: Throwable) {
                onError(e)
                null
            }
            onEventLoaded(event, viewMode)
        }
    }

    /**
     * Works like loadEvent, but only the key is set up front. The id stays as it was until the
     * fetched event replaces the state.
     */
    fun loadEventByKey(inviteKey: String, isBrowsing: Boolean, viewMode: ViewMode) {
        stateFlow.value = state.copy(key = inviteKey)
        loading.value = true
        publish()
        viewModelScope.launch {
            val event = try {
                withContext(dispatcherProvider.io) { inviteRepository.fetchInviteByKey(inviteKey) }
            } catch (e: Throwable) {
                onError(e)
                null
            }
            onEventLoaded(event, viewMode)
        }
    }

    /** A new event filled from a suggested one: its title, and its groups and people selected. */
    fun onStartWithSuggestedInviteData(suggestedInviteId: String) {
        val suggested = inviteRepository.suggestedEvent(suggestedInviteId)
        // The whole state is replaced, so earlier edits and any id are reset. Only the title comes
        // from the suggestion, and it is null when the suggestion is not found.
        updateState(EventState(name = suggested?.irlSuggestedEvent?.title))
        viewModelScope.launch { uiEventChannel.send(UiEvent.UpdateTitle(state.name)) }
    }

    /** A new event, on [day] when given, named after [plan] when given; the suggestions are offered. */
    fun startWithSuggestion(day: CalendarDay?, plan: SuggestionPlan?, eventCreationFlow: EventCreationFlow) {
        val date = day?.let {
            // CalendarDay months count from 1 and GregorianCalendar months from 0, hence month -
            // 1. The event starts at 12:00 local time and ends 3,600,000 ms, one hour, later.
            val start = GregorianCalendar(it.year, it.month - 1, it.day, 12, 0).time
            InviteDate(start, Date(start.time + 3_600_000L), true, true)
        } ?: InviteDate.Companion(null).createDefault()
        // isDefaultCreation holds only for EventCreationFlow.DEFAULT.
        updateState(EventState(name = plan?.name, inviteDate = date, isDefaultCreation = EventCreationFlow.DEFAULT == eventCreationFlow))
        viewModelScope.launch {
            if (plan != null) uiEventChannel.send(UiEvent.UpdateTitle(plan.name))
            // Each emission that carries data updates the suggestions and sends ShowSuggestions
            // again. Emissions without data are skipped.
            inviteRepository.getSuggestedData().collect { resource ->
                resource.data?.let { data ->
                    updateState(state.copy(suggestions = data))
                    uiEventChannel.send(UiEvent.ShowSuggestions(data))
                }
            }
        }
    }

    /**
     * Suspends on the channel send, so it must be called from a coroutine.
     */
    suspend fun applySuggestion(suggestionPlan: SuggestionPlan) {
        updateState(state.copy(name = suggestionPlan.name))
        uiEventChannel.send(UiEvent.UpdateTitle(suggestionPlan.name))
    }

    fun updateInvitedPeople(people: List<DataItem>) = updateState(state.copy(peoplesToInvite = people))

    /**
     * Matches on the friend's id, so every FriendItem for that friend is removed, not only the
     * same instance.
     */
    fun removeInvitedFriend(friend: FriendItem) =
        updateState(state.copy(peoplesToInvite = state.peoplesToInvite.filterNot { it is FriendItem && it.friend.id == friend.friend.id }))

    fun addImages(image: ImageItem) = updateState(state.copy(image = image.resource))

    fun uploadWelnoVel(media: WelnoVelMedia?) {
        // A null media leaves everything unchanged. Otherwise the picker takes the media in a
        // coroutine.
        media ?: return
        viewModelScope.launch { welnovelPickerFacade.selectWelnovelMedia(media) }
    }

    fun updateVisibility(isPublic: Boolean) =
        updateState(state.copy(scope = if (isPublic) Event.Scope.PUBLIC else Event.Scope.PERSONAL))

    /** The privacy switch: a public event, or a private one. */
    fun selectScope(isPublic: Boolean) = updateVisibility(isPublic)

    /**
     * Replaces the whole setting. The chat and invite-friends switches build theirs from
     * permissions(), so they keep the other values already set.
     */
    fun changeInvitePermission(setting: PermissionsSetting) = updateState(state.copy(permissionsSetting = setting))

    /** The event's settings: those changed or loaded; else the loaded event's, or a new event's defaults. */
    private fun permissions(): PermissionsSetting = state.permissionsSetting
        ?: eventData.value?.irlEvent?.let { PermissionsSetting.FACTORY.fromEvent(it) } ?: PermissionsSetting.FACTORY.createEventDefault()

    /** The event chat's switch: whether the event has its chat (canChat, which the switch shows). */
    fun setChatEnabled(enable: Boolean) =
        changeInvitePermission(PermissionsSetting.copyWithDefaults(permissions(), null, null, enable, false, false, false, null, false, 251, null))

    /**
     * The device location is stored for the metadata rows even when no fetch follows.
     */
    fun onLocationResult(location: LatLng?, isError: Boolean, isGranted: Boolean) {
        currentLocation = location
        // Without the device's location, the event's own place (RecommendEventsLoader's latLng ?: the event's).
        val near = location ?: state.location?.toLatLng()
        // A fetch needs a point and a stored event. Otherwise only currentLocation changes, and it
        // shows at the next publish.
        if (near != null && state.hasPersistedId) {
            viewModelScope.launch {
                try {
                    withContext(dispatcherProvider.io) { inviteRepository.fetchRecommendEventsSection(state.id, near) }
                } catch (e: Throwable) {
                    LogUtils.error("EventViewModel", "recommendations", e)
                }
                publish()
            }
        }
    }

    fun onItemChecked(position: Int, checked: Boolean) {
        // Positions index metadataItems as last published, and an out-of-range position is
        // ignored. Unchecking a friend row removes that friend from the invitees.
        val item = metadataItems.value.getOrNull(position) ?: return
        if (item is FriendItem && !checked) removeInvitedFriend(item)
        // A settings switch, by its title: the event chat, guests can invite, privacy.
        if (item is InteractiveSwitchItem) viewModelScope.launch { settingsChanged(item.data.titlePrefix, this@EventViewModel, checked) }
    }

    fun refresh() {
        // Only a stored event reloads. It keeps its current view mode and passes isBrowsing false.
        if (state.hasPersistedId) loadEvent(state.id, state.key, false, state.viewMode)
    }

    /**
     * The main button: a new event is created with the selected people; an existing one is saved
     * (its date and details), asking first whether a recurring event changes in all its plans.
     */
    fun onMainAction(selected: List<DataItem>) {
        // A blank or missing title stops here without any message to the screen.
        if (state.name.isNullOrBlank()) return
        // The selected people are stored first, because saveEvent reads them from state.
        updateState(state.copy(peoplesToInvite = selected))
        // A new event saves at once. A stored recurring event waits until the fragment calls the
        // callback with whether all occurrences change. Any other stored event saves with
        // applyToAll false.
        when {
            !state.hasPersistedId -> saveEvent(false)
            state.recurringEvent != null -> viewModelScope.launch {
                uiEventChannel.send(UiEvent.ConfirmUpdateAllRecurring { all -> saveEvent(all) })
            }
            else -> saveEvent(false)
        }
    }

    /**
     * The request's fields; [withDates] sends the dates (a new event, or an update that is not a
     * recurring event's: InviteRepository.updateInvite asks for them). A new event has the event
     * defaults of its permissions and is not on explore.
     */
    private fun eventParams(withDates: Boolean): HashMap<String, Any?> {
        val current = state
        val irlEvent = eventData.value?.irlEvent
        @Suppress("UNCHECKED_CAST")
        return InviteRequestParams.instance.buildEventParams(
            eventData.value, current.name, current.recurringEvent, current.inviteDate, current.scope, current.tags,
            current.isLiveStream, current.imageUrl, true, current.location, current.details, current.link, withDates,
            permissions(),
            irlEvent?.exploreStatus ?: ExploreStatus.Disabled, current.timezone
        ) as HashMap<String, Any?>
    }

    fun saveEvent(applyToAll: Boolean) {
        // The loading flag is raised and shown before any work starts.
        loading.value = true
        publish()
        viewModelScope.launch {
            try {
                // The state is captured once, so a change during the request cannot move the
                // result between the create and update branches.
                val current = state
                val saved = withContext(dispatcherProvider.io) {
                    // updateInvite calls back for the request fields with its own withDates
                    // choice, while a new event always sends its dates.
                    if (current.hasPersistedId) {
                        // A recurring event's dates go in its recurring update (the series or this plan).
                        inviteRepository.updateInvite(
                            current.id, eventData.value, current.recurringEvent, current.inviteDate, current.location?.locationName,
                            current.recurringEvent != null, false, true, applyToAll, current.imageUrl
                        ) { withDates -> eventParams(withDates) }
                    } else {
                        inviteRepository.createInvite(eventParams(true), null, current.peoplesToInvite, current.scope)
                    }
                }
                loading.value = false
                // A null result only clears loading. A stored event is refreshed from the returned
                // copy in DETAIL mode, and a new one is opened by its new id.
                if (saved == null) {
                    publish()
                } else if (current.hasPersistedId) {
                    onEventLoaded(saved, ViewMode.DETAIL)
                } else {
                    uiEventChannel.send(UiEvent.OpenInvite(saved.eventId))
                }
            } catch (e: Throwable) {
                // On a thrown error, the flag is cleared and shown before onError reports the
                // error.
                loading.value = false
                publish()
                onError(e)
            }
        }
    }

    private fun deleteEvent(allRecurring: Boolean) {
        viewModelScope.launch {
            try {
                // The repository's second argument is the negation of allRecurring. With
                // allRecurring false it receives true, which covers this occurrence.
                val done = if (state.recurringEvent != null) {
                    // first waits for the first resource that is not loading, so the coroutine
                    // suspends until the repository reports a result.
                    inviteRepository.deleteRecurringInvite(state.id, !allRecurring).asFlow().first { !it.isLoading() }
                } else {
                    inviteRepository.deleteInvite(state.id).asFlow().first { !it.isLoading() }
                }
                // Success leaves the screen with OnSave. A failure with a message goes to onError
                // and the screen stays; a failure without one reports nothing.
                if (done.isSuccess()) mutableActions.emit(Action.OnSave) else done.message?.let { onError(it) }
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    /**
     * Only someone other than the creator of a stored event can hide or block it.
     */
    fun canBlockOrHideInvite(): Boolean = state.hasPersistedId && !isCreator

    fun isInviteRecurringEvent(): Boolean = state.recurringEvent != null

    fun reportEvent(inviteId: Long): LiveData<Resource<Any>> = inviteRepository.reportInvite(inviteId)

    fun seeFewer(inviteId: Long): LiveData<Resource<Event?>> = inviteRepository.notInterestedInInvite(inviteId)

    fun removeInvite(allRecurring: Boolean): LiveData<Resource<Any>> = inviteRepository.removeFromPlans(state.id, allRecurring)

    /**
     * A cold flow: each collector runs the removal again, and each run emits loading first.
     */
    fun removeFromGroup(groupId: Long): Flow<Resource<Unit>> = kotlinx.coroutines.flow.flow {
        emit(Resource.loading())
        try {
            // The group's invites endpoint takes the event ids to remove from the group.
            groupRepository.removeInvite(groupId, state.id)
            emit(Resource.success(Unit))
        } catch (e: Throwable) {
            emit(Resource.error(e))
        }
    }

    /**
     * Runs on the IO dispatcher when observed and emits loading, then success or the error.
     */
    fun mute(date: Date?, allRecurring: Boolean?): LiveData<Resource<Unit>> = liveData(dispatcherProvider.io) {
        emit(Resource.loading())
        try {
            chatRepository.muteInvite(state.id, date, allRecurring)
            emit(Resource.success(Unit))
        } catch (e: Throwable) {
            emit(Resource.error(e))
        }
    }

    /** Unmuting is a mute that ends now. */
    fun unmute(allRecurring: Boolean?): LiveData<Resource<Unit>> = mute(Date(), allRecurring)

    /** The stored event of [eventId] (a recommended one is stored with its section, not in the user's plans), once. */
    fun getEvent(eventId: Long): Flow<Event> = inviteRepository.getEventFlow(eventId).take(1)

    fun onCalendarEventLoaded(event: Event, invite: InviteItem) {
        // Only the event's id is used to ask the screen to open it.
        viewModelScope.launch { uiEventChannel.send(UiEvent.OpenInvite(event.eventId)) }
    }

    fun interestedInvite(invite: InviteItem, isInterested: Boolean) =
        inviteRepository.interestedInvite(invite.id, isInterested, false)

    fun joinInvite(invite: InviteItem) = inviteRepository.join(invite.id, false)

    fun onRecommendedInviteClicked(inviteId: Long) = LogUtils.debug("EventViewModel", "recommended invite opened: $inviteId")

    fun onRecommendedInterestedClicked(inviteId: Long) = LogUtils.debug("EventViewModel", "recommended invite interested: $inviteId")

    fun onRecommendedJoinClicked(inviteId: Long) = LogUtils.debug("EventViewModel", "recommended invite joined: $inviteId")

    /** The invite menu's items for [scope], each with its string as its id. */
    fun getMenuItems(scope: EventMenuScope): List<BasicSheetItem> {
        // Explore example: joined true gives share, remove from calendar, see fewer and report;
        // joined false leaves out the calendar entry.
        val ids = when (scope) {
            is EventMenuScope.ExploreMenu -> listOfNotNull(
                R.string.share, if (scope.joined) R.string.remove_from_cal else null, R.string.see_fewer, R.string.report_and_block
            )
            EventMenuScope.EventDetailMenu -> {
                val event = eventData.value
                // A mute counts only while its end time is still in the future. A past or missing
                // muteUntil shows Mute.
                val muted = event?.eventPivot?.muteUntil?.after(Date()) == true
                // The creator sees delete, and edit while the event is editable. Others see remove
                // from calendar, see fewer and report. The public-plan and group entries depend on
                // the loaded event.
                listOfNotNull(
                    R.string.share,
                    if (isEditable) R.string.edit else null,
                    if (muted) R.string.unmute else R.string.mute,
                    if (event?.parentEvent != null) R.string.view_public_plan else null,
                    if (!isCreator) R.string.remove_from_cal else null,
                    if (groupsIdsSize > 0) R.string.remove_from_group else null,
                    if (!isCreator) R.string.see_fewer else null,
                    if (!isCreator) R.string.report_and_block else null,
                    if (isCreator) R.string.delete else null,
                )
            }
        }
        return ids.map { BasicSheetItem(it, null, context.getString(it), null, null, false) }
    }

    private companion object {
        fun timezoneOf(id: String): TimezoneInfo {
            // An unknown id makes TimeZone.getTimeZone return GMT, so the timezone info then
            // describes GMT. The offset is the raw offset in milliseconds, without daylight
            // saving.
            val zone = TimeZone.getTimeZone(id)
            return TimezoneInfo(zone.id, zone.getDisplayName(), zone.rawOffset)
        }
    }
}
