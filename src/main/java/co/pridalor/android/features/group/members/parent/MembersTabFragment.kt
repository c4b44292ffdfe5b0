/*
 * Shows a bottom sheet that lists a group's members in a tabbed pager. onViewCreated wires the
 * close button, starts collecting the view model's state and then sends OnStart with the group id
 * taken from the arguments. The pager and its tabs are built lazily on the first emitted state.
 * Each emission then pushes the tab items to the adapter and rewrites the All tab title with the
 * formatted member count. Every dismissal posts an empty result under "on_members_tab_dismissed".
 * newInstance is the way to create the sheet with its "group_id" argument.
 */
package co.pridalor.android.features.group.members.parent

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.chat.formatCount
import co.pridalor.android.databinding.FragmentMembersTabBinding
import app.members.ui.MembersTabAdapter
import co.pridalor.android.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pridalor.android.core.ui.extensions.collectWhenCreated
import com.pridalor.core.extensions.lazyLongArgument
import com.pridalor.ui.extentions.viewBinding
import com.pridalor.ui.fragment.InjectableBottomSheet

/**
 * Bottom sheet fragment that displays group members in tabs (All / Moderators)
 *
 * This fragment acts as a container for the MembersTabAdapter which manages
 * the actual tab content.
 *
 * Features:
 * - Two tabs: All (with member count) and Moderators
 * - ViewPager2 with TabLayoutMediator integration
 * - Close button to dismiss the bottom sheet
 */
class MembersTabFragment : InjectableBottomSheet() {

    private val binding by viewBinding(FragmentMembersTabBinding::bind)
    private var adapter: MembersTabAdapter? = null
    private val viewModel: MembersTabViewModel by viewModels { baseViewModelFactory }

    /**
     * If the argument is absent, the id falls back to 0, and that 0 is what OnStart and the
     * adapter receive.
     */
    private val groupId by lazyLongArgument("group_id", defaultValue = 0L)

    override val fullHeight = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.IRL_BottomSheet_WithTextInput_Closed,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.fragment_members_tab,
            container,
            false,
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The bundle is empty, so listeners get only the signal that the sheet closed. It is
        // posted before super.onDismiss runs.
        setFragmentResult(
            requestKey = "on_members_tab_dismissed",
            result = bundleOf(),
        )
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        observeViewState()
        // OnStart is sent after collection is set up; no tabs exist until the state flow emits.
        viewModel.submitAction(MembersTabViewModel.MembersTabAction.OnStart(groupId))
    }

    private fun setupTabs() {
        // Kept in a field so later emissions reuse this adapter instead of rebuilding the pager.
        adapter = MembersTabAdapter(this, groupId)
        binding.viewPager.adapter = adapter

        adapter?.let {
            // The mediator calls setTabLabel for each position when attached and again when the
            // adapter's data changes, which resets the All tab to the plain label.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                setTabLabel(adapter = it, tab = tab, position = position)
            }.attach()
        }
    }

    /**
     * Set the tab label based on the tab type
     */
    private fun setTabLabel(
        adapter: MembersTabAdapter,
        tab: TabLayout.Tab,
        position: Int,
    ) {
        // getString needs an attached context, so a mediator callback that arrives while the
        // fragment is not added leaves the tab text unchanged.
        if (!isAdded) {
            return
        }

        // The when covers every MemberTabType, so any new tab type needs its own label branch
        // here.
        val label: String = when (adapter.tabAt(position)) {
            MemberTabType.ALL -> getString(R.string.members)
            MemberTabType.MODERATORS -> getString(R.string.moderators)
        }

        tab.text = label
    }

    private fun onCloseClicked(v: View) {
        // Allowing state loss means a click after the state has been saved dismisses the sheet
        // instead of throwing.
        dismissAllowingStateLoss()
    }

    private fun observeViewState() {
        val viewState = viewModel.state
        viewState.collectWhenCreated(viewLifecycleOwner) { state ->
            if (adapter == null) {
                setupTabs()
            }

            adapter?.submitItems(state.tabs)
            // This runs after submitItems so the count is written over the plain label that the
            // mediator may set while repopulating tabs.
            updateMembersCountLabel(state.allMembersCount)
        }
    }

    /**
     * Update the "All" tab label with the member count
     * Format: "Members 123"
     */
    private fun updateMembersCountLabel(count: Int) {
        // Returns silently when there is no adapter yet or no tab exists at the All position.
        val allTabPosition = adapter?.positionOf(MemberTabType.ALL) ?: return
        val tab = binding.tabLayout.getTabAt(allTabPosition) ?: return
        tab.text = "${getString(R.string.members)} ${count.formatCount()}"
    }

    private fun setupListeners() = with(binding) {
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
    }

    companion object Factory {
        /**
         * Stores groupId under the same "group_id" key that lazyLongArgument reads.
         */
        fun newInstance(groupId: Long): MembersTabFragment {
            val fragment = MembersTabFragment()
            val args = Bundle()
            args.putLong("group_id", groupId)
            fragment.arguments = args
            return fragment
        }
    }
}
