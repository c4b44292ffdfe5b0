/*
 * Shows a paged list of message threads for one channel and hands every user action to a view
 * model as a ThreadsUiEvent. The channel id comes from the fragment arguments and goes with each
 * event. The fragment draws loader, refresh and error state from the view model's state, and runs
 * navigation and scroll effects from its one-off events. Result listeners are registered once in
 * onCreate, while the list, its paging stream and the swipe refresh are wired again each time the
 * view is created.
 */
package co.pridalor.android.features.chat.threads.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import co.pridalor.android.R
import co.pridalor.android.databinding.FragmentThreadBrowserBinding
import co.pridalor.android.features.chat.ChatFragment
import co.pridalor.android.features.chat.ChatParameters
import co.pridalor.android.features.chat.threads.ui.adapter.ThreadMessageAdapter
import com.pridalor.android.core.ui.extensions.collectLatestWhenStarted
import com.pridalor.android.core.ui.extensions.collectWhenCreated
import com.pridalor.core.extensions.hasItems
import com.pridalor.core.extensions.lazyStringArgument
import com.pridalor.core.model.items.ChatItem
import com.pridalor.ui.extentions.itemRangeInsertedStream
import com.pridalor.ui.extentions.viewBinding
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.ui.helper.FragmentAnimation
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.chat.model2.SeenStatus
import app.ui.common2.goToFragment
import app.ui.list.RetryLoadStateAdapter
import app.threads.items.ParentMessageItem
import app.threads.ui.ItemClickTouchListener
import app.threads.ui.ThreadItemListener
import app.threads.ui.ThreadMessageSpacingDecoration
import app.ui.addChildAttachListener
import app.ui.showFragmentToast

class ThreadBrowserFragment : InjectableFragment() {
    companion object {
        /**
         * Stores the id under "channel_id", the same key that channelId reads back.
         */
        fun newInstance(channelId: String) = ThreadBrowserFragment().apply {
            arguments = Bundle().apply {
                putString("channel_id", channelId)
            }
        }
    }

    private val viewModel: ThreadBrowserViewModel by viewModels { baseViewModelFactory }
    /**
     * Binds the view inflated in onCreateView, so it is usable only while that view exists.
     */
    private val binding: FragmentThreadBrowserBinding by viewBinding(FragmentThreadBrowserBinding::bind)
    private val channelId: String? by lazyStringArgument("channel_id")

    /**
     * Lazy, so itemListener, declared below, is already initialized when the adapter is first
     * built after construction.
     */
    private val threadsAdapter: ThreadMessageAdapter by lazy {
        ThreadMessageAdapter(itemListener)
    }

    /**
     * Kept as one instance so that initAdapter can remove it before adding it again.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        viewModel.submitAction(
            ThreadsUiEvent.OnPaginationLoadStateChange(
                loadState,
                threadsAdapter.hasItems()
            )
        )
    }

    /**
     * Adapter item clicks and the touch listener in initAdapter both end in the same OnItemClick
     * event.
     */
    private val itemListener = object : ThreadItemListener {
        override fun onChatItemClicked(item: ChatItem) {
            viewModel.submitAction(ThreadsUiEvent.OnItemClick(channelId ?: "", item))
        }
    }

    private fun observeViewState() {
        viewModel.state.collectWhenCreated(viewLifecycleOwner) { state ->
            binding.loader.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            binding.swipeRefresh.isRefreshing = state.isRefreshing
            // A toast is shown on every state emission that still carries an error.
            state.error?.let { error ->
                showFragmentToast(error.message)
            }
        }
    }

    private fun observeEffects() {
        // Effects run only while the view is at least started.
        viewModel.uiEvents.collectLatestWhenStarted(viewLifecycleOwner) { effect ->
            when (effect) {
                is ThreadsNavEvent.NavigateToThreadDetailsScreen -> navigateToChat(parameters = effect.chatParameters)

                is ThreadsNavEvent.ForceScrollToPosition -> binding.threadsRecycler.scrollToPosition(effect.position)

                else -> Unit
            }
        }
    }

