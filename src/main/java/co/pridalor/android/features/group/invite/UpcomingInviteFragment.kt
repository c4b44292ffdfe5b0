/*
 * Shows a group's upcoming invites in a list, or a themed empty-state panel when there are none.
 * The fragment reads a group id and a header flag from its arguments and starts the view model
 * with that id. While the view is at least started, it collects the view model's state and
 * switches between the list and the empty panel. Tapping a list item opens an invite screen in
 * chat mode. The empty panel's actions open either a new-message sheet or the events explore
 * screen.
 */
package co.pridalor.android.features.group.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import co.pridalor.android.R
import co.pridalor.android.features.chat.messages.NewMessageFragment
import co.pridalor.android.features.chat.messages.NewMessageScope
import co.pridalor.android.features.createinvite.InviteActivity
import co.pridalor.android.features.explore.ExploreFragment
import co.pridalor.ui.compose.extensions.setContentWithTheme
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.ui.extentions.setLightStatusBarFragment
import com.pridalor.ui.extentions.setShown
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.ui.widget.components.group.GroupState as EmptyGroupEventInteraction
import com.pridalor.ui.widget.components.group.EmptyGroupEventsContent
import com.pridalor.uimodel.ViewMode
import app.databinding.UpcomingInviteBinding
import invites.RenderingOption
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import app.ui.common2.goToFragment
import app.ui.common2.showSheetFromFragment

class UpcomingInviteFragment : InjectableFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<UpcomingInviteViewModel> { viewModelFactory }

    lateinit var binding: UpcomingInviteBinding

    override fun onInsetsChanged(inset: Int) {
        super.onInsetsChanged(inset)
        // Hands the inset to the layout binding as a float, so layout expressions can react to it.
        binding.setFraction(inset.toFloat())
    }

    fun isInsetAware(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.upcoming_invite_fragment, container, false
        )
        // A missing key yields -1, so only ids above zero start the view model. This runs on every
        // view creation, including a return from the back stack, so onStart can be called again
        // with the same id.
        arguments?.let { bundle ->
            val groupId = bundle.getLong("GROUP_ID", -1L)
            if (groupId > 0L) {
                viewModel.onStart(groupId)
            }
        }
        // With no arguments bundle at all, the header shows. A bundle that lacks the key yields
        // false and hides it.
        val shouldShowHeader = arguments?.getBoolean("ARG_SHOW_HEADER") ?: true
        binding.apply {
            // Binding to the view lifecycle stops observable updates when the view is destroyed,
            // even if the fragment itself lives on.
            lifecycleOwner = viewLifecycleOwner
            setFragment(this@UpcomingInviteFragment)
            setViewModel(this@UpcomingInviteFragment.viewModel)
            setVisible(shouldShowHeader)
        }
        return binding.root
    }

    /**
     * Set in onViewCreated before state collection begins, because renderState reads it.
     */
    private lateinit var adapter: RenderingOption

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLightStatusBarFragment()

        adapter = RenderingOption(requireContext()) {
            startActivity(InviteActivity.createIntent(requireContext(), it.id, ViewMode.CHAT))
        }

        binding.composeView.setContentWithTheme {
            EmptyGroupEventsContent(onAction = ::handleInteraction)
        }
        binding.recyclerView.adapter = adapter
        // Collection runs only while the view is at least STARTED and restarts on each return to
        // that state. collectLatest drops an unfinished render when a newer state arrives.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            viewModel.state.collectLatest(::renderState)
        }
    }

    // region Interaction

    private fun handleInteraction(interaction: EmptyGroupEventInteraction) {
        // GroupState is imported under this alias. Expanded leads to a new message and Collapsed
        // to explore.
        when (interaction) {
            is EmptyGroupEventInteraction.Expanded -> openNewMessage()
            is EmptyGroupEventInteraction.Collapsed -> openExplore()
        }
    }

    private fun openNewMessage() {
        // Hosting the sheet in childFragmentManager ties it to this fragment's lifecycle.
        showSheetFromFragment(
            NewMessageFragment.newInstance(
                NewMessageScope.GroupNewEventScope(viewModel.eventId, emptyList())
            ),
            childFragmentManager
        )
    }

    private fun openExplore() {
        goToFragment(
            ExploreFragment.newInstanceForScope(ExploreScope.EVENTS)
        )
    }

    fun startNewMessage() = openNewMessage()

    // endregion

    // region Render

    private fun renderState(state: UpcomingInviteViewModel.ViewState) {
        // The bottom container's visibility is set for every state, Idle included.
        binding.container.setShown(state.isBottomActionShown())
        when (state) {
            is UpcomingInviteViewModel.ViewState.EmptyState -> {
                binding.recyclerView.setShown(false)
                binding.composeView.setShown(true)
            }
            // Idle leaves the list and the panel as they were.
            UpcomingInviteViewModel.ViewState.Idle -> Unit
            is UpcomingInviteViewModel.ViewState.UpcomingEventsState -> {
                binding.recyclerView.setShown(true)
                binding.composeView.setShown(false)
                adapter.submitItems(state.events)
            }
        }
    }

    // endregion

    companion object {

        /**
         * These keys must match the ones read in onCreateView. A groupId of zero or below skips
         * onStart.
         */
        fun newInstance(groupId: Long, showHeader: Boolean = true): UpcomingInviteFragment {
            return UpcomingInviteFragment().apply {
                arguments = Bundle().apply {
                    putLong("GROUP_ID", groupId)
                    putBoolean("ARG_SHOW_HEADER", showHeader)
                }
            }
        }

    }

}
