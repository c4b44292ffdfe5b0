/*
 * Shows the paged list of recent chats, sends row, search, scroll and refresh actions to
 * RecentChatsViewModel as events, and acts on the effects it emits. Page data goes from the view
 * model's lastActivitiesPageFlow into RecentChatsAdapter. The adapter's load states come back two
 * ways: updateLoadState uses them to drive the swipe spinner, retry view and empty view, and they
 * are also forwarded to the view model as events. The binding exists only from onCreateView to
 * onDestroyView, and onViewCreated builds the adapter before any collector reads it. Two flags
 * make sure a reload asked for during a server refresh is repeated once that refresh ends.
 */
package co.pridalor.android.features.recentchats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.R
import co.pridalor.android.features.chat.MuteChatBottomDialog
import co.pridalor.android.features.createinvite.InviteActivity
import co.pridalor.android.features.explore.ExploreFragment
import co.pridalor.android.features.group.groupcapacity.GroupAtCapacitySheetFragment
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.group.invitemembers.InviteMembersFragment
import co.pridalor.android.features.onboarding.joingroup.GroupDetailBottomSheet
import co.pridalor.android.features.recentchats.adapter.RecentChatsAdapter
import co.pridalor.android.viewmodel.MainViewModel
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.extensions.asRemotePresentationState
import com.pridalor.core.model.group.MembershipState
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.repository.Status
import com.pridalor.ui.extentions.disableForceDark
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.ui.helper.FragmentAnimation
import com.pridalor.ui.interfaces.AppBarState
import com.pridalor.ui.widget.IRLAppBarLayout
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.uimodel.ViewMode
import app.ui.common.AppBarStateListener
import app.databinding.RecentChatsFragmentBinding
import app.directmessage.item.ChatItem as ChatItem2
import app.explore.model.Location2
import app.ui.items.InviteItem
import kotlinx.coroutines.flow.collectLatest
import listeners.RecentChatListener
import app.ui.list.RetryLoadStateAdapter
import app.ui.common2.goToFragment
import app.ui.common2.showSheetFromFragment
import app.social.DataItem
import app.ui.showFragmentError
import app.util.LogUtils
import java.net.UnknownHostException
import java.util.Date
import javax.inject.Inject

