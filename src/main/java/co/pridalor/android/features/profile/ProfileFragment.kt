/*
 * Shows one user's profile, chosen by a numeric id or else by a username from the fragment
 * arguments, and hands its actions to ProfileViewModel. onViewCreated starts the view model and
 * sets observers. The header is filled from userProfileState and the list from the profile items
 * LiveData. The adapter is built lazily on the first profile state or UI event, so items posted
 * before it exists are replayed into it. The options menu is rebuilt from viewModel.currentFriend
 * and differs between the known (own) user and others, whose relation items follow the friend's
 * flags. Listener objects turn row, menu and plan-popup clicks into view model requests whose
 * LiveData results are observed here, while friends-list and report-sheet navigation arrives as a
 * flow of events.
 */
package co.pridalor.android.features.profile

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.pridalor.core.repository.Resource
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import co.pridalor.android.R
import co.pridalor.android.activities.ImageViewActivity
import co.pridalor.android.features.createinvite.InviteActivity
import co.pridalor.android.features.createinvite.event.UserEventsFragment
import co.pridalor.android.features.createinvite.event.UserEventsScope
import co.pridalor.android.features.friends.mutualfriends.MutualFriendsListFragment
import co.pridalor.android.features.friends.mutualfriends.MutualFriendsScope
import co.pridalor.android.features.group.GroupFragment
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.group.profilegroups.ProfileGroupsFragment
import co.pridalor.android.features.group.profilegroups.ProfileGroupsScope
import co.pridalor.android.features.profile.event.ViewAllPlansFragment
import co.pridalor.android.features.report.ReportSheet
import co.pridalor.android.features.friends.UserFriendsFragment
import com.pridalor.core.model.report.ReportContext
import co.pridalor.android.features.sharing.ShareSheet
import co.pridalor.android.view_objects.viewholder.event.PeopleCarouselListener
import app.theme2.ViewColorsKt
import com.pridalor.android.core.ui.extensions.collectLatestWhenStarted
import com.pridalor.core.api.EventFilter
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.extensions.isValidText
import com.pridalor.core.model.event.Plan
import com.pridalor.core.model.explore.LegacyExploreSection
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.group.SuggestedGroup
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.BaseException
import com.pridalor.design.system.core.Shade
import com.pridalor.ui.activity.BaseActivity
import com.pridalor.ui.databinding.fadeForState
import com.pridalor.ui.databinding.setTextForState
import com.pridalor.ui.extentions.setShown
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.ui.interfaces.AppBarState
import com.pridalor.ui.lists.TabsFragment
import com.pridalor.uimodel.ViewMode
import app.databinding.MyProfileBinding
import app.media.ImageSize
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.showErrorToast
import app.ui.showFragmentError
import app.ui.showFragmentToast
import app.ui.state.EventLiveData
import app.group2.GroupActionListener
import app.ui.items.InviteItem
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.device.PlanMenuListener
import app.device.PlanPopupMenu
import app.android.util.ProfileStepHelper.createStepIntent
import app.ui.common2.DialogFactory
import app.ui.common2.goToFragment
import app.ui.common2.showSheetFromFragment
import app.avatar2.setAppBarState
import app.avatar2.applyToolbarState
import app.avatar2.attachToolbar
import app.avatar2.loadImage
import app.avatar2.setExpandable
import ui.common.setDebouncedClickListener

/**
 * Implements ProfileFriendOptionsListener so the view model, given this fragment in
 * handleOptionResult, can report failed friend options back through onOptionsFailed.
 */
class ProfileFragment : InjectableFragment(), ProfileFriendOptionsListener {

