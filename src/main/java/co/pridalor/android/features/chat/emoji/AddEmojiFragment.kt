/*
 * Shows an emoji picker for one chat item and hands the chosen emoji to its view model. The
 * fragment is built with a channel id and a chat key, which onViewCreated reads back; when both
 * are present it starts the view model and then wires the grid, and otherwise it shows a not-found
 * toast and pops the back stack. The grid is fed by collecting the view model's combined emoji
 * state, and choosing an emoji forwards it, hides the keyboard and leaves the screen.
 */
package co.pridalor.android.features.chat.emoji

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import co.pridalor.android.R
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.ui.activity.BaseActivity
import com.pridalor.ui.fragment.InjectableFragment
import app.core.DisplayUtils
import app.databinding.InviteSelectEmojiBinding
import app.emoji.EmojiPickerAdapter
import items.EmojiItem
import javax.inject.Inject
import app.ui.showToast

class AddEmojiFragment : InjectableFragment() {

    companion object {

        /**
         * The argument keys written here must match the ones onViewCreated reads; note that
         * channelId is stored under CHAT_CHANNEL_ID and chatPk under ARG_CHAT_ID.
         */
        fun newInstance(channelId: String, chatPk: String) =
            AddEmojiFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_CHAT_ID", chatPk)
                    putString("CHAT_CHANNEL_ID", channelId)
                }
            }
    }

    private var binding: InviteSelectEmojiBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because binding is null outside
     * that window.
     */
    private val requiredBinding: InviteSelectEmojiBinding get() = binding!!

    // Sets up view models
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: AddEmojiViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AddEmojiViewModel::class.java]
    }

    fun initializeViews() {
        // Throws if the fragment is not attached or its host is not a BaseActivity.
        val activity = (this.activity as BaseActivity?)!!
        val adapter = EmojiPickerAdapter(activity, requiredBinding.searchView) { onEmojiSelected(it) }
        val emojisState = viewModel.emojisSupportedState
        // Collection is tied to the view lifecycle owner, not the fragment, so it follows the view
        // that the binding belongs to.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            emojisState.collect {
                // Each emission refills the adapter and rebuilds the layout manager, so span count
                // is recomputed from the current window width.
                adapter.setEmojiItems(it.allEmojiReactions, it.recentEmojiReactions)
                requiredBinding.recyclerView.adapter = adapter
                // As many 39dp emoji cells as fit into the window width minus 48dp
                val emojiViewWidth = DisplayUtils.dipToPx(39, requireActivity())
                val windowWidth = DisplayUtils.getWindowWidth(requireActivity())
                val constrainedWidth = windowWidth - DisplayUtils.dipToPx(48, requireActivity())
                // Integer division drops the remainder; if 39dp is 78px, 48dp is 96px and the
                // window is 720px, this gives 624 / 78 = 8. The result must be at least 1, which
                // GridLayoutManager requires.
                val spanCount = constrainedWidth / emojiViewWidth
                val layoutManager = GridLayoutManager(this@AddEmojiFragment.activity, spanCount).also {
                    it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // Items of view type 1 take the whole row
                        override fun getSpanSize(position: Int): Int {
                            return if (adapter.getItemViewType(position) == 1) spanCount else 1
                        }
                    }
                }
                requiredBinding.recyclerView.layoutManager = layoutManager
            }
        }
    }

    private fun onEmojiSelected(emoji: Any?) {
        // The adapter passes an untyped item; it is cast to EmojiItem and only its emoji string
        // reaches the view model.
        viewModel.onEmojiSelected((emoji as EmojiItem).emoji)
        requiredBinding.searchView.clearFocus()
        DisplayUtils.hideKeyboard(activity)
        handleBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = InviteSelectEmojiBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        DisplayUtils.hideKeyboard(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both values are needed; if either is missing the screen closes without touching the view
        // model.
        val channelId = arguments?.getString("CHAT_CHANNEL_ID")
        val chatPK = arguments?.getString("ARG_CHAT_ID")
        when {
            channelId != null && chatPK != null -> {
                // Runs before initializeViews so the ids are set and loading has begun before
                // collection starts; onEmojiSelected depends on those ids.
                viewModel.onStart(channelId, chatPK)
                initializeViews()
            }
            else -> {
                context?.showToast(getString(R.string.not_found))
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }
}
