/*
 * Shows a searchable, paged friend list backed by a FriendsViewModel scoped to the host activity,
 * and turns the current selection into an invite. createView inflates the binding and looks up the
 * view model. onViewCreated starts loading, wires search and the action button, and collects two
 * flows while the view is at least STARTED: the list, whose first emission builds the adapter, and
 * the selection, which enables the button. inviteSelected either closes at once or waits for the
 * invite request before closing. onDestroyView clears the view references.
 */
package co.pridalor.android.features.createinvite.people

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SelectFriendsFragmentBinding
import app.ui.SearchViewKt
import app.ui.addScrollToBottomListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.ui.fragment.BaseFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Picks the friends and groups to invite to an event (the activity's FriendsViewModel holds the
 * selection, so what the event screen preselected is shown checked); the action button invites
 * them and closes the screen, or the bottom sheet that hosts it.
 */
class SelectFriendsFragment : BaseFragment(), SelectFriendsNavigator {

    /**
     * Must be assigned before createView, which passes it to ViewModelProvider; reading it unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Non-null only between createView and onDestroyView; the getter below throws
     * NullPointerException outside that window.
     */
    private var _binding: SelectFriendsFragmentBinding? = null
    private val binding get() = _binding!!

    private lateinit var viewModel: FriendsViewModel
    /**
     * Null until the first list emission and again after onDestroyView, so each new view builds
     * its own adapter once.
     */
    private var friendsAdapter: SelectFriendsAdapter? = null

    /**
     * Missing arguments or a missing key give 0, which sends inviteSelected straight to close().
     */
    private val inviteId by lazy { arguments?.getLong(ARG_INVITE_ID, 0L) ?: 0L }
    /**
     * The safe cast yields null for an absent or foreign value, which falls back to
     * RenderScope.DEFAULT.
     */
    private val renderScope by lazy {
        arguments?.getSerializable(ARG_RENDER_SCOPE) as? RenderScope ?: RenderScope.DEFAULT
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SelectFriendsFragmentBinding.inflate(inflater, container, false)
        // Scoping to the activity returns the same instance, and so the same selection, to every
        // fragment in that activity that asks for FriendsViewModel.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[FriendsViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The third argument is true only when there is no saved state, so a recreated view passes
        // false.
        viewModel.start(null, null, savedInstanceState == null)
        SearchViewKt.setOnQueryChangeListener(binding.searchView) { query -> viewModel.start(null, query, false) }
        binding.actionButton.setOnClickListener { inviteSelected() }
        // The shimmer stays until the first list emission hides it.
        binding.shimmerLoading.showShimmer(true)
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            viewModel.friendsState.collectLatest { items ->
                binding.shimmerLoading.hideShimmer()
                // On the first emission friendsAdapter is null, so the run block builds, attaches
                // and fills the adapter; later emissions only submit the list.
                friendsAdapter?.submitList(items) ?: run {
                    friendsAdapter = SelectFriendsAdapter(
                        requireContext(),
                        viewModel.getSelectFriendsListener(this@SelectFriendsFragment),
                        viewModel.onMultipleSelectListener(this@SelectFriendsFragment),
                    )
                    binding.friendsRecyclerView.run {
                        adapter = friendsAdapter
                        layoutManager = LinearLayoutManager(requireContext())
                        // Reaching the end of the list asks the view model for the next page.
                        addScrollToBottomListener { viewModel.loadMoreIfNeeded() }
                    }
                    friendsAdapter?.submitList(items)
                }
            }
        }
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            // The button invites only once something is selected.
            viewModel.selectionManager.selectionFlow().collectLatest { binding.actionButton.isEnabled = it.isNotEmpty() }
        }
    }

    private fun inviteSelected() {
        // An event not made yet takes the selection in its create request (EventViewModel.onMainAction).
        if (inviteId <= 0L) return close()
        // In the creation flow the whole series is invited; otherwise the one event.
        viewModel.observeInvite(inviteId, renderScope == RenderScope.CREATION)
            .collectLatestWhenCreatedResource(showLoading = true) { close() }
    }

    /**
     * Inside a bottom sheet the sheet is dismissed; anywhere else the back stack is popped.
     */
    private fun close() {
        (parentFragment as? BottomSheetDialogFragment)?.dismiss() ?: parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        friendsAdapter = null
        _binding = null
    }

    companion object {
        private const val ARG_INVITE_ID = "invite_id"
        private const val ARG_INVITE_KEY = "invite_key"
        private const val ARG_IS_CREATION = "is_creation"
        private const val ARG_RENDER_SCOPE = "ARG_RENDER_SCOPE"

        fun newInstance(
            inviteId: Long,
            inviteKey: String?,
            isCreation: Boolean = false,
            renderScope: RenderScope = RenderScope.DEFAULT,
        ): SelectFriendsFragment = SelectFriendsFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_INVITE_ID, inviteId)
                putString(ARG_INVITE_KEY, inviteKey)
                putBoolean(ARG_IS_CREATION, isCreation)
                // Read back by the renderScope property through getSerializable.
                putSerializable(ARG_RENDER_SCOPE, renderScope)
            }
        }
    }
}
