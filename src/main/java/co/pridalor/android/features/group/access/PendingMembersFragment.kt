/*
 * Lists the people waiting to join a group, with a search box, confirm and deny actions, and
 * paging. newInstance stores the group id and the initial request count in the arguments.
 * onCreateView connects the search text to viewModel.query and connects scrolling to the end to
 * loadMore. onViewCreated selects the group, keeps the hint in step with the pending count, and
 * starts observing data. Placeholder rows show until search results replace them. The adapter is
 * created on the first update and is dropped together with the binding when the view is destroyed.
 */
package co.pridalor.android.features.group.access

import com.pridalor.ui.extentions.show
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentSearchListBinding
import app.social.DataItem
import app.ui.PersonActionHandler
import app.ui.addScrollToBottomListener
import app.ui.SearchViewKt
import app.ui.showFragmentError
import co.pridalor.android.R
import com.pridalor.core.model.items.FriendItem
import com.pridalor.ui.databinding.setQueryText
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.uimodel.PersonAction
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import group.access.support.PlaceholderItems
import javax.inject.Inject

class PendingMembersFragment : InjectableFragment() {

    private var _binding: FragmentSearchListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Falls back to 0 when the argument is missing, and only sets the first hint until
     * pendingCount sends a value.
     */
    private val requestCount: Int by lazy { arguments?.getInt(PARAM_REQUEST_COUNT) ?: 0 }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: PendingMembersViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PendingMembersViewModel::class.java)
    }

    /**
     * Held so that onDetach can dismiss a dialog that is still showing.
     */
    private var dialog: AlertDialog? = null

    private fun showDenyDialog(item: FriendItem) {
        dialog = MaterialAlertDialogBuilder(requireContext(), R.style.IRL_Dialog_DestructiveOption)
            .setTitle(R.string.deny_user_title)
            .setPositiveButton(R.string.deny_user_confirmation) { _, _ ->
                viewModel.denyPendingMember(item)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private var adapter: PendingMembersAdapter? = null

    companion object {

        private val TAG = PendingMembersFragment::class.java.simpleName
        private const val PARAM_GROUP_ID = "PARAM_GROUP_ID"
        private const val PARAM_REQUEST_COUNT = "PARAM_REQUEST_COUNT"

        /**
         * For example, newInstance(42, 3) yields a fragment whose arguments hold PARAM_GROUP_ID 42
         * and PARAM_REQUEST_COUNT 3.
         */
        fun newInstance(groupId: Long, requestCount: Int) = PendingMembersFragment().apply {
            val args = Bundle()
            args.putLong(PARAM_GROUP_ID, groupId)
            args.putInt(PARAM_REQUEST_COUNT, requestCount)
            this.arguments = args
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentSearchListBinding.inflate(inflater, null, false)
        binding.setHint(requireContext().getString(R.string.view_request_to_join, requestCount))
        binding.setEmpty(false)

        binding.toolbar.setNavigationOnClickListener(::navigateUpFromBack)
        // The saved query is written before the change listener is attached, so restoring it is
        // not sent back into the view model.
        binding.searchView.setQueryText(viewModel.query)
        SearchViewKt.setOnQueryChangeListener(binding.searchView) { viewModel.query = it }
        // A lifecycle owner is needed so that LiveData used in the layout's bindings keeps
        // updating with the view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setLoading(true)
        binding.recyclerView.addScrollToBottomListener(::loadMore)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Clearing the adapter makes updateAdapter build a new one and attach it to the next
        // view's RecyclerView.
        adapter = null
    }

    override fun onDetach() {
        dialog?.dismiss()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Selects group 0 when no group id was passed.
        viewModel.selectGroup(arguments?.getLong(PARAM_GROUP_ID) ?: 0)

        viewModel.pendingCount.observe(viewLifecycleOwner) {
            // A null count leaves the last hint in place.
            it?.let { count ->
                binding.setHint(requireContext().getString(R.string.view_request_to_join, count))
            }
        }

        observeData()
    }

    private fun observeData() {
        viewModel.errorLiveData.observe(viewLifecycleOwner) { showFragmentError(it) }

        binding.shimmerLayout.show()
        // Placeholder rows fill the list until the first search result arrives.
        updateAdapter(PlaceholderItems.addPlaceholders(ArrayList(), true, true, false))

        viewModel.searchResults().observe(viewLifecycleOwner) {
            // Null results are skipped, so the current rows stay.
            it?.let { updateAdapter(it) }
        }
    }

    /**
     * Nothing happens when the row has no friend, and actions other than REMOVE and ADD are
     * ignored.
     */
    private val peopleListener = PersonActionHandler { action, item ->

        when (action) {
            // Denying asks for confirmation first, while accepting calls the view model right
            // away.
            PersonAction.REMOVE -> item.friend?.let { showDenyDialog(FriendItem.FACTORY.create(it)) }
            PersonAction.ADD -> item.friend?.let { viewModel.addPendingMember(FriendItem.FACTORY.create(it)) }
            else -> {}
        }
    }

    /**
     * Lets the toolbar's navigation click, which passes a View, take the same path as Back.
     */
    private fun navigateUpFromBack(view: View) = handleBackPressed()

    /** System Back acts as the toolbar's back arrow: it closes this screen, not the group it was opened over. */
    override fun isBackHandlerEnabled() = true

    // Requests the next page once the list is scrolled to its end
    private fun loadMore() {
        viewModel.submitAction(AccessState.Granted.INSTANCE)
    }

    private fun scrollToTop(list: List<DataItem>) {
        // Moves only when there is at least one row.
        if (list.isNotEmpty()) {
            // Goes through the nullable binding, so a callback that arrives after the view is
            // destroyed does nothing.
            _binding?.recyclerView?.scrollToPosition(0)
        }
    }

    private fun updateAdapter(list: List<DataItem>) {
        // Built once per view, using viewModel.currentUserId as the adapter's groupId argument.
        if (adapter == null) {
            adapter = PendingMembersAdapter(
                this.requireContext(),
                viewModel.currentUserId,
                peopleListener
            )
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }

        // The callback scrolls the list to the top after the new rows are submitted.
        adapter?.setData(list) { scrollToTop(list) }
    }
}