    private fun initAdapter() {
        with(binding.threadsRecycler) {
            adapter = threadsAdapter.withLoadStateFooter(
                RetryLoadStateAdapter {
                    threadsAdapter.retry()
                }
            )
            // The decoration gets the adapter so it can look up items when spacing them.
            addItemDecoration(ThreadMessageSpacingDecoration(requireContext(), threadsAdapter))

            // Without an animator, item changes are drawn at once with no animation.
            itemAnimator = null

            // Positions that have no item, or whose item is neither type below, are ignored.
            addOnItemTouchListener(ItemClickTouchListener(requireContext()) { position ->
                val listItem = threadsAdapter.getItemAt(position) ?: return@ItemClickTouchListener
                // Thread entries wrap the chat item they belong to
                val item = when (listItem) {
                    is ChatItem -> listItem
                    is ParentMessageItem -> listItem.chatItem
                    else -> return@ItemClickTouchListener
                }
                viewModel.submitAction(ThreadsUiEvent.OnItemClick(channelId ?: "", item))
            })

            addChildAttachListener { position ->
                val item = threadsAdapter.getItemOrNull(position) as? ChatItem
                // Only items still marked as seen by no one are reported, so already seen items
                // send no event.
                if (item != null && item.lastSeenStatus == SeenStatus.SeenByNone.INSTANCE) {
                    viewModel.submitAction(ThreadsUiEvent.OnItemVisible(channelId ?: "", item))
                }
            }

            // Nothing is collected when pagingData is null; collectLatest cancels a running
            // submitData when newer paging data arrives.
            viewModel.pagingData?.collectLatestWhenStarted(viewLifecycleOwner) { pagingData ->
                threadsAdapter.submitData(pagingData)
            }

            // The adapter outlives the view, so removing first keeps one registration when the
            // view is created again.
            threadsAdapter.removeLoadStateListener(loadStateListener)
            threadsAdapter.addLoadStateListener(loadStateListener)

            // Only updates at the first position are forwarded
            threadsAdapter.itemRangeInsertedStream()
                .filter { it == 0 }
                .onEach { position ->
                    viewModel.submitAction(ThreadsUiEvent.OnItemRangeInserted(position))
                }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun setFragmentResultListeners() {
        // Listens on the parent fragment manager; refresh is skipped while the list is still
        // empty, and unlike pull-to-refresh it is no user interaction, so the list scrolls back to the top.
        setFragmentResultListener("tab_selected") { _, _ ->
            if (threadsAdapter.hasItems()) {
                // Passes false here, while pull-to-refresh in initSwipeRefresh passes true.
                viewModel.submitAction(
                    ThreadsUiEvent.ForceRefreshContent(
                        channelId ?: "",
                        false
                    )
                )
            }
        }

        // Uses the activity's manager with this fragment as lifecycle owner, so results are
        // delivered only while the fragment is started, and the listener is dropped when it is
        // destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "refresh_threads",
            this
        ) { requestKey, bundle ->
            handleParentMessageResult(requestKey, bundle)
        }
    }

    private fun handleParentMessageResult(requestKey: String, bundle: Bundle) {
        // A bundle without the key gives an empty string, which the check below skips.
        val parentKey: String = bundle.getString("parentMessageKey", "")
        if (parentKey.isNotEmpty()) {
            viewModel.submitAction(ThreadsUiEvent.RefreshThreadsContent(channelId ?: "", parentKey))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate, so the listeners are registered once per fragment instance rather than
        // once per created view.
        setFragmentResultListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_thread_browser, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on every view creation, before the observers and the adapter are set up.
        viewModel.submitAction(ThreadsUiEvent.LoadThreadsForChannel(channelId ?: ""))
        observeViewState()
        observeEffects()
        initAdapter()
        initSwipeRefresh()
    }

    /**
     * Opens the chat screen built from the parameters carried by the navigation event, with a fade
     * animation.
     */
    private fun navigateToChat(parameters: ChatParameters) {
        goToFragment(
            fragment = ChatFragment.newInstance(parameters),
            animation = FragmentAnimation.FADE
        )
    }

    private fun initSwipeRefresh() = with(binding.swipeRefresh) {
        // Each pull sends a forced refresh for the current channel.
        setOnRefreshListener {
            viewModel.submitAction(
                ThreadsUiEvent.ForceRefreshContent(
                    channelId ?: "",
                    true
                )
            )
        }
    }
}
