/*
 * Shows a paged list of trending thread messages for one channel and reports user activity to a
 * view model as TrendingUiEvent actions. The view model's paging flow feeds the adapter, its state
 * flow drives the refresh spinner and error toasts, and its events flow triggers navigation to a
 * chat screen or a forced scroll. Item clicks, unseen items becoming attached, load-state changes
 * and insertions at position zero are sent back as events. Result listeners set up in onCreate
 * refresh the list on tab reselection or when another screen reports a changed parent message.
 */
package co.pridalor.android.features.chat.trending.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import app.chat.model2.SeenStatus
import co.pridalor.android.R
import co.pridalor.android.databinding.FragmentTrendingMessagesBinding
import co.pridalor.android.features.chat.ChatFragment
import co.pridalor.android.features.chat.ChatParameters
import co.pridalor.android.features.chat.threads.ui.adapter.ThreadMessageAdapter
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.extensions.hasItems
import com.pridalor.core.extensions.lazyStringArgument
import com.pridalor.core.model.items.ChatItem
import com.pridalor.ui.extentions.itemRangeInsertedStream
import com.pridalor.ui.extentions.viewBinding
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.ui.helper.FragmentAnimation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.list.RetryLoadStateAdapter
import app.ui.common2.goToFragment
import app.threads.items.ParentMessageItem
import app.threads.ui.ItemClickTouchListener
import app.threads.ui.ThreadItemListener
import app.threads.ui.ThreadMessageSpacingDecoration
import chat.threads.ui.ReplyIndicatorDecoration
import app.ui.addChildAttachListener
import app.ui.showFragmentToast

class TrendingMessagesFragment : InjectableFragment() {

    private val viewModel: TrendingMessagesViewModel by viewModels { baseViewModelFactory }
    private val binding by viewBinding(FragmentTrendingMessagesBinding::bind)
    /**
     * Nullable because the argument may be absent; every use falls back to an empty string through
     * orEmpty.
     */
    private val channelId: String? by lazyStringArgument(ARG_CHANNEL_ID)
    private val threadsAdapter: ThreadMessageAdapter by lazy { ThreadMessageAdapter(itemListener) }

    /**
     * Kept as a field so the same instance can be removed and re-added in initAdapter, and reports
     * whether the adapter already holds items alongside each load state.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        viewModel.submitAction(
            TrendingUiEvent.OnPaginationLoadStateChange(loadState, threadsAdapter.hasItems())
        )
    }

    /**
     * Handed to the adapter at construction; clicks arrive both here and through the touch
     * listener in initAdapter, and both send OnItemClick.
     */
    private val itemListener =
        object : ThreadItemListener {
            override fun onChatItemClicked(item: ChatItem) {
                viewModel.submitAction(TrendingUiEvent.OnItemClick(channelId.orEmpty(), item))
            }
        }

