/*
 * Shows one section of explore search results as a paged list, reading its section and first query
 * from fragment arguments. onCreate starts the search view model for that section, and
 * onViewCreated builds the adapter, wires the collectors and submits the first query, in that
 * order. Paging data flows from the search view model into the adapter, and the adapter's load
 * states flow back as actions, whose resulting state toggles the empty page, list and shimmer. An
 * ExploreViewModel shared with the parent fragment feeds new queries in and receives empty
 * results, see-more clicks and person actions.
 */
package co.pridalor.android.features.explore.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentExploreSearchBinding
import app.ui.list.RetryLoadStateAdapter
import app.social.DataItem
import co.pridalor.android.R
import co.pridalor.android.explore.adapter.ExploreSearchAdapter
import co.pridalor.android.explore.domain.entities.SearchSection
import co.pridalor.android.features.createinvite.InviteActivity
import co.pridalor.android.features.explore.ExploreAction
import co.pridalor.android.features.explore.ExploreViewModel
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.profile.ProfileActivity
import com.pridalor.android.core.ui.extensions.collectLatestWhenCreated
import com.pridalor.android.core.ui.extensions.collectWhenCreated
import com.pridalor.core.extensions.asRemotePresentationState
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.repository.InternalException
import com.pridalor.core.repository.Resource
import com.pridalor.ui.extentions.setShown
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.uimodel.PersonAction
import com.pridalor.uimodel.ViewMode
import app.ui.common2.DialogFactory
import app.ui.common2.goToFragment
import app.ui.common2.showSheetFromFragment
import app.ui.scrollToTop
import app.ui.showFragmentError
import app.ui.items.InviteItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import listeners.ExploreListener

class ExploreSearchFragment : InjectableFragment() {

    companion object {
        private const val ARG_TAB = "ARG_TAB"
        private const val ARG_QUERY = "ARG_QUERY"

        /**
         * The section is stored as its ordinal and read back by index in searchSection, so both
         * sides rely on SearchSection's declaration order: ordinal 2 always means the third
         * declared constant.
         */
        fun newInstance(tab: SearchSection, query: String): ExploreSearchFragment {
            return ExploreSearchFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TAB, tab.ordinal)
                    putString(ARG_QUERY, query)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var binding: FragmentExploreSearchBinding? = null

    private val searchViewModel by viewModels<ExploreSearchViewModel> { viewModelFactory }

    /**
     * Scoped to the parent fragment, so this fragment must be nested; requireParentFragment throws
     * otherwise, and the instance is the one the parent holds.
     */
    private val exploreViewModel by viewModels<ExploreViewModel>({ requireParentFragment() }) { viewModelFactory }

    private var adapter: ExploreSearchAdapter? = null
    /**
     * Lazy and argument-backed: requireArguments throws if the fragment was built without
     * newInstance.
     */
    private val searchSection by lazy {
        SearchSection.values()[requireArguments().getInt(ARG_TAB)]
    }
    /**
     * A missing query argument becomes an empty string rather than null.
     */
    private val query by lazy {
        requireArguments().getString(ARG_QUERY).orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation after a configuration change, while the
        // viewModels instance can outlive the fragment and receive onStart again.
        searchViewModel.onStart(searchSection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentExploreSearchBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initAdapter must come before observeState, because the paging and load-state collectors
        // reach the adapter through a safe call and would silently do nothing while it is null.
        setPlaceholderImage()
        initAdapter()
        observeState()
        // Submitted after every collector is attached, and again on each view recreation with the
        // original argument query.
        searchViewModel.submitAction(SearchAction.QuerySubmitted(query))
    }

    // Forwards the adapter's load states to the view model.
    private fun collectLoadingState() {
        // The derived presentation state and the raw load states go to the view model as separate
        // actions; both collectors follow the view lifecycle.
        adapter?.loadStateFlow?.asRemotePresentationState()?.let { remoteState ->
            remoteState.collectWhenCreated(viewLifecycleOwner) {
                searchViewModel.submitAction(SearchAction.PresentationChanged(it))
            }
        }

        adapter?.loadStateFlow?.let { flow ->
            flow.collectWhenCreated(viewLifecycleOwner) {
                searchViewModel.submitAction(SearchAction.PagingStateChanged(it))
            }
        }
    }

    private fun setPlaceholderImage() {
        // Used as an expression, so a new SearchSection constant will not compile until it gets a
        // branch here.
        val imageRes = when (searchSection) {
            SearchSection.TOP -> R.drawable.img_mix_placeholder
            SearchSection.GROUPS -> R.drawable.img_groups_placeholder
            SearchSection.EVENTS -> R.drawable.img_events_placeholder
            SearchSection.PEOPLE -> R.drawable.img_users_placeholder
        }
        binding!!.placeholder.setImageResource(imageRes)
    }

    private fun observeState() {
        searchViewModel.getState().collectWhenCreated(viewLifecycleOwner) {
            binding!!.emptyResults.setShown(it.isEmptyPageVisible)

            if (it.isEmptyPageVisible) {
                // Sent on every state emission where the empty page is visible, so the parent can
                // receive it repeatedly for the same section.
                exploreViewModel.submitAction(ExploreAction.SearchResultEmpty(searchSection))
            }

            binding!!.recyclerView.setShown(it.isResultListVisible)
            binding!!.shimmer.setShown(it.isLoadingVisible)
        }

        searchViewModel.getEvents().collectWhenCreated(viewLifecycleOwner) { event ->
            if (event == SearchEvent.ClearSearch.INSTANCE) {
                binding!!.recyclerView.scrollToTop()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so collection stops when the view is destroyed and
            // restarts with the next view.
            searchViewModel.pagingData.collect {
                adapter?.submitData(it)
            }
        }

        collectLoadingState()
    }

    private fun initAdapter() {
        // currentUserId is read once from the current state; later changes to it do not reach this
        // adapter.
        adapter = ExploreSearchAdapter(requireContext(), searchViewModel.getState().value.currentUserId, itemListener)
        binding!!.recyclerView.itemAnimator = null
        // The RecyclerView gets a combined adapter with a footer, while the field keeps the inner
        // adapter; the footer's retry button calls retry on the inner one.
        binding!!.recyclerView.adapter = adapter?.withLoadStateFooter(RetryLoadStateAdapter {
            adapter?.retry()
        })

        // Every vertical scroll is reported together with the current query.
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Skips callbacks with no vertical movement, such as a layout pass; any upward or
                // downward scroll resends the state's stored query, not the parent's.
                if (dy != 0) searchViewModel.submitAction(SearchAction.QueryChanged(searchViewModel.getState().value.query))
            }
        })

        // With collectLatest, a newer query from the parent replaces handling of an older one, and
        // each accepted query restarts the search and jumps to the top.
        exploreViewModel.searchQueryFlow
            .collectLatestWhenCreated(viewLifecycleOwner) {
                searchViewModel.submitAction(SearchAction.QuerySubmitted(it))
                binding!!.recyclerView.scrollToTop()
            }
    }

