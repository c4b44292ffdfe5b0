/*
 * Shows one chat channel's media as a paged three-column grid and reacts to what the view model
 * reports. newInstance stores the channel id in the arguments, and onViewCreated reads it back to
 * send a Load action before wiring the adapter and effects. Paging data flows from the view model
 * into the adapter, while scrolls, clicks and load-state changes flow back as actions. Effects
 * then scroll to the top, show an error or share a media URL. The binding exists only between
 * onCreateView and onDestroyView.
 */
package co.pridalor.chat.ui.media

import android.content.Intent
import co.pridalor.chat.ui.media.adapter.ChatMediaAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.ui.fragment.InjectableFragment
import ui.binding.SecondaryRecyclerListBinding
import app.ui.common.SpacingItemDecoration
import app.ui.showFragmentError
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import ui.common.HashtagSelectionListener
import app.ui.list.RetryLoadStateAdapter
import app.social.DataItem
import app.util.DpConverter

class ChatMediaFragment : InjectableFragment() {

    companion object {

        const val SPACING_DP = 8
        /**
         * Computed once, when the companion object is first initialized, not for each view.
         */
        private val SPACING_PX = DpConverter.dpToPx(SPACING_DP)

        private const val CHAT_CHANNEL_ID_KEY = "CHAT_CHANNEL_ID"

        /**
         * The id goes into arguments so it survives fragment recreation; if it is missing,
         * onViewCreated sends no Load action.
         */
        fun newInstance(chatChannelId: String): ChatMediaFragment {
            return ChatMediaFragment().apply {
                val bundle = Bundle()
                bundle.putString(CHAT_CHANNEL_ID_KEY, chatChannelId)
                arguments = bundle
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access in onViewCreated, so viewModelFactory must already be
     * injected by then.
     */
    private val viewModel by viewModels<ChatMediaViewModel> { viewModelFactory }

    private var binding: SecondaryRecyclerListBinding? = null
    /**
     * Throws if used outside the window between onCreateView and onDestroyView.
     */
    private val requireBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SecondaryRecyclerListBinding.inflate(layoutInflater)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so a fragment kept on the back stack does not hold a destroyed
        // view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning from the back stack sends Load again.
        arguments?.getString(CHAT_CHANNEL_ID_KEY)?.let { chatChannelId ->
            viewModel.submitAction(ChatMediaAction.Load(chatChannelId))
        }
        initAdapter()
        collectEffects()
    }

    private fun collectEffects() {
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            // collectLatest cancels handling of an earlier effect when a newer one arrives.
            viewModel.effects.collectLatest { state ->
                when (state) {
                    is ChatMediaState.Idle -> requireBinding.recyclerView.scrollToPosition(0)
                    is ChatMediaState.ShowError -> showFragmentError(state.error)
                    is ChatMediaState.ViewChatMedia -> shareMedia(state.media.url)

                }
            }
        }
    }

    private fun initAdapter() {
        val adapter = ChatMediaAdapter(requireContext(), itemListener)
        with(requireBinding.recyclerView) {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Callbacks with no vertical movement, such as those after a layout pass, are
                    // ignored.
                    if (dy != 0) viewModel.submitAction(ChatMediaAction.Scrolled)
                }
            })
            layoutManager =
                GridLayoutManager(context, 3, RecyclerView.VERTICAL, false).apply {
                    spanSizeLookup = ChatMediaSpanSizeLookup(adapter)
                }
            // withLoadStateFooter places the footer after the adapter's items, so its position
            // equals adapter.itemCount. The span lookup's bounds check then gives it all three
            // columns.
            setAdapter(adapter.withLoadStateFooter(RetryLoadStateAdapter { adapter.retry() }))
            addItemDecoration(SpacingItemDecoration(SPACING_PX))
        }
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            viewModel.pagingData.collectLatest {
                // submitData suspends; with collectLatest, a new PagingData cancels the previous
                // submission.
                adapter.submitData(it)
            }
        }
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            // Every load-state change is forwarded, including the initial one.
            adapter.loadStateFlow.collect {
                viewModel.submitAction(
                    ChatMediaAction.LoadStatesChanged(it)
                )
            }
        }
    }

    // Items of view type 1 take a single column; anything else spans the whole row.
    private class ChatMediaSpanSizeLookup(private val adapter: ChatMediaAdapter) :
        GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // With 10 media items, positions 0 to 9 take one column each and position 10 (the
            // footer) takes three.
            return if (position < adapter.itemCount && adapter.getItemViewType(position) == ChatMediaAdapter.TYPE_MEDIA) {
                1
            } else {
                3
            }
        }
    }

    /**
     * Built during construction, before injection; viewModel is only touched when an item is
     * clicked.
     */
    private val itemListener = object : HashtagSelectionListener {
        override fun onItemSelected(item: DataItem) {
            viewModel.submitAction(ChatMediaAction.ItemClicked(item))
        }

        // A media cell is only ever selected, never deselected.
        override fun onItemDeselected(item: DataItem) = Unit
    }

    /** Hands the media's address to the apps that share text. */
    private fun shareMedia(url: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        // A null title leaves the chooser's heading to the system.
        startActivity(Intent.createChooser(send, null))
    }
}
