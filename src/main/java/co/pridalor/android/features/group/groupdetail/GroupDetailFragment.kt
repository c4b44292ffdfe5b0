/*
 * Hosts one conversation screen, for a group or a direct message, that has a chat pane and a
 * details pane and animates between them as GroupDetailViewModel's view mode changes. The chat
 * pane is a child ChatTabsFragment placed in the loading container, and the details pane is a
 * metadata list fed by the view model's items flow. onViewCreated reads the navigation arguments
 * to pick what to open. After that the fragment follows the view model's chatItem, error and
 * loading LiveData and its one-shot UiEvents. Taps on the header, the list, the options sheet and
 * the profile sheets become view model calls, sheets or navigation. Sheet results come back
 * through child fragment manager result listeners, and the companion factories write the argument
 * bundle that navArgs and the lazy argument delegates read.
 */
package co.pridalor.android.features.group.groupdetail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.avatar2.applyCustomBehavior
import chatheader.ChatHeaderProvider
import app.directmessage.item.ChatItem
import app.directmessage.item.DirectMessageItem
import ui.common.setDebouncedClickListener
import co.pridalor.android.R
import co.pridalor.android.features.chat.MuteChatBottomDialog
import co.pridalor.android.features.chat.messages.NewMessageFragment
import co.pridalor.android.features.chat.messages.NewMessageScope
import co.pridalor.android.features.chat.tab.ChatTabsFragment
import co.pridalor.android.features.createinvite.InviteActivity
import co.pridalor.android.features.createinvite.photo.dialog.PhotoSelectedResult
import co.pridalor.android.features.createinvite.photo.dialog.PhotosBottomDialogFragment
import co.pridalor.android.features.explore.detail.GroupMenuBottomDialog
import co.pridalor.android.features.group.access.PendingMembersFragment
import co.pridalor.android.features.group.groupdetail.adapter.GroupMetadataAdapter
import co.pridalor.android.features.group.invite.UpcomingInviteFragment
import co.pridalor.android.features.group.members.parent.MembersTabFragment
import co.pridalor.android.features.options.user.UserOptionsScope
import co.pridalor.android.features.people.add.AddPeopleBottomSheet
import co.pridalor.android.features.profile.ProfileActivity
import co.pridalor.android.features.profile.ProfileFragment
import co.pridalor.android.features.profile.ProfileFriendOptionsBottomSheet
import co.pridalor.android.features.profile.ProfileFriendOptionsListener
import co.pridalor.android.features.profile.ProfileFriendOptionsResult
import co.pridalor.android.features.report.ReportSheet
import co.pridalor.android.features.sharing.ShareSheet
import co.pridalor.android.fragments.invite.tools.ContentInputBottomSheet
import co.pridalor.android.permission.ui.permissionsheet.PermissionsBottomDialog
import com.pridalor.android.core.ui.extensions.collectLatestWhenCreated
import com.pridalor.core.extensions.lazyBooleanArgument
import com.pridalor.core.extensions.lazyLongArgument
import com.pridalor.core.extensions.lazyStringArgument
import com.pridalor.core.extensions.lazyNullableStringArgument
import com.pridalor.core.model.event.Plan
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.items.ActionType
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.items.MetaDataType
import com.pridalor.core.model.report.ReportContext
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.current.Organization
import com.pridalor.core.model.user.toFriend
import com.pridalor.core.repository.BaseException
import com.pridalor.core.repository.PermissionException
import com.pridalor.core.repository.Status
import com.pridalor.ui.activity.BaseActivity
import com.pridalor.ui.adapter.BasicSheetItem
import com.pridalor.ui.extentions.bindPillButton
import com.pridalor.ui.extentions.hideKeyboard as closeKeyboard
import com.pridalor.ui.extentions.hide as gone
import com.pridalor.ui.extentions.hideKeyboard
import com.pridalor.ui.extentions.showLottieAnimationPopup
import com.pridalor.ui.extentions.startAnimation
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.ui.sharing.ShareType
import com.pridalor.uimodel.ViewMode
import app.chat.hasFlag as hasStatusFlag
import app.databinding.GroupDetailBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.event.ui.DiscardChangeBottomDialog
import app.repository.ErrorExtensionsKt
import headeraction.HeaderAction
import headeraction.HeaderActionListener
import media.getMediaResult
import interaction.ActionHandler
import interaction.Interaction
import app.ui.items.ActionItem
import app.ui.items.MetaDataItem
import app.util.LogUtils
import friends.FriendActions
import friends.view.FriendListener
import group.detail.GroupDetailFragmentArgs
import app.ui.common2.DialogFactory
import app.ui.common2.goToFragment
import app.ui.common2.showDialogFromFragment as showDialog
import app.ui.common2.showDialogFromFragment as showFragmentDialog
import settings.readSetting as toPermissionsSetting
import app.ui.adapters.DirectMessageProfileViewHolder
import app.recurrence.ReactionsViewModel
import app.sharing.ShareIntent
import notifications.ShareShortcutHelper
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitCompletionCallback as SnapSendCallback
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitSendError
import ui.showDefaultError
import app.ui.showFragmentError as showErrorToast
import app.ui.showResToast
import app.pelratec.FriendToaster
import app.ui.showFragmentToast
import co.pridalor.android.features.group.editgroup.EditGroupFragment
import co.pridalor.android.features.group.groupcapacity.GroupAtCapacitySheetFragment
import app.core.ImageProcessor
import keyboard.hideKeyboard as hideSoftKeyboard
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The overridden callbacks take in header actions, chat pane events (go to chat, details, keyboard
 * and scroll changes), share sheet clicks and friend option actions, and route each one to the
 * view model or to a sheet.
 */