    private fun handleUserAction(
        action: PersonAction,
        user: FriendItem
    ) {
        // FOLLOW, ADD_FRIEND and ACCEPT_FRIEND run at once; UNFRIEND, CANCEL_REQUEST and UNFOLLOW
        // wait for a dialog. UNFRIEND checks the phone before asking, CANCEL_REQUEST only after
        // confirming, and a missing phone shows the fragment error instead of sending. Any other
        // action throws InternalException.
        when (action) {
            PersonAction.FOLLOW -> {
                send(exploreViewModel.userRepository.followUser(user.friend.id))
            }
            PersonAction.ADD_FRIEND -> {
                user.friend.phone?.let { phone ->
                    send(exploreViewModel.addFriend(user.friend.id, phone))
                } ?: showFragmentError()
            }
            PersonAction.UNFRIEND -> {
                user.friend.phone?.let { phone ->
                    DialogFactory.showRemoveFriendDialog(requireContext(), user.friend) {
                        send(exploreViewModel.friendActionRepository.removeFriend(user.friend.id, phone))
                    }
                } ?: showFragmentError()
            }
            PersonAction.CANCEL_REQUEST -> {
                DialogFactory.showUserConfirmDialog(requireContext(), user.friend) {
                    user.friend.phone?.let { phone ->
                        send(exploreViewModel.friendActionRepository.cancelFriendRequest(user.friend.id, phone))
                    } ?: showFragmentError()
                }
            }
            PersonAction.ACCEPT_FRIEND -> {
                user.friend.phone?.let { phone ->
                    send(exploreViewModel.friendActionRepository.acceptFriendRequest(user.friend.id, phone))
                } ?: showFragmentError()
            }
            PersonAction.UNFOLLOW -> {
                DialogFactory.showUserConfirmDialog(requireContext(), user.friend) {
                    send(exploreViewModel.unfollowUser(user.friend.id))
                }
            }
            else -> throw InternalException(null, getString(R.string.unexpected_people_action, action.toString()))
        }
    }

    /** Shows a request's loading and error through LoadingObservable, whatever its data. */
    @Suppress("UNCHECKED_CAST")
    private fun send(request: LiveData<out Resource<*>>) = (request as LiveData<Resource<Any?>>).observe(true)

    /**
     * Initialized at construction, before initAdapter passes it to the adapter, so it is never
     * null there.
     */
    private val itemListener = object : ExploreListener {
        override fun onGroupClick(group: GroupItem) {
            // The group opens before the click is reported to the view model.
            this@ExploreSearchFragment.goToFragment(GroupDetailFragment.newGroupInstance(group.id))

            searchViewModel.submitAction(SearchAction.ViewItem(group))
        }

        override fun onPersonAction(personAction: PersonAction, item: FriendItem) {
            handleUserAction(personAction, item)
        }

        override fun onItemClick(user: FriendItem) {
            // Each click opens its destination first and reports ViewItem afterwards;
            // requireContext throws if the fragment is detached.
            requireContext().also { context ->
                val intent = ProfileActivity.Companion.createIntentById(context, user.friend.id)
                startActivity(intent)
            }

            searchViewModel.submitAction(SearchAction.ViewItem(user))
        }

        override fun onItemBound(item: DataItem) {
            // Reports each item as the adapter binds it, so this fires on every scroll that
            // rebinds rows.
            searchViewModel.submitAction(SearchAction.BindItem(item))
        }

        override fun onSectionClick(tab: SearchSection) {
            // See-more is handled by the parent's view model, not by this fragment.
            exploreViewModel.submitAction(ExploreAction.OnClickSeeMore(tab))
        }

        override fun onEventClick(event: InviteItem) {
            requireContext().also { context ->
                val intent = InviteActivity.createIntent(context = context, inviteId = event.plan.id, viewMode = ViewMode.CHAT)
                startActivity(intent)
            }

            searchViewModel.submitAction(SearchAction.ViewItem(event))
        }
    }
}
