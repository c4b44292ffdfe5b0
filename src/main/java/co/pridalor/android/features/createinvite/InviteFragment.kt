/*
 * Runs one event screen, used both to create an event and to show or edit one, with nearly every
 * decision left to an EventViewModel that it shares with its host activity. onCreate registers
 * child fragment-result listeners, onCreateView inflates the binding and sends OnStart with the
 * InviteOption read from the arguments, and onViewCreated wires the listeners, adds a view-less
 * LocationFragment and starts collecting uiState, uiEvents and metadataItems for the life of the
 * view. Taps, title edits and results from child sheets travel to the view model as UserAction
 * values or direct calls. The view model answers with UiEvent values that become navigation,
 * dialogs and sheets here. The binding exists only between onCreateView and onDestroyView, and
 * menuRes passes the latest state's menu into onCreateOptionsMenu.
 */
package co.pridalor.android.features.createinvite

import android.app.Activity
import android.content.ClipData
import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.forEach
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.avatar2.attachToolbar
import ui.common.setDebouncedClickListener
import co.pridalor.android.R
import co.pridalor.android.explore.events.privacyandvisibility.PrivacyAndVisibilityFragment
import co.pridalor.android.explore.topics.TopicsFragment
import co.pridalor.android.features.chat.MuteChatBottomDialog
import co.pridalor.android.features.createinvite.datetime.timezone.TimezoneState
import co.pridalor.android.features.createinvite.inviteaction.EventActionFragment
import co.pridalor.android.features.createinvite.metadata.InviteMetadataAdapter
import co.pridalor.android.features.createinvite.ownergroup.SelectOwnerGroupBottomDialog
import co.pridalor.android.features.createinvite.people.FriendsViewModel
import co.pridalor.android.features.createinvite.people.RenderScope
import co.pridalor.android.features.createinvite.people.attendees.EventAttendeesTabSheet
import co.pridalor.android.features.createinvite.photo.dialog.PhotoSelectedResult
import co.pridalor.android.features.createinvite.photo.dialog.PhotosBottomDialogFragment
import co.pridalor.android.features.group.GroupFragment
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.home.HomeFragment
import co.pridalor.android.features.welnovel.bottomsheet.WelnoVelBottomSheetFragment
import co.pridalor.android.features.welnovel.bottomsheet.WelnoVelBottomSheetParameters
import co.pridalor.android.features.welnovel.bottomsheet.WelnoVelSelectedScope
import co.pridalor.android.features.welnovel.invitepicker.InvitePickerInteraction
import co.pridalor.android.features.welnovel.invitepicker.InviteWelnovelPicker
import co.pridalor.android.features.profile.ProfileActivity
import co.pridalor.android.features.profile.ProfileFriendOptionsBottomSheet
import co.pridalor.android.features.profile.ProfileFriendOptionsListener
import co.pridalor.android.features.profile.ProfileFriendOptionsResult
import co.pridalor.android.features.sharing.ShareSheet
import co.pridalor.android.fragments.InviteMapFragment
import co.pridalor.android.permission.domain.entities.PermissionsSetting
import co.pridalor.android.permission.ui.permissionsheet.PermissionsBottomDialog
import co.pridalor.android.viewobjects.viewholder.ImageViewHolder
import co.pridalor.ui.compose.theme.IRLTheme
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pridalor.android.core.ui.extensions.collectLatestWhenCreated
import com.pridalor.android.core.ui.extensions.collectLatestWhenStarted
import com.pridalor.android.core.ui.extensions.collectWhenCreated
import com.pridalor.android.welnovel.data.entity.WelnoVelMedia
import com.pridalor.core.domain.entity.ImageResource
import com.pridalor.core.model.EntityId
import com.pridalor.core.model.InviteDate
import co.pridalor.android.features.createinvite.people.AttendeesCounterItem
import com.pridalor.core.model.enums.ChatEntityType
import com.pridalor.core.model.event.IRLRecurringEvent
import com.pridalor.core.model.event.InviteLocation
import com.pridalor.core.model.event.SuggestionPlan
import com.pridalor.core.model.event.SuggestionsData
import com.pridalor.core.model.event.attendees.AttendeesScope
import com.pridalor.core.model.items.ActionType
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.items.MetaDataType
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.adapter.BasicSheetItem
import com.pridalor.ui.databinding.setVisibleOrGone
import com.pridalor.ui.extentions.hideKeyboard
import com.pridalor.ui.fragment.LocationFragment
import com.pridalor.ui.fragment.ScreenshotObserverFragment
import com.pridalor.ui.helper.FragmentAnimation
import com.pridalor.ui.interfaces.AppBarState
import com.pridalor.ui.sheet.ConfirmUpdateRecurringInviteSheet
import app.databinding.InviteFragmentBinding
import app.recurrence.ReactionsViewModel
import invite.datepicker.SelectDateTimeFragment
import app.core.DisplayUtils
import app.event.ui.DiscardChangeBottomDialog
import app.event.ui.EventUiState
import app.ui.showToast
import app.ui.addTextWatcher
import app.social.PhotoResource
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.JustifyContent
import com.pridalor.notification.NotificationUtil
import com.pridalor.ui.extentions.copyClipWithAnimation
import co.pridalor.ui.compose.components.SimpleInfoBanner
import invitemap.InviteMapListener
import settings.readSetting
import app.ui.items.ActionItem
import app.ui.items.InviteItem
import app.ui.items.MetaDataItem
import kotlinx.coroutines.launch
import app.ui.items.ImageItem
import invite.InviteListener
import app.ui.common2.goToFragment
import app.ui.common2.showDialogFromFragment
import app.ui.common2.showSheetFromFragment
import app.ui.plans.PlanActionListener
import app.ui.friends.FriendActionListener
import app.invite.dialog.SelectFriendsBottomDialog
import actions.Interaction
import app.suggestion.ui.SuggestionPlanAdapter
import app.suggestion.ui.SuggestionPlanListener
import ui.common.AppBarStateListener
import com.google.android.material.appbar.AppBarLayout
import java.util.Date
import javax.inject.Inject
import co.pridalor.android.explore.domain.entities.TopicsSources
import co.pridalor.android.features.createinvite.datetime.timezone.SelectTimezoneFragment
import co.pridalor.android.features.createinvite.location.SearchLocationFragment
import co.pridalor.android.fragments.invite.tools.ContentInputBottomSheet
import com.pridalor.ui.extentions.openWebPageFragment

/**
 * Besides its own screen, the fragment is the listener for the plan status view (handed to it with
 * setActionListenner), the metadata adapter's plan callbacks and the friend-options sheet, so most
 * overrides at the end of the class are entry points that those views call.
 */
