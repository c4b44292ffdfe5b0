/*
 * Shows a subscription screen as an expandable tree of groups, people groups and users, with a
 * suggested-users section. Each list emitted by the view model's users flow goes to loadSuggested,
 * which cancels any earlier groups collection and starts a new one. Every successful groups
 * emission goes to showGroups, which rebuilds the tree and installs a new TreeViewAdapter.
 * Selecting a user fetches related users into the shared suggested section. Removing a user opens
 * their profile and saves the row position so onResume can redraw that row.
 */
package co.pridalor.android.features.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.R
import co.pridalor.android.features.home.HomeFragment
import co.pridalor.android.features.profile.ProfileActivity
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.subscriptions.SubscriptionGroup
import com.pridalor.core.repository.Status
import com.pridalor.ui.fragment.InjectableFragment
import app.databinding.SubscriptionBinding
import app.ui.showFragmentError
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import tellh.com.recyclertreeview_lib.TreeNode
import tellh.com.recyclertreeview_lib.TreeViewAdapter
import subscription.ui.SubscriptionActionListener
import subscription.ui.SubscriptionAdapter
import subscription.ui.SubscriptionGroupItemAdapter
import subscription.ui.SubscriptionGroupItemNode
import subscription.ui.SubscriptionGroupItemViewHolder
import subscription.ui.SubscriptionGroupNameAdapter
import subscription.ui.SubscriptionGroupNameNode
import subscription.ui.SubscriptionGroupNameViewHolder
import subscription.ui.SubscriptionItemNode
import subscription.ui.SubscriptionViewModel

class SubscriptionFragment : InjectableFragment() {
    /**
     * Assigned only in showGroups and replaced on each successful groups emission, so earlier
     * expand state is not carried over.
     */
    private lateinit var mAdapter: TreeViewAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SubscriptionViewModel
    private lateinit var binding: SubscriptionBinding

    /**
     * -1 means no row is waiting. onUserRemoved sets it and onResume consumes it once.
     */
    private var pendingNotifyPosition = -1

    /**
     * One instance is kept across tree rebuilds, so each new TreeViewAdapter gets the same section
     * and updateSuggested can edit its list in place.
     */
    private var suggestedSection: SubscriptionAdapter = SubscriptionAdapter(ArrayList())

    /**
     * Holds the current groups collection so that a new users emission replaces it instead of
     * running a second collector beside it.
     */
    private var groupsJob: Job? = null

    companion object {
        val TAG: String = SubscriptionFragment::class.java.simpleName

        fun newInstance(): SubscriptionFragment {
            return SubscriptionFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription, null, false)
        activity?.let {
            // Scoped to the hosting activity, so the fragment receives whatever instance that
            // activity already holds.
            viewModel = ViewModelProvider(it, viewModelFactory).get(SubscriptionViewModel::class.java)
        }

        binding.setViewModel(viewModel)
        binding.setFragment(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.setIsLoading(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val users = viewModel.users
        // Runs while the view lifecycle is at least CREATED. collectLatest drops unfinished
        // handling of an older list, and null data is treated as an empty list.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            users.collectLatest {
                loadSuggested(it.data ?: emptyList())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // For example, a removal at position 5 opens the profile, which pauses this fragment. On
        // return, row 5 is rebound and the flag goes back to -1 so later resumes skip the redraw.
        if (pendingNotifyPosition >= 0) {
            mAdapter.notifyItemChanged(pendingNotifyPosition)
            pendingNotifyPosition = -1
        }
    }

    fun navigateBack() {
        activity?.onBackPressed()
    }

    private fun loadSuggested(suggestedUsers: List<IRLUser>) {
        // The loading state stays until the first SUCCESS or ERROR arrives. Any other status is
        // ignored.
        showLoading()
        val subscriptionGroups = viewModel.subscriptionGroups
        // Cancelling first ensures that only the latest suggested list is paired with group
        // results.
        groupsJob?.cancel()
        groupsJob = viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            subscriptionGroups.collect { viewState ->
                when (viewState.status) {
                    Status.SUCCESS -> {
                        hideLoading()
                        // A SUCCESS with null data hides loading but leaves the current tree
                        // untouched.
                        viewState.data?.let {
                            showGroups(it, suggestedUsers)
                        }
                    }

                    Status.ERROR -> {
                        hideLoading()
                        showFragmentError(viewState.message)
                    }

                    else -> {}
                }
            }
        }
    }

    private val mOnSubscribeListener = object : SubscriptionActionListener {

        // On SUCCESS this replaces the suggestions, asks HomeFragment to refresh and rebinds the
        // tapped row. On ERROR it still rebinds the row after showing the message. Each tap starts
        // its own collection, and later taps do not cancel it.
        override fun onUserSelected(user: IRLUser, position: Int) {
            val relatedUsers = viewModel.getRelatedUsers(user.id)
            viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
                relatedUsers.collectLatest {
                    when (it.status) {
                        Status.SUCCESS -> {
                            updateSuggested(it.data ?: emptyList())
                            HomeFragment.requestRefresh(true)
                            mAdapter.notifyItemChanged(position)
                        }

                        Status.ERROR -> {
                            showFragmentError(it.message)
                            mAdapter.notifyItemChanged(position)
                        }

                        else -> {}
                    }
                }
            }
        }

        override fun onUserRemoved(user: IRLUser, position: Int) {
            pendingNotifyPosition = position
            // The position is stored before leaving, because the row is redrawn only when this
            // fragment resumes.
            startActivity(ProfileActivity.Companion.createIntentById(requireContext(), user.id))
        }
    }

