/*
 * Shows a chat's tabs in a ViewPager2 with a TabLayout, driven by the activity-scoped
 * ChatTabsViewModel. Without an invite option, the fragment opens the group or direct message
 * named in its arguments itself. While the view is started, it collects tabsState and renders each
 * state. The adapter and tab labels are built once per view, then each tab list is submitted and
 * the selected index applied. Swipes go back to the view model as SelectTab actions, so the view
 * model keeps the selected tab and the pager follows it.
 */
package co.pridalor.android.features.chat.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.android.util.BundleExtensionsKt
import app.databinding.ChatTabBinding
import chat.ChatView
import chat.tabs.ChatTabUIState
import co.pridalor.android.features.chat.tab.adapter.ChatTabsAdapter
import co.pridalor.android.features.chat.tab.model.ChatTabType
import co.pridalor.android.features.createinvite.InviteOption
import com.google.android.material.tabs.TabLayoutMediator
import com.pridalor.ui.fragment.InjectableFragment
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The chat of a group, an event or a direct message, with a tab per part of it (chat, threads,
 * trending, media, links, ...) in a pager. The tabs come from [ChatTabsViewModel], shared with the
 * hosting activity (InviteActivity opens the event's channel on it before adding this fragment).
 */
class ChatTabsFragment : InjectableFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the host and this fragment share one tabsState and one channelId.
     */
    private val viewModel: ChatTabsViewModel by activityViewModels { viewModelFactory }

    private var binding: ChatTabBinding? = null
    /**
     * Both belong to one view: onDestroyView clears them, so a recreated view builds a new adapter
     * and registers a new callback on its new pager.
     */
    private var adapter: ChatTabsAdapter? = null
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ChatTabBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        if (args.getParcelable<InviteOption>(ARG_INVITE_OPTION) == null) {
            // A group id wins; the direct-message id is read only when the bundle holds no group
            // id.
            BundleExtensionsKt.getGroupId(args)?.let { viewModel.openGroup(it) }
                ?: BundleExtensionsKt.getDirectMessageId(args)?.let { viewModel.openDirectMessage(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and resumes with the latest value, since tabsState is
            // a StateFlow.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.tabsState.collect { render(it) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        pageCallback = null
        binding = null
    }

    /** An event's tabs (InviteActivity's first screen): Back leaves the event, as its toolbar's arrow does. */
    override fun isBackHandlerEnabled() = arguments?.containsKey(ARG_INVITE_OPTION) == true

    override fun handleBackPressed() = requireActivity().finish()

    private fun render(state: ChatTabUIState) {
        val binding = binding ?: return
        // An empty list comes before any channel's tabs are built or after resetTabs; the pager
        // keeps what it already shows.
        if (state.tabs.isEmpty()) return
        val tabsAdapter = adapter ?: ChatTabsAdapter(
            viewModel.channelId, this, (parentFragment as? ChatView) ?: (activity as? ChatView)
        ).also { created ->
            adapter = created
            binding.viewPager.adapter = created
            // Pages up to MAX_TABS away stay created, so swiping between tabs does not recreate
            // them.
            binding.viewPager.offscreenPageLimit = ChatTabsAdapter.MAX_TABS
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = created.getItem(position).type.name.replace('_', ' ').lowercase()
                    .replaceFirstChar { it.uppercase() }
            }.attach()
        }
        tabsAdapter.submitTabs(state.tabs) {
            // The check skips setCurrentItem when a swipe already put the pager on this index; the
            // jump has no smooth scroll.
            if (binding.viewPager.currentItem != state.selectedTabIndex) {
                binding.viewPager.setCurrentItem(state.selectedTabIndex, false)
            }
            // From the first selection on, the tab shown is the view model's selected one, which it keeps as the tabs are built again.
            if (pageCallback == null) pageCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The bounds check drops positions outside the current list; the view model
                    // selects by tab type, not by index.
                    if (position < tabsAdapter.itemCount) viewModel.submitAction(ChatTabAction.SelectTab(tabsAdapter.getItem(position).type))
                }
            }.also(binding.viewPager::registerOnPageChangeCallback)
        }
        // The bar shows only with two or more tabs and while no Idle action has hidden it; a lone
        // Chat tab shows no bar.
        binding.tabLayout.isVisible = state.showTabs && state.tabs.size > 1
    }

    companion object {
        private const val ARG_INVITE_OPTION = "INVITE_OPTION"
        private const val ARG_DIRECT_MESSAGE_ID = "DIRECT_MESSAGE_ID"
        private const val ARG_TAB = "ARG_TAB"

        fun newInstance(groupId: Long) = ChatTabsFragment().apply {
            arguments = Bundle().apply { BundleExtensionsKt.putGroupId(this, groupId) }
        }

        fun newDirectMessageInstance(userId: Long) = ChatTabsFragment().apply {
            arguments = Bundle().apply { putLong(ARG_DIRECT_MESSAGE_ID, userId) }
        }

        /**
         * With this key present, onViewCreated opens no channel, because the host opens the
         * event's channel itself.
         */
        fun newInstance(inviteOption: InviteOption, tab: ChatTabType?) = ChatTabsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_INVITE_OPTION, inviteOption)
                putSerializable(ARG_TAB, tab)
            }
        }
    }
}
