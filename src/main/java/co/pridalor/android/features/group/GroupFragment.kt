/*
 * Shows the list from GroupViewModel and routes taps to the group detail or invite-members
 * screens. The arguments are read once to pick a mode: an invite id calls setGroupId, otherwise
 * onStart receives the optional user id. The adapter is created on the first non-null list,
 * replacing the shimmer placeholder, and is dropped in onDestroyView so that a recreated view
 * builds a new one. Paging comes from both a scroll-to-bottom listener and the adapter's load-more
 * row.
 */
package co.pridalor.android.features.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentGroupBinding
import app.group2.GroupActionListener
import app.ui.common2.showSheetFromFragment
import app.ui.common2.goToFragment
import app.ui.addScrollToBottomListener
import app.ui.setLoadingLayout
import app.ui.showFragmentError
import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.group.invitemembers.InviteMembersFragment
import com.pridalor.core.model.group.SuggestedGroup
import com.pridalor.core.model.items.GroupItem
import com.pridalor.ui.extentions.setLightStatusBarFragment
import com.pridalor.ui.fragment.InjectableFragment
import javax.inject.Inject

/**
 * Groups Fragment.
 *
 * <p>
 * Fragment the show the list of groups
 */

class GroupFragment : InjectableFragment() {

    /**
     * Null until the first list arrives and again after the view is destroyed, which is why every
     * use goes through a safe call.
     */
    private var adapter: GroupAdapter? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: FragmentGroupBinding
    /**
     * Bundle.getLong returns 0 for a missing key, so takeIf turns both a missing id and a
     * non-positive id into null.
     */
    private val inviteId by lazy {
        arguments?.getLong("invite_id")?.takeIf { it > 0 }
    }
    /**
     * Same rule as inviteId: null unless a positive user_id was passed.
     */
    private val userId by lazy {
        arguments?.getLong("user_id")?.takeIf { it > 0 }
    }

    override fun getPageName() = PAGE_NAME

    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(GroupViewModel::class.java)
    }

    /**
     * The adapter's retry row calls onCancel and its load-more row calls onSubmit, so these map to
     * retryLoadMore and loadMore rather than to dialog actions.
     */
    private val listener = object : GroupActionListener {
        override fun onGroupItemSelected(group: GroupItem) {
            goToFragment(
                GroupDetailFragment.newGroupInstance(
                    group.id
                ),
                addToBackStack = false,
                tag = "GroupDetailFragment"
            )
        }

        override fun onSuggestedGroupSelected(group: SuggestedGroup) {
            showInviteMembers(group)
        }

        override fun onCancel() {
            viewModel.retryLoadMore()
        }

        override fun onSubmit() {
            viewModel.loadMore()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The add-group menu appears only when no invite id was given.
        if (inviteId == null) {
            inflater.inflate(R.menu.groups_menu, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group, null, false)
        binding.setViewModel(viewModel)
        binding.setFragment(this)
        // Ties data-bound LiveData to the view's lifecycle, so updates stop when the view is
        // destroyed even though the fragment survives.
        binding.lifecycleOwner = viewLifecycleOwner
        // Runs on every view creation, so returning to this fragment calls setGroupId or onStart
        // again.
        inviteId?.let {
            viewModel.setGroupId(it)
        } ?: viewModel.onStart(userId)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            R.id.actionAddGroup -> {
                showInviteMembers()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next groups emission after the view is recreated sees null and attaches a new
        // adapter to the new RecyclerView.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLightStatusBarFragment()
        observeErrors()
        // Shows ten placeholder rows until the first real list arrives.
        binding.recyclerView.setLoadingLayout(R.layout.placeholder_suggested_group_item, 10)
        // Null emissions are ignored; each non-null one ends the pull-to-refresh spinner before
        // the list is submitted.
        viewModel.groupsLiveData.observe(viewLifecycleOwner) { groups ->
            groups?.let { data ->
                if (adapter == null) {
                    setupGroupAdapter()
                }
                binding.refreshLayout.isRefreshing = false
                adapter?.submitList(data)
            }
        }
        // A non-negative index redraws just that row; negative values are ignored.
        viewModel.countLiveData.observe(viewLifecycleOwner) { idx ->
            if (idx >= 0) {
                adapter?.notifyItemChanged(idx)
            }
        }
        binding.refreshLayout.setOnRefreshListener(::refreshGroups)
    }

    /**
     * With a suggested group, the invite screen gets that suggestion's irlSuggestedGroup id; the
     * menu action calls this with no group, so the screen opens without an id.
     */
    private fun showInviteMembers(group: SuggestedGroup? = null) {
        group?.let {
            goToFragment(
                InviteMembersFragment.newInstance(
                    it.irlSuggestedGroup.id
                ),
                addToBackStack = false,
                tag = "InviteMembersFragment"
            )
        } ?: run {
            goToFragment(
                InviteMembersFragment.newInstance(),
                addToBackStack = false,
                tag = "InviteMembersFragment"
            )
        }
    }

    private fun refreshGroups() {
        // The spinner is turned on here and turned off by the groups observer once the reloaded
        // list arrives.
        binding.refreshLayout.isRefreshing = true
        viewModel.reload()
    }


    /**
     * Stopping the shimmer and attaching the adapter together swap the placeholder for real rows;
     * reaching the bottom also calls loadMore, alongside the load-more row's own call.
     */
    private fun setupGroupAdapter() {
        adapter = GroupAdapter(
            requireContext(),
            listener
        )
        binding.shimmerLayout.stopShimmer()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addScrollToBottomListener {
            viewModel.loadMore()
        }
    }

    private fun observeErrors() {
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            error?.let {
                showFragmentError(it)
                // Clearing the error after it is shown keeps a re-subscribing observer on a new
                // view from showing it again.
                viewModel.clearError()
            }
        }
    }

    companion object {

        private const val PAGE_NAME = "group"

        /**
         * Create a new instance of [GroupFragment].
         */
        fun newInviteInstance(inviteId: Long): GroupFragment {
            // An invite id of 0 or less is read back as null, so the fragment then behaves like
            // newUserInstance with no user.
            return GroupFragment().apply {
                arguments = Bundle().apply {
                    putLong("invite_id", inviteId)
                }
            }
        }

        fun newUserInstance(userId: Long? = null): GroupFragment {
            return GroupFragment().apply {
                // With no user id, no arguments are set, so userId resolves to null and onStart
                // receives null.
                userId?.let {
                    arguments = Bundle().apply {
                        putLong("user_id", it)
                    }
                }
            }
        }
    }
}
