/*
 * Shows a paged list of top chat threads for an explore scope and sends every user action and
 * paging change to TopChatsViewModel as TopChatEvent actions. The view model's paging data goes
 * into ThreadMessageAdapter, and the adapter's load states and derived presentation state go back
 * as events. onViewCreated sets up the state observer, the adapter and the effect observer, then
 * requests items for the scope taken from the arguments. Navigation, group actions and
 * scroll-to-top happen only in response to effects from the view model.
 */
package co.pridalor.android.features.explore.topchat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.databinding.FragmentTopChatsBinding
import app.threads.items.ParentMessageItem
import app.threads.ui.ItemClickTouchListener
import app.threads.ui.ThreadItemListener
import app.threads.ui.ThreadMessageSpacingDecoration
import app.ui.common2.goToFragment
import app.ui.list.RetryLoadStateAdapter
import app.ui.scrollToTop
import chat.threads.ui.ReplyIndicatorDecoration
import co.pridalor.android.R
import co.pridalor.android.features.chat.ChatFragment
import co.pridalor.android.features.chat.ChatParameters
import co.pridalor.android.features.chat.threads.ui.adapter.ThreadMessageAdapter
import co.pridalor.android.features.explore.ExploreEffect
import co.pridalor.android.features.explore.action.ExploreGroupActionExecutor
import co.pridalor.android.features.explore.exploreentity.ExploreEntityScope
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.extensions.asRemotePresentationState
import com.pridalor.core.extensions.hasItems
import com.pridalor.core.extensions.lazyParcelableArgument
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.items.ChatItem
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.extentions.setVisible
import com.pridalor.ui.extentions.viewBinding
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.ui.helper.FragmentAnimation
import com.pridalor.ui.lists.DataItemListUseCase
import kotlinx.coroutines.flow.collectLatest

class TopChatsFragment : InjectableFragment(), ExploreGroupActionExecutor {

    /**
     * Read lazily from the "scope" argument that newInstance writes, falling back to
     * ExploreEntityScope.Empty.EMPTY when that argument is missing.
     */
    private val scope by lazyParcelableArgument<ExploreEntityScope>("scope", default = ExploreEntityScope.Empty.EMPTY)
    private val viewModel by viewModels<TopChatsViewModel> { baseViewModelFactory }

    /**
     * Supplies this fragment to ExploreGroupActionExecutor, whose handleEffect is called for group
     * action effects.
     */
    override val fragment = this

    private val binding by viewBinding(FragmentTopChatsBinding::bind)
    /**
     * Lazy, so the adapter is built on first access in onViewCreated, after actionListener has
     * been initialised. It lives as long as the fragment, not the view.
     */
    private val threadsAdapter by lazy { ThreadMessageAdapter(actionListener) }