class GroupDetailFragment : InjectableFragment(), ChatHeaderProvider, ActionHandler, Interaction,
    ProfileFriendOptionsListener, FriendActions {
    /**
     * Non-null only from onCreateView until onDestroyView. Animation callbacks use _binding with a
     * safe call because they can run after the view is gone.
     */
    private var _binding: GroupDetailBinding? = null
    /**
     * Throws if read outside the view's lifetime, so any code that can run after onDestroyView
     * must use _binding instead.
     */
    private val binding: GroupDetailBinding
        get() = _binding!!
    /**
     * Kept so that handleError can dismiss the open options sheet when the user loses access to
     * the group.
     */
    private var optionMenuDialog: GroupMenuBottomDialog? = null
    /**
     * Assigned in initAdapter during onViewCreated. Any access before that throws.
     */
    private lateinit var mGroupMetadataAdapter: GroupMetadataAdapter
    /**
     * Either an existing child found by tag or one newly created in showChatTabs. It stays null
     * when there is no group or direct message id to build one from.
     */
    private var chatTabsFragment: ChatTabsFragment? = null
    private var photosDialog: PhotosBottomDialogFragment? = null
    private val navArgs: GroupDetailFragmentArgs by navArgs()
    /**
     * Holds the last confirmation dialog stored here, which onDetach dismisses.
     */
    private var dialog: AlertDialog? = null
    /**
     * Must be assigned before onCreateView, because the view model is built from it there.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: GroupDetailViewModel
    /**
     * Scoped to this fragment. Its reactionsLiveData feeds resultObserver, which is where
     * description edits are received.
     */
    private val mainViewModel by viewModels<ReactionsViewModel>()

    /**
     * This is set to true if the groupDetailScreen is showing via the DETAIL tab of the chatTabs
     */
    private val isExpandMode by lazyBooleanArgument("ARG_IS_EXPAND_MODE", false)
    private var detailsShown = false // True when the details screen is SHOWING
    private var headerVisible = false // True while the additional info is animating.
    /**
     * Written from the header visibility callback. While it is true, additionalInfoAnimation does
     * nothing.
     */
    @Volatile
    private var expandMode = false

    /**
     * Dispatches on the action's icon resource. Icons not listed here are ignored.
     */
    override val headerActionListener: HeaderActionListener = object : HeaderActionListener {
        override fun onActionClick(action: HeaderAction) {
            when (action.iconRes) {
                R.drawable.ic_create_event -> {
                    val friend = viewModel.userInfo.value
                    // Without a loaded other user, the invite screen opens with no preselected
                    // users.
                    val invitedUserIds = friend?.let { listOf(it.id) } ?: emptyList()
                    val intent = InviteActivity.createIntent(requireContext(), selectedUserIds = invitedUserIds)
                    startActivity(intent)
                }

                R.drawable.ic_invite_to_group -> {
                    val friend = viewModel.userInfo.value
                    // Nothing is shown until the other user's info has loaded.
                    if (friend != null) {
                        val scope = UserOptionsScope.GroupScope(FriendItem.FACTORY.create(friend))
                        showDialog(
                                ProfileFriendOptionsBottomSheet.newInstance(scope, getString(R.string.groups)),
                                childFragmentManager)
                    }
                }

                R.drawable.ic_view_people_profile -> {
                    onClickProfile()
                }
            }
        }
    }

    /**
     * Clicking the header opens the other user's profile, the same as the view profile action.
     */
    override val onHeaderClick: () -> Unit = {
        onClickProfile()
    }

    override val onHeaderIsVisibleListener: (Boolean) -> Unit = {
        expandMode = it
    }

    /**
     * These three values are written by the companion factories. A group key lets onViewCreated
     * open a group even when groupId is 0.
     */
    private val directBack by lazyBooleanArgument("ARG_DIRECT_BACK", false)
    private val directMessageId by lazyLongArgument("ARG_DIRECT_MESSAGE_ID", 0L)
    private val groupKey by lazyNullableStringArgument("ARG_GROUP_KEY")

    /**
     * A single shared instance, so that registerGroupChanged can remove it before adding it again
     * and the count is never observed twice.
     */
    private val integerObserver = Observer<Int> {
        viewModel.updateRequestingMembersCount(it)
    }

    /**
     * Maps the metadata adapter's callbacks to screen actions. Several callbacks are reused for
     * other purposes: setLoading opens a new message or shows a toast, setEmptyState mutes or
     * unmutes, onClear, onBack, onClose and onRefresh open upcoming invites, add people, members
     * and share.
     */
    private val metadataListener = object : FriendListener {
        override fun onFriendOpened(user: FriendItem) {
            // Only entries whose friend is a user open a profile activity. Other entries do
            // nothing.
            if (user.friend.isUser) {
                startActivity(ProfileActivity.Companion.createIntentById(requireContext(), user.friend.id))
            }
        }

        override fun onFriendRemoved(user: FriendItem) {
            // Removes nothing here. It asks the view model for an options sheet, which comes back
            // as a ShowUserOptionsSheet event in collectUIEvents.
            viewModel.showUserOptionsSheet(user)
        }

        override fun onEventUpdated(item: MetaDataItem) {
            when (item.type) {
                MetaDataType.DESCRIPTION -> {
                    showDescription(item.data)
                }

                MetaDataType.GROUP_PERMISSIONS -> {
                    showPermissions()
                }

                else -> {
                    // Do nothing
                }
            }
        }

        override fun onPlanSelected(invite: Plan) {
            // Opens the plan in chat mode and passes the current group id, which may be null.
            val intent = InviteActivity.createIntent(requireContext(), invite.id, ViewMode.CHAT, selectedGroupId = viewModel.groupId)
            startActivity(intent)
        }

        override fun onItemSelected(item: ActionItem) {
            when (item.actionType) {
                ActionType.INVITE_GROUP_VIA_LINK -> {
                    copyGroupLink()
                }

                ActionType.ADD_PEOPLE -> {
                    showAddPeople()
                }

                ActionType.GROUP_REQUEST_TO_JOIN -> {
                    showPendingMembers(item)
                }

                else -> {}
            }
        }

        override fun setLoading(loading: Boolean) {
            // true opens the new message sheet. false only shows the admin-disabled toast.
            if (loading) {
                showNewMessage()
            } else {
                activity?.showResToast(
                        R.string.admin_disable_add_invite_to_group)
            }
        }

        override fun setEmptyState(emptyState: Boolean) {
            // true opens the mute duration dialog. false unmutes straight away.
            if (emptyState) showMuteDialog() else unmuteGroup()
        }

        override fun onClear() {
            // Does nothing while the group id is unknown.
            viewModel.groupId?.let {
                goToFragment(UpcomingInviteFragment.newInstance(it))
            }
        }

        override fun onBack() {
            showAddPeople()
        }

        override fun onClose() {
            showMembers()
        }

        override fun onRefresh() {
            shareGroup()
        }
    }

    private val resultObserver = Observer<Bundle> {
        // Only bundles with data_type 2 are handled, the same number showDescription passes to its
        // input sheet. A missing content string is saved as an empty description.
        if (it.getInt("data_type") == 2) {
            val data = it.getString("data_content") ?: ""
            viewModel.updateDescription(data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Result listeners are registered here with the fragment as owner, so they outlive view
        // recreation. Results are delivered once the fragment is started, by which time
        // viewLifecycleOwner, used by the second listener, is available.
        super.onCreate(savedInstanceState)
        // Required for onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true)
        childFragmentManager.setFragmentResultListener(
                "PhotosBottomDialogFragment",
                this
        ) { _, bundle -> onSelectedPhoto(bundle) }
        childFragmentManager.setFragmentResultListener(
                ProfileFriendOptionsBottomSheet.requestKey,
                this
        ) { _, bundle -> viewModel.handleBundleResult(viewLifecycleOwner, bundle, this) }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached. The fragment manager adds the returned root.
        _binding = GroupDetailBinding.inflate(inflater, null, false)
        // Created here, not in onCreate, so everything from this point on, including
        // onViewCreated, depends on this line having run.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[GroupDetailViewModel::class.java]
        activity?.let {
            // An onboarding visit with no organization keeps the host's action bar. Otherwise the
            // binding's toolbar becomes the action bar with no title. The cast fails if the host
            // is not a BaseActivity.
            if (navArgs.isOnboarding && navArgs.organization == null) {
                // don't display action bar
            } else {
                (it as BaseActivity).let {
                    it.setSupportActionBar(binding.headerBinding.toolbar)
                    it.title = null
                }
            }
        }

        // Error and loading observers are attached before the binding gets its view model, so any
        // early error or loading value is handled.
        observerError()
        observerLoading()
        binding.setViewModel(viewModel)
        // The user may still be null at this point. bindAdditionalInfo binds it again once a
        // direct message item arrives.
        binding.setUser(viewModel.userInfo.value?.let { FriendItem.FACTORY.create(it) })
        binding.setEmpty(false)
        binding.setFragment(this)
        binding.lifecycleOwner = viewLifecycleOwner
        // A title saved by onSaveInstanceState replaces the view model's title after recreation.
        savedInstanceState?.getString("ARG_GROUP_TITLE")?.let { title -> viewModel.title = title }
        mainViewModel.reactionsLiveData.observe(viewLifecycleOwner, resultObserver)
        // Called with no item, this attaches the chat pane from the arguments alone when a group
        // or direct message id is known. Otherwise it waits for the first chatItem.
        showChatTabs(null)
        return binding.root
    }

    /**
     * Opens a direct message, a suggested group, a new group or an existing group,
     * depending on the arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies a permissions setting returned by the invite scope sheet. Bundles that do not
        // convert to a setting are ignored.
        childFragmentManager.setFragmentResultListener(
                "InviteScopeBottomDialog",
                this
        ) { _, bundle ->
            bundle.toPermissionsSetting()?.let {
                viewModel.updatePermissionsSetting(it)
            }
        }
        listenReportSheetResult()
        // Each emission attaches the chat pane if it is missing and refreshes the join button or
        // the direct message header. It also shows the app bar and rebuilds the menu.
        viewModel.chatItem.observe(viewLifecycleOwner) { group ->
            if (group != null) {
                showChatTabs(group)
            }
            if (group is GroupItem) {
                bindJoinButton(group)
            } else if (group is DirectMessageItem) {
                bindAdditionalInfo()
            }
            binding.appBar.visibility = View.VISIBLE
            // The menu shows only for a member (isGroupRestricted): built again once the item says.
            activity?.invalidateOptionsMenu()
        }
        // With no group id and no key, the first of a direct message id, then a suggested id, is
        // opened. For example, groupId 0, key null and directMessageId 42 opens a direct message
        // scope, in DETAIL mode when expand mode is set. With none of these, a new group is
        // created.
        if (navArgs.groupId <= 0L && groupKey == null) {
            if (directMessageId > 0L) {
                val mode = if (isExpandMode) ViewMode.DETAIL else ViewMode.CHAT
                viewModel.openScope(GroupDetailScope.DirectMessageScope(directMessageId, mode))
            } else if (navArgs.suggestedId > 0L) {
                viewModel.openSuggestedGroup(navArgs.suggestedId, navArgs.isSuggestedFromNotif)
                // The cursor is placed at the end of the input now, and again after 300 ms using
                // the text length at that later time.
                binding.messageInput.setSelection(binding.messageInput.text?.length ?: 0)
                lifecycleScope.launch {
                    delay(300)
                    binding.messageInput.setSelection(binding.messageInput.text?.length ?: 0)
                }
            } else {
                viewModel.createNewGroup()
                binding.messageInput.setSelection(binding.messageInput.text?.length ?: 0)
            }
        } else {
            // A positive group id or a group key opens an existing group. Expand mode starts it in
            // DETAIL instead of CHAT.
            val mode = if (isExpandMode) ViewMode.DETAIL else ViewMode.CHAT
            viewModel.openGroup(navArgs.groupId,
                    groupKey, navArgs.isOnboarding, navArgs.organization, mode)
            // Onboarding without an organization also opens the add people sheet at once.
            if (navArgs.isOnboarding && navArgs.organization == null) {
                showAddPeople()
            }
        }
        // The adapter reads isOwner and groupId only once, here, after the open call has been
        // made.
        initAdapter()
        collectUIEvents()
    }

    /**
     * Turns title display back on for the host's action bar, which onCreateView had cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.let { (it as BaseActivity).supportActionBar?.setDisplayShowTitleEnabled(true) }
        _binding = null
    }

    override fun onDetach() {
        // The keyboard is hidden and any stored dialog is dismissed before detaching.
        activity.hideSoftKeyboard()
        dialog?.dismiss()
        super.onDetach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The title is restored in onCreateView from this same key.
        outState.putString("ARG_GROUP_TITLE", viewModel.title)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared first because it is rebuilt on every invalidation. Items are
        // inflated only in DETAIL or CHAT mode for an unrestricted group, and validateMenu then
        // wires the more button.
        menu.clear()
        if ((viewModel.viewMode == ViewMode.DETAIL || viewModel.viewMode == ViewMode.CHAT) &&
                !viewModel.isGroupRestricted) {
            inflater.inflate(R.menu.group_menu, menu)
        } else {
            viewModel.viewMode
        }
        validateMenu(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button acts as back and always reports the selection as handled.
        return handleMenuItem(item) {
            if (it.itemId == android.R.id.home) {
                handleBackPressed()
                true
            } else {
                super.onOptionsItemSelected(it)
            }
        }
    }

    /**
     * Sets [GroupDetailViewModel.photoUrl] from the photo picked in [PhotosBottomDialogFragment].
     * A local file is converted to an image resource first.
     */
    private fun onSelectedPhoto(bundle: Bundle) {
        // A web URL is stored as it is. Any other value is scaled by ImageProcessor, which reports
        // failures as an error toast. A null result leaves the image unchanged.
        val result = bundle.getMediaResult()
        if (result is PhotoSelectedResult.PhotoSelected) {
            val value = result.value
            if (Patterns.WEB_URL.matcher(value).matches()) {
                viewModel.image = value
            } else {
                val uri = ImageProcessor.scaleInviteImage(requireContext(), value) {
                    showErrorToast(it)
                }
                if (uri != null) {
                    viewModel.image = uri
                }
            }
        } else if (result is PhotoSelectedResult.PhotoUrlSelected) {
            viewModel.image = result.url
        }
    }

    /**
     * Reports the group once [ReportSheet] returns a result with a reason.
     */
    private fun listenReportSheetResult() {
        // A result with no reason id reports nothing. A successful report shows the toast and then
        // leaves the screen.
        childFragmentManager.setFragmentResultListener(
                ReportSheet.TAG,
                this
        ) { _, bundle ->
            val result = bundle.getParcelable<ReportSheet.ReportResult>("RESULT_REASON_ID")
            if (result?.reasonId != null) {
                // The toast names the reported group (a generic label for anything else).
                viewModel.report(result.reportContext, result.reasonId).asLiveData()
                        .observe(false, onSuccess = {
                            FriendToaster.showUserToast(requireContext(),
                                    (result.reportContext as? ReportContext.ReportGroupContext.ReportGroup)?.groupName)
                            navigateBack()
                        })
            }
        }
    }

    private fun observerError() {
        // Errors are handled inside launchWhenCreated on the fragment's lifecycle scope.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            lifecycleScope.launchWhenCreated {
                handleError(it)
            }
        }
    }

    private fun observerLoading() {
        // Shows or hides the loading state for each emitted loading value.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading -> if (isLoading) showLoading() else hideLoading() }
    }

    private fun handleError(throwable: Throwable?) {
        // Every call is logged, including null. Only a non-null throwable goes on to the branch
        // below.
        LogUtils.error("GroupDetailFragment", "handleError", throwable)
        when {
            throwable != null -> {
                hideLoading()
                // Not-found errors get no toast but can still reset the screen.
                if (!ErrorExtensionsKt.isNotFound(throwable)) {
                    showErrorToast(throwable)
                }
                // The group can no longer be accessed by the current user
                val shouldResetFragment = when {
                    // A permission error resets the screen only when nothing is loading. A
                    // BaseException resets it only for the two exact descriptions checked below.
                    throwable is PermissionException && !(viewModel.loadingLiveData.value == true) -> true
                    throwable is BaseException -> {
                        throwable.description == "Must be a member of the group" ||
                                throwable.description == "Group Not Found"
                    }
                    else -> false
                }
                // On reset, the group shortcut is pushed and the options sheet dismissed. The
                // screen leaves only in CHAT mode, so in DETAIL mode it stays open.
                if (shouldResetFragment) {
                    clearNotification()
                    optionMenuDialog?.dismiss()
                    if (viewModel.viewMode == ViewMode.CHAT) {
                        handleBackPressed()
                    }
                }
                // Cleared for every non-null error, after it has been handled.
                viewModel.clearError()
            }
        }
    }

    private fun handleSheetItem(item: BasicSheetItem) {
        // Dispatches on the string resource id that the options sheet reports for the tapped item.
        // Unknown ids are ignored.
        when (item.id) {
            R.string.create_event -> {
                showNewMessage()
            }
            R.string.delete_group -> {
                deleteGroup()
            }
            R.string.edit_group -> {
                // Editing first drops the keyboard and input focus, then enters edit mode and
                // rebuilds the menu for it.
                closeKeyboard()
                binding.messageInput.clearFocus()
                viewModel.edit()
                activity?.invalidateOptionsMenu()
            }
            R.string.leave_group -> {
                showLeaveDialog()
            }
            R.string.mute -> {
                showMuteDialog()
            }
            R.string.report_and_block -> {
                viewModel.onReportAndBlock()
            }
            R.string.share -> {
                shareGroup()
            }
            R.string.unmute -> {
                unmuteGroup()
            }
            else -> {
                // Skip
            }
        }
    }

    private fun initAdapter() {
        // A null group id is passed as 0. Items are submitted on each emission while the view
        // exists, and collectLatest drops a submission still pending when a newer list arrives.
        mGroupMetadataAdapter = GroupMetadataAdapter(requireContext(),
                viewModel.isOwner, viewModel.groupId ?: 0L, metadataListener, viewModel.getCurrentUserId())
        binding.membersList.adapter = mGroupMetadataAdapter
        viewModel.items.collectLatestWhenCreated(viewLifecycleOwner) { mGroupMetadataAdapter.submitItems(it) }
    }

    private fun deleteGroup() {
        // Stored in dialog so that onDetach can dismiss it.
        dialog = MaterialAlertDialogBuilder(requireContext(), R.style.IRL_Dialog_DestructiveOption)
                .setTitle(R.string.delete_group_title)
                .setMessage(R.string.delete_group_message)
                .setPositiveButton(R.string.yes_delete_it) { _, _ ->
                    clearNotification()
                    // Loading is turned off on any emission, but the screen leaves only when the
                    // value is true.
                    viewModel.deleteGroup().observe(viewLifecycleOwner) { isDeleted ->
                        // Loading is hidden whatever value isDeleted holds.
                        hideLoading()
                        if (isDeleted == true) {
                            navigateBack()
                        }
                    }
                }
                .setNegativeButton(R.string.cancel, null).show()
    }

    private fun showLeaveDialog() {
        // The dialog title is the current group title. Confirming pushes the group shortcut before
        // the leave request is sent.
        dialog = MaterialAlertDialogBuilder(requireContext(), R.style.IRL_Dialog_DestructiveOption)
                .setTitle(viewModel.title)
                .setMessage(R.string.leave_group_message)
                .setPositiveButton(R.string.leave) { _, _ ->
                    clearNotification()
                    processLeaveGroup()
                }
                .setNegativeButton(R.string.cancel, null).show()
    }

    /**
     * Called for ShowDetailsScreen events. itemClick comes from the event's
     * shouldShowGroupDetails.
     */
    private fun showDetailsScreen(item: ChatItem?, itemClick: Boolean) {
        // The details slide runs only on an item click for a non-direct-message item, and not again
        // while one is running: detailsShown is cleared once the list has slid in.
        if (itemClick && item !is DirectMessageItem && !detailsShown) {
            detailsShown = true
            closeKeyboard()
            binding.membersList.scrollToPosition(0)
            binding.contentLayout.alpha = 1f
            binding.appBar.applyCustomBehavior(true)
            binding.appBar.setExpanded(true, true)
            // The chat container slides down and is hidden, and then the list slides up. The view
            // mode changes to DETAIL only when the list animation ends.
            binding.loadingContainer.startAnimation(R.anim.slide_down_with_alpha, doOnEnd = {
                binding.loadingContainer.gone()
                binding.membersList.startAnimation(R.anim.slide_up_with_alpha,
                        doOnStart = {
                            binding.membersList.visibility = View.VISIBLE
                        },
                        doOnEnd = {
                            viewModel.changeViewMode(ViewMode.DETAIL)
                            detailsShown = false
                            activity?.invalidateOptionsMenu()
                        })
            })
        } else if (viewModel.chatItem.value is DirectMessageItem) {
            // For a direct message, the header is toggled. With empty false or null it slides in,
            // and with empty true it slides out. A nameless user never animates.
            val additionalInfo = viewModel.userInfo.value
            if (additionalInfo != null && !additionalInfo.isNameless) {
                additionalInfoAnimation(!(binding.empty ?: false))
            }
        }
    }

    private fun showDialogConfirmDiscardChange() {
        // The first listener runs on confirm. In edit mode it cancels the edit and rebuilds the
        // menu, otherwise it leaves the screen. The second listener does nothing.
        val discardDialog = DiscardChangeBottomDialog()
        discardDialog.setListeners({
            if (viewModel.viewMode == ViewMode.EDITING) {
                viewModel.cancel()
                activity?.invalidateOptionsMenu()
            } else {
                navigateBack()
            }
        }, {})
        showDialog(discardDialog, childFragmentManager, "DiscardChangeBottomDialog")
    }

    private fun showReportGroup(groupId: String, groupName: String) {
        // Tagged with ReportSheet.TAG, the key that listenReportSheetResult listens on for the
        // result.
        showDialog(ReportSheet.newInstance(ReportContext.ReportGroupContext.ReportGroup(groupId, groupName)),
                childFragmentManager, ReportSheet.TAG)
    }

    private fun showChatTabs(item: ChatItem?) {
        val tag = "ChatTabsFragment"
        // Reusing the tagged child keeps recreation from adding a second chat pane. A later call
        // with a different item does not replace an existing pane.
        val fragment = childFragmentManager.findFragmentByTag(tag)
        if (fragment != null) chatTabsFragment = fragment as ChatTabsFragment else {
            // The order is item group id, argument group id, item direct message id, then argument
            // direct message id. For example, a null item with groupId 7 builds the pane for group
            // 7.
            val newFragment = when {
                item is GroupItem -> ChatTabsFragment.newInstance(item.id)
                navArgs.groupId > 0L -> ChatTabsFragment.newInstance(navArgs.groupId)
                item is DirectMessageItem -> ChatTabsFragment.newDirectMessageInstance(item.id)
                directMessageId > 0L -> ChatTabsFragment.newDirectMessageInstance(directMessageId)
                else -> null
            }
            chatTabsFragment = newFragment
            if (newFragment != null) {
                arguments?.putAll(arguments)
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(binding.loadingContainer.id, newFragment, tag)
                transaction.commit()
            }
        }
    }

    private fun registerGroupChanged() {
        // Observing a new source is skipped when the view model returns null. Removing the
        // observer first keeps repeated binds from stacking observers.
        viewModel.requestingMembersCountLiveData()?.let {
            it.removeObserver(integerObserver)
            it.observe(viewLifecycleOwner, integerObserver)
        }
    }

    private fun bindJoinButton(groupItem: GroupItem) {
        // Runs on every GroupItem emission, so the pill state, icon, intents and observer are all
        // refreshed each time.
        val membershipState = groupItem.membershipState
        binding.joinButton.bindPillButton(membershipState)
        // With flag 32 the icon is removed. Otherwise, without flag 2 the joined icon is shown. If
        // neither case applies, the icon is left as it was.
        if (groupItem.status.hasStatusFlag(32)) {
            binding.joinButton.setIcon(null)
        } else if (!groupItem.status.hasStatusFlag(2)) {
            binding.joinButton.setIconResource(R.drawable.ic_joined_event)
        }
        showGroupIntents()
        registerGroupChanged()
    }

    /**
     * Opens the share sheet or the add people sheet when requested by the arguments.
     */
    private fun showGroupIntents() {
        // Each flag is removed once used, so later emissions do not reopen the same sheet. With no
        // share flag, a first group visit reported by the view model opens the share sheet.
        val arguments = arguments
        if (arguments != null) {
            if (!arguments.getBoolean("action_open_share_group_modal", false)) {
                if (viewModel.consumeFirstGroupVisit()) {
                    shareGroup()
                    arguments.remove("action_open_share_group_modal")
                }
            } else {
                shareGroup()
                arguments.remove("action_open_share_group_modal")
                // this visit's sheet is open: the next emission, with the key gone, opens no first-visit sheet too
                viewModel.consumeFirstGroupVisit()
            }
            // The flag is removed before the sheet is shown, so add people opens once per
            // argument.
            if (arguments.getBoolean("invite_people", false)) {
                arguments.remove("invite_people")
                showAddPeople()
            }
        }
    }

    private fun processLeaveGroup() {
        // Loading shows a spinner, an error hides it and shows the message, and success hides it
        // and leaves the screen.
        viewModel.leaveGroup().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showLoading()
                }

                Status.ERROR -> {
                    hideLoading()
                    showErrorToast(it.message)
                }

                Status.SUCCESS -> {
                    hideLoading()
                    navigateBack()
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }

    fun navigateBack() {
        // Calls the base class's back handling directly, bypassing the view-mode switching in this
        // class's handleBackPressed.
        super.handleBackPressed()
    }

    private fun clearNotification() {
        // With a known group id, pushes that group's share shortcut. It does nothing when the id
        // is null.
        val groupId = viewModel.groupId
        if (groupId != null) {
            ShareShortcutHelper.INSTANCE.pushGroupShortcut(requireContext(), groupId)
        }
    }

    /**
     * Binds the other user of the direct message to the additional info layout.
     */
    private fun bindAdditionalInfo() {
        // Binds the user again, since userInfo may have loaded after onCreateView.
        binding.setUser(viewModel.userInfo.value?.let { FriendItem.FACTORY.create(it) })
        // No chat view hosts the header here, so the buttons get no ChatView to report to.
        val friend: Friend? = viewModel.otherUser()?.let { Friend.fromUser(it) }
        DirectMessageProfileViewHolder.Companion.bindFriendButtons(
                friend,
                binding.includedAppBar,
                null)
    }

    private fun additionalInfoAnimation(show: Boolean) {
        // Runs only when the requested state differs from empty, no header animation is running
        // and expand mode is off. headerVisible blocks overlapping runs until the second callback
        // clears it.
        if (binding.empty != show && !headerVisible && !expandMode) {
            headerVisible = true
            val duration: Long?
            val interpolator: AccelerateDecelerateInterpolator?
            val animation: Int
            // Hiding uses an 800 ms accelerate-decelerate slide up. Showing slides down with the
            // animation's own duration and interpolator.
            if (!show) {
                duration = 800L
                interpolator = AccelerateDecelerateInterpolator()
                animation = R.anim.slide_up_to_top
            } else {
                animation = R.anim.slide_down_from_top
                duration = null
                interpolator = null
            }
            binding.includedAppBar.container.startAnimation(
                    animation,
                    duration,
                    0L,
                    interpolator,
                    {
                        // When showing, empty becomes true in the first callback. When hiding, it
                        // becomes false in the second. For example, with empty false, show true
                        // slides in and sets empty true, and a later scroll calls show false,
                        // which slides out and resets it to false.
                        if (show) {
                            _binding?.setEmpty(true)
                        }
                    },
                    {
                        if (!show) {
                            _binding?.setEmpty(false)
                        }
                        headerVisible = false
                    })
        }
    }

    private fun copyGroupLink() {
        // Does nothing without a chat item. With no clipboard service, nothing is copied and no
        // popup is shown.
        val item = viewModel.chatItem.value
                ?: return
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (clipboard != null) {
            // The item name is the clip label and the group description is the copied text. For a
            // non-group item the text is null.
            val clipData = ClipData.newPlainText(item.name, (item as? GroupItem)?.description)
            clipboard.setPrimaryClip(clipData)
            val width =
                requireContext().resources.getDimensionPixelSize(R.dimen.link_copied_animation_width)
            val height = requireContext().resources.getDimensionPixelSize(R.dimen.link_copied_animation_height)
            showLottieAnimationPopup(R.raw.linked_copied_animation, width, height)
        }
    }

    private fun validateMenu(menu: Menu) {
        val itemCount = menu.size()
        for (index in 0 until itemCount) {
            val item = menu.getItem(index)
            if (item.itemId == R.id.action_more) {
                item.setActionView(R.layout.more_option_item)
                // The debounced click only notifies the view model. The sheet itself appears when
                // a ShowGroupOptionsSheet event reaches openOptionMenu.
                item.actionView?.setDebouncedClickListener {
                    viewModel.onClickOptionMenu()
                }
            }
        }
    }

    private fun openOptionMenu(event: GroupDetailViewModel.UiEvent.ShowGroupOptionsSheet) {
        // The isAdded check drops sheet callbacks that arrive after the fragment has been removed.
        val menuDialog = GroupMenuBottomDialog.newInstance(event.status, event.scope, event.permissionState) { item ->
            if (isAdded) {
                handleSheetItem(item)
            }
        }
        showDialog(menuDialog, childFragmentManager)
        // Kept so that handleError can dismiss it.
        optionMenuDialog = menuDialog
    }

    private fun collectUIEvents() {
        // Collected on the view's lifecycle scope, so collection stops with the view and starts
        // again on each onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    is GroupDetailViewModel.UiEvent.ShowGroupOptionsSheet -> openOptionMenu(event)
                    is GroupDetailViewModel.UiEvent.ShowDetailsScreen -> showDetailsScreen(event.item, event.shouldShowGroupDetails)
                    is GroupDetailViewModel.UiEvent.ShowDiscardChangesDialog -> showDialogConfirmDiscardChange()
                    is GroupDetailViewModel.UiEvent.ShowReportSheet -> showReportGroup(event.groupKey, event.groupName)
                    // The user options sheet goes through the child fragment manager, so it is
                    // owned by this fragment.
                    is GroupDetailViewModel.UiEvent.ShowUserOptionsSheet -> showDialog(
                            ProfileFriendOptionsBottomSheet.newInstance(event.scope, event.displayName), childFragmentManager)
                    is GroupDetailViewModel.UiEvent.ShowGroupAtCapacity -> showDialog(
                            GroupAtCapacitySheetFragment.newInstance(groupId = event.groupId, groupKey = event.groupKey), childFragmentManager)
                    is GroupDetailViewModel.UiEvent.ShowError -> showFragmentToast(event.message)
                    // Tagged so that handleBackPressed can pop the edit screen by name.
                    is GroupDetailViewModel.UiEvent.GoToEditGroup -> goToFragment(
                            EditGroupFragment.newInstance(event.groupKey), addToBackStack = true, tag = "EditGroupFragment")
                    // Close leaves through the base back handling, not through handleBackPressed.
                    GroupDetailViewModel.UiEvent.Close -> navigateBack()
                    // Leaving edit mode only refreshes the options menu; Close leaves the screen.
                    GroupDetailViewModel.UiEvent.ExitEditMode -> activity?.invalidateOptionsMenu()
                    else -> Unit
                }
            }
        }
    }

    fun showNewMessage() {
        val groupId = viewModel.groupId
        // No friends are excluded. The group id is passed even when it is null.
        val excludeFriends = emptyList<Long>()
        showDialog(NewMessageFragment.newInstance(NewMessageScope.GroupNewEventScope(groupId, excludeFriends)),
                childFragmentManager)
    }

    fun showDescription(description: String?) {
        // The description sheet is opened with type 2, which resultObserver accepts when the edit
        // comes back.
        binding.messageInput.hideKeyboard()
        showDialog(ContentInputBottomSheet.newInstance(2, description), childFragmentManager)
    }

    private fun showMuteDialog() {
        showDialog(MuteChatBottomDialog.newInstance(getString(R.string.mute_group_for)) { date ->
            onMuteSelected(date)
        }, childFragmentManager)
    }

    private fun onMuteSelected(dateTime: Date?) {
        // The chosen date, possibly null, is passed unchanged to the view model.
        viewModel.mute(dateTime).observe(true)
    }

    private fun unmuteGroup() {
        viewModel.unmute().observe(true)
    }

    private fun showAddPeople() {
        // Tagged AddPeopleBottomSheet, and shown only when a group id is known.
        val groupId = viewModel.groupId
        if (groupId != null) {
            val sheet = AddPeopleBottomSheet.newInstance(groupId)
            showDialog(sheet, childFragmentManager, "AddPeopleBottomSheet")
        }
    }

    private fun showPendingMembers(item: ActionItem) {
        val groupId = viewModel.groupId
        if (groupId != null) {
            // A missing pending count is passed as 0.
            goToFragment(PendingMembersFragment.newInstance(groupId, item.quantity ?: 0))
        }
    }

    private fun showPermissions() {
        // Nothing opens until the view model holds a permissions setting.
        viewModel.permissionsSetting?.let { permissionsSetting ->
            showDialog(PermissionsBottomDialog.newInstance(permissionsSetting), childFragmentManager)
        }
    }

    private fun showMembers() {
        // Opens the members tabs for the known group. Without a group id nothing happens.
        viewModel.groupId?.let { groupId ->
            showFragmentDialog(MembersTabFragment.newInstance(groupId), childFragmentManager)
        }
    }

    private fun shareGroup() {
        // Without a chat item nothing opens. Passing this as the listener routes app choices to
        // handleShareClick.
        val item = viewModel.chatItem.value
                ?: return
        val sheet = ShareSheet.forGroup(item.id, true)
        sheet.showWithListener(childFragmentManager, "SHARE_SHEET", this)
    }

    fun onClickEditPhoto() {
        // Edit mode is entered before the picker opens, and the picked photo arrives in
        // onSelectedPhoto through the listener from onCreate.
        viewModel.edit()
        activity?.invalidateOptionsMenu()
        photosDialog = PhotosBottomDialogFragment.newInstance(null)
        photosDialog?.show(childFragmentManager, "PhotosBottomDialogFragment")
    }

    fun onClickCreate() {
        val friends = navArgs.invitedMembers
        // Without invited members in the arguments, nothing is created.
        if (friends != null) {
            viewModel.create(friends).observe(viewLifecycleOwner) { groupId ->
                if (groupId != null) {
                    // Setting the share flag before openGroup makes showGroupIntents open the
                    // share sheet on the next GroupItem emission. The group then reopens in DETAIL
                    // mode.
                    arguments?.putBoolean("action_open_share_group_modal", true)
                    viewModel.openGroup(groupId, null, navArgs.isOnboarding, navArgs.organization, ViewMode.DETAIL)
                    activity?.invalidateOptionsMenu()
                    activity.hideSoftKeyboard()
                }
            }
        }
    }

    fun onClickUpdate() {
        activity.hideSoftKeyboard()
        // Observed with the fragment as owner, not the view's. The menu is rebuilt on each
        // emission.
        viewModel.updateGroupItem().observe(this) {
            activity?.invalidateOptionsMenu()
        }
    }

    fun onClickRetry() {
        // Asks the view model to retry; the view model decides what is loaded again.
        viewModel.retry()
    }

    override fun onClickGoToChat() {
        // Collapses the app bar and slides the list out. The mode changes to CHAT and the list
        // returns to its top only when the animation ends.
        binding.appBar.setExpanded(false, true)
        binding.appBar.applyCustomBehavior(false)
        binding.membersList.startAnimation(R.anim.slide_down_with_alpha, doOnEnd = {
            viewModel.changeViewMode(ViewMode.CHAT)
            activity?.invalidateOptionsMenu()
            binding.membersList.scrollToPosition(0)
        })
    }

    /**
     * Leaves edit mode, switches between the detail and chat views, or pops the
     * invite members and edit group screens before navigating back.
     */
    override fun handleBackPressed() {
        // The checks run in order: edit mode goes to the view model, DETAIL returns to chat, and
        // CHAT in expand mode opens details. A toggle is skipped while loading, after a
        // direct-back open, or, for DETAIL, when the group is restricted. Otherwise the invite
        // members and edit group screens are popped, and the fragment leaves only if neither was
        // found.
        closeKeyboard()
        var handled = true
        if (viewModel.viewMode == ViewMode.EDITING) {
            viewModel.onBackPressed()
        } else if (viewModel.viewMode == ViewMode.DETAIL && !(viewModel.loadingLiveData.value == true) && !directBack &&
                !viewModel.isGroupRestricted && !isExpandMode) {
            onClickGoToChat()
        } else if (viewModel.viewMode == ViewMode.CHAT && !(viewModel.loadingLiveData.value == true) && !directBack && isExpandMode) {
            onClickDetails()
        } else {
            val supportFragmentManager = activity?.supportFragmentManager
            var popped = false
            if (supportFragmentManager != null) {
                if (supportFragmentManager.findFragmentByTag("InviteMembersFragment") != null) {
                    supportFragmentManager.popBackStack("InviteMembersFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    popped = true
                }
                if (supportFragmentManager.findFragmentByTag("EditGroupFragment") != null) {
                    supportFragmentManager.popBackStack("EditGroupFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    popped = true
                }
            }
            // For example, with directBack set in DETAIL mode and no tagged screens on the stack,
            // popped stays false and navigateBack runs.
            handled = popped
        }
        if (!handled) {
            navigateBack()
        }
    }

    override fun handleShareClick(shareIntent: ShareIntent, data: Any): Boolean {
        // Returns true only for a group shared to the Snapchat package, so every other choice is
        // left for the share sheet to handle.
        var handled = false
        if (data is Group) {
            when (shareIntent.type) {
                ShareType.APP -> {
                    if (shareIntent.appPackage == "com.snapchat.android") {
                        // A missing content object or Creative Kit API shows the default error
                        // instead of sending.
                        viewModel.createSnapchatSharContent().observe(true, onSuccess = { content ->
                            val api = if (content != null) com.snapchat.kit.sdk.SnapCreative.getApi(requireContext()) else null
                            if (content != null && api != null) {
                                api.send(content, object : SnapSendCallback {
                                    override fun onSendSuccess() {
                                    }

                                    // Only a missing Snapchat app gets a localized message; other
                                    // errors show their enum name.
                                    override fun onSendFailed(error: SnapCreativeKitSendError?) {
                                        when (error) {
                                            SnapCreativeKitSendError.SNAPCHAT_NOT_INSTALLED ->
                                                showFragmentToast(getString(R.string.snapchat_not_installed))
                                            else -> showFragmentToast(error?.name)
                                        }
                                    }
                                })
                            } else {
                                showDefaultError()
                            }
                        })
                        handled = true
                    }
                }

                else -> {}
            }
        }
        return handled
    }

    override fun onClickProfile() {
        // Opens the other user's profile only when there is one, which is the case for a direct
        // message.
        val user = viewModel.otherUser()
        if (user != null) {
            goToFragment(ProfileFragment.newInstanceForUserId(user.id))
        }
    }

    override fun onClickDetails() {
        viewModel.showDetails()
    }

    override fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        // Both keyboard and scroll changes slide the header out, subject to the guards in
        // additionalInfoAnimation.
        additionalInfoAnimation(false)
    }

    override fun onChatScrolled() {
        additionalInfoAnimation(false)
    }

    override fun onClickTitle() {}

    override fun shouldShowBackButton(): Boolean {
        // The back button is hidden during onboarding.
        return !navArgs.isOnboarding
    }

    override fun onReport(user: Friend) {
        // A missing display name is sent to the report as an empty string.
        showFragmentDialog(
                ReportSheet.newInstance(ReportContext.ReportUserContext.ReportUser(user.id,
                        user.userName, user.name ?: "")),
                childFragmentManager)
    }

    override fun onClickAddFriend(user: Friend) {
        // The friend's key is passed as the username. Without it, no request is sent and the
        // default error is shown.
        val username = user.key
        if (username != null) {
            viewModel.friendActionRepository.addFriend(user.id, username).observe(false)
        } else {
            showDefaultError()
        }
    }

    override fun onClickAcceptFriendRequest(user: Friend) {
        val username = user.key
        if (username != null) {
            viewModel.friendActionRepository.acceptFriendRequest(user.id, username).observe(false)
        } else {
            showDefaultError()
        }
    }

    override fun onBlock(user: Friend) {
        // The prompt names the user. Blocking runs only on confirm, and a successful block shows
        // the friend prompt and then leaves the screen.
        MaterialAlertDialogBuilder(requireContext(), R.style.IRL_Dialog_DestructiveOption)
                .setTitle(getString(R.string.block_confirm_prompt, user.name))
                .setMessage(R.string.block_confirm_message)
                .setPositiveButton(R.string.yes_block) { _, _ ->
                    // The prompt is shown while the fragment's context is still available, and only
                    // then does the screen go back.
                    viewModel.blockUser(user.id).observe<Any?>(false, onSuccess = {
                        FriendToaster.showFriendPrompt(requireContext(), user)
                        navigateBack()
                    })
                }
                .setNegativeButton(R.string.cancel, null).show()
    }

    override fun onOptionsFailed(option: ProfileFriendOptionsResult, throwable: Throwable?) {
        // The failed option is ignored. Only the throwable is shown, as an error toast.
        showErrorToast(throwable)
    }

    override fun onClickCancelFriendRequest(user: Friend) {
        // The dialog names the user by first name, falling back to the username.
        dialog = DialogFactory.showUserConfirmDialog(requireContext(), user.firstName ?: user.userName) {
            // Without a key no request is made and an error is shown instead.
            user.key?.let { viewModel.friendActionRepository.cancelFriendRequest(user.id, it).observe(false) } ?: showDefaultError()
        }
    }

    override fun onClickUnfollow(user: Friend) {
        // Unfollow runs only after confirmation. Follow, below, is sent at once.
        dialog = DialogFactory.showUserConfirmDialog(requireContext(), user) {
            viewModel.userRepository.unfollowUser(user.id).observe(false)
        }
    }

    override fun onClickFollow(user: Friend) {
        viewModel.userRepository.followUser(user.id).observe(false)
    }

    override fun onClickUnfriend(user: Friend) {
        // Unfriending needs both confirmation and the friend's key. Without the key, the default
        // error is shown.
        dialog = DialogFactory.showUnfriendDialog(requireContext(), user) {
            user.key?.let { viewModel.friendActionRepository.removeFriend(user.id, it).observe(false) } ?: showDefaultError()
        }
    }

    override fun onClickMessage(user: Friend) {
    }

    companion object {

        fun newDirectMessageInstance(directMessageId: Long, isExpandMode: Boolean): GroupDetailFragment {
            // Built on the suggested defaults, so groupId and suggestedId are 0 and onViewCreated
            // takes the direct message branch.
            val fragment = newSuggestedInstance()
            fragment.arguments?.putLong("ARG_DIRECT_MESSAGE_ID", directMessageId)
            fragment.arguments?.putBoolean("ARG_IS_EXPAND_MODE", isExpandMode)
            return fragment
        }

        fun newSuggestedInstance(
                suggestedId: Long = 0L,
                invitedMembers: Array<Friend>? = null,
                isSuggestedFromNotif: Boolean = false
        ): GroupDetailFragment {
            // This bundle holds the base keys that navArgs reads. groupId 0 with no key sends
            // onViewCreated to the direct message, suggested or new group path.
            val fragment = GroupDetailFragment()
            val bundle = Bundle()
            bundle.putBoolean("isOnboarding", false)
            bundle.putLong("groupId", 0L)
            bundle.putLong("suggestedId", suggestedId)
            bundle.putParcelableArray("invitedMembers", invitedMembers)
            bundle.putBoolean("isSuggestedFromNotif", isSuggestedFromNotif)
            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(groupItem: ChatItem, isExpandMode: Boolean): GroupDetailFragment? {
            // Any ChatItem type other than a group or a direct message gives null.
            return when (groupItem) {
                is GroupItem -> newGroupInstance(groupItem.id, isExpandMode = isExpandMode)
                is DirectMessageItem -> newDirectMessageInstance(groupItem.id, isExpandMode)
                else -> null
            }
        }

        fun newGroupInstance(
                groupId: Long,
                groupKey: String? = null,
                isOnboarding: Boolean = false,
                organization: Organization? = null,
                pollTitle: String? = null,
                pollOptions: Array<String>? = null,
                isExpandMode: Boolean = false,
                openShareModal: Boolean = false,
                invitePeople: Boolean = false,
                showWelcomeModal: Boolean = false,
                directBack: Boolean = false
        ): GroupDetailFragment {
            // Starts from the suggested defaults and overwrites groupId and the other keys. A null
            // group key lets groupId alone choose the group.
            val fragment = newSuggestedInstance()
            fragment.arguments?.putLong("groupId", groupId)
            fragment.arguments?.putString("ARG_GROUP_KEY", groupKey)
            fragment.arguments?.putBoolean("isOnboarding", isOnboarding)
            fragment.arguments?.putParcelable("organization", organization)
            fragment.arguments?.putString("POLL_TITLE", pollTitle)
            fragment.arguments?.putStringArray("POLL_OPTIONS", pollOptions)
            fragment.arguments?.putBoolean("ARG_IS_EXPAND_MODE", isExpandMode)
            // These two flags are read and removed by showGroupIntents on the first group
            // emission.
            fragment.arguments?.putBoolean("action_open_share_group_modal", openShareModal)
            fragment.arguments?.putBoolean("invite_people", invitePeople)
            fragment.arguments?.putBoolean("com.pridalor.irl.ACTION_SHOW_WELCOME_MODAL", showWelcomeModal)
            fragment.arguments?.putBoolean("ARG_DIRECT_BACK", directBack)
            return fragment
        }
    }
}