    /**
     * Set in onCreateView and cleared in onDestroy; binding throws a NullPointerException if read
     * outside that window.
     */
    private var _binding: MyProfileBinding? = null
    private val binding get() = _binding!!
    /**
     * Null until initAdapter finds a BaseActivity host; reset to null in onCreateView so every new
     * view builds a fresh adapter for its own RecyclerView.
     */
    private var adapter: ProfileAdapter? = null
    /**
     * Turns true on the first profile state with a friend for each view, so refreshOptions runs
     * once from that observer; onCreateView resets it.
     */
    private var menuReady = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first use, which needs viewModelFactory to be injected already;
     * ViewModelProvider(this) scopes it to this fragment, so it survives view recreation.
     */
    private val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java)
    }
    /**
     * Plan id to adapter position, written when a plan's popup menu opens and read after a report
     * succeeds to redraw that row; opening the popup again for the same plan overwrites the old
     * position.
     */
    private val inviteIndexes = HashMap<Long, Int>()

    /**
     * getLong returns 0 when the key is absent, and arguments may be null, so a fragment built by
     * username gets 0 here and onViewCreated takes the username path.
     */
    private val userId: Long by lazy {
        arguments?.getLong("ARG_USER_ID") ?: 0L
    }
    /**
     * Null when the fragment was built by id; read only when userId is not positive.
     */
    private val username: String? by lazy {
        arguments?.getString("ARG_USER_NAME")
    }

    /**
     * Reached from handleError on a 404. Inside ProfileActivity the whole activity finishes; in
     * any other host only the top back stack entry is popped.
     */
    private fun handleDeletedAccount() {
        showFragmentToast(getString(R.string.deleted_account_error))
        if (activity is ProfileActivity) {
            activity?.finish()
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun getPageName(): String? = "Profile"

    /**
     * Title string ids shared by the group tabs and the direct single-list routes in
     * onFriendOptionSelected, so both show the same heading.
     */
    private val publicGroupsResId = R.string.public_groups
    private val commonGroupsResId = R.string.common_groups
    private val communityGroupsResId = R.string.community_groups

    /**
     * Forwards the action bar's overflow menu opening and closing to the view model; added in
     * onViewCreated and removed in onDestroy.
     */
    private val menuVisibilityListener = ActionBar.OnMenuVisibilityListener { isVisible ->
        viewModel.onProfileVisible(isVisible)
    }

    /**
     * Handed to ProfileAdapter. Only picking a group does anything: it opens the group's detail
     * and adds it to the back stack; the other three callbacks are empty.
     */
    private val groupListener = object : GroupActionListener {
        override fun onGroupItemSelected(group: GroupItem) {
            goToFragment(
                GroupDetailFragment.newGroupInstance(group.id),
                addToBackStack = true
            )
        }

        override fun onCancel() {
        }

        override fun onSubmit() {
        }

        override fun onSuggestedGroupSelected(group: SuggestedGroup) {
        }
    }

    /**
     * Tab description that TabsFragment can store in a Parcel and later turn into a
     * ProfileGroupsFragment for one group filter.
     */
    private class ProfileGroupsTab(
        private val tabTitle: String,
        private val titleFragment: String,
        private val userKey: String,
        private val filter: FilterProfileGroup
    ) : TabsFragment.TabHolder() {
        /**
         * Reads the fields in the order writeToParcel writes them. The filter travels as its enum
         * name, so valueOf throws on a name that is no FilterProfileGroup constant, and each !!
         * throws on a null string.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            FilterProfileGroup.valueOf(parcel.readString()!!)
        )

        override val label: CharSequence
            get() = tabTitle

        /**
         * The passed arguments are ignored; the fragment is built only from the stored fields,
         * with the last flag false so the list shows no toolbar of its own.
         */
        override fun createFragment(arguments: Bundle): ProfileGroupsFragment {
            return createProfileGroupsFragment(
                userKey, titleFragment, filter, false
            )
        }

        /**
         * Write order must stay the same as the read order in the parcel constructor, or fields
         * land in the wrong slots on restore.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tabTitle)
            parcel.writeString(titleFragment)
            parcel.writeString(userKey)
            parcel.writeString(filter.name)
        }

        /**
         * Value equality over all four fields, which keeps it in line with hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProfileGroupsTab) return false

            if (tabTitle != other.tabTitle) return false
            if (titleFragment != other.titleFragment) return false
            if (userKey != other.userKey) return false
            if (filter != other.filter) return false

            return true
        }

        /**
         * Combines the same four fields with the usual multiplier 31, so tabs that are equal
         * always give the same hash.
         */
        override fun hashCode(): Int {
            var result = tabTitle.hashCode()
            result = 31 * result + titleFragment.hashCode()
            result = 31 * result + userKey.hashCode()
            result = 31 * result + filter.hashCode()
            return result
        }

        override fun toString(): String {
            return "ProfileGroupsTab(tabTitle=$tabTitle, titleFragment=$titleFragment, userKey=$userKey, filter=$filter)"
        }

        /**
         * 0 because the parcel holds only strings, with no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcelable requires this CREATOR companion to rebuild tabs and arrays of tabs from a
         * Parcel.
         */
        companion object CREATOR : Parcelable.Creator<ProfileGroupsTab> {
            override fun createFromParcel(parcel: Parcel): ProfileGroupsTab {
                return ProfileGroupsTab(parcel)
            }

            override fun newArray(size: Int): Array<ProfileGroupsTab?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Result listeners are registered here, with the fragment as lifecycle owner, so they outlive
     * any one view and catch results from sheets shown on childFragmentManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Results from the friend options bottom sheet go to the view model, which receives this
        // fragment to report failures.
        childFragmentManager.setFragmentResultListener(ProfileFriendOptionsBottomSheet.requestKey, this) {
            _, bundle ->
            viewModel.handleBundleResult(viewLifecycleOwner, bundle, this@ProfileFragment)
        }
        // The report sheet is shown on childFragmentManager by collectUIEvents, so its result
        // arrives through this key.
        childFragmentManager.setFragmentResultListener(ReportSheet.TAG, this) {
            _, bundle ->
            val result = bundle.getParcelable<ReportSheet.ReportResult>(ReportSheet.RESULT_REASON_ID)
            // Only reports that carry a reason are sent
            if (result?.reasonId != null) {
                // After a report succeeds the options menu is rebuilt, so items that depend on the
                // new relation state are redrawn.
                viewModel.reportUser(result.reportContext, result.reasonId)
                    .collectLatestWhenCreatedResource(false, false, onSuccess = {
                        activity?.invalidateOptionsMenu()
                    })
            }
        }
    }

    /**
     * Until currentFriend is known the menu stays empty. menu.clear runs first so that repeated
     * invalidation never stacks a second copy of the items.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
        viewModel.currentFriend?.let { friend ->
            inflater.inflate(
                if (viewModel.isUserKnown(friend.id)) R.menu.my_user_profile else R.menu.user_profile,
                menu
            )
            // Only another user's menu has relation items, each shown from one flag. For a friend
            // who is followed but not blocked, for example, unfollowUser and unfriendAction show,
            // and blockUser shows instead of unblockUser.
            if(!viewModel.isUserKnown(friend.id)) {
                menu.findItem(R.id.unfollowUser).isVisible = friend.isFollowing
                menu.findItem(R.id.unfriendAction).isVisible = friend.isFriend
                menu.findItem(R.id.removeFollower).isVisible = friend.isFollowed
                menu.findItem(R.id.unblockUser).isVisible = friend.isBlocked
                menu.findItem(R.id.blockUser).isVisible = !friend.isBlocked
            }
        }

    }

    /**
     * Resets adapter and menuReady so the new view goes through the lazy adapter setup and
     * first-state menu refresh again.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = MyProfileBinding.inflate(inflater, container, false)
        adapter = null
        menuReady = false
        autoDetectError(viewModel)
        return binding.root
    }

    /**
     * Drops the binding and detaches the menu visibility listener from the host's action bar
     * before the fragment is destroyed.
     */
    override fun onDestroy() {
        _binding = null

        val activity = (activity as BaseActivity?)

        activity?.supportActionBar?.removeOnMenuVisibilityListener(menuVisibilityListener)

        super.onDestroy()
    }

    /**
     * With no currentFriend, every item goes to super. Handled ids return true, and an unhandled
     * id returns super's answer through the handleMenuItem label.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return handleMenuItem(item) {
            viewModel.currentFriend?.let { friend ->
                when (item.itemId) {
                    android.R.id.home -> {
                        handleBackPressed()
                    }
                    // Blocking needs a destructive-styled confirmation; the positive button goes
                    // through mProfilePopupListener, which rebuilds the menu once the block
                    // succeeds.
                    R.id.blockUser -> {
                        MaterialAlertDialogBuilder(requireContext(), R.style.IRL_Dialog_DestructiveOption)
                            .setTitle(getString(R.string.block_confirm_prompt, friend.getFullName()))
                            .setMessage(R.string.block_confirm_message)
                            .setPositiveButton(R.string.yes_block) { _, _ ->
                                mProfilePopupListener.onClickBlock(friend)
                            }
                            .setNegativeButton(R.string.cancel, null)
                            .show()
                    }
                    R.id.editAction -> {
                        mProfileListener.onEditProfile(friend)
                    }
                    R.id.myAccountSettings -> {
                        goToFragment(GeneralSettingsFragment.newInstance())
                    }
                    // On success only this menu item is hidden; the menu is not rebuilt.
                    R.id.removeFollower -> {
                        viewModel.removeFollower(friend.id)
                            .handleResponse(false, onSuccess = {
                                item.isVisible = false
                            })
                    }
                    // The view model answers with a ShowReportSheet event, which collectUIEvents
                    // turns into the report sheet.
                    R.id.reportUser -> viewModel.showReportSheet(friend.id, friend.key, friend.firstName)
                    R.id.shareAction -> ShareSheet.forUser(
                        friend.id,
                        true)
                        .showWithListener(parentFragmentManager, "SHARE_SHEET", this@ProfileFragment)
                    R.id.unblockUser -> {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(getString(R.string.unblock_confirm_prompt, friend.getFullName()))
                            .setMessage(R.string.unblock_confirm_message)
                            .setPositiveButton(R.string.yes_unblock) { _, _ ->
                                mProfilePopupListener.onClickUnblock(friend)
                            }
                            .setNegativeButton(R.string.cancel, null)
                            .show()
                    }
                    R.id.unfollowUser -> {
                        mProfilePopupListener.onClickUnfollow(friend)
                    }
                    // Uses the same UnfriendOption path as the bottom sheet, with this fragment as
                    // failure listener.
                    R.id.unfriendAction -> {
                        viewModel.handleOptionResult(
                            viewLifecycleOwner, ProfileFriendOptionsResult.UnfriendOption(
                                FriendItem.FACTORY.create(friend), null
                            ), this@ProfileFragment
                        )
                    }
                    else -> return@handleMenuItem super.onOptionsItemSelected(item)
                }
                // Marks the item as consumed for every id the when handles.
                true
            } ?: super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity?)?.apply {
            // The toolbar becomes the support action bar before the listener is added, so the
            // listener attaches to this toolbar's action bar.
            setSupportActionBar(binding.toolbar)
            val actionBar = supportActionBar
            actionBar?.addOnMenuVisibilityListener(menuVisibilityListener)
        }

        // For example, id 42 starts onStart(42); id 0 with username "sam" starts onStart("sam");
        // with neither present, no start call is made.
        if (userId > 0L) {
            viewModel.onStart(userId)
        } else {
            username?.let { username ->
                viewModel.onStart(username)
            }
        }

        setProfileObservers()

        // Pull to refresh reloads the profile; the spinner is switched off by the loadingLiveData
        // observer, not here.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.reloadProfile()
        }

        // EventLiveData is a shared instance; every non-null event tells the view model which plan
        // changed, by its event id.
        EventLiveData.getInstance().observe(viewLifecycleOwner) { event ->
            if (event != null) {
                viewModel.notifyUpdateUpcomingPlan(event.irlEvent.eventId)
            }
        }

        collectUIEvents()
    }

    /**
     * Shows or hides the own-user placeholder. The add photo button opens the "picture" profile
     * step, and does nothing when createStepIntent gives no intent.
     */
    private fun enableCurrentUserWithoutImage(friend: Friend, shown: Boolean) {
        binding.apply {
            addImageLayout.setShown(shown)
            emptyProfilePicture.bindImage(friend, ImageSize.Large.INSTANCE)
            addPhotoButton.setDebouncedClickListener {
                createStepIntent("picture", requireContext())?.let { intent ->
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Placeholder for another user without a photo. Background and tint come from the friend's
     * default color index at shades 100 and 200, and the trailing Unit makes the expression body
     * return Unit.
     */
    private fun bindOtherUserEmptyState(friend: Friend, shown: Boolean) = with(binding) {
        emptyOtherUserGroup.setShown(shown)
        emptyOtherUserImage.bindImage(friend, ImageSize.Large.INSTANCE)

        val backgroundColor =
            ViewColorsKt.resolveColor(emptyBackgroundOtherUserImage, friend.defaultColorIndex, Shade._100)
        val backgroundTintColor =
            ViewColorsKt.resolveColor(emptyBackgroundOtherUserImage, friend.defaultColorIndex, Shade._200)

        emptyBackgroundOtherUserImage.setBackgroundColor(backgroundColor)
        emptyBackgroundOtherUserImage.setColorFilter(backgroundTintColor)

        Unit
    }

    /**
     * Loads imageUrl with bg_surface as the placeholder drawable; a tap opens the full image
     * through onAvatarClick.
     */
    private fun enableProfileWithImage(friend: Friend, shown: Boolean) = with(binding) {
        profileImage.setShown(shown)
        profileImage.loadImage(
            friend.imageUrl,
            requireContext().getDrawable(R.drawable.bg_surface)
        )
        profileImage.setDebouncedClickListener {
            mProfileListener.onAvatarClick(friend)
        }
        Unit
    }

    /**
     * Two tabs, upcoming then past, whose tab label and fragment title are the same string.
     */
    private fun buildEventsTabs(userKey: String, userId: Long): List<EventsTab> {
        return listOf(
            EventsTab(
                getString(R.string.upcoming),
                getString(R.string.upcoming),
                userKey,
                userId,
                EventFilter.UPCOMING
            ),
            EventsTab(
                getString(R.string.past),
                getString(R.string.past),
                userKey,
                userId,
                EventFilter.PAST
            )
        )
    }

    /**
     * Events open as a spinner-style pager; position picks the first tab shown, 0 for upcoming and
     * 1 for past, following buildEventsTabs.
     */
    private fun createEventsTabsFragment(
        userKey: String,
        userId: Long,
        position: Int = 0
    ): TabsFragment {
        val tabs = buildEventsTabs(userKey = userKey, userId = userId)
        return TabsFragment.newInstance(
            TabsFragment.PagerScope.SpinnerScope(
                tabs, getString(R.string.events), position
            ))
    }

    /**
     * Position 0 opens on public groups and 1 on groups in common, the order
     * buildProfileGroupsTabs returns.
     */
    private fun createGroupsTabsFragment(
        userKey: String,
        position: Int
    ): TabsFragment {
        val tabs = buildProfileGroupsTabs(userKey = userKey)
        return TabsFragment.newInstance(TabsFragment.PagerScope.TabScope(
            tabs,
            getString(R.string.groups), position))
    }

    /**
     * The list order fixes the tab positions that onFriendOptionSelected passes in.
     */
    private fun buildProfileGroupsTabs(userKey: String): List<ProfileGroupsTab> {
        return listOf(
            ProfileGroupsTab(
                getString(R.string.public_str),
                getString(publicGroupsResId),
                userKey,
                FilterProfileGroup.PUBLIC
            ),
            ProfileGroupsTab(
                getString(R.string.in_common),
                getString(commonGroupsResId),
                userKey,
                FilterProfileGroup.COMMON
            )
        )
    }

    /**
     * Builds the adapter once per view; later calls do nothing. If the host is not a BaseActivity, the
     * adapter stays null, submitted items are dropped, and the next call tries again. The adapter
     * keeps the current user key it sees at creation.
     */
    private fun initAdapter() {
        if (adapter == null) {

            // The layout manager is set only inside the null check, so it is attached once per
            // adapter.
            binding.recyclerViewPlans.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )

            // Carousel actions go to the view model; reports take the same showReportSheet path as
            // the options menu.
            val peopleCarouselListener =
                PeopleCarouselListener.create(
                    viewModel, this,
                    model = viewModel,
                    profileFollowingOptionsExecutor = viewModel,
                    onReport = { option ->
                        viewModel.showReportSheet(option.userId, option.userKey, option.friend.firstName)
                    })
            // A host that is not a BaseActivity leaves adapter null here.
            adapter = ((activity as? BaseActivity)?.let { baseActivity ->
                ProfileAdapter(
                    baseActivity,
                    viewModel.getCurrentUserId(),
                    mProfileListener,
                    peopleCarouselListener,
                    groupListener
                )
            })

            binding.recyclerViewPlans.adapter = adapter
            // The items posted before the adapter was there (the observer had none to give them to).
            viewModel.getProfileItemsLiveData().value?.let { adapter?.setData(it, null) }
            invalidateMenu()
        }
    }

    /**
     * All three observers are bound to viewLifecycleOwner, so they stop with the view and are set
     * again for each new view.
     */
    private fun setProfileObservers() {
        // While adapter is still null the items are dropped here; initAdapter later reads the
        // LiveData's current value and hands it over.
        viewModel.getProfileItemsLiveData().observe(viewLifecycleOwner) {
            invalidateMenu()
            adapter?.setData(it, null)
        }
        // States that are null or carry no friend are skipped; every state with a friend rebinds
        // the header.
        viewModel.userProfileState.collectLatestWhenStarted(viewLifecycleOwner) { state ->
            val friend = state?.friend ?: return@collectLatestWhenStarted
            bindHeader(friend, viewModel.isUserKnown(friend.id))
            // On the first friend for this view, refreshOptions rebuilds the menu and creates the
            // adapter.
            if (!menuReady) {
                menuReady = true
                refreshOptions()
            }
        }
        // The loading flag drives the swipe refresh spinner in both directions.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding.refreshLayout.isRefreshing = isLoading
        }
    }

    /**
     * The only caller passes no state, so the header is bound as EXPANDED and updateToolbarTitle
     * clears the title text.
     */
    private fun bindHeader(
        friend: Friend,
        isCurrentUser: Boolean,
        state: AppBarState = AppBarState.EXPANDED
    ) {
        with(binding) {
            collapsingToolbar.attachToolbar(toolbar)
            appBar.setExpandable(true)
            appBar.setAppBarState(state)
            toolbarImage.setFriends(listOf(friend))
            toolbarImage.fadeForState(state)
            usernameTextView.setTextForState(friend.name, state)
            toolbar.applyToolbarState(state, ViewMode.DETAIL)
        }
        updateToolbarTitle(friend, state)
        updateProfileImageState(friend, isCurrentUser)
    }

    private fun updateProfileImageState(
        friend: Friend,
        isCurrUserInState: Boolean
    ) {
        // Exactly one of the three image views is shown. A valid image URL wins for anyone;
        // without one, the own user gets the add-photo placeholder and any other user gets the
        // colored empty state.
        when {
            friend.imageUrl.isValidText() -> {
                enableProfileWithImage(friend, shown = true)
                enableCurrentUserWithoutImage(friend, shown = false)
                bindOtherUserEmptyState(friend, shown = false)
            }
            isCurrUserInState -> {
                enableProfileWithImage(friend, shown = false)
                enableCurrentUserWithoutImage(friend, shown = true)
                bindOtherUserEmptyState(friend, shown = false)
            }
            else -> {
                enableProfileWithImage(friend, shown = false)
                enableCurrentUserWithoutImage(friend, shown = false)
                bindOtherUserEmptyState(friend, shown = true)
            }
        }

    }

    /**
     * Shows the friend's name as toolbar title only while the app bar is collapsed.
     */
    private fun updateToolbarTitle(friend: Friend, state: AppBarState) {
        // Returns without touching the views when the fragment has no context.
        context ?: return
        binding.toolbarTitle.text = when (state) {
            AppBarState.COLLAPSED -> friend.name
            else -> ""
        }
    }

    /**
     * Rebuilds the options menu and sets up the adapter if it is missing.
     */
    private fun refreshOptions() {
        activity?.invalidateOptionsMenu()
        initAdapter()
    }

    /**
     * Only a BaseException whose code parses as the integer 404 counts as a deleted account; a
     * non-numeric code, another code or another throwable goes to showFragmentError.
     */
    override fun handleError(error: Throwable): Unit? {
        (error as? BaseException)?.code?.toIntOrNull()?.let { errorCode ->
            if (errorCode == 404) {
                return handleDeletedAccount()
            }
        }
        return showFragmentError(error)
    }

    /**
     * Public entry that hands any throwable to handleError, so a 404 is still treated as a deleted
     * account.
     */
    fun onError(throwable: Throwable) {
        handleError(throwable)
    }

    /**
     * Every failed option shows the error the same way, whatever the result type.
     */
    override fun onOptionsFailed(result: ProfileFriendOptionsResult, error: Throwable?) {
        showFragmentError(error)
    }

    /** Observes a request's result with this screen's loading view and error display. */
    @Suppress("UNCHECKED_CAST")
    private fun LiveData<out Resource<*>>.handleResponse(showLoading: Boolean, onSuccess: ((Any?) -> Unit)? = null) =
        (this as LiveData<Resource<Any?>>).observe(showLoading, onSuccess = onSuccess)

    /**
     * Handed to ProfileAdapter and also called from the options menu for editing and from the
     * profile image tap.
     */
    private val mProfileListener = object : ProfileFriendListener {

        override fun onUpdateVisibility(
            toShowUpcomingGroups: Boolean,
            toShowPublicGroups: Boolean,
            friendKey: String?
        ) {
            viewModel.showUserFriendsFragment(toShowUpcomingGroups, toShowPublicGroups, friendKey)
        }

        // Opens the group by id alone; the key and index are ignored.
        override val onGoToGroup: (Long, String, Int) -> Unit
            get() = { groupId, _, _ ->
                goToFragment(GroupDetailFragment.newGroupInstance(groupId))
            }

        // Passes all four values to the view model unchanged.
        override val onJoinGroup: (Long, String, JoinStatus, Int) -> Unit
            get() = { groupId, groupKey, joinStatus, index ->
                viewModel.joinGroup(groupId, groupKey, joinStatus, index)
            }

        override fun onFriendIgnored(user: Friend) {
        }

        // On the user's own profile (ProfileViewHolder's friend requests row) it opens the received
        // requests; on another's (its Add friend button) it sends the friend request.
        override fun onFriendSelected(user: Friend) {
            if (viewModel.isUserKnown(user.id)) return viewModel.showUserFriendsFragment(false, false, user.key)
            viewModel.handleOptionResult(
                viewLifecycleOwner, ProfileFriendOptionsResult.AddFriendOption(FriendItem.FACTORY.create(user), null), this@ProfileFragment
            )
        }

        // Opens the invite's plan in chat mode.
        override fun onOpenInvite(position: Int, invite: InviteItem) {
            val intent = InviteActivity.createIntent(
                requireContext(),
                invite.plan.id,
                ViewMode.CHAT
            )
            startActivity(intent)
        }

        // Emissions with null data, or with a null resource, are skipped; navigation happens only
        // once a direct message comes back.
        override fun onClickDirectMessage(user: Friend) {
            viewModel.createDirectMessage(user.id)
                .observe(viewLifecycleOwner) { resource ->
                    // The direct message opens as its group (OpenDirectMessageCallback's work).
                    resource?.data?.let { directMessage ->
                        goToFragment(GroupDetailFragment.newDirectMessageInstance(directMessage.id, false))
                    }
                }
        }

        // Does nothing until the profile's friend is loaded.
        override fun onViewGroups() {
            viewModel.currentFriend?.let { friend ->
                goToFragment(GroupFragment.newUserInstance(friend.id))
            }
        }

        // The row position is saved before the popup opens, so reportInvite can redraw that row
        // later.
        override fun onInviteOptions(view: View, invite: InviteItem, position: Int) {
            inviteIndexes[invite.plan.id] = position

            PlanPopupMenu.showPlanMenu(
                requireContext(),
                viewModel.getCurrentUserId(),
                view, invite.plan, invite.status,
                mInvitePopupListener)
        }

        // Saves the section before opening a new ProfileFragment for the chosen friend's id.
        override fun onFriendItemClick(user: FriendItem) {
            viewModel.setSelectedTab(user.sectionId)
            goToFragment(newInstanceForUserId(user.friend.id))
        }

        // Users without an image URL open nothing.
        fun onAvatarClick(user: Friend) {
            user.imageUrl?.let { url ->
                startActivity(ImageViewActivity.Companion.newIntent(requireContext(), url))
            }
        }

        // Positions: 0 public groups, 1 groups in common, 2 community groups, 3 mutual friends, 4
        // events; any other value does nothing. userKey falls back to "" and userId to 0 when no
        // friend is loaded.
        override fun onFriendOptionSelected(position: Int) {
            val userKey = viewModel.currentFriend?.userName ?: ""
            val userId = viewModel.currentFriend?.id ?: 0L
            // The state is read with !! only for positions 0 and 1, because && stops before it
            // elsewhere, so it must be loaded before those rows are tapped.
            val state = viewModel.getProfileGroupsStateFlow().value as ProfileViewModel.ProfileGroupsState?
            viewModel.setSelectedTab(position)
            when {
                // An empty list opens a single list with its own toolbar instead of the tabs. For
                // example, position 1 with 0 common groups opens the common list alone, while 3
                // common groups reach the tabs branch.
                position == 1 && state!!.commonGroupsState.groupsCount == 0 -> {
                    createProfileGroupsFragment(
                        userKey, getString(commonGroupsResId), FilterProfileGroup.COMMON).let {
                        goToFragment(it)
                    }
                }
                position == 0 && state!!.publicGroupsState.groupsCount == 0 -> {
                    createProfileGroupsFragment(
                        userKey, getString(publicGroupsResId), FilterProfileGroup.PUBLIC).let {
                        goToFragment(it)
                    }
                }
                // Reached for positions 0 and 1 only when the chosen list has at least one group;
                // the tabs then open on that position.
                position == 0 || position == 1 -> createGroupsTabsFragment(
                    userKey,
                    position
                ).also {
                    goToFragment(it)
                }
                position == 2 -> {
                    createProfileGroupsFragment(
                        userKey, getString(communityGroupsResId), FilterProfileGroup.PUBLIC_CREATED).let {
                        goToFragment(it)
                    }
                }
                position == 3 -> {
                    createMutualFriendsFragment(userKey,
                        getString(viewModel.getMutualFriendsLabel())).let {
                        goToFragment(it)
                    }
                }
                position == 4 -> {
                    createEventsTabsFragment(userKey, userId).let {
                        goToFragment(it)
                    }
                }
                else -> {
                }
            }

        }

        // Shown on childFragmentManager so its result reaches the listener registered in onCreate.
        override fun onFriendOptionsShow(user: Friend) {
            val sheet = viewModel.createFriendOptionsSheet(user)
            showSheetFromFragment(sheet, childFragmentManager)
        }

        override fun onClickCancelFriendRequest(user: Friend) {
            DialogFactory.showYesNoDialog(
                requireContext(),
            ) {
                // The empty observer subscribes to the cancel request's result and ignores what it
                // returns.
                viewModel.cancelFriendSelected(ProfileFriendOptionsResult.CancelFriendRequested(FriendItem.FACTORY.create(user), null)).observe(viewLifecycleOwner) {}
            }
        }

        override fun onEditProfile(user: Friend) {
            // The edit is tracked before the settings activity starts.
            viewModel.trackEditProfile(user.id)
            startActivity(Intent(context,
                ProfileSettingsActivity::class.java))
        }

        override fun onViewPreviousPlans() {
            viewModel.currentFriend?.let { friend ->
                goToFragment(ViewAllPlansFragment.newInstance(
                    1,
                    getString(R.string.previous_plans), friend.id))
            }
        }

        override fun onShareProfile(user: Friend) {
            val username = user.userName
            // Without a username no share sheet opens, and only an error toast is shown.
            if (username != null) {
                ShareSheet.forUser(user.id, true)
                    .showWithListener(parentFragmentManager, "SHARE_SHEET", this@ProfileFragment)
            } else {
                activity?.showErrorToast(null)
            }
        }

        // Opens the plan itself in chat mode, like onOpenInvite does for an invite row.
        override fun onOpenPlan(position: Int, invite: Plan) {
            val intent = InviteActivity.createIntent(
                requireContext(),
                invite.id,
                ViewMode.CHAT
            )
            startActivity(intent)
        }

        override fun onViewMutualFriends(userKey: String) {
            goToFragment(createMutualFriendsFragment(userKey,
                getString(viewModel.getMutualFriendsLabel())))
        }

        override fun onClickUnfollow(user: Friend) {
            DialogFactory.showUserConfirmDialog(requireContext(), user) {
                // The unfollow request runs only after the user confirms in the dialog.
                viewModel.unfollowUser(user.id).handleResponse(false)
            }
        }

        override fun onViewCurrentPlans() {
            viewModel.currentFriend?.let { friend ->
                goToFragment(ViewAllPlansFragment.newInstance(
                    0,
                    getString(R.string.current_plans), friend.id))
            }
        }

        override fun onClickFollow(user: Friend) {
            // A successful follow rebuilds the menu, which then shows the unfollow item through
            // isFollowing.
            viewModel.follow(user.id).handleResponse(false, onSuccess = {
                activity?.invalidateOptionsMenu()
            })
        }

    }
    /**
     * Anonymous object with no supertype; as a private property its inferred type keeps these
     * functions callable from the menu handler.
     */
    private val mProfilePopupListener = object {

        fun onClickBlock(user: Friend) {
            // A successful block or unblock rebuilds the menu, which swaps the block and unblock
            // items.
            viewModel.blockUser(user.id).handleResponse(false, onSuccess = {
                activity?.invalidateOptionsMenu()
            })
        }

        fun onClickUnblock(user: Friend) {
            viewModel.unblockUser(user.id).handleResponse(false, onSuccess = {
                activity?.invalidateOptionsMenu()
            })
        }

        fun onClickUnfollow(user: Friend) {
            DialogFactory.showUserConfirmDialog(requireContext(), user) {
                viewModel.unfollowUser(user.id).handleResponse(false)
            }
        }

    }

    /**
     * Passed to PlanPopupMenu from onInviteOptions; every request here shows the loading view
     * while it runs.
     */
    private val mInvitePopupListener = object : PlanMenuListener {

        override fun onPlanDeleted(event: Plan, reset: Boolean) {
            viewModel.hideInvite(event.id, reset)
                .handleResponse(true)
        }

        override fun reportInvite(event: Plan, section: LegacyExploreSection?) {
            val eventId = event.id
            // After success only the row recorded in inviteIndexes is redrawn; with no recorded
            // position, nothing is redrawn.
            viewModel.reportInvite(eventId).handleResponse(true, onSuccess = {
                inviteIndexes[eventId]?.let { position ->
                    adapter?.notifyItemChanged(position)
                }
            })
        }

        override fun onEditPlan(event: Plan) {
            val intent = InviteActivity
                .createIntent(
                    requireContext(),
                    event.id,
                    ViewMode.EDITING)
            startActivity(intent)
        }

        override fun onViewPublicPlan(event: Plan) {
            // The intent targets the parent invite's id, which is null when the plan has no parent
            // invite.
            val intent =
                InviteActivity.createIntent(requireContext(), event.parentInvite?.id)
            startActivity(intent)
        }

        override fun onSeeFewerLikeThis(event: Plan, section: LegacyExploreSection?) {
            viewModel.seeFewer(event.id).handleResponse(true)
        }

        override fun onDeleteSinglePlan(event: Plan) {
            viewModel.deleteInvite(event.id).handleResponse(true)
        }

        override fun onRemoveFromPlans(event: Plan) {
            viewModel.leaveEvent(event.id).handleResponse(true)
        }

    }

    private fun collectUIEvents() {
        lifecycleScope.launch {
            // Every UI event rebuilds the menu and makes sure the adapter exists, then navigates
            // (as the decompiled UiEventCollector did): the user's friends, or the report sheet.
            viewModel.getProfileGroupsFlow().collect { event ->
                refreshOptions()
                // A missing user key or first name reaches the report context as an empty string.
                when (event) {
                    is ProfileViewModel.ProfileNavigationEvent.ShowUserFriendsFragment ->
                        goToFragment(UserFriendsFragment.newInstance(event.userFriendsType, event.userKey), addToBackStack = true)
                    is ProfileViewModel.ProfileNavigationEvent.ShowReportSheet -> showSheetFromFragment(
                        ReportSheet.newInstance(ReportContext.ReportUserContext.ReportUser(event.userId, event.userKey ?: "", event.firstName ?: "")),
                        childFragmentManager
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Factory for the mutual friends list, titled with the given label.
         */
        fun createMutualFriendsFragment(
            userKey: String,
            title: String
        ): MutualFriendsListFragment {
            return MutualFriendsListFragment.newInstance(MutualFriendsScope(title,
                userKey))
        }

        /**
         * showToolbar defaults to true for the single-list routes; the tab holders pass false.
         */
        fun createProfileGroupsFragment(
            userKey: String,
            title: String,
            filterProfileGroup: FilterProfileGroup,
            showToolbar: Boolean = true
        ): ProfileGroupsFragment {
            return ProfileGroupsFragment.newInstance(
                ProfileGroupsScope(title, userKey, filterProfileGroup, showToolbar))
        }

        /**
         * Bundle(1) sizes the bundle for its one id entry.
         */
        fun newInstanceForUserId(userId: Long) = ProfileFragment().apply {
            arguments = Bundle(1).apply { putLong("ARG_USER_ID", userId) }
        }

        /**
         * Builds the fragment with a username and no id, so userId reads 0 and the username path
         * is taken.
         */
        fun newInstanceForUsername(username: String) = ProfileFragment().apply {
            arguments = Bundle().apply { putString("ARG_USER_NAME", username) }
        }

        /**
         * Private, so the events tabs are the only way to build these lists.
         */
        private fun createUserEvents(
            userKey: String,
            userId: Long,
            title: String,
            filter: EventFilter
        ): UserEventsFragment {
            return UserEventsFragment.newInstance(UserEventsScope(title, userKey, userId, filter, false))
        }

    }

    /**
     * Same role as ProfileGroupsTab for the events tabs, with the user id carried as a long.
     */
    private class EventsTab(
        private val tabTitle: String,
        private val titleFragment: String,
        private val userKey: String,
        private val userId: Long,
        private val filter: EventFilter
    ) : TabsFragment.TabHolder() {

        /**
         * Reads in write order, the id as a long between the key and the filter name; valueOf
         * throws on an unknown EventFilter name.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            EventFilter.valueOf(parcel.readString()!!)
        )

        override val label: CharSequence
            get() = tabTitle

        /**
         * Builds the list only from the stored fields; the passed arguments are ignored.
         */
        override fun createFragment(arguments: Bundle): UserEventsFragment {
            return createUserEvents(
                userKey, userId, titleFragment, filter
            )
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order must stay the same as the parcel constructor's reads.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tabTitle)
            parcel.writeString(titleFragment)
            parcel.writeString(userKey)
            parcel.writeLong(userId)
            parcel.writeString(filter.name)
        }

        /**
         * Value equality over all five fields, which keeps it in line with hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventsTab) return false

            if (tabTitle != other.tabTitle) return false
            if (titleFragment != other.titleFragment) return false
            if (userKey != other.userKey) return false
            if (userId != other.userId) return false
            if (filter != other.filter) return false

            return true
        }

        /**
         * Folds the id in through Long.hashCode, so equal tabs always share a hash.
         */
        override fun hashCode(): Int {
            var result = tabTitle.hashCode()
            result = 31 * result + titleFragment.hashCode()
            result = 31 * result + userKey.hashCode()
            result = 31 * result + userId.hashCode()
            result = 31 * result + filter.hashCode()
            return result
        }

        override fun toString(): String {
            return "EventsTab(tabTitle=$tabTitle, titleFragment=$titleFragment, userKey=$userKey, userId=$userId, filter=$filter)"
        }

        /**
         * Parcelable requires this CREATOR companion to rebuild events tabs and arrays of them
         * from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<EventsTab> {
            override fun createFromParcel(parcel: Parcel): EventsTab {
                return EventsTab(parcel)
            }

            override fun newArray(size: Int): Array<EventsTab?> {
                return arrayOfNulls(size)
            }
        }
    }

}
