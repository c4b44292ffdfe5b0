/*
 * A bottom sheet shows a searchable list of people and shares an InviteMembersViewModel with its
 * parent fragment, so the query and the selection are kept there rather than here. onCreateView
 * inflates the binding and links the search box to the view model's query. onViewCreated then
 * collects the search items, builds the adapter on the first emission and redraws rows whenever
 * the selection changes. The binding and the adapter are tied to the view's lifetime and are both
 * cleared in onDestroyView.
 */
package co.pridalor.android.features.group.invitemembers

import app.databinding.FragmentSearchListBinding
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pridalor.ui.contacts.ContactsFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.people.SelectFriendsAdapter
import co.pridalor.android.features.createinvite.people.SelectFriendsNavigator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pridalor.android.core.ui.extensions.collectLatestWhenStarted
import com.pridalor.android.core.ui.extensions.collectWhenCreated
import com.pridalor.ui.databinding.setQueryText
import com.pridalor.ui.fragment.InjectableBottomSheet
import com.pridalor.ui.widget.IRLSearchView
import app.ui.SearchViewKt
import app.ui.showFragmentError
import app.social.DataItem
import chat.view.SearchViewHost
import javax.inject.Inject

class InviteMembersSelectedFragment : InjectableBottomSheet(), SelectFriendsNavigator,
    SearchViewHost {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var binding: FragmentSearchListBinding? = null
    /**
     * Throws if read before onCreateView sets the binding or after onDestroyView clears it.
     */
    private val requireBinding
        get() = binding!!

    private var adapter: SelectFriendsAdapter? = null

    /**
     * Scoped to the parent fragment, so this sheet and its parent get the same instance. It is
     * lazy because viewModelFactory is only set by injection. requireParentFragment throws if the
     * sheet is not hosted by a fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory)
            .get(InviteMembersViewModel::class.java)
    }

    override val fragment: Fragment
        get() = this

    override fun getContactsFragment(): ContactsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.IRL_BottomSheet_WithTextInput_Closed
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.apply {
                // Opens the sheet fully expanded instead of at its peek height.
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with no parent and not attached, because the dialog attaches the returned root
        // itself.
        binding = FragmentSearchListBinding.inflate(inflater, null, false)
        requireBinding.setHint(getString(R.string.people))
        requireBinding.setQuery(getString(R.string.search_people_added))
        // Fills the box from the view model, so a recreated view shows the query typed earlier.
        // The listener below sends each later change back.
        requireBinding.searchView.setQueryText(viewModel.query)
        SearchViewKt.setOnQueryChangeListener(requireBinding.searchView) { query -> viewModel.query = query }
        requireBinding.toolbar.setNavigationOnClickListener {
            dismissAllowingStateLoss()
        }
        // Lets the data-binding layout observe LiveData for the view's lifecycle.
        requireBinding.lifecycleOwner = this

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Without this, the null check in initRecyclerView would skip binding the adapter to the
        // RecyclerView of a recreated view.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        viewModel.errorLiveData.observe(viewLifecycleOwner) { e -> showFragmentError(e) }

        // The first emission hides the shimmer placeholder and builds the adapter once. Every
        // emission, including that first one, is then submitted to it.
        viewModel.getSearchItems().getItems().collectWhenCreated(viewLifecycleOwner) { list ->
            requireBinding.shimmerLayout.visibility = View.GONE
            if (adapter == null) {
                adapter =
                    SelectFriendsAdapter(
                        requireContext(),
                        viewModel.getSelectFriendsListener(this),
                        viewModel.onMultipleSelectListener(this)
                    )
                requireBinding.recyclerView.apply {
                    setHasFixedSize(true)
                    adapter = this@InviteMembersSelectedFragment.adapter
                    layoutManager = LinearLayoutManager(requireContext())
                }
            }
            // The callback runs after the diffed list is committed, so the scroll targets the new
            // rows.
            adapter?.submitList(list) {
                onFriendsChanged(list)
            }
        }
        // A changed selection redraws the rows' checks.
        viewModel.selectionFlow.collectLatestWhenStarted(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }

        // Runs each time the view is created, after both collectors are registered.
        viewModel.resetSelection()
    }

    private fun onFriendsChanged(list: List<DataItem>) {
        // Scrolls to the top only when there is a row to scroll to.
        if (list.isNotEmpty()) {
            requireBinding.recyclerView.scrollToPosition(0)
        }
    }

    companion object {

        private val TAG = InviteMembersSelectedFragment::class.java.simpleName

        fun getLogTag() = TAG

        fun newInstance() = InviteMembersSelectedFragment()
    }

    /**
     * Throws after onDestroyView, since it reads requireBinding.
     */
    override fun getSearchView(): IRLSearchView = requireBinding.searchView


}
