/*
 * Shows the paged messages of one chat channel in a list anchored at the bottom. initViews builds
 * the RecyclerView from parts the injected adapter provider supplies, then starts collecting the
 * view model's paging stream into the adapter, and only then passes the channel id from the
 * arguments.
 */
package co.pridalor.chat.ui.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.social.DataItem
import app.ui.paging.PagingAdapterProvider
import com.pridalor.android.core.ui.base.BaseBindingFragment
import com.pridalor.android.core.ui.base.BaseViewModel
import com.pridalor.core.extensions.lazyStringArgument
import javax.inject.Inject
import di.Injectable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import state.UiResult
import state.UiEvent
import state.UiState
import databinding.FragmentChatMessagesBinding

internal class ChatMessagesFragment :
    BaseBindingFragment<FragmentChatMessagesBinding, ChatMessagesViewModel.Action,
        ChatMessagesViewModel.Effect, ChatMessagesViewModel.State>(), Injectable {

    companion object;

    override fun provideBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatMessagesBinding = FragmentChatMessagesBinding::inflate

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var chatMessagesAdapterProvider: PagingAdapterProvider

    private val viewModel: ChatMessagesViewModel by viewModels { viewModelFactory }

    /**
     * Looked up under EXTRA_CHANNEL_ID, with an empty string passed as the fallback value.
     */
    private val channelId by lazyStringArgument(EXTRA_CHANNEL_ID, "")

    /**
     * Lazy, so it is built once per fragment instance after injection has set
     * chatMessagesAdapterProvider, and is reused if the view is recreated.
     */
    private val adapter: PagingDataAdapter<DataItem, RecyclerView.ViewHolder> by lazy {
        chatMessagesAdapterProvider.createAdapter()
    }

    override fun provideViewModel(): BaseViewModel<ChatMessagesViewModel.Action, ChatMessagesViewModel.Effect, ChatMessagesViewModel.State> =
        viewModel

    override fun initViews() {
        setupRecyclerView()
        observeChatState()
        // Called after collection has started; until then the view model's channel id is null and
        // its message stream emits nothing.
        channelId?.let {
            viewModel.setChannelId(it)
        }
    }

    override fun renderState(state: ChatMessagesViewModel.State) {
        when (val c = state.uiState) {
            is UiResult.Loading -> handleSuccessState(c.loading)
            is UiResult.Error -> handleErrorState(c.error)
            is UiResult.Success -> handleContentState(c.data)
        }
    }

    private fun setupRecyclerView() {
        val binding = getBinding()

        // withLoadStateFooter wraps the adapter in a ConcatAdapter with a load-state footer; the
        // RecyclerView gets the wrapper, while pages are still submitted to the inner adapter.
        binding.recyclerView.adapter = adapter.withLoadStateFooter(chatMessagesAdapterProvider.createLoadStateAdapter())
        // Orientation 1 is vertical and reverseLayout is true, so the first item sits at the
        // bottom; with newest-first data the latest message is shown at the bottom.
        val manager = LinearLayoutManager(requireContext(), 1, true)

        binding.recyclerView.layoutManager = manager
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(chatMessagesAdapterProvider.getSpanCount(), 15)

        val context = requireContext()

        binding.recyclerView
            .addItemDecoration(
                chatMessagesAdapterProvider.createItemDecoration(context)
            )


        binding.recyclerView.itemAnimator =
            chatMessagesAdapterProvider.createLayoutManager()

    }

    private fun observeChatState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when a new PagingData arrives, and
            // the view lifecycle scope stops collection when the view is destroyed.
            viewModel.messages.collectLatest { adapter.submitData(it) }
        }
    }

    private fun handleErrorState(state: UiState) {}

    private fun handleSuccessState(event: UiEvent) {}

    private fun handleContentState(viewState: ChatMessagesViewModel.ViewState) {}

    override fun handleEffect(effect: ChatMessagesViewModel.Effect) {}

}

private const val EXTRA_CHANNEL_ID = "extra_channel_id"
