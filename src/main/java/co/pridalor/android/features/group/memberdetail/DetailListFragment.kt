/*
 * Bottom sheet that lists either people or groups, given a list of ids and a type passed in its
 * arguments. Placeholder tiles are shown first, one per id. The LiveData from the view model then
 * fills the adapter, which is created on the first emission. Tapping a person opens their profile,
 * and tapping a group pushes the group detail and hides this sheet.
 */
package co.pridalor.android.features.group.memberdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PeopleListBinding
import app.social.DataItem
import app.ui.setLoadingLayout
import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.profile.ProfileActivity
import com.pridalor.core.model.items.FriendItem
import com.pridalor.ui.fragment.BackStackBottomSheet
import app.ui.items.IRLGroupItem
import ui.common.HashtagSelectionListener
import javax.inject.Inject

class DetailListFragment : BackStackBottomSheet() {

    private var _binding: PeopleListBinding? = null

    /**
     * Valid only between onCreateView and the end of the view; reading it while _binding is null
     * throws.
     */
    private val binding: PeopleListBinding
        get() = _binding!!

    /**
     * A missing array gives an empty list, so nothing is loaded and no placeholders are drawn.
     */
    private val ids: LongArray by lazy { arguments?.getLongArray("data_content") ?: longArrayOf() }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The injected factory must be set before the first access, which happens in onViewCreated.
     */
    private val viewModel: DetailListViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DetailListViewModel::class.java)
    }

    private var adapter: DetailListAdapter? = null

    private val itemListener = object : HashtagSelectionListener {
        override fun onItemDeselected(item: DataItem) {}

        override fun onItemSelected(item: DataItem) {
            if (item is FriendItem) {
                openProfile(item.friend.id)
            } else if (item is IRLGroupItem) {
                showGroupDetail(item.group.groupId)
            }
        }
    }

    private fun showGroupDetail(groupId: Long) {
        goToFragment(
            GroupDetailFragment.newGroupInstance(groupId)
        )
        // The dialog is hidden rather than dismissed, so the sheet stays on the back stack under
        // the group detail.
        dialog?.hide()
    }

    private fun openProfile(friendId: Long) {
        startActivity(ProfileActivity.Companion.createIntentById(requireContext(), friendId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.IRL_BottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PeopleListBinding.inflate(inflater, container, false)

        binding.toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }

        // The "title" argument fills the binding's query value, and a missing title leaves it
        // unset.
        arguments?.getString("title")?.let { query ->
            binding.setQuery(query)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows ids.size placeholder tiles until the first list arrives; for example, three ids
        // give three tiles.
        binding.recyclerView.setLoadingLayout(
            R.layout.placeholder_tile_item,
            ids.size
        )

        // Data type 0 lists people; anything else lists groups
        val list = arguments?.getInt("data_type")?.let { type ->
            if (type == 0) {
                // Bundle.getInt gives 0 when "data_type" is absent, so a bundle without that key
                // loads friends. The group fallback below runs only when arguments itself is null.
                viewModel.getFriendItems(ids.asIterable().toList())
            } else {
                viewModel.getGroupItems(ids.asIterable().toList())
            }
        } ?: viewModel.getGroupItems(ids.asIterable().toList())

        list.observe(viewLifecycleOwner, {
            // Only the first emission sets up the adapter and layout manager and stops the
            // shimmer. Later emissions only replace the data.
            if (adapter == null) {
                adapter = DetailListAdapter(itemListener, viewModel.getCurrentUserId())
                binding.recyclerView.layoutManager =
                    LinearLayoutManager(requireContext())
                binding.recyclerView.adapter = adapter

                binding.shimmerLayout.apply {
                    stopShimmer()
                }
            }

            adapter?.setData(it, null)
        })
    }

    companion object {

        /**
         * The ids are copied into a LongArray under the same keys that ids and onViewCreated read
         * back. For example, newInstance(listOf(5, 9), 1, "Groups") loads the groups with ids 5
         * and 9.
         */
        fun newInstance(items: List<Long>, dataType: Int, title: String): DetailListFragment {
            return DetailListFragment().apply {
                arguments = Bundle().apply {
                    val list = arrayListOf<Long>()
                    list.addAll(items)
                    putLongArray("data_content", list.toLongArray())
                    putInt("data_type", dataType)
                    putString("title", title)
                }
            }
        }
    }
}