    /**
     * Each group becomes a header whose children are its people-group nodes, followed by its
     * direct users. The users of each people group hang under that people group. For example, 2
     * people groups and 4 direct users give a header with 6 children.
     */
    private fun showGroups(groups: List<SubscriptionGroup>, suggestedUsers: List<IRLUser>) {
        val groupedUsers = mutableListOf<TreeNode<*>>()

        groups.forEach { subscriptionGroup ->
            val header = TreeNode(SubscriptionGroupNameNode(subscriptionGroup.irlSubscriptionGroup))
            val userGroups = mutableListOf<TreeNode<*>>()

            userGroups.addAll(subscriptionGroup.peopleGroup.map { peopleGroup ->
                TreeNode(SubscriptionGroupItemNode(peopleGroup)).apply {
                    // Users nested under a people group are built with 2. Direct users below are
                    // built with 1.
                    setChildList(peopleGroup.users.map { iRLUser -> TreeNode(SubscriptionItemNode(iRLUser, 2, mOnSubscribeListener)) })
                }
            })


            userGroups.addAll(subscriptionGroup.users.map { iRLUser ->
                TreeNode(SubscriptionItemNode(iRLUser, 1, mOnSubscribeListener))
            })

            header.setChildList(userGroups)
            groupedUsers.add(header)
        }


        // Replaces whatever the section already holds, the same way updateSuggested does.
        suggestedSection.subscriptions.clear()
        suggestedSection.subscriptions.addAll(suggestedUsers)

        // The binder list holds the group-name and group-item adapters plus the shared suggested
        // section.
        mAdapter = TreeViewAdapter(
                groupedUsers, listOf(SubscriptionGroupNameAdapter(), SubscriptionGroupItemAdapter(), suggestedSection)).apply {
            binding.recyclerView.adapter = this
            setOnTreeNodeListener(selectionCallback)
            // Expand the first group once the list has been laid out
            binding.recyclerView.post { binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.performClick() }
        }
    }

    private val selectionCallback = object : TreeViewAdapter.OnTreeNodeListener {
        override fun onClick(node: TreeNode<*>, holder: RecyclerView.ViewHolder): Boolean {
            // Leaf nodes keep their state; others are set to the opposite of their expanded state.
            if (!node.isLeaf()) {
                // The negation of the current expanded flag is passed on. Leaf nodes skip this, as
                // the existing comment notes.
                onToggle(!node.isExpand(), holder)
            }
            return false
        }

        // Only group-name and group-item holders react. Any other holder type is ignored.
        override fun onToggle(selected: Boolean, holder: RecyclerView.ViewHolder) {
            when (holder) {
                is SubscriptionGroupNameViewHolder -> {
                    holder.setSelected(selected, true)
                }

                is SubscriptionGroupItemViewHolder -> {
                    holder.setSelected(selected, true)
                }
            }
        }
    }

    private fun updateSuggested(suggestedUsers: List<IRLUser>) {
        // Edits the list in place, so the section already held by mAdapter sees the new users.
        suggestedSection.subscriptions.clear()
        suggestedSection.subscriptions.addAll(suggestedUsers)
    }
}