class InviteFragment : ScreenshotObserverFragment(), Interaction, ProfileFriendOptionsListener, PlanActionListener {
    /**
     * Menu resource from the latest uiState, set before invalidateOptionsMenu so that
     * onCreateOptionsMenu inflates the current one; while it is null no menu is inflated.
     */
    private var menuRes: Int? = null
    /**
     * View-less LocationFragment used only to ask the device for a position; setupMapFragment
     * finds it by tag or adds it, so after recreation the existing one is reused rather than
     * doubled.
     */
    private var mapFragment: LocationFragment? = null
    /**
     * Backing field for binding: set in onCreateView and cleared in onDestroyView, so binding
     * throws if it is read while no view exists.
     */
    private var _binding: InviteFragmentBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Kept so that shareInviteV2 can tell whether its sheet is still showing and not open a second
     * one over it.
     */
    private var shareSheet: ShareSheet? = null
    /**
     * Assigned in initMetaDataAdapter during onViewCreated; it is read only through the
     * metadataItems collector started right after that assignment.
     */
    private lateinit var mInviteMetadataAdapter: InviteMetadataAdapter
    /**
     * Set by setupActionFragment, either to a new instance or to the one the child manager already
     * holds under the class's simple name.
     */
    private lateinit var mActionFragment: EventActionFragment
    private var photosDialog: PhotosBottomDialogFragment? = null
    /**
     * The title watcher currently attached; held so that an UpdateTitle event can detach it before
     * setting text, so the programmatic text is not sent back as TitleChanged.
     */
    private var mTitleWatcher: TextWatcher? = null

    /**
     * Injected factory; it must be set before viewModel or selectFriendsViewModel is first read,
     * because both are built with it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created by the first ShowSuggestions event of a view and set to null in onDestroyView, so a
     * recreated view builds a new adapter for its new list.
     */
    private var mSuggestionsAdapter: SuggestionPlanAdapter? = null