    private fun initAdapter(): Unit = with(binding) {
        threadsRecycler.run {
            adapter = threadsAdapter.withLoadStateFooter(
                RetryLoadStateAdapter { threadsAdapter.retry() }
            )
            addItemDecoration(ThreadMessageSpacingDecoration(requireContext(), threadsAdapter))
            addItemDecoration(ReplyIndicatorDecoration(requireContext(), threadsAdapter))
            itemAnimator = null
            addOnItemTouchListener(
                ItemClickTouchListener(requireContext()) {
                    // A ChatItem is sent as is, a ParentMessageItem is unwrapped to its ChatItem,
                    // and any other item type ends the lambda without sending anything.
                    val item = threadsAdapter.getItemAt(it)
                    val itemToSend = when (item) {
                        is ChatItem -> item
                        is ParentMessageItem -> item.chatItem
                        else -> return@ItemClickTouchListener
                    }
                    viewModel.submitAction(TrendingUiEvent.OnItemClick(channelId.orEmpty(), itemToSend))
                }
            )
            addChildAttachListener {
                // Only attached ChatItems whose last seen status is SeenByNone are reported, so
                // messages with any other seen status never produce OnItemVisible.
                val item = threadsAdapter.getItemOrNull(it) as? ChatItem
                if (item != null && item.lastSeenStatus == SeenStatus.SeenByNone.INSTANCE) {
                    viewModel.submitAction(TrendingUiEvent.OnItemVisible(channelId.orEmpty(), item))
                }
            }
        }

        // If the view model exposes no paging flow, the adapter receives no data; collectLatest
        // drops an older submitData when newer PagingData arrives, and collection stops below
        // STARTED.
        viewModel.pagingData?.let { pagingInfoFlow ->
            viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
                pagingInfoFlow.collectLatest(threadsAdapter::submitData)
            }
        }
        // The adapter is a lazy fragment field that outlives each view, so removing first keeps a
        // single registration when a new view runs initAdapter again.
        threadsAdapter.removeLoadStateListener(loadStateListener)
        threadsAdapter.addLoadStateListener(loadStateListener)
        // Only insertions starting at position 0 are forwarded: an insertion at 0 passes the
        // filter, one at 20 is dropped.
        threadsAdapter.itemRangeInsertedStream()
            .filter { it == 0 }
            .onEach { viewModel.submitAction(TrendingUiEvent.OnItemRangeInserted(it)) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun openChatScreen(parameters: ChatParameters) {
        goToFragment(ChatFragment.newInstance(parameters), animation = FragmentAnimation.FADE)
    }

    private fun observeEffects(): Unit = with(viewModel.events) {
        // Events are collected only while STARTED, so navigation and scrolling happen while the
        // fragment is visible.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            collectLatest { event ->
                when (event) {
                    is TrendingNavEvent.NavigateToThreadDetailsScreen -> openChatScreen(event.chatParameters)
                    is TrendingNavEvent.ForceScrollToPosition -> {
                        binding.threadsRecycler.scrollToPosition(event.position)
                    }
                }
            }
        }
    }

    private fun observeViewState(): Unit = with(viewModel.state) {
        // State is collected from CREATED onward, so the spinner and toasts keep updating while
        // the fragment is stopped; a toast appears for each emission carrying an error.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            collect { state ->
                binding.swipeRefresh.isRefreshing = state.showLoading
                state.error?.let {
                    showFragmentToast(it.message)
                }
            }
        }
    }

    private fun setFragmentResultListeners() {
        // A reselected tab triggers a refresh only when the list already has items.
        setFragmentResultListener("tab_selected") { _, _ ->
            if (threadsAdapter.hasItems()) threadsAdapter.refresh()
        }

        // Registered on the activity's fragment manager with this fragment as lifecycle owner, so
        // results set on that manager by other screens reach it.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "refresh_threads",
            this
        ) { requestKey, bundle -> handleParentMessageResult(requestKey, bundle) }
    }

    private fun handleParentMessageResult(requestKey: String, bundle: Bundle) {
        // A missing key yields an empty string, and an empty key sends no refresh event.
        val messageKey = bundle.getString("parentMessageKey", "")
        if (messageKey.isNotEmpty()) {
            viewModel.submitAction(
                TrendingUiEvent.RefreshThreadsContent(
                    channelId.orEmpty(),
                    messageKey
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate so the listeners follow the fragment's lifecycle rather than each
        // view's.
        setFragmentResultListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_trending_messages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading is requested on every view creation, including after the view is recreated.
        viewModel.submitAction(TrendingUiEvent.LoadTrendingForChannel(channelId.orEmpty()))

        observeViewState()
        observeEffects()
        initAdapter()
        setupRefresh()
    }

    private fun setupRefresh() = with(binding) {
        swipeRefresh.setOnRefreshListener {
            // The spinner is cleared only through state.showLoading from the view model.
            threadsAdapter.refresh()
        }
    }

    companion object {

        private const val ARG_CHANNEL_ID = "channel_id"

        /**
         * The channel id is stored in arguments so it survives recreation and is read lazily by
         * channelId.
         */
        fun newInstance(channelId: String): TrendingMessagesFragment {
            return TrendingMessagesFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CHANNEL_ID, channelId)
                }
            }
        }
    }
}