class RecentChatsFragment : InjectableFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var binding: RecentChatsFragmentBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Both delegates are lazy and use the injected factory, so viewModelFactory must be injected
     * before either one is first read. mainViewModel belongs to the hosting activity and outlives
     * this fragment.
     */
    private val viewModel: RecentChatsViewModel by viewModels {
        viewModelFactory
    }
    private val mainViewModel: MainViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Null until initAdapter runs in onViewCreated, which is why every use goes through a safe
     * call.
     */
    private var adapter: RecentChatsAdapter? = null

    /** Paging merges a reload asked for while the list's server refresh runs into that refresh, whose answer may predate the change: it is asked again once that ends. */
    private var serverRefreshRunning = false
    /**
     * Set by the reloadTrigger observer and cleared by updateLoadState once the mediator refresh
     * is no longer loading.
     */
    private var reloadAfterServerRefresh = false

    /**
     * Throws if read outside the view's lifetime, which is why updateLoadState checks binding for
     * null before touching views.
     */
    private val requireBinding get() = binding!!

    /**
     * Opens the group's detail bottom sheet from the row's id and key.
     */
    private val onGroupClickListener: (group: GroupItem) -> Unit =
        {
            showSheetFromFragment(
                GroupDetailBottomSheet.newInstance(it.id, it.key),
            )
        }

    /**
     * Toggles membership from the row's current state. A non-member joins, and isRequestToJoin is
     * passed along with the id and key. A member or a pending request undoes the join, and any
     * other state does nothing.
     */
    private val onJoinClickListener: (GroupItem) -> Unit =
        { group ->
            when (group.membershipState) {
                MembershipState.NOT_A_MEMBER -> viewModel.joinGroup(group.id, group.key, group.isRequestToJoin)
                MembershipState.IS_A_MEMBER -> viewModel.undoJoinGroup(group.id)
                MembershipState.MEMBERSHIP_PENDING -> viewModel.undoJoinGroup(group.id)
                else -> {}
            }
        }

    private val onGoToExploreListener: () -> Unit = {
        goToFragment(
            ExploreFragment.newInstanceForScope(ExploreScope.GROUPS),
        )
    }

    /**
     * Receives whether chats are visible. When they are, the search is cleared; otherwise a
     * Dismiss event is sent.
     */
    private val onGoToArchivedChatsListener: (areChatsVisible: Boolean) -> Unit = { areChatsVisible ->
        if (areChatsVisible) {
            viewModel.submitAction(RecentChatsEvent.ClearSearch.INSTANCE)
        } else {
            viewModel.submitAction(RecentChatsEvent.Dismiss.INSTANCE)
        }
    }

    /**
     * Hands the tapped location to the activity-scoped view model, so this fragment does not
     * handle it itself.
     */
    private val onClickExploreEventsLink =
        { location: Location2 ->
            mainViewModel.submitAction(location)
        }

    /**
     * Row callbacks from the adapter. onItemBound runs on every bind, so the shimmer is hidden as
     * soon as the first row appears, and later calls repeat the hide.
     */
    private val recentChatListener = object : RecentChatListener {
        override fun onItemBound(holder: RecyclerView.ViewHolder) {
            requireBinding.shimmer.hide()
        }

        override fun onMuteClick(dataItem: DataItem, position: Int) {
            showMuteDialog(dataItem, position)
        }

        override fun onInviteClick(invite: InviteItem) {
            startActivity(InviteActivity.createIntent(requireContext(), invite.plan.id, ViewMode.CHAT))
        }

        override fun onUnarchiveClick(dataItem: DataItem) {
            viewModel.submitAction(RecentChatsEvent.UnarchiveChat(dataItem))
        }

        override fun onUnmuteClick(dataItem: DataItem, position: Int) {
            unmute(dataItem, position)
        }

        override fun onArchiveClick(dataItem: DataItem) {
            viewModel.submitAction(RecentChatsEvent.ArchiveChat(dataItem))
        }

        // newInstance may return null, and then the tap does nothing.
        override fun onGroupDetailClick(group: ChatItem2, isDirectMessage: Boolean) {
            val fragmentDestination =
                GroupDetailFragment.newInstance(group, isDirectMessage)
                    ?: return

            this@RecentChatsFragment.goToFragment(
                fragmentDestination,
                tag = "GroupDetailFragment",
                animation = FragmentAnimation.SLIDE_IN_ONLY,
            )
        }
    }

    companion object {}

    override fun onInsetsChanged(insetBottom: Int) {
        super.onInsetsChanged(insetBottom)
        // The bottom inset, converted to Float, is set as the binding's elevation variable, and a
        // layout is requested so the new value takes effect.
        requireBinding.elevation = insetBottom.toFloat()
        requireBinding.root.requestLayout()
    }

    override fun onDataLoaded() {
        // Clears the pending-refresh mark that updateLoadState sets for an unknown host, then
        // reloads the list.
        setShouldRefresh(false)
        adapter?.refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent because the fragment manager attaches the returned root. The
        // viewModel, fragment and listener variables are set so the layout's binding expressions
        // can reach them.
        binding = RecentChatsFragmentBinding.inflate(inflater, null, false)
        binding?.root?.disableForceDark()
        autoDetectError(viewModel)
        autoDetectLoading(viewModel)
        requireBinding.viewModel = viewModel
        requireBinding.fragment = this
        requireBinding.listener = this
        viewModel.trackMissedActivityTrigger()
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is released and the binding dropped together, so nothing tied to the old
        // view survives it.
        viewModel.release()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written here and read back by restoreInstanceState in initAdapter.
        adapter?.saveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first, because the listeners and collectors below act on the adapter it
        // creates.
        initAdapter(savedInstanceState)
        initSearch()
        requireBinding.swipeRefresh.setOnRefreshListener {
            refreshAdapter()
        }

        requireBinding.retryView.retryButton.setOnClickListener {
            refreshAdapter()
        }

        // Registration comes before observing reloadTrigger.
        viewModel.registerReloadData()
        viewModel.reloadTrigger.observe(viewLifecycleOwner) {
            // Null values are ignored.
            it ?: return@observe
            // -1 asks for a full reload instead of a single row update
            if (it == -1) {
                // If a mediator refresh is running, the flag becomes true, refreshAdapter merges
                // into that refresh, and updateLoadState refreshes once more after it finishes. If
                // no refresh is running, the flag becomes false and only the one refresh happens.
                reloadAfterServerRefresh = serverRefreshRunning
                refreshAdapter()
            } else {
                // Any other value is an adapter position, and only that row is rebound; for
                // example, 3 rebinds the fourth row.
                adapter?.notifyItemChanged(it)
            }
        }

        IRLAppBarLayout.updateState(requireBinding.appBar, AppBarState.EXPANDED)

        requireBinding.appBar.addListener(
            object : AppBarStateListener {
                override fun onAppBarStateChanged(toolbarChange: AppBarState) {
                    // Collapsing the app bar takes focus away from the search field.
                    if (AppBarState.COLLAPSED == toolbarChange) {
                        requireBinding.searchView.clearFocus()
                    }
                }
            },
        )
    }

    fun openInviteMembers(groupId: Long) {
        goToFragment(
            InviteMembersFragment.newInstance(groupId),
            tag = "InviteMembersFragment",
        )
    }

    /**
     * Expands the app bar and jumps to the first row. It returns true in every case.
     */
    fun scrollToTop(): Boolean {
        requireBinding.appBar.setExpanded(true)
        requireBinding.chatList.scrollToPosition(0)
        return true
    }

    override fun handleBackPressed() {
        // Back presses go to the view model first. The default back handling runs only when the
        // view model answers with the Idle effect, which is collected in initSearch.
        viewModel.submitAction(RecentChatsEvent.Refresh.INSTANCE)
    }

    override fun isBackHandlerEnabled(): Boolean {
        // Always true, so every back press reaches handleBackPressed.
        return true
    }

    override fun getPageName(): String {
        return "chat"
    }

    /*
     * An UnknownHostException marks the list for a later refresh instead of showing the retry view.
     */
    private fun updateLoadState(loadState: CombinedLoadStates) {
        // With no mediator the safe call yields null, which is not Loading, so the flag becomes
        // false.
        serverRefreshRunning = loadState.mediator?.refresh is LoadState.Loading
        // A reload deferred during a server refresh is run once that refresh is over.
        if (reloadAfterServerRefresh && !serverRefreshRunning) {
            reloadAfterServerRefresh = false
            refreshAdapter()
        }
        val isError = loadState.refresh is LoadState.Error
        var showError = false

        if (isError) {
            val error = (loadState.refresh as LoadState.Error).error
            if (error is UnknownHostException) {
                setShouldRefresh(true)
            } else {
                // Any refresh error other than an unknown host shows the retry view.
                showError = true
            }
        }
        // The listener can fire after the view is destroyed. The flags and the refresh mark are
        // still updated above, but the view updates below are skipped.
        if (binding == null) return

        // The spinner shows only while rows are already listed. A first load with an empty list
        // shows no spinner and relies on the shimmer.
        requireBinding.swipeRefresh.isRefreshing = loadState.refresh is LoadState.Loading &&
            adapter?.isEmpty() == false
        requireBinding.retryView.root.visibility = if (showError) View.VISIBLE else View.GONE

        // Needs all three conditions together; for example, a refresh that finishes with zero rows
        // and no further pages shows the empty view.
        val showEmptyView = loadState.refresh is LoadState.NotLoading &&
            loadState.append.endOfPaginationReached &&
            adapter?.isEmpty() == true
        requireBinding.emptyView.visibility =
            if (showEmptyView) View.VISIBLE else View.GONE
    }

    /**
     * Forwards two streams to the view model: the presentation state derived by
     * asRemotePresentationState, and the raw load states. Both jobs are tied to the view's
     * lifecycle.
     */
    private fun collectLoadingState() {
        adapter?.loadStateFlow?.asRemotePresentationState()?.let {
            viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
                it.collect {
                    viewModel.submitAction(RecentChatsEvent.PresentationStateChange(it))
                }
            }
        }

        adapter?.loadStateFlow?.let {
            viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
                it.collect {
                    viewModel.submitAction(RecentChatsEvent.LoadStateChanged(it))
                }
            }
        }
    }

    private fun initAdapter(savedInstanceState: Bundle?) {
        adapter =
            RecentChatsAdapter(
                requireContext(),
                onGroupClickListener = onGroupClickListener,
                onJoinClickListener = onJoinClickListener,
                viewAttachListener = recentChatListener,
                onGoToExploreListener = onGoToExploreListener,
                onToggleArchivedChatsListener = onGoToArchivedChatsListener,
                exploreEventsLinkListener = onClickExploreEventsLink,
            )

        // Restored before any page data is submitted.
        adapter?.restoreInstanceState(savedInstanceState)
        // With no item animator, rows rebound by notifyItemChanged change without animation.
        requireBinding.chatList.itemAnimator = null

        // The footer shows the append load state, and its retry action reruns failed loads through
        // the adapter.
        requireBinding.chatList.adapter = adapter?.withLoadStateFooter(footer = RetryLoadStateAdapter { adapter?.retry() })
        requireBinding.chatList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only real vertical movement is reported, together with the current search
                    // query. Callbacks with dy 0 are ignored.
                    if (dy != 0) {
                        viewModel.submitAction(RecentChatsEvent.Scroll(viewModel.searchQuery.value))
                    }
                }
            },
        )

        // Each load state change goes to updateLoadState, which handles the flags, the refresh
        // mark and the visible views.
        adapter?.addLoadStateListener {
            updateLoadState(it)
        }

        val pages = viewModel.lastActivitiesPageFlow
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            // collectLatest drops the previous emission when a newer PagingData arrives. The log
            // line runs for each emission that finds the adapter still empty.
            pages.collectLatest {
                if (adapter?.isEmpty() == true) {
                    LogUtils.info("mobileDevTracker", "Inbox loaded")
                }
                adapter?.submitData(lifecycle, it)
            }
        }
        // Called only after the adapter exists, because it reads the adapter's loadStateFlow; if
        // the adapter were null, nothing would be collected.
        collectLoadingState()
    }

    /**
     * Both a submitted query and each text change are sent as a Search event, and returning true
     * marks them as handled.
     */
    private fun initSearch() {
        requireBinding.searchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    viewModel.submitAction(RecentChatsEvent.Search(query))
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    viewModel.submitAction(RecentChatsEvent.Search(newText))
                    return true
                }
            },
        )

        val uiEvents = viewModel.uiEvents
        // Effects are collected for the view's lifetime. Because the when is a statement, effects
        // it does not list are ignored.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            uiEvents.collect {
                when (it) {
                    // Completes a back press that handleBackPressed sent to the view model by
                    // running the base class's back handling.
                    RecentChatsEffect.Idle.INSTANCE -> super.handleBackPressed()
                    is RecentChatsEffect.ShowGroupAtCapacity ->
                        showSheetFromFragment(
                            GroupAtCapacitySheetFragment.newInstance(it.groupId, it.groupKey),
                        )

                    RecentChatsEffect.Loading.INSTANCE -> {
                        // Empties the query without submitting it and drops focus from the field.
                        requireBinding.searchView.setQuery("", false)
                        requireBinding.searchView.clearFocus()
                    }

                    // The Boolean returned by scrollToTop is not used.
                    RecentChatsEffect.Empty.INSTANCE -> scrollToTop()
                }
            }
        }
    }

    private fun refreshAdapter() {
        adapter?.refresh()
    }

    private fun showMuteDialog(dataItem: DataItem, position: Int) {
        // Invite rows get the event wording and all other rows the group wording. The Date the
        // dialog returns, which may be null, is passed to mute unchanged.
        val messageId = if (dataItem is InviteItem) R.string.mute_event_for else R.string.mute_group_for
        val title = getString(messageId)
        showSheetFromFragment(
            MuteChatBottomDialog.newInstance(title) { date: Date? ->
                mute(dataItem, date, position)
            },
        )
    }

    private fun mute(dataItem: DataItem, date: Date?, position: Int) {
        // The LOADING status shows the loading indicator. SUCCESS hides it and rebinds the row at
        // position, and ERROR hides it and shows the message. Each call adds a new observer bound
        // to the view's lifecycle.
        viewModel.mute(dataItem, date).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoading()
                    adapter?.notifyItemChanged(position)
                }
                Status.ERROR -> {
                    hideLoading()
                    showFragmentError(it.message)
                }
                Status.LOADING -> {
                    showLoading()
                }
            }
        }
    }

    /*
     * Unmutes the chat and updates its row
     */
    private fun unmute(dataItem: DataItem, position: Int) {
        // Handles each status the same way mute does.
        viewModel.muteChat(dataItem).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoading()
                    adapter?.notifyItemChanged(position)
                }
                Status.ERROR -> {
                    hideLoading()
                    showFragmentError(it.message)
                }
                Status.LOADING -> {
                    showLoading()
                }
            }
        }
    }
}
