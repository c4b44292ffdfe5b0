/*
 * Shows one explore section, either people or plans, as a list inside a fragment, and sends every
 * tap on its rows to the matching screen, sheet or view-model call. The section arrives as a
 * parcelable argument. It is handed to ExploreSectionViewModel, whose itemsFlow and errorLiveData
 * drive the list, placeholder and error views. ExploreViewModel supplies the current user, the
 * shared search query and the follow, friend and invite requests, and each of its events forces a
 * reload. Row callbacks are grouped into listener objects that are passed to ExploreListAdapter in
 * onViewCreated.
 */
package co.pridalor.android.features.explore.detail

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.InviteActivity
import co.pridalor.android.features.discover.PeopleFragment
import co.pridalor.android.features.explore.ExploreViewModel
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.profile.ProfileActivity
import co.pridalor.android.features.profile.ProfileFriendOptionsResult
import co.pridalor.android.features.report.ReportSheet
import co.pridalor.android.features.sharing.ShareSheet
import co.pridalor.android.view_objects.viewholder.event.PeopleCarouselListener
import com.pridalor.android.core.ui.extensions.collectLatestWhenCreated
import com.pridalor.android.core.ui.extensions.collectWhenCreated
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.event.Plan
import com.pridalor.core.model.explore.LegacyExploreSection
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.report.ReportContext
import com.pridalor.core.repository.Resource
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.contacts.pickContactData
import com.pridalor.ui.extentions.findFragmentStatusBarViewOrFallback
import com.pridalor.ui.extentions.hideKeyboard
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.extentions.setShown
import com.pridalor.ui.extentions.show
import com.pridalor.ui.extentions.validateApplyAllRecurringInvite
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.ui.widget.IRLSearchView
import com.pridalor.uimodel.PersonAction
import com.pridalor.uimodel.ViewMode
import app.ui.common2.DialogFactory
import app.ui.common2.goToFragment
import app.ui.common2.showSheetFromFragment
import app.databinding.ExplorePlanListBinding
import app.social.DataItem
import app.ui.items.IRLGroupItem
import app.ui.items.InviteItem
import explore.list.ExploreListAdapter
import app.ui.friends.FriendActionListener
import app.ui.friends.OnItemActionListener
import app.device.PlanMenuListener
import app.device.PlanPopupMenu
import people.GeneralizedPerson
import chat.view.SearchViewHost
import app.sharing.ShareIntent
import app.ui.PersonActionHandler
import app.ui.setLoadingLayout
import app.ui.showFragmentError
import app.ui.showFragmentToast
import java.net.UnknownHostException
import javax.inject.Inject

class ExploreSectionFragment : InjectableFragment(), SearchViewHost {
    /**
     * Read once on first use; a missing arguments bundle or key counts as false.
     */
    private val showToolbar by lazy {
        arguments?.getBoolean(ARG_SHOW_TOOLBAR, false) ?: false
    }
    private val showSearch by lazy {
        arguments?.getBoolean(ARG_SEARCH, false) ?: false
    }
    /**
     * Set in onCreate from ARG_SECTION; most methods read it without an initialization check.
     */
    private lateinit var mSection: LegacyExploreSection
    private var _binding: ExplorePlanListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws a
     * NullPointerException.
     */
    private val binding: ExplorePlanListBinding
        get() = _binding!!
    /**
     * Written by the plan menu handler with the tapped row's position.
     */
    private var lastClickedPosition = -1

    // Adapter position to refresh once the opened profile screen returns.
    private var pendingPosition = -1

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment by viewModels(), with the injected factory.
     */
    private val viewModel by viewModels<ExploreViewModel> { viewModelFactory }