    /**
     * Forwards each collapse or expand change of the app bar to the view model as
     * OnChangedAppbarState; onResume attaches it.
     */
    private val appBarStateListener = object : AppBarStateListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout, toolbarChange: AppBarState) {
            // viewModel is read lazily here, so the listener needs the fragment to be attached
            // when the offset changes.
            viewModel.sendUserAction(EventViewModel.UserAction.OnChangedAppbarState(toolbarChange))
        }
    }

    /**
     * Scoped to the activity through ViewModelProvider(activity, factory), so every fragment of
     * the same activity that asks this way gets the same instance; the lazy read throws when no
     * activity is attached yet.
     */
    internal val viewModel: EventViewModel by lazy {
        activity?.let { ViewModelProvider(it, viewModelFactory)[EventViewModel::class.java] }
            ?: throw Exception("Unable to init InviteViewModel")
    }
    /**
     * Fragment-scoped view model with the default factory; its reactionsLiveData feeds applyData
     * with edited title or description text.
     */
    private val dataChangeViewModel: ReactionsViewModel by viewModels()
    /**
     * Activity-scoped like viewModel, but built with the injected factory; its selectionManager
     * holds the friends picked for the event.
     */
    private val selectFriendsViewModel: FriendsViewModel by activityViewModels { viewModelFactory }
    /**
     * Read once: the parcelable under INVITE_OPTION wins, otherwise an option is built from the
     * long under invite_id, which Bundle.getLong gives as 0 when absent; requireArguments throws
     * if the fragment has no arguments.
     */
    private val inviteOption: InviteOption by lazy {
        requireArguments().getParcelable<InviteOption>("INVITE_OPTION")
            ?: InviteOption(
                inviteId = requireArguments().getLong("invite_id")
            )
    }

    /**
     * Picker interactions that are handled here (customize, retry, dismiss) return null, so the
     * trailing ?.let dispatches nothing more. A retry (the error's toggle) dispatches itself and then
     * returns null so it is not sent twice.
     */
    val interaction: (InvitePickerInteraction) -> Unit = { action ->
        when (action) {
            is InvitePickerInteraction.TemplateClick -> EventViewModel.UserAction.ChangeTemplate(
                action.template,
                action.text,
                action.index
            )
            is InvitePickerInteraction.CustomizeInteraction -> {
                // The picker takes the event id as a string entity id; its choice comes back
                // through the welnovel_selected result that listenWelnovelResult registers.
                openWelnoVelPicker(viewModel.eventId.toString())
                null
            }
            is InvitePickerInteraction.ToggleState -> {
                viewModel.sendUserAction(EventViewModel.UserAction.Retry)
                null
            }
            else -> {
                hideKeyboard()
                null
            }
        }?.let(viewModel::sendUserAction)
    }

    /**
     * Callbacks for the recommended-plan rows, passed to InviteMetadataAdapter next to
     * onUserAction; each one records the click in the view model before acting.
     */
    private val recommendEventsListener = object : FriendActionListener {
        // Records the click, then loads that event and hands it to the view model through
        // navigateToCalendarEvent.
        override fun onFriendClick(position: Int, invite: InviteItem) {
            viewModel.onRecommendedInviteClicked(invite.id)
            navigateToCalendarEvent(invite)
        }

        // The user's profile opens in ProfileActivity by id.
        override fun onFriendSelected(position: Int, user: Friend) {
            val intent = ProfileActivity.Companion.createIntentById(requireContext(), user.id)
            startActivity(intent)
        }

        // The view model first logs the interest tap; the request it returns is then run through
        // observeWithLoading.
        override fun onFriendToggled(position: Int, invite: InviteItem, isInterested: Boolean) {
            viewModel.onRecommendedInterestedClicked(invite.id)
            observeWithLoading(viewModel.interestedInvite(invite, isInterested), true)
        }

        // Opens the share sheet for the recommended plan with this fragment as its listener;
        // unlike shareInviteV2 it does not look for a sheet that is already showing.
        override fun onFriendMoreClick(position: Int, invite: InviteItem) {
            val sheet = ShareSheet.forInvite(invite.id)
            sheet.showWithListener(parentFragmentManager, "SHARE_SHEET", this@InviteFragment)
        }

        // Logs the join tap, then runs the join request for that plan through observeWithLoading.
        override fun onFriendRemove(position: Int, invite: InviteItem) {
            viewModel.onRecommendedJoinClicked(invite.id)
            observeWithLoading(viewModel.joinInvite(invite), true)
        }

        // A tap on the row's view has no action on this screen.
        override fun onFriendViewClick(view: View, invite: InviteItem, position: Int) {
        }
    }

    /**
     * Handler for the rows of the main metadata list; most callbacks become UserAction values, and
     * the view model then answers through uiEvents, which collectUIEvents turns into screens.
     */
    private val onUserAction = object : InviteListener {
        override fun onPersonClick(user: FriendItem) {
            // Only people flagged isUser have a profile to open; a tap on anyone else does
            // nothing.
            if (user.friend.isUser) {
                val intent = ProfileActivity.Companion.createIntentById(requireContext(), user.friend.id)
                startActivity(intent)
            }
        }

        // The row's more-options tap removes that person from the invited list.
        override fun onPersonMoreOptions(user: FriendItem) {
            viewModel.removeInvitedFriend(user)
        }

        // The keyboard is hidden first, since the title field may still hold focus when a picker
        // or sheet opens for the row.
        override fun onEditMetaData(metadata: MetaDataItem) {
            hideKeyboard()
            when (metadata.type) {
                // All three date row types send the same EditDate action.
                MetaDataType.DATE,
                MetaDataType.DATE_TIME,
                MetaDataType.TIME -> viewModel.sendUserAction(EventViewModel.UserAction.EditDate)
                // Uses the default showSheet = false, so inside InviteActivity this calls onReset
                // on the activity.
                MetaDataType.INVITED_PEOPLE -> onInviteFriendsClicked()
                MetaDataType.SCOPE -> viewModel.sendUserAction(EventViewModel.UserAction.Select)
                MetaDataType.LINK -> viewModel.sendUserAction(EventViewModel.UserAction.Add)
                MetaDataType.DESCRIPTION -> viewModel.sendUserAction(EventViewModel.UserAction.EditDescription)
                MetaDataType.LOCATION -> viewModel.sendUserAction(EventViewModel.UserAction.Remove)
                MetaDataType.TIME_ZONE -> viewModel.sendUserAction(EventViewModel.UserAction.OnClickBack)
                MetaDataType.INVITE_PERMISSIONS -> viewModel.sendUserAction(EventViewModel.UserAction.EditPermissions)
                MetaDataType.TAGS -> viewModel.sendUserAction(EventViewModel.UserAction.Cancel)
                else -> Unit
            }
        }

        override fun onActionClicked(item: ActionItem) {
            when (item.actionType) {
                ActionType.INVITE_EVENT_VIA_LINK -> viewModel.sendUserAction(EventViewModel.UserAction.Skip)
                ActionType.ADD_PEOPLE -> onInviteFriendsClicked()
                else -> Unit
            }
        }

        override fun onGroupCreatorClicked(item: GroupItem) {
            // With more than one group id the invite's group list opens; with zero or one the
            // tapped group's detail opens instead.
            if (viewModel.groupsIdsSize > 1) {
                goToFragment(GroupFragment.newInviteInstance(viewModel.inviteId))
            } else {
                onGroupClicked(item)
            }
        }

        override fun onDateTimeChanged(date: InviteDate) {
            // Only the day is kept: the times are marked unset.
            viewModel.sendUserAction(EventViewModel.UserAction.ChangeEventDate(InviteDate(date.startDate, date.endDate, false, false), null, false))
        }

        override fun onLongClickLocation(data: InviteLocation) {
            copyLocationText(data)
        }

        // The settings rows (SettingsDataItem) are told apart by their text: SettingsItemViewHolder hands on its textId.
        override fun onSettingClicked(position: Int) {
            onMenuItemClicked(position)
        }

        // Takes a string resource id, the same one the settings rows carry, and picks the action
        // by it; ids not listed are ignored.
        fun onMenuItemClicked(stringRes: Int) {
            when (stringRes) {
                // Notifications for the invite are cancelled before the delete is sent.
                R.string.delete_event -> {
                    cancelInviteNotifications()
                    viewModel.sendUserAction(EventViewModel.UserAction.DeleteSelected)
                }
                R.string.explore_topics_title -> viewModel.sendUserAction(EventViewModel.UserAction.Cancel)
                // Opens the attendees sheet with no scope and openTab set.
                R.string.guest_list -> showAttendeesSheet(openTab = true)
                R.string.permissions -> viewModel.sendUserAction(EventViewModel.UserAction.EditPermissions)
                else -> Unit
            }
        }

        override fun onOpenLocation(location: InviteLocation) {
            viewModel.sendUserAction(EventViewModel.UserAction.Remove)
        }

        override fun onLinkClicked(url: String) {
            viewModel.sendUserAction(EventViewModel.UserAction.Add)
        }

        // Both add-people callbacks end in the same onInviteFriendsClicked call with its default.
        override fun onAddPeople() {
            onInviteFriendsClicked()
        }

        override fun onClickAddPeople() {
            onInviteFriendsClicked()
        }

        // With no scope the attendees sheet is given null and picks its own starting tab.
        override fun onViewAllAttendees() {
            showAttendeesSheet()
        }

        // Goes through shareInviteV2, so a share sheet that is already showing is not opened
        // again.
        override fun onShareClicked() {
            shareInviteV2()
        }

        fun onUnmuteClicked() {
            unmute()
        }

        // The live-stream switch is sent to the view model as OptionToggled with its new value.
        override fun onLiveStreamChanged(enabled: Boolean) {
            viewModel.sendUserAction(EventViewModel.UserAction.OptionToggled(enabled))
        }

        // Unlike most rows, the chat switch calls the view model directly instead of sending a
        // UserAction.
        override fun onChatEnabledChanged(isChecked: Boolean) {
            viewModel.setChatEnabled(isChecked)
        }

        // The mute switch: on asks for how long, off unmutes.
        override fun onInviteSwitchOn() {
            onMuteClicked()
        }

        override fun onInviteSwitchOff() {
            onUnmuteClicked()
        }

        // force = true, unlike the automatic request in onLocationRequested.
        fun onCurrentLocationClicked() {
            requestCurrentLocation(true)
        }

        fun onSettingToggled(enabled: Boolean) {
            viewModel.sendUserAction(EventViewModel.UserAction.SettingToggled(enabled))
        }

        // Expanding a section reloads the view model's data.
        override fun onExpandSection() {
            viewModel.refresh()
        }

        // Opens the same options sheet as the toolbar's more action.
        override fun onMoreOptions() {
            openOptionMenu()
        }

        fun onMuteClicked() {
            showMuteEventDialog()
        }

        // The switch's list position and new value go to the view model.
        override fun onSettingSwitchChanged(position: Int, checked: Boolean) {
            viewModel.onItemChecked(position, checked)
        }
    }

    /**
     * Callbacks for the suggested-plan chips shown above the form.
     */
    private val mSuggestionsListener = object : SuggestionPlanListener {
        override fun onViewMoreClicked() {
            // Example: a 2000 px screen, a list top at y = 600 and a 16 px margin give a list
            // height of 2000 - 600 - 16 = 1384 px.
            val layoutParams = binding.suggestedLayout.suggestionsList.layoutParams
            // When the list has no layout params yet its height is left alone, but the adapter is
            // still expanded.
            if (layoutParams != null) {
                val location = IntArray(2)
                binding.suggestedLayout.suggestionsList.getLocationOnScreen(location)
                // Let the suggestions fill the screen below their top edge.
                layoutParams.height = DisplayUtils.getScreenHeight() - location[1] -
                    resources.getDimensionPixelSize(R.dimen.margin_medium)
            }
            mSuggestionsAdapter?.expand()
        }

        // The keyboard is hidden and focus cleared before the suggestion is applied, so the title
        // field is not left in edit mode while its content may change.
        override fun onPlanClicked(suggestionPlan: SuggestionPlan) {
            binding.titleEditText.hideKeyboard()
            binding.titleEditText.clearFocus()
            // applySuggestion runs in the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed before it returns.
            lifecycleScope.launch {
                viewModel.applySuggestion(suggestionPlan)
            }
        }
    }

    /**
     * Receives edited text from ReactionsViewModel: data_type 0 is the title and 1 the
     * description, and any other type is ignored; missing content is sent as an empty string.
     */
    private val applyData = Observer<Bundle> {
        val content: String = it.getString("data_content") ?: ""
        when (it.getInt("data_type")) {
            0 -> viewModel.sendUserAction(EventViewModel.UserAction.ChangeTitle(content))
            1 -> viewModel.sendUserAction(EventViewModel.UserAction.ChangeDescription(content))
        }
    }

    companion object {
        /**
         * Creates the fragment without arguments, while inviteOption calls requireArguments, so
         * arguments must be set on the instance before its view is created.
         */
        fun newInstance() = InviteFragment()
    }

    /**
     * Result listeners are registered in onCreate with the fragment as owner, so after recreation
     * they are in place again before any child sheet can deliver; fragment results reach them only
     * while the owner is at least started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A group id chosen in a child sheet goes to the same removal confirmation that is used
        // when the invite has only one group.
        childFragmentManager.setFragmentResultListener("IRL_REQUEST_REMOVE_INVITE_KEY", this) { _, bundle ->
            handleRemoveFromGroup(bundle.getLong("GROUP_ID"))
        }
        // The key is the same string that showGallery uses as the dialog's tag.
        childFragmentManager.setFragmentResultListener("PhotosBottomDialogFragment", this) { _, result ->
            parsePhotoGallery(result)
        }
        // viewLifecycleOwner is read when the result arrives; results come only while the fragment
        // is started, so a view exists by then.
        childFragmentManager.setFragmentResultListener(
            ProfileFriendOptionsBottomSheet.requestKey,
            this
        ) { _, bundle ->
            viewModel.handleBundleResult(viewLifecycleOwner, bundle, this)
        }
        // readSetting may return null, and then the result is dropped.
        childFragmentManager.setFragmentResultListener(
            "InviteScopeBottomDialog",
            this
        ) { _, bundle ->
            bundle.readSetting()?.let { viewModel.changeInvitePermission(it) }
        }
        listenWelnovelResult()
        listenTimezoneResult()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent and not attached; the fragment manager adds the returned root
        // to the container.
        _binding = InviteFragmentBinding.inflate(inflater, null, false)
        binding.collapsingToolbar.attachToolbar(binding.toolbar)
        // The banner is shown only when the creation flow carries a message, and it is given
        // content only in that case.
        binding.infoBanner.setVisibleOrGone(inviteOption.eventCreationFlow.infoResId != null)
        inviteOption.eventCreationFlow.infoResId?.let { stringId ->
            binding.infoBanner.setContent { IRLTheme { SimpleInfoBanner(messageRes = stringId) } }
        }
        // Sent each time a view is created, including when the fragment comes back from the back
        // stack with a new view.
        viewModel.sendUserAction(EventViewModel.UserAction.OnStart(inviteOption))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so this observer is removed at onDestroyView.
        dataChangeViewModel.reactionsLiveData.observe(viewLifecycleOwner, applyData)
        // The form's title starts as the event's: UpdateTitle goes to one screen only (on load, the detail tab's).
        binding.titleEditText.setText(viewModel.state.name)
        // The title text is set before the watcher is attached, so the initial text is not sent
        // back as a TitleChanged action.
        initListener()
        // The location fragment is added before any collector can ask for a position.
        setupMapFragment()
        initInvitedPeople()
        collectUIEvents()
        // The toolbar menu and the main views each collect uiState on their own;
        // collectUIToolbarState only updates menuRes and the menu.
        collectUIToolbarState()
        initMetaDataAdapter()
        collectUIState()
        parseTopicResult()
        listenInviteFriendsResult()
        parsePostVisibilityResult()
    }

    override fun onResume() {
        super.onResume()
        // Removing before adding keeps a single registration when the fragment is resumed again.
        binding.appBar.removeOnOffsetChangedListener(appBarStateListener)
        binding.appBar.addOnOffsetChangedListener(appBarStateListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the views; later binding reads throw until the next
        // onCreateView.
        _binding = null
        // The adapter was bound to this view's list, so it is dropped with it.
        mSuggestionsAdapter = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // With no menu resource nothing is inflated, and validateMenu walks whatever items the
        // menu already holds.
        menuRes?.let { inflater.inflate(it, menu) }
        validateMenu(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The selected item goes to handleMenuItem, with the superclass handling passed in as its
     * fallback.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        handleMenuItem(item) { super.onOptionsItemSelected(it) }

    /**
     * A custom action view takes the place of the more item's normal click handling, so a
     * debounced click listener on that view opens the options sheet.
     */
    private fun validateMenu(menu: Menu) {
        menu.forEach { menuItem ->
            if (menuItem.itemId == R.id.action_more) {
                menuItem.setActionView(R.layout.more_option_item)
                menuItem.actionView?.setDebouncedClickListener {
                    openOptionMenu()
                }
            }
        }
    }

    private fun initListener() {
        with(binding) {
            initTitleListener()
            imageLayout.viewImageButton.setDebouncedClickListener {
                viewModel.sendUserAction(EventViewModel.UserAction.ViewImage)
            }
            mainActionButton.setDebouncedClickListener {
                onMainActionClicked()
            }
            goToChatButton.setDebouncedClickListener {
                openChat()
            }
            // The status view calls back into this fragment's overrides, such as onActionClicked
            // and onGoToChatClicked.
            eventStatusAction.setActionListenner(this@InviteFragment)
        }
    }

    private fun initTitleListener() {
        // addTextWatcher returns the watcher it added, which is kept so that it can be removed
        // later.
        mTitleWatcher = binding.titleEditText.addTextWatcher {
            viewModel.sendUserAction(EventViewModel.UserAction.TitleChanged(it))
        }
    }

    private fun initInvitedPeople() {
        // Read-only events do not follow the friend selection; in editable ones each emitted
        // selection replaces the invited people.
        if (!viewModel.isReadOnly) {
            // collectLatest cancels the handling of an older selection when a newer one arrives
            // while the view is started.
            selectFriendsViewModel.selectionManager.selectionFlow().collectLatestWhenStarted(viewLifecycleOwner) {
                viewModel.updateInvitedPeople(it)
            }
        }
    }

    private fun collectUIEvents() {
        // collectWhenCreated, not the Latest form, so every one-shot event is handled in turn;
        // event types not listed fall through and do nothing.
        viewModel.uiEvents.collectWhenCreated(viewLifecycleOwner) { event ->
            when (event) {
                is EventViewModel.UiEvent.ShowActionFragment -> setupActionFragment()
                is EventViewModel.UiEvent.ShowSuggestions -> setupSuggestions(event.data)
                is EventViewModel.UiEvent.UpdateTitle -> {
                    // The watcher comes off before setText and a new one is attached after it, so
                    // the text pushed by the view model is not sent back as a title change.
                    binding.titleEditText.removeTextChangedListener(mTitleWatcher)
                    binding.titleEditText.setText(event.title)
                    initTitleListener()
                }
                is EventViewModel.UiEvent.OpenPrivacyAndVisibility -> openPrivacyAndVisibility(event)
                is EventViewModel.UiEvent.OpenMap -> showFullScreenMap(event.location, event.isEditable)
                is EventViewModel.UiEvent.OpenPermissions -> onPermissionsClicked(event.setting)
                is EventViewModel.UiEvent.RequestLocation -> onLocationRequested(event.location)
                is EventViewModel.UiEvent.OpenDateTimePicker -> openDateTimePicker(event.date, event.recurringEvent)
                is EventViewModel.UiEvent.OpenPhotos -> showGallery(event.photos)
                is EventViewModel.UiEvent.ConfirmDeleteRecurring -> shouldDeleteInvite()
                is EventViewModel.UiEvent.ConfirmDelete -> onUserConfirmDeleteEvent()
                is EventViewModel.UiEvent.ConfirmDiscardChanges -> showDialogConfirmDiscardChange()
                is EventViewModel.UiEvent.ConfirmUpdateAllRecurring ->
                    showDialogConfirmUpdateAllRecurring(event.onConfirm)
                is EventViewModel.UiEvent.ConfirmUpdateRecurring -> showDialogConfirmUpdateRecurring(event.onConfirm)
                is EventViewModel.UiEvent.OpenInvite -> openCreatedInvite(event.inviteId)
                is EventViewModel.UiEvent.OpenInputContent ->
                    showSheetFromFragment(ContentInputBottomSheet.newInstance(event.type, event.currentValue), childFragmentManager)
                is EventViewModel.UiEvent.OpenLink -> openWebPageFragment(event.link, event.title)
                is EventViewModel.UiEvent.OpenSearchLocation -> goToFragment(SearchLocationFragment.createFragment())
                is EventViewModel.UiEvent.SearchTimezone ->
                    showDialogFromFragment(SelectTimezoneFragment.newInstance(event.timezone.id), childFragmentManager)
                is EventViewModel.UiEvent.OpenTags -> goToFragment(TopicsFragment.newInstance(event.eventId, TopicsSources.EVENT, event.selectedTopics))
                is EventViewModel.UiEvent.CopyToClipboard ->
                    copyClipWithAnimation(ClipData.newPlainText(event.title, event.link), R.raw.linked_copied_animation)
                else -> Unit
            }
        }
    }

    private fun collectUIState() {
        // A null state is skipped; otherwise the media picker is set up before the other views.
        viewModel.uiState.collectLatestWhenCreated(viewLifecycleOwner) { uiState ->
            uiState?.let { setMediaLayout(it) }
            uiState?.let { renderState(it) }
        }
    }

    private fun collectUIToolbarState() {
        viewModel.uiState.collectLatestWhenCreated(viewLifecycleOwner) { state ->
            menuRes = state?.menuResId
            // Invalidating the menu makes onCreateOptionsMenu run again with the menuRes set just
            // above.
            activity?.invalidateOptionsMenu()
        }
    }

    /** The views that the state shows beside the media (RenderUiState's part that this screen has). */
    private fun renderState(state: EventUiState) {
        with(binding) {
            expandTitleTextView.setVisibleOrGone(state.isShowExpandTitle)
            expandTitleTextView.text = state.title
            titleView.setVisibleOrGone(state.isShowEditTitleView)
            titleEditText.setVisibleOrGone(state.isShowEditTitleView)
            imageLayout.viewImageButton.setVisibleOrGone(state.isShowImage)
            imageLayout.viewImageButton.text = getString(state.imageButtonText)
            bottomActionView.setVisibleOrGone(state.isShowBottomAction)
            mainActionButton.setVisibleOrGone(state.isShowMainAction)
            mainActionButton.text = getString(state.mainAction)
            mainActionButton.isEnabled = state.isEnableMainAction
            eventActionLayout.setVisibleOrGone(state.isShowEventActionView)
            // Called on every state that shows the action view; setupActionFragment reuses the
            // fragment it finds under its tag.
            if (state.isShowEventActionView) setupActionFragment()
            goToChatButton.setVisibleOrGone(state.isShowGoToChat)
            eventStatusAction.setVisibleOrGone(state.isShowPlanStatus)
            eventStatusAction.setStatus(state.planStatus)
            mainRecyclerView.setVisibleOrGone(state.isShowMainContent)
            // The detail's toolbar carries the menu (menuResId's "more" action).
            toolbar.setVisibleOrGone(state.isShowDetailToolbar)
            // The options menu is turned on only while the detail toolbar is visible.
            setHasOptionsMenu(state.isShowDetailToolbar)
            // The toolbar becomes the activity's support action bar only when it is shown and the
            // host is an AppCompatActivity.
            if (state.isShowDetailToolbar) (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        }
    }

    private fun setMediaLayout(uiState: EventUiState) {
        with(binding) {
            mediaLayout.setVisibleOrGone(uiState.isShowMediaContent)
            if (uiState.isShowMediaContent) {
                // Compose content is set again on each state that shows media; the picker reads
                // the facade's template state and uiStateFlow and sends its taps to interaction.
                mediaLayout.setContent {
                    IRLTheme {
                        InviteWelnovelPicker(
                            state = viewModel.welnovelPickerFacade.getTemplateState(),
                            selectedViewState = viewModel.welnovelPickerFacade.uiStateFlow,
                            onInteraction = interaction
                        )
                    }
                }
            }
        }
    }

    private fun initMetaDataAdapter() {
        // The adapter gets whether the invite can be blocked or hidden, the current user id, both
        // row listeners and this fragment as its plan listener.
        mInviteMetadataAdapter = InviteMetadataAdapter(
            requireContext(),
            viewModel.canBlockOrHideInvite(),
            viewModel.currentUserId,
            onUserAction,
            recommendEventsListener,
            this
        ) {
            // The image row's primary action opens the media picker and its secondary action sends
            // Retry.
            when (it) {
                ImageViewHolder.Interaction.PrimaryAction ->
                    openWelnoVelPicker(viewModel.eventId.toString())
                ImageViewHolder.Interaction.SecondaryAction -> viewModel.sendUserAction(EventViewModel.UserAction.Retry)
            }
        }
        binding.mainRecyclerView.adapter = mInviteMetadataAdapter
        // With no item animator, resubmitted lists change rows in place without animation.
        binding.mainRecyclerView.itemAnimator = null
        // canBlockOrHideInvite is read again on each submit, so the adapter gets its current value
        // with every new list.
        viewModel.metadataItems.collectWhenCreated(viewLifecycleOwner) {
            mInviteMetadataAdapter.submitItems(it, viewModel.canBlockOrHideInvite())
        }
    }

    private fun setupSuggestions(data: SuggestionsData) {
        // Only the first ShowSuggestions of a view builds the adapter and layout; later events
        // leave the plans it was built with.
        if (mSuggestionsAdapter == null) {
            mSuggestionsAdapter = SuggestionPlanAdapter(requireContext(), data.plans, mSuggestionsListener)
            val manager = FlexboxLayoutManager(context)
            // A flexbox layout in rows, packed from the start, lets the suggestion chips wrap onto
            // further lines.
            manager.flexDirection = FlexDirection.ROW
            manager.justifyContent = JustifyContent.FLEX_START
            binding.suggestedLayout.suggestionsList.layoutManager = manager
            binding.suggestedLayout.suggestionsList.adapter = mSuggestionsAdapter
        }
    }

    private fun setupActionFragment() {
        val childFragmentManager = childFragmentManager
        // Looked up by tag first, so after recreation or a repeated state the existing child is
        // reused.
        val fragment = childFragmentManager.findFragmentByTag(EventActionFragment::class.java.simpleName)
        if (fragment == null) {
            val transaction = childFragmentManager.beginTransaction()
            mActionFragment = EventActionFragment.newInstance(viewModel.inviteId, true)
            // replace puts it in the mInviteActionV container under the class's simple name, the
            // tag that the lookup above uses.
            transaction.replace(R.id.mInviteActionV, mActionFragment, EventActionFragment::class.java.simpleName)
            transaction.commit()
        } else {
            mActionFragment = fragment as EventActionFragment
        }
    }

    private fun setupMapFragment() {
        val childFragmentManager = childFragmentManager
        val transaction = childFragmentManager.beginTransaction()
        // The tag LocationFragment is how an earlier instance is found again after recreation.
        val fragment = childFragmentManager.findFragmentByTag("LocationFragment")
        if (fragment == null) {
            mapFragment = LocationFragment()
            // Added without a container: the fragment has no view here and only serves location
            // requests.
            transaction.add(mapFragment!!, "LocationFragment").commit()
        } else {
            mapFragment = fragment as LocationFragment
        }
    }

    private fun requestCurrentLocation(force: Boolean) {
        // setupMapFragment runs first, so the location fragment exists before the request.
        setupMapFragment()
        // On a fix, its latitude and longitude become a LatLng for the view model.
        mapFragment?.requestLocation(object : LocationFragment.LocationCallback {
            override fun onLocationFound(location: Location) {
                viewModel.onLocationResult(LatLng(location.latitude, location.longitude), false, true)
            }

            override fun getLocationFail(error: Throwable?) {
                // A denial comes with no error and reports the same flags as a successful fix,
                // but with no position.
                if (error == null) viewModel.onLocationResult(null, false, true)
                else viewModel.onLocationResult(null, true, false)
            }
        }, force)
    }

    private fun onLocationRequested(location: InviteLocation?) {
        // For a missing or empty location the view model first gets a result with no position,
        // then the device is asked without force; its answer arrives later through the callback.
        if (location == null || location.isEmpty) {
            viewModel.onLocationResult(null, false, true)
            requestCurrentLocation(false)
        } else {
            // If the event already has a location, the device is not asked; the view model gets a
            // result with no position and the other pair of flags.
            viewModel.onLocationResult(null, true, false)
        }
    }

    private fun listenWelnovelResult() {
        // The picker sends its media under welnovel_media; a missing value is passed on as null.
        childFragmentManager.setFragmentResultListener("welnovel_selected", this) { _, bundle ->
            val media = bundle.getParcelable<WelnoVelMedia>("welnovel_media")
            viewModel.uploadWelnoVel(media)
        }
    }

    private fun listenTimezoneResult() {
        // A missing result is ignored; only the chosen timezone's id is sent on.
        childFragmentManager.setFragmentResultListener("IRL_SELECT_TIMEZONE_KEY", this) { _, bundle ->
            bundle.getParcelable<TimezoneState>("SELECT_TIMEZONE_RESULT_DATA")?.let {
                viewModel.sendUserAction(EventViewModel.UserAction.ChangeTimezone(it.id))
            }
        }
    }

    private fun listenInviteFriendsResult() {
        // The result carries nothing used here; it only starts the same add-people path as the
        // rows.
        childFragmentManager.setFragmentResultListener("INVITE_FRIENDS", this) { _, _ ->
            onInviteFriendsClicked()
        }
    }

    private fun parsePostVisibilityResult() {
        // Listens on the activity's fragment manager, not the child one; result_is_public reads as
        // false when absent, and registering again for a new view replaces the earlier listener
        // for the same key.
        activity?.supportFragmentManager?.setFragmentResultListener(
            PrivacyAndVisibilityFragment.TAG,
            this
        ) { _, bundle ->
            viewModel.updateVisibility(bundle.getBoolean("result_is_public"))
        }
    }

    private fun parseTopicResult() {
        // Also on the activity's manager; a result with no TOPICS list is ignored.
        activity?.supportFragmentManager?.setFragmentResultListener(TopicsFragment.TAG, this) { _, bundle ->
            bundle.getStringArrayList("TOPICS")?.let {
                viewModel.sendUserAction(EventViewModel.UserAction.ChangeTopics(it))
            }
        }
    }

    private fun parsePhotoGallery(result: Bundle) {
        // A gallery photo is added to the event's images, while a URL choice replaces the image
        // through ChangeImage; any other result, or none, is ignored.
        when (val it = result.getParcelable<PhotoSelectedResult>("MEDIA_RESULT")) {
            is PhotoSelectedResult.PhotoSelected ->
                viewModel.addImages(ImageItem(PhotoResource(ImageResource.ImageUrl(it.value), null), true))
            is PhotoSelectedResult.PhotoUrlSelected -> {
                viewModel.sendUserAction(EventViewModel.UserAction.ChangeImage(ImageItem(PhotoResource(ImageResource.ImageUrl(it.url), null), true)))
            }
            else -> Unit
        }
    }

    /**
     * The sheet item ids are string resources; delete, remove from calendar, report and see fewer
     * cancel the invite's notifications before acting.
     */
    private fun handleMenuItem(item: BasicSheetItem) {
        when (item.id) {
            R.string.delete -> {
                cancelInviteNotifications()
                viewModel.sendUserAction(EventViewModel.UserAction.DeleteSelected)
            }
            R.string.edit -> {
                hideKeyboard()
                viewModel.sendUserAction(EventViewModel.UserAction.Edit)
            }
            R.string.mute -> showMuteEventDialog()
            R.string.remove_from_cal -> {
                cancelInviteNotifications()
                showRemoveInviteFromCalendarDialog()
            }
            R.string.remove_from_group -> {
                // With more than one owner group a picker opens; with exactly one the removal
                // confirmation opens for it, and with none nothing happens.
                viewModel.ownerGroups.observe(viewLifecycleOwner) { ownerGroups: List<Long> ->
                    if (ownerGroups.size > 1) {
                        showGroupSelected()
                    } else {
                        ownerGroups.firstOrNull()?.let {
                            handleRemoveFromGroup(it)
                        }
                    }
                }
            }
            R.string.report_and_block -> {
                cancelInviteNotifications()
                onReportAndBlock()
            }
            R.string.see_fewer -> {
                cancelInviteNotifications()
                seeFewerInvite()
            }
            R.string.share -> shareInviteV2()
            R.string.unmute -> unmute()
            R.string.view_public_plan -> viewModel.sendUserAction(EventViewModel.UserAction.OnClickSave)
            else -> Unit
        }
    }

    private fun openOptionMenu() {
        // The options sheet passes each tapped item back into handleMenuItem.
        showDialogFromFragment(InviteMenuBottomDialog.newInstance(onItemClicked = { item -> handleMenuItem(item) }))
    }

    private fun cancelInviteNotifications() {
        // The invite id and the "invite" tag are passed to NotificationUtil to cancel this
        // invite's notifications.
        NotificationUtil.cancelNotification(requireContext(), viewModel.inviteId, "invite", null)
    }

    private fun shareInviteV2() {
        val sheet = shareSheet
        // A new sheet is made only when none exists or the last one is no longer visible; for
        // example a screenshot taken while the sheet is open does not open a second one.
        if (sheet == null || !sheet.isVisible) {
            shareSheet = ShareSheet.forInvite(viewModel.inviteId, true)
            shareSheet?.showWithListener(parentFragmentManager, "SHARE_SHEET", this)
        }
    }

    private fun onReportAndBlock() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.report_invite)
            .setMessage(R.string.report_invite_message)
            .setPositiveButton(R.string.report_invite_yes) { _, _ ->
                report()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun report() {
        // On success the home feed is asked to refresh, the activity finishes with RESULT_OK and a
        // toast confirms the report.
        observeWithLoading(viewModel.reportEvent(viewModel.inviteId), true, onSuccess = {
            HomeFragment.requestRefresh(true)
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
            context?.showToast(getString(R.string.report_message))
        })
    }

    private fun seeFewerInvite() {
        observeWithLoading(viewModel.seeFewer(viewModel.inviteId), true, onSuccess = {
            HomeFragment.requestRefresh(true)
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        })
    }

    private fun showRemoveInviteFromCalendarDialog() {
        // Only recurring events ask whether to remove this plan or all of them; other events
        // remove just this one.
        if (viewModel.isInviteRecurringEvent()) {
            // The negative button applies the change to all recurring plans.
            val listener = DialogInterface.OnClickListener { _, which ->
                removeInvite(-2 == which)
            }
            // which is -2 for DialogInterface.BUTTON_NEGATIVE, so the negative button gives true
            // and the positive button false.
            MaterialAlertDialogBuilder(requireContext(), R.style.IRL_Dialog_EqualOptions)
                .setTitle(R.string.delete_invite)
                .setMessage(R.string.apply_this_change_to)
                .setPositiveButton(R.string.only_this_plan, listener)
                .setNegativeButton(R.string.all_recurring_plans, listener)
                .show()
        } else {
            removeInvite(false)
        }
    }

    private fun removeInvite(allRecurring: Boolean) {
        // On success the home feed is refreshed and the activity finishes with RESULT_OK, as after
        // a report.
        observeWithLoading(viewModel.removeInvite(allRecurring), true, onSuccess = {
            HomeFragment.requestRefresh(true)
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        })
    }

    private fun shouldDeleteInvite() {
        // The negative button applies the change to all recurring plans.
        val listener = DialogInterface.OnClickListener { _, which ->
            viewModel.sendUserAction(EventViewModel.UserAction.ConfirmDeleteAllRecurringEvent(-2 == which))
        }
        // The answer goes back to the view model as ConfirmDeleteAllRecurringEvent rather than
        // being acted on here.
        MaterialAlertDialogBuilder(requireContext(), R.style.IRL_Dialog_EqualOptions)
            .setTitle(R.string.delete_invite)
            .setMessage(R.string.apply_this_change_to)
            .setPositiveButton(R.string.only_this_plan, listener)
            .setNegativeButton(R.string.all_recurring_plans, listener)
            .show()
    }

    private fun onUserConfirmDeleteEvent() {
        val context = requireContext()
        hideKeyboard()
        // Only the positive button sends Confirm; cancel just closes the dialog.
        MaterialAlertDialogBuilder(context, R.style.IRL_Dialog_DestructiveOption)
            .setTitle(R.string.delete_invite)
            .setMessage(R.string.delete_invite_are_you_sure)
            .setPositiveButton(R.string.yes_delete_plan) { _, _ ->
                viewModel.sendUserAction(EventViewModel.UserAction.Confirm)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun handleRemoveFromGroup(groupId: Long) {
        val context = requireContext()
        hideKeyboard()
        // On success the activity finishes without setting a result code; failures go to
        // showError.
        MaterialAlertDialogBuilder(context, R.style.IRL_Dialog_DestructiveOption)
            .setTitle(R.string.remove_from_group)
            .setMessage(R.string.remove_from_group_confirm)
            .setPositiveButton(R.string.confirm) { _, _ ->
                subscribeWithLoading(
                    viewModel.removeFromGroup(groupId),
                    true,
                    onSuccess = { activity?.finish() },
                    onError = { error -> showError(error) }
                )
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showGroupSelected() {
        showDialogFromFragment(SelectOwnerGroupBottomDialog.newInstance(viewModel.inviteId), childFragmentManager)
    }

    private fun showDialogConfirmDiscardChange() {
        val dialog = DiscardChangeBottomDialog()
        // The second listener is empty, so declining leaves the edits as they are.
        dialog.setListeners({
            viewModel.sendUserAction(EventViewModel.UserAction.DiscardChanges)
        }, {})
        showDialogFromFragment(dialog)
    }

    private fun showDialogConfirmUpdateAllRecurring(onConfirm: (Boolean) -> Unit) {
        // onConfirm gets true only when the tapped item's id is all_recurring_plans.
        val sheet = ConfirmUpdateRecurringInviteSheet.create { item -> onConfirm(item.id == R.string.all_recurring_plans) }
        showDialogFromFragment(sheet)
    }

    private fun showDialogConfirmUpdateRecurring(confirm: () -> Unit) {
        // Returns without a dialog when the fragment has no activity.
        val activity = activity ?: return
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.confirm_update_recurring_invite_title)
            .setMessage(R.string.confirm_update_recurring_invite_message)
            .setPositiveButton(R.string.yes_continue) { _, _ ->
                confirm()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showMuteEventDialog() {
        val title = getString(R.string.mute_event_for)
        // The mute sheet hands back the chosen end date, which goes to mute.
        showDialogFromFragment(MuteChatBottomDialog.newInstance(title) { date -> mute(date) })
    }

    private fun mute(date: Date?, allRecurring: Boolean? = null) {
        // allRecurring stays null when not given; on success the options menu is rebuilt.
        observeWithLoading(viewModel.mute(date, allRecurring), true, onSuccess = {
            activity?.invalidateOptionsMenu()
        })
    }

    private fun unmute(allRecurring: Boolean? = null) {
        // Same as mute: the menu is rebuilt once the request succeeds.
        observeWithLoading(viewModel.unmute(allRecurring), true, onSuccess = {
            activity?.invalidateOptionsMenu()
        })
    }

    private fun onMainActionClicked() {
        hideKeyboard()
        // The main action gets the friends currently selected in the shared selection manager.
        viewModel.onMainAction(selectFriendsViewModel.selectionManager.items)
    }

    private fun openChat() {
        viewModel.sendUserAction(EventViewModel.UserAction.OnClickChat)
    }

    private fun navigateToCalendarEvent(invite: InviteItem) {
        // Each value that getEvent emits is handed to onCalendarEventLoaded along with the tapped
        // row's invite.
        viewModel.getEvent(invite.id).collectLatestWhenCreated(viewLifecycleOwner) { event ->
            viewModel.onCalendarEventLoaded(event, invite)
        }
    }

    private fun openWelnoVelPicker(entityId: String) {
        // Shown in the child manager, so its welnovel_selected result reaches the listener
        // registered in onCreate.
        showSheetFromFragment(
            WelnoVelBottomSheetFragment.newInstance(
                WelnoVelBottomSheetParameters(
                    entityId,
                    0L,
                    ChatEntityType.NOT_INITIALIZED,
                    false,
                    "",
                    false,
                    WelnoVelSelectedScope.PickerScopeWelnoVel.instance
                )
            ),
            childFragmentManager
        )
    }

    private fun showGallery(photos: List<String>?) {
        // The tag is also the key of the result listener registered in onCreate; a null list
        // passes a null array.
        photosDialog = PhotosBottomDialogFragment.newInstance(photos?.toTypedArray())
        photosDialog?.show(childFragmentManager, "PhotosBottomDialogFragment")
    }

    private fun onGroupClicked(item: GroupItem) {
        goToFragment(GroupDetailFragment.newGroupInstance(item.id, isExpandMode = false))
    }

    private fun showFullScreenMap(location: InviteLocation, isEditable: Boolean) {
        val fragment = InviteMapFragment.newInstance(location, isEditable)
        // The listener is set on the new instance; removing the location on the full-screen map
        // sends RemoveLocation.
        fragment.setListener(object : InviteMapListener {
            override fun onLocationRemoved() {
                viewModel.sendUserAction(EventViewModel.UserAction.RemoveLocation)
            }
        })
        // Pushed with the modal animation.
        goToFragment(fragment, animation = FragmentAnimation.MODAL)
    }

    private fun onPermissionsClicked(permissions: PermissionsSetting) {
        // The permissions dialog is shown in the child manager with the event's current setting.
        showDialogFromFragment(PermissionsBottomDialog.newInstance(permissions), childFragmentManager)
    }

    private fun showAttendeesSheet(scope: AttendeesScope? = null, openTab: Boolean = false) {
        // Counters come from the current uiState, or from an empty AttendeesCounterItem when there
        // is no state yet.
        showSheetFromFragment(
            EventAttendeesTabSheet.newInstance(EntityId(viewModel.eventId, viewModel.eventCode), viewModel.uiState.value?.counters ?: AttendeesCounterItem(), scope, openTab),
            childFragmentManager
        )
    }

    private fun copyLocationText(data: InviteLocation) {
        // newPlainText takes (label, text), so the clipboard text is the coordinates and the
        // address is only the label.
        val clip = ClipData.newPlainText(data.address, "${data.latitude},${data.longitude}")
        copyClipWithAnimation(clip, R.raw.linked_copied_animation)
    }

    private fun openDateTimePicker(
        selectedDate: InviteDate,
        inviteRecurringEvent: IRLRecurringEvent?
    ) {
        // The tag is the picker's simple class name.
        goToFragment(
            SelectDateTimeFragment.Companion.newInstance(selectedDate, inviteRecurringEvent),
            tag = SelectDateTimeFragment::class.java.simpleName
        )
    }

    private fun openPrivacyAndVisibility(event: EventViewModel.UiEvent.OpenPrivacyAndVisibility) {
        goToFragment(PrivacyAndVisibilityFragment.newInstance(event.scope))
    }

    private fun openCreatedInvite(inviteId: Long) {
        // The new activity opens for the created invite and this one finishes, so Back does not
        // return to the form.
        startActivity(InviteActivity.createIntent(requireContext(), inviteId))
        activity?.finish()
    }

    fun onInviteFriendsClicked(showSheet: Boolean = false) {
        // Does nothing without an activity; every call in this class uses the default showSheet =
        // false.
        activity?.let {
            // With showSheet the friend picker opens in creation mode for this invite.
            if (showSheet) {
                showSheetFromFragment(
                    SelectFriendsBottomDialog.factory.newInstance(
                        viewModel.inviteId,
                        viewModel.eventCode,
                        true,
                        RenderScope.CREATION
                    ),
                    childFragmentManager
                )
            } else if (it is InviteActivity) {
                // Otherwise, only an InviteActivity host is reset; any other host gets no action.
                it.onReset()
            }
        }
    }

    override fun onActionClicked() {
        // With no state the status sent is 0.
        hideKeyboard()
        // Uses the plan status the screen shows.
        viewModel.sendUserAction(EventViewModel.UserAction.StatusAction(viewModel.uiState.value?.planStatus ?: 0))
    }

    override fun onOptionsFailed(option: ProfileFriendOptionsResult, error: Throwable?) {
        // A failed friend option is shown as an error; the other friend-option callbacks below do
        // nothing here.
        showError(error)
    }

    override fun onDismissed2() {}

    override fun onRemoveMember(option: ProfileFriendOptionsResult.RemoveMemberFromGroup) {}

    override fun onReportUser(option: ProfileFriendOptionsResult.ReportUserOption) {}

    override fun onScreenshotTaken(path: String) {
        // A screenshot opens the share sheet, unless one is already visible.
        shareInviteV2()
    }

    override fun onInviteClicked() {
        // The attendees sheet opens on the attending scope for this event.
        showAttendeesSheet(AttendeesScope.AttendingScope(EntityId(viewModel.eventId, viewModel.eventCode)))
    }

    /**
     * Always reports that the fragment sets up the navigation bar.
     */
    fun hasSetNavigationBar() = true

    /** The detail or form on its own (over the event's tabs, not their page): the system Back does what its arrow does. */
    override fun isBackHandlerEnabled() = parentFragment == null

    /**
     * The view model decides what Back does, given the singleBackNavigation flag from the options.
     */
    override fun handleBackPressed() = viewModel.sendUserAction(EventViewModel.UserAction.OnBackPressed(inviteOption.singleBackNavigation))

    override fun onGoToChatClicked() {
        // Same path as the go-to-chat button.
        openChat()
    }

    override fun onCreateClicked() {
        // Opens the attendees sheet on the invited scope.
        showAttendeesSheet(AttendeesScope.InvitedScope(EntityId(viewModel.eventId, viewModel.eventCode)))
    }

    override fun onDismissed() {
        // Opens the attendees sheet on the interested scope.
        showAttendeesSheet(AttendeesScope.InterestedScope(EntityId(viewModel.eventId, viewModel.eventCode)))
    }

    /**
     * Constant screen name for this fragment.
     */
    fun screenName(): String = "Event"

    fun onSecondaryActionClicked() {
        // Sends SecondaryAction with nothing from the screen attached.
        viewModel.sendUserAction(EventViewModel.UserAction.SecondaryAction)
    }
}
