/*
 * Shows one group member's details in a bottom sheet. The user and group ids stored by newInstance
 * are read back lazily from the arguments, and the view model is asked to load them when the view
 * is created. Each successful state emitted while the sheet is started fills the bindings through
 * setData, which also caches the detail for later taps. Taps go through one listener object that
 * either opens other screens or starts view-model requests, whose LiveData results collectResource
 * observes to drive the loading dialog and errors. Results from the friend-options sheet arrive
 * through the activity's fragment manager and are handed to the view model.
 */
package co.pridalor.android.features.group.memberdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.LiveData
import app.databinding.GroupMemberDetailBinding
import app.databinding.GroupMemberModalBinding
import com.pridalor.core.repository.Resource
import app.features.groupmember.MemberActionListener
import app.ui.common2.DialogFactory
import ui.showDefaultError
import app.ui.showFragmentError
import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.options.user.UserOptionsScope
import co.pridalor.android.features.profile.ProfileActivity
import co.pridalor.android.features.profile.ProfileFriendOptionsBottomSheet
import co.pridalor.android.features.profile.ProfileFriendOptionsListener
import co.pridalor.android.features.profile.ProfileFriendOptionsResult
import co.pridalor.android.features.profile.ProfileFriendOptionsSheet
import co.pridalor.android.models.GroupMemberDetail
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.extentions.setShown
import com.pridalor.ui.fragment.BackStackBottomSheet
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GroupMemberDetailModal : BackStackBottomSheet(), ProfileFriendOptionsListener {

    private var _binding: GroupMemberDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; reading it outside that window throws a
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var groupMemberDetail: GroupMemberDetail? = null

    /**
     * Lazy so the factory is read on first use, which must come after injection has set
     * viewModelFactory, or the lateinit access throws.
     */
    private val viewModel: GroupMemberDetailViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[GroupMemberDetailViewModel::class.java]
    }

    /**
     * Null only when the sheet has no arguments bundle; a present bundle without the key would
     * give 0, since getLong defaults to 0.
     */
    private val userId by lazy {
        arguments?.getLong(USER_ID)
    }

    private val groupId by lazy {
        arguments?.getLong(GROUP_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.IRL_BottomSheet)
        // Registered with this sheet as lifecycle owner, so the listener is dropped when the sheet
        // is destroyed; the callback reads viewLifecycleOwner, so it relies on the view existing
        // when a result is delivered.
        activity?.supportFragmentManager?.setFragmentResultListener(
            ProfileFriendOptionsBottomSheet.requestKey,
            this
        ) { _: String, bundle: Bundle ->
            viewModel.handleBundleResult(viewLifecycleOwner, bundle, this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = GroupMemberDetailBinding.inflate(inflater, container, false)
        (binding as? GroupMemberModalBinding)?.setViewModel(listener)
        binding.lifecycleOwner = this

        // The load runs only when both ids are non-null, which with newInstance is always the
        // case.
        userId?.let { userId ->
            groupId?.let { groupId ->
                viewModel.load(userId, groupId)
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection restarts each time the sheet reaches STARTED and is cancelled when it
            // drops below, so the views are not touched while stopped; loading and error states
            // are ignored here.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { resource ->
                    if (resource.isSuccess()) {
                        with(binding) {
                            contentLayout.visibility = View.VISIBLE
                            footerBinding?.root?.visibility = View.GONE
                            // A success that carries null data shows the content area but leaves
                            // the fields unfilled.
                            resource.data?.let { setData(it) }
                        }
                    }
                }
            }
        }
    }

    private fun setData(data: GroupMemberDetail) {
        with(binding) {
            setGroupMember(data)
            // Cached so the listener's navigation handlers can read the mutual friends and common
            // groups later; it stays null until the first successful load.
            groupMemberDetail = data
            // A null joinedGroupDate sets the status text to null, leaving it empty.
            statusText.text = data.joinedGroupDate?.let { date ->
                context?.getString(
                    R.string.joined_group_date,
                    DateBaseHelper.chatDateLabel(requireContext(), date)
                )
            }
        }

        lifecycleScope.launch {
            with(binding) {
                val friendStatus = data.user?.friendStatus
                // The label follows the same status that onClickFriendButton branches on; a null
                // user or any other status falls to the add-friend label, for example a null user
                // shows add_friend.
                val text = when (friendStatus) {
                    FriendStatus.Friends -> context?.getString(R.string.friends)
                    FriendStatus.RequestSent -> context?.getString(R.string.requested)
                    FriendStatus.RequestReceived -> context?.getString(R.string.confirm)
                    else -> context?.getString(R.string.add_friend)
                }
                moreButton.text = text
                moreButton.setOnClickListener { listener.onClickFriendButton(data.user) }

                // The first two included item rows: mutual friends, then groups in common.
                avatarContainer.setSecondaryText(
                    context?.getString(R.string.mutual_friends_num, data.mutualFriends.size))
                avatarContainer.container.setOnClickListener { listener.onMutualFriendsClicked() }
                // Each row is hidden when its list is empty, so with zero mutual friends the row
                // and its click handler are not reachable.
                avatarContainer.container.setShown(data.mutualFriends.isNotEmpty())

                statusContainer.setSecondaryText(
                    context?.getString(R.string.groups_in_common, data.paidAndCommonGroups.size))
                statusContainer.container.setShown(data.paidAndCommonGroups.isNotEmpty())
            }
        }
    }

    override fun onOptionsFailed(data: ProfileFriendOptionsResult, t: Throwable?) {
        showFragmentError(t)
    }

    // Left without a declared type so that its extra click handlers can be called from setData
    private val listener = object : MemberActionListener {
        // Every branch needs the friend's key; a null key shows the default error and sends
        // nothing. Friends and RequestSent ask for confirmation in a dialog first, the other two
        // cases send at once, and a null friend falls into the else branch and shows the error.
        // None of these requests show the loading dialog.
        fun onClickFriendButton(friend: Friend?) {
            when (friend?.friendStatus) {
                FriendStatus.Friends -> {
                    DialogFactory.showRemoveFriendDialog(requireContext(), friend) {
                        val key =
                            friend.key ?: return@showRemoveFriendDialog this@GroupMemberDetailModal.showDefaultError()
                        viewModel.observeUnfriend(friend.id, key).collectResource(false)
                    }
                }
                FriendStatus.RequestSent -> {
                    DialogFactory.showUserConfirmDialog(requireContext(), friend.displayName) {
                        val key =
                            friend.key ?: return@showUserConfirmDialog this@GroupMemberDetailModal.showDefaultError()
                        viewModel.observeFriendRequest(friend.id, key).collectResource(false)
                    }
                }
                FriendStatus.RequestReceived -> {
                    val key = friend.key ?: return this@GroupMemberDetailModal.showDefaultError()
                    viewModel.observeBlock(friend.id, key).collectResource(false)
                }
                else -> {
                    val key = friend?.key ?: return this@GroupMemberDetailModal.showDefaultError()
                    viewModel.observeFriendActionDefault(friend.id, key).collectResource(false)
                }
            }
        }

        override fun onMessage() {
            groupMemberDetail?.paidAndCommonGroups?.let {
                val title = requireContext().getString(R.string.groups)
                // Passes the common groups with 1, where onMutualFriendsClicked passes friend ids
                // with 0, to the same list fragment; nothing opens before the detail has loaded.
                goToFragment(DetailListFragment.newInstance(it, 1, title))
            }
        }

        override fun onInvite() {
            // A missing user id falls back to 0 rather than stopping navigation, and groups may be
            // null before the detail loads.
            val id = userId ?: 0L
            val groups = groupMemberDetail?.paidAndCommonGroups
            val fragment = InviteToGroupsFragment.create(id, groups)
            goToFragment(fragment)
        }

        override fun onFriendSelected(friend: Friend?) {
            friend?.let {
                // A null friend opens no options sheet.
                val options = UserOptionsScope.MemberDetailScope(
                    FriendItem.FACTORY.create(friend)
                )
                goToFragment(ProfileFriendOptionsSheet.Companion.newInstance(options, friend.displayName))
            }
        }

        override fun onDismiss() {
            openProfile()
        }

        override fun onRemove() {
            // The loading dialog shows while the direct message is created, and only a non-null
            // result opens its conversation.
            userId?.let { id ->
                viewModel.createDirectMessage(id)
                    .collectResource(true) { dm ->
                        dm?.let {
                            goToFragment(GroupDetailFragment.newDirectMessageInstance(it.id, false))
                        }
                    }
            }
        }

        fun onMutualFriendsClicked() {
            val mutualFriends = groupMemberDetail?.mutualFriends
                ?.map { it.id }
            mutualFriends?.let {
                val title = requireContext().getString(R.string.mutual_friends)
                goToFragment(DetailListFragment.newInstance(it, 0, title))
            }
        }
    }

    /**
     * Runs the request while the view lives: the loading dialog while it loads if asked, the error
     * toast on failure, and the data to [onSuccess].
     */
    private fun <T> LiveData<out Resource<out T>>.collectResource(showLoading: Boolean, onSuccess: (T?) -> Unit = {}) =
        observe(viewLifecycleOwner) { resource ->
            if (showLoading && resource.isLoading()) showLoading() else hideLoading()
            // Error and success are checked on every emission, after the toggle above, which hides
            // the dialog unless loading was asked for and the state is loading, so with false the
            // dialog is only ever hidden.
            if (resource.isError()) showFragmentError(resource.message)
            if (resource.isSuccess()) onSuccess(resource.data)
        }

    private fun openProfile() {
        // Without a user id nothing is started.
        userId?.let { userId ->
            ProfileActivity.Companion.createIntentById(requireContext(), userId).run {
                requireContext().startActivity(this)
            }
        }
    }

    companion object {
        /**
         * The two keys differ in case; they only need to match between newInstance and the lazy
         * readers.
         */
        private const val USER_ID = "user_id"
        private const val GROUP_ID = "GROUP_ID"

        /**
         * Both ids are stored as longs so the lazy readers get them back unchanged and non-null,
         * which the load in onCreateView requires.
         */
        fun newInstance(userId: Long, groupId: Long): GroupMemberDetailModal =
            GroupMemberDetailModal().apply {
                arguments = Bundle().apply {
                    putLong(USER_ID, userId)
                    putLong(GROUP_ID, groupId)
                }
            }
    }
}