    /**
     * Also scoped to this fragment, because ViewModelProvider is given this as the owner.
     */
    private val sectionViewModel: ExploreSectionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ExploreSectionViewModel::class.java)
    }

    private lateinit var mAdapter: ExploreListAdapter

    /**
     * Closes the keyboard before the inherited share handling runs, and returns that handling's
     * result.
     */
    override fun handleShareClick(shareIntent: ShareIntent, data: Any): Boolean {
        hideKeyboard()
        return super.handleShareClick(shareIntent, data)
    }

    /**
     * Only explore sections and discover-screen sections have a page name; any other section gives
     * null.
     */
    override fun getPageName() = when {
        mSection.isExploreSection() -> "explore_section"
        mSection.isDiscoverScreenSection() -> "discover_people"
        else -> null
    }

    override fun getSectionKey(): String = mSection.irlExploreSection.sectionKey

    /**
     * When the fragment shows its own search bar, that view is used. Otherwise the host activity's
     * exploreSearchView is preferred, and the fragment's own view is the fallback when the
     * activity is gone or has no such view.
     */
    override fun getSearchView(): IRLSearchView? = when {
            showSearch -> binding.searchView
            else -> activity?.findViewById<IRLSearchView>(R.id.exploreSearchView) ?: binding.searchView
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<LegacyExploreSection>(ARG_SECTION)?.let {
            mSection = it
        }

        // Covers a missing or unreadable ARG_SECTION: the user sees a not-found toast and the
        // screen goes back.
        if (!::mSection.isInitialized) {
            showFragmentToast(getString(R.string.not_found))
            handleBackPressed()
        }

        // Report results arrive on childFragmentManager because showReportUser opens ReportSheet
        // there. The result is read from the "RESULT_REASON_ID" key.
        childFragmentManager.setFragmentResultListener(
            ReportSheet.TAG,
            this
        ) { _: String, bundle: Bundle ->
            val reportResult = bundle.getParcelable<ReportSheet.ReportResult>("RESULT_REASON_ID")
            // A result without a reason id is ignored. Otherwise the report is sent, and only on
            // success is the view model told that the user was reported.
            if (reportResult?.reasonId != null) {
                subscribeWithLoading(sectionViewModel.observeReport(reportResult.reportContext, reportResult.reasonId), false, onSuccess = {
                        sectionViewModel.onUserReported(reportResult.reportContext)
                    })
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens at construction, before the
     * fragment is created, as the Activity Result API requires. The result itself is ignored. Only
     * the stored row is redrawn, and it is then reset so a later return does nothing.
     */
    val profileResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (pendingPosition >= 0) {
                mAdapter.notifyItemChanged(pendingPosition)
                pendingPosition = -1
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ExplorePlanListBinding.inflate(inflater, container, false)
        // Exposes the fragment and the section view model to the layout's data-binding
        // expressions.
        binding.setFragment(this)
        binding.setViewModel(sectionViewModel)
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Search sections take their query from ExploreViewModel's shared flow. collectLatest
        // drops the handling of an older query when a newer one arrives.
        if (mSection.isSearchPeople() || mSection.isSearchPlan()) {
            viewModel.searchQueryFlow.collectLatestWhenCreated(viewLifecycleOwner) { query ->
                sectionViewModel.setQuery(query)
            }
        } else if (showSearch) {
            // With a local search bar, both typing and submitting set the query. Submitting also
            // clears focus from the field.
            binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    sectionViewModel.setQuery(query)
                    binding.searchView.clearFocus()
                    return true
                }

                override fun onQueryTextChange(query: String?): Boolean {
                    sectionViewModel.setQuery(query)
                    return true
                }
            })
        }

        binding.setIsLoading(showSearch)
        binding.setIsEmpty(showToolbar)

        applySectionStyle()

        // Pull-to-refresh is enabled only for explore sections. It calls reload, not loadMore.
        if (!mSection.isExploreSection()) {
            binding.swipeRefreshLayout.isEnabled = false
        } else {
            binding.swipeRefreshLayout.setOnRefreshListener {
                reloadSection()
            }
        }

        // The final lambda receives report options from the carousel and opens the report sheet.
        val peopleCarouselListener = PeopleCarouselListener.create(
            viewModel,
            this,
            binding.searchView,
            sectionViewModel,
            viewModel
        ) { option: ProfileFriendOptionsResult.ReportUserOption ->
            showReportUser(option)
        }

        // The listener properties passed here are initialized at construction, so they already
        // exist when this runs even though they are declared further down.
        mAdapter = ExploreListAdapter(
            context = requireContext(),
            viewerId = viewModel.getCurrentUserId(),
            mListener = inviteListener,
            onClickExploreGroupListener = groupListener,
            personListener = peopleActionListener,
            peopleCarouselListener = peopleCarouselListener,
            enableContactsListener = enableContactsListener,
            headerListener = headerListener,
            loadMoreAction = { sectionViewModel.loadMore() },
            onSelectSuggestSearch = { key: String -> sectionViewModel.setQuery(key) }
        )

        // The section is handed over before itemsFlow is collected, so the first emission belongs
        // to this section.
        sectionViewModel.onStart(mSection)
        sectionViewModel.itemsFlow.collectLatestWhenCreated(viewLifecycleOwner) { items ->
            showItems(items)
        }

        // A null error is ignored. A real one empties the list and shows the error state, whose
        // retry forces a full reload.
        sectionViewModel.errorLiveData.observe(viewLifecycleOwner) { throwable: Throwable? ->
            throwable?.let {
                clearList()
                updateErrorState(true, throwable) { fetchSection(true) }
            }
        }

        // Registered last, after the adapter exists, because each event reloads the section.
        collectUiEvents()
    }

    private fun clearList() {
        // Only an adapter other than mAdapter is detached. mAdapter keeps its items, and the
        // shimmer is always stopped.
        if (binding.recyclerView.adapter != mAdapter) {
            binding.recyclerView.adapter = null
        }
        binding.shimmerLayout.hideShimmer()
    }

    private fun applySectionStyle() {
        // The status-bar view is shown only when ARG_SHOW_TOOLBAR was true. The title and gradient
        // are applied only in that case, and only if the view is a Toolbar or has a
        // GradientDrawable background respectively.
        findFragmentStatusBarViewOrFallback()?.let { view ->
            view.setShown(showToolbar)
            if (showToolbar) {
                if (view is Toolbar) {
                    view.title = mSection.irlExploreSection.name
                }
                if (view.background is GradientDrawable) {
                    (view.background as GradientDrawable).apply {
                        // Both gradient ends must be valid before either is applied. Each is
                        // stored without the leading '#', which is prepended here.
                        // Color.parseColor throws IllegalArgumentException for text that isn't a
                        // color.
                        if (mSection.irlExploreSection.gradientStart.isValidCharSequence()
                            && mSection.irlExploreSection.gradientEnd.isValidCharSequence()
                        ) {
                            colors = intArrayOf(
                                Color.parseColor("#" + mSection.irlExploreSection.gradientStart),
                                Color.parseColor("#" + mSection.irlExploreSection.gradientEnd)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides any error layout first. force=true reloads the section from the start, while false
     * asks for the next page.
     */
    private fun fetchSection(force: Boolean) {
        updateErrorState(false)
        if (force) {
            sectionViewModel.reload()
        } else {
            sectionViewModel.loadMore()
        }
    }

    private fun reloadSection() = sectionViewModel.reload()

    /**
     * A non-null list, even an empty one, replaces the content and stops the refresh spinner. null
     * means no data yet, so the placeholder is shown.
     */
    private fun showItems(items: List<DataItem>?) {
        if (items != null) {
            clearList()
            binding.swipeRefreshLayout.isRefreshing = false
            // The adapter is attached and scrolled to the top only when it is not already
            // attached, so later pages keep the scroll position.
            if (binding.recyclerView.adapter != mAdapter) {
                binding.recyclerView.adapter = mAdapter
                binding.recyclerView.scrollToPosition(0)
            }
            mAdapter.submitItems(items)
        } else {
            showPlaceholder()
        }
    }

    private fun syncContacts() {
        // Nothing happens when contactsFragment is null. After a completed sync the view model
        // starts observing changes again; a failed sync changes nothing.
        contactsFragment?.syncContacts(true) { syncCompleted: Boolean ->
            if (syncCompleted) {
                sectionViewModel.observeChanges()
            }
        }
    }

    private val enableContactsListener = {
        syncContacts()
    }

    /**
     * Header taps open the full people list with a span count of 6.
     */
    private val headerListener: () -> Unit = {
        showPeopleList(6)
    }

    /**
     * The people list gets the viewer id, the span count, the contacts title and this section's
     * key.
     */
    private fun showPeopleList(spanCount: Int) {
        val fragment = PeopleFragment.newInstance(
            viewModel.getCurrentUserId(),
            spanCount,
            getString(R.string.contacts),
            mSection.irlExploreSection.sectionKey
        )
        goToFragment(fragment)
    }

    /**
     * Each person action first closes the keyboard. The row's FriendItem is taken from the person,
     * or is built from person.friend, which is cast to Friend.
     */
    private val peopleActionListener = PersonActionHandler { action: PersonAction, person: GeneralizedPerson ->
        hideKeyboard()
        val friendItem = person.friendItem ?: FriendItem.FACTORY.create(person.friend as Friend)
        val itemPosition = mAdapter.indexOfItem(friendItem)
        // Actions go ahead only for a person whose item is in the adapter, except CLICK and
        // INVITE, which also work for people outside the list.
        if (itemPosition >= 0 || action == PersonAction.CLICK || action == PersonAction.INVITE) {
            when (action) {
                // CLICK does something only when isFriendHidden is true. For a row in the list,
                // its position is kept so the row can be redrawn when the profile returns;
                // otherwise the profile opens without a result.
                PersonAction.CLICK -> if (friendItem.isFriendHidden) {
                    val intent = ProfileActivity.Companion.createIntentById(requireContext(), friendItem.friend.id)
                    if (itemPosition >= 0) {
                        pendingPosition = itemPosition
                        profileResultLauncher.launch(intent)
                    } else {
                        startActivity(intent)
                    }
                }
                PersonAction.FOLLOW -> {
                    // Follow needs no confirmation and shows no loading indicator.
                    viewModel.userRepository.followUser(friendItem.friend.id).observeLoading(false)
                }
                PersonAction.UNFOLLOW -> {
                    // Unfollow is sent only after the user confirms the dialog.
                    DialogFactory.showUserConfirmDialog(
                        requireContext(),
                        friendItem.friend
                    ) {
                        viewModel.unfollowUser(friendItem.friend.id).observeLoading(false)
                    }
                }
                PersonAction.REMOVE -> {
                    // A person with isFriendHidden false is removed as a contact. Otherwise the
                    // person is removed from this section by id.
                    when (friendItem.isFriendHidden) {
                        false -> sectionViewModel.removeContact(friendItem.friend)
                        else -> {
                            sectionViewModel.removePersonFromSection(friendItem.friend.id)
                        }
                    }
                }
                PersonAction.UNFRIEND -> {
                    // Unfriending needs the friend's key. Without one, an error is shown instead
                    // of the dialog.
                    friendItem.friend.key?.let {
                        DialogFactory.showRemoveFriendDialog(
                            requireContext(),
                            friendItem.friend
                        ) {
                            viewModel.friendActionRepository.removeFriend(friendItem.friend.id, it).observeLoading(false)
                        } ?: showFragmentError()
                    } ?: showFragmentError()
                }
                PersonAction.ADD_FRIEND -> {
                    // Sending a friend request also needs the key; a null key shows an error.
                    friendItem.friend.key?.let {
                        viewModel.addFriend(friendItem.friend.id, it).observeLoading(false)
                    } ?: showFragmentError()
                }
                PersonAction.CANCEL_REQUEST -> DialogFactory.showUserConfirmDialog(
                    requireContext(),
                    friendItem.friend.displayName
                ) {
                    // A null key is sent as an empty string here, unlike the other friend actions.
                    viewModel.friendActionRepository.cancelFriendRequest(friendItem.friend.id, friendItem.friend.key.orEmpty()).observeLoading(false)
                }
                PersonAction.ACCEPT_FRIEND -> {
                    friendItem.friend.key?.let {
                        viewModel.friendActionRepository.acceptFriendRequest(friendItem.friend.id, it).observeLoading(false)
                    } ?: showFragmentError()
                }
                // After contact data is picked for the friend, the section is reloaded.
                PersonAction.INVITE -> pickContactData(
                    sectionViewModel,
                    friendItem.friend
                ) {
                    sectionViewModel.reload()
                }
                else -> Unit
            }
        }
    }

    private val groupListener = object : OnItemActionListener {
        override fun onItemClick(itemPosition: Int, item: IRLGroupItem) {
            // A group tap opens the share sheet on childFragmentManager, with this fragment as its
            // listener.
            val shareFragment = ShareSheet.forGroup(
                groupId = item.group.groupId,
                isFromDetail = false
            )
            shareFragment.showWithListener(childFragmentManager, "SHARE_SHEET", this@ExploreSectionFragment)
        }

        // A long press opens the group detail screen.
        override fun onItemLongClick(itemPosition: Int, item: IRLGroupItem) {
            val fragment = GroupDetailFragment.newGroupInstance(
                groupId = item.group.groupId
            )
            goToFragment(fragment)
        }

        override fun onItemMenuClick(itemPosition: Int, item: IRLGroupItem) {
            // The menu button opens detail for groups the user has joined; for any other group it
            // requests to join.
            if (item.isUserJoined) {
                val fragment = GroupDetailFragment.newGroupInstance(
                    groupId = item.group.groupId
                )
                goToFragment(fragment)
            } else {
                viewModel.requestJoinGroup(item)
            }
        }
    }

    private fun collectUiEvents() {
        // The emitted value is ignored; every event forces a full reload.
        viewModel.eventFlow.collectWhenCreated(viewLifecycleOwner) {
            fetchSection(true)
        }
    }

    private fun showReportUser(option: ProfileFriendOptionsResult.ReportUserOption) {
        val matchId = option.userId
        // A missing first name or user key is sent to the report sheet as an empty string.
        val matchName = option.friend.firstName ?: ""
        val personInfo = option.userKey ?: ""
        val reportSheet = ReportSheet.newInstance(
            ReportContext.ReportUserContext.ReportUser(matchId, personInfo, matchName)
        )
        // Shown on childFragmentManager, where the result listener set up in onCreate receives the
        // outcome.
        showSheetFromFragment(reportSheet, childFragmentManager)
    }

    private fun showPlaceholder() {
        // People sections show 10 user placeholder cells; every other section shows 5 plan
        // placeholders.
        if (mSection.isPeopleSection()) {
            binding.recyclerView.setLoadingLayout(R.layout.cell_user_holder, 10)
        } else {
            binding.recyclerView.setLoadingLayout(R.layout.placeholder_explore_plan_item, 5)
        }
        binding.shimmerLayout.showShimmer(true)
    }

    private fun updateErrorState(show: Boolean, throwable: Throwable? = null, onRetry: (() -> Unit)? = null) {
        // Does nothing once the fragment is detached from its activity.
        if (activity == null) {
            return
        }
        when {
            // With show=true and no throwable, nothing changes. A network lookup failure gets the
            // standard fragment error instead of the inline layout, and any other error shows the
            // inline layout with a retry button.
            show -> when (throwable) {
                null -> {
                }
                is UnknownHostException -> {
                    binding.layout.hide()
                    showFragmentError(throwable)
                }
                else -> {
                    binding.title.text = getString(R.string.something_went_wrong)
                    binding.layout.show()
                    binding.button.setOnClickListener {
                        onRetry?.invoke()
                    }
                }
            }
            else -> binding.layout.hide()
        }
    }

    /**
     * Forces a full reload, the same as the inline retry button.
     */
    fun onRetryConnection() {
        fetchSection(true)
    }

    /** Shows a request's loading, error and success through LoadingObservable, whatever its data. */
    @Suppress("UNCHECKED_CAST")
    private fun LiveData<out Resource<*>>.observeLoading(showLoading: Boolean, onSuccess: (() -> Unit)? = null) =
        (this as LiveData<Resource<Any?>>).observe(showLoading, onSuccess = { onSuccess?.invoke() })

    companion object {
        private const val ARG_SECTION = "ARG_SECTION"
        private const val ARG_SEARCH = "SHOW_SEARCH"
        private const val ARG_SHOW_TOOLBAR = "ARG_SHOW_TOOLBAR"

        // Both flags default to false. All three values go into the arguments bundle, so they
        // survive the fragment being recreated.
        fun newInstance(section: LegacyExploreSection, showSearch: Boolean = false, showToolbar: Boolean = false) = ExploreSectionFragment().also {
            it.arguments = Bundle().apply {
                putParcelable(ARG_SECTION, section)
                putBoolean(ARG_SEARCH, showSearch)
                putBoolean(ARG_SHOW_TOOLBAR, showToolbar)
            }
        }
    }

    private val inviteListener: FriendActionListener = object : FriendActionListener {
        override fun onFriendClick(itemPosition: Int, item: InviteItem) {
            hideKeyboard()
            // The tap is recorded only for explore sections, with the plan id and section key. The
            // invite screen opens in every case.
            item.section?.let { exploreSection ->
                if (exploreSection.isExploreSection()) {
                    viewModel.didTapInviteInSection(item.plan.id, exploreSection.irlExploreSection.sectionKey)
                }
            }
            // launchWhenStarted suspends until the fragment is at least STARTED, so the activity
            // starts only while the fragment is visible.
            lifecycleScope.launchWhenStarted {
                startActivity(InviteActivity.createIntent(requireContext(), item.plan.id))
            }
        }

        override fun onFriendToggled(itemPosition: Int, item: InviteItem, isInterested: Boolean) {
            hideKeyboard()
            // The interest change is sent inside validateApplyAllRecurringInvite's callback, and
            // the value passed to that callback is ignored.
            validateApplyAllRecurringInvite(item.plan) { _ ->
                viewModel.markInterested(item.plan.id, isInterested).observeLoading(true)
            }
        }

        override fun onFriendSelected(itemPosition: Int, item: Friend) {
            hideKeyboard()
            val intent = ProfileActivity.Companion.createIntentById(requireContext(), item.id)
            startActivity(intent)
        }

        override fun onFriendMoreClick(itemPosition: Int, item: InviteItem) {
            hideKeyboard()
            val shareFragment = ShareSheet.forInvite(
                inviteId = item.plan.id
            )
            // Unlike the group share sheet, this one is shown on parentFragmentManager.
            shareFragment.showWithListener(parentFragmentManager, "SHARE_SHEET", this@ExploreSectionFragment)
        }

        override fun onFriendRemove(itemPosition: Int, item: InviteItem) {
            hideKeyboard()
            // Removing sends acceptInvite with false as its third argument, again through the
            // recurring-invite check.
            validateApplyAllRecurringInvite(item.plan) { _ ->
                viewModel.acceptInvite(item.plan.id, item.plan.isPublic, false).observeLoading(true)
            }
        }

        override fun onFriendViewClick(view: View, item: InviteItem, position: Int) {
            hideKeyboard()
            // Keeps the tapped position before the plan menu opens. The menu reports back through
            // planInviteListener and also gets the current section.
            lastClickedPosition = position
            PlanPopupMenu.showPlanMenu(
                requireContext(),
                viewModel.getCurrentUserId(),
                view,
                item.plan,
                item.status,
                planInviteListener,
                mSection
            )
        }
    }

    private val planInviteListener = object : PlanMenuListener {
        override fun onPlanDeleted(plan: Plan, hide: Boolean) {
            // Hides or unhides the invite depending on the hide flag, with the loading indicator
            // shown.
            viewModel.hideInvite(plan.id, hide).observeLoading(true)
        }

        override fun reportInvite(plan: Plan, section: LegacyExploreSection?) {
            // Does nothing without a section. A successful report forces a full reload.
            section?.let {
                viewModel.reportInvite(plan.id, it.irlExploreSection.sectionKey)
                    .observeLoading(true, onSuccess = { fetchSection(true) })
            }
        }

        override fun onEditPlan(plan: Plan) {
            // Opens the invite screen in editing mode for this plan.
            val intent = InviteActivity.createIntent(requireContext(), plan.id, ViewMode.EDITING)
            startActivity(intent)
        }

        override fun onViewPublicPlan(plan: Plan) {
            // Passes the parent invite's id, or null when the plan has no parent.
            val intent = InviteActivity.createIntent(
                requireContext(),
                plan.parentInvite?.id
            )
            startActivity(intent)
        }

        override fun onSeeFewerLikeThis(plan: Plan, section: LegacyExploreSection?) {
            // Sent only when a section is given, although the section itself is not passed to the
            // repository.
            section?.let {
                viewModel.inviteRepository.notInterestedInInvite(plan.id).observeLoading(true)
            }
        }

        override fun onDeleteSinglePlan(plan: Plan) {
            // Deletes this single plan through the view model, with loading shown.
            viewModel.deleteInvite(plan.id).observeLoading(true)
        }

        override fun onRemoveFromPlans(plan: Plan) {
            // Goes straight to the invite repository, with loading shown.
            viewModel.inviteRepository.removeFromPlans(plan.id).observeLoading(true)
        }
    }
}
