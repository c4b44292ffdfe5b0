/*
 * Shows, in a bottom sheet, the items that GroupMembersViewModel produces for one user, using the
 * user id and common group ids passed in through create. onCreate reads those arguments back.
 * onCreateView inflates the list with a placeholder loading layout. onViewCreated hands the ids to
 * the view model and observes its member data. The RecyclerView adapter is built on the first
 * non-empty result and then takes every later update. Selecting a group item opens its detail
 * screen, while deselecting one starts a group action whose progress and errors are shown on this
 * sheet.
 */
package co.pridalor.android.features.group.memberdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import com.pridalor.ui.fragment.BackStackBottomSheet
import app.databinding.PeopleListBinding
import app.features.groupmember.GroupMembersAdapter
import app.features.groupmember.GroupMembersViewModel
import app.ui.items.IRLGroupItem
import javax.inject.Inject
import app.social.DataItem
import ui.common.HashtagSelectionListener
import app.ui.addScrollToBottomListener
import app.ui.setLoadingLayout
import app.ui.showFragmentError

class InviteToGroupsFragment : BackStackBottomSheet() {

    private var binding: PeopleListBinding? = null
    /**
     * Throws if read before onCreateView has set binding, so it may only be used while the view
     * exists.
     */
    private val requireBinding get() = binding!!
    /**
     * Stays null until the first non-empty result arrives, and the observer relies on that null to
     * know the list still needs setting up.
     */
    private var adapter: GroupMembersAdapter? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: GroupMembersViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[GroupMembersViewModel::class.java]
    }

    /**
     * Filled from the arguments in onCreate; while it is null, onViewCreated observes nothing and
     * the loading layout stays up.
     */
    private var userId: Long? = null
    private var commonGroups: List<Long> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.IRL_BottomSheet)

        // These keys must match the ones written in create; when create got no common groups the
        // key is absent and commonGroups stays an empty list.
        arguments?.getLongArray("common groups")?.let {
            this.commonGroups = it.toList()
        }
        arguments?.getLong("user_id")?.let {
            this.userId = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = PeopleListBinding.inflate(inflater, container, false)
        requireBinding.setQuery(context?.getString(R.string.invite_to_groups))
        requireBinding.toolbar.apply {
            // Closing through the toolbar uses dismissAllowingStateLoss, so it does not throw if
            // the fragment state has already been saved.
            setNavigationOnClickListener { dismissAllowingStateLoss() }
        }
        // This placeholder stays visible until the observer stops the shimmer on the first
        // non-empty result.
        requireBinding.recyclerView.setLoadingLayout(R.layout.placeholder_people_item)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The common groups are handed to the view model before members are requested for the same
        // user id.
        userId?.let { userId ->
            viewModel.setCommonGroups(userId, commonGroups)
            viewModel.membersLiveData(userId)?.observe(viewLifecycleOwner, { dataItems ->
                // The list is set up once, on the first non-empty result
                if (adapter == null && dataItems.isNotEmpty()) {
                    adapter = GroupMembersAdapter(itemListener)
                    requireBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                    requireBinding.recyclerView.adapter = adapter
                    requireBinding.shimmerLayout.stopShimmer()
                    // Registered only once, together with the adapter, so reaching the end of the
                    // list asks the view model to refresh.
                    requireBinding.recyclerView.addScrollToBottomListener {
                        viewModel.refresh()
                    }
                }
                // Runs for every emission after setup; while the adapter is still null, empty
                // results are dropped.
                adapter?.setData(dataItems, null)
            })
        }
    }

    private val itemListener: HashtagSelectionListener = object : HashtagSelectionListener {
        override fun onItemSelected(item: DataItem) {
            // Only group items open a detail screen; any other item type is ignored.
            if (item !is IRLGroupItem) return
            goToFragment(
                GroupDetailFragment.newGroupInstance(groupId = item.group.groupId)
            )
        }

        override fun onItemDeselected(item: DataItem) {
            if (item !is IRLGroupItem) return
            // If no action LiveData comes back, nothing is observed; otherwise each emission
            // toggles the loading state and shows the message when the resource is an error.
            viewModel.groupActionLiveData(item)?.let { actionLiveData ->
                actionLiveData.observe(viewLifecycleOwner) { resource ->
                    if (resource.isLoading()) showLoading() else hideLoading()
                    if (resource.isError()) showFragmentError(resource.message)
                }
            }
        }
    }

    companion object {
        fun create(userId: Long, commonGroups: List<Long>?): InviteToGroupsFragment {
            val fragment = InviteToGroupsFragment()
            val args = Bundle()
            args.putLong("user_id", userId)
            // For listOf(3, 7) the bundle gets longArrayOf(3, 7); a null list leaves the key out
            // entirely.
            commonGroups?.let { ids ->
                val array = mutableListOf<Long>()
                array.addAll(ids)
                args.putLongArray("common groups", array.toLongArray())
            }
            fragment.arguments = args
            return fragment
        }
    }
}