    /**
     * Each combined load state is sent together with whether the adapter currently holds any
     * items.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = {
        viewModel.submitAction(TopChatEvent.OnPaginationLoadStateChange(it, threadsAdapter.hasItems()))
    }

    private val actionListener = object : ThreadItemListener {
        override fun onHolderBound(holder: RecyclerView.ViewHolder) {
            // Runs on every bind, so the shimmer is hidden as soon as the first row appears; later
            // calls repeat the hide.
            binding.shimmer.hide()
        }

        override fun onChatItemClicked(item: ChatItem) {
            viewModel.submitAction(TopChatEvent.OnClickMessage(item))
        }

        override fun onJoinStatusChanged(groupId: Long, joinStatus: JoinStatus, position: Int) {
            viewModel.submitAction(TopChatEvent.OnClickJoinGroup(groupId, joinStatus, position))
        }

        override fun onThreadOpened(groupId: Long) {
            viewModel.submitAction(TopChatEvent.OnClickViewGroup(groupId))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_top_chats, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emptyContent.setContent(TopChatsFragmentComposables.themedEmptyContent)
        observeViewState()
        initAdapter()
        observeEffects()
        // Sent each time a view is created, so a view rebuilt from the back stack requests items
        // again for the same scope.
        viewModel.submitAction(DataItemListUseCase.LoadDataItems(scope = scope))
    }

    private fun initAdapter() {
        with(binding) {
            // Pull-to-refresh reloads the paging source directly. The spinner is cleared only
            // through uiState.isProgressBarVisible.
            swipeRefresh.setOnRefreshListener { threadsAdapter.refresh() }
            threadsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only vertical movement counts. A scroll event with dy of 0 sends nothing.
                    if (dy != 0) {
                        viewModel.submitAction(TopChatEvent.Idle.INSTANCE)
                    }
                }
            })
            // The footer shows the append load state, and its retry button calls retry on the
            // adapter.
            threadsRecycler.adapter = threadsAdapter.withLoadStateFooter(
                footer = RetryLoadStateAdapter { threadsAdapter.retry() }
            )
            threadsRecycler.addItemDecoration(ThreadMessageSpacingDecoration(requireContext(), threadsAdapter))
            threadsRecycler.addItemDecoration(ReplyIndicatorDecoration(requireContext(), threadsAdapter))
            threadsRecycler.itemAnimator = null
            // Row taps are also caught at the RecyclerView level, and they send the same
            // OnClickMessage event as actionListener.onChatItemClicked.
            threadsRecycler.addOnItemTouchListener(
                ItemClickTouchListener(requireContext()) { position ->
                    val item = threadsAdapter.getItemAt(position)
                    // getItemAt can return null for a position with no loaded item. Both plain
                    // ChatItem rows and ParentMessageItem rows open the same message, and any
                    // other item type is ignored.
                    if (item != null) {
                        if (item is ChatItem) viewModel.submitAction(TopChatEvent.OnClickMessage(item))
                        else if (item is ParentMessageItem) viewModel.submitAction(TopChatEvent.OnClickMessage(item.chatItem))
                    }
                }
            )

            // collectLatest cancels a pending submitData when newer PagingData arrives. Collection
            // stops below STARTED and resumes on restart.
            viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
                viewModel.items.collectLatest { pagingData ->
                    threadsAdapter.submitData(pagingData)
                }
            }
            // The adapter outlives the view, so removing the listener before adding it stops a
            // recreated view from registering it twice.
            threadsAdapter.removeLoadStateListener(loadStateListener)
            threadsAdapter.addLoadStateListener(loadStateListener)
            val presentationFlow = threadsAdapter.loadStateFlow.asRemotePresentationState()
            // Collected from CREATED, so presentation changes still reach the view model while the
            // fragment is stopped.
            viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
                presentationFlow.collect {
                    viewModel.submitAction(TopChatEvent.PresentationStateChange(it))
                }
            }
        }
    }

    private fun openChat(parameters: ChatParameters) {
        goToFragment(ChatFragment.newInstance(parameters), animation = FragmentAnimation.FADE)
    }

    private fun observeEffects() {
        val effects = viewModel.events
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            effects.collectLatest { effect ->
                when (effect) {
                    is ExploreEffect.GroupAction -> handleEffect(effect, viewModel)
                    is TopChatEffect.GoToGroup -> goToFragment(GroupDetailFragment.newGroupInstance(groupId = effect.groupId))
                    is TopChatEffect.NavigateToThreadDetailsScreen -> {
                        openChat(effect.chatParameters)
                    }
                    // The Dismiss effect only scrolls the list back to the first item.
                    TopChatEffect.Dismiss.INSTANCE -> binding.threadsRecycler.scrollToTop()
                }
            }
        }
    }

    private fun observeViewState() {
        val uiState = viewModel.uiState
        // Collected from CREATED, so the refresh spinner and empty state stay current even when
        // the fragment is not started.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            uiState.collect {
                binding.swipeRefresh.isRefreshing = it.isProgressBarVisible
                binding.emptyContent.setVisible(it.isEmpty)
            }
        }
    }

    companion object {
        /**
         * Writes the scope under the same "scope" key that the lazy argument reads.
         */
        fun newInstance(scope: ExploreEntityScope) = TopChatsFragment().apply {
            arguments = Bundle().apply { putParcelable("scope", scope) }
        }
    }
}
