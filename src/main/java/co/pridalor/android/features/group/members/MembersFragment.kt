/*
 * Shows a group's members in a paged, searchable list and turns row actions into friend, follow,
 * invite and member requests on the view model's repositories. The arguments written by
 * newInstance are read in onViewCreated and passed to loadMembers. Each emission of that flow
 * builds the adapter, wires its load states and installs the search listener, and searchUser then
 * feeds paging data into the adapter. Row callbacks go through mListener. The options bottom sheet
 * reports back through the fragment result listener registered in onCreate, which hands the bundle
 * to the view model together with this fragment as the ProfileFriendOptionsListener. The binding,
 * viewModel and adapter are lateinit, so they must be set before any callback that uses them.
 */
package co.pridalor.android.features.group.members

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.R
import co.pridalor.android.extension.handleContactEffects
import co.pridalor.android.features.options.user.UserOptionsScope
import co.pridalor.android.features.profile.ProfileActivity
import co.pridalor.android.features.profile.ProfileFriendOptionsBottomSheet
import co.pridalor.android.features.profile.ProfileFriendOptionsListener
import co.pridalor.android.features.profile.ProfileFriendOptionsResult
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.extensions.hasItems
import com.pridalor.core.extensions.isRefreshNotLoading
import com.pridalor.core.extensions.refreshState
import com.pridalor.ui.extentions.hideKeyboard
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.user.current.Organization
import com.pridalor.core.repository.Status
import com.pridalor.ui.databinding.setVisibleOrGone
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.ui.widget.IRLSearchView
import com.pridalor.uimodel.PersonAction
import app.databinding.MembersBinding
import app.ui.common2.DialogFactory
import app.ui.common2.showSheetFromFragment
import app.ui.showFragmentError
import ui.showDefaultError as showGenericError
import app.chat.hasFlag
import app.ui.items.MemberItem
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.ui.list.RetryLoadStateAdapter
import app.social.DataItem
import chat.view.SearchViewHost
import app.pelratec.FriendToaster

/**
 * Implements ProfileFriendOptionsListener so that handleBundleResult can call back onDismissed2,
 * onOptionsFailed and onRemoveMember. SearchViewHost exposes binding.searchView through
 * getSearchView.
 */
class MembersFragment : InjectableFragment(),
    ProfileFriendOptionsListener,
    SearchViewHost {

    // ==========================================================================================
    // region properties

    private lateinit var groupMemberAdapter: GroupMemberAdapter

    /**
     * Must be populated before onCreateView, because the view model is obtained from this factory
     * there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView. onViewCreated and every listener callback read it, so none of them
     * may run earlier.
     */
    private lateinit var viewModel: MembersViewModel

    private lateinit var binding: MembersBinding

    /**
     * Holds the collection for the current query only. searchUser cancels it before starting a new
     * one, so an older query cannot keep submitting pages.
     */
    private var searchJob: Job? = null

    private var dialog: AlertDialog? = null

    /**
     * Read from the arguments once, on first access. It falls back to DEFAULT_FLAG_SCOPE when
     * there are no arguments or no "flagScope" key. It controls showFriends on the adapter, hides
     * the search view when it equals 8, and gates the refresh after a member is removed.
     */
    private val flagScope: Int by lazy {
        arguments?.getInt("flagScope", DEFAULT_FLAG_SCOPE) ?: DEFAULT_FLAG_SCOPE
    }

    /**
     * Passed to the adapter as its row listener. Every callback except onClickSyncContact first
     * hides the keyboard. Items of the wrong type are ignored without any message.
     */
    val mListener: MemberActionListener = object : MemberActionListener {
        override fun onInvite(item: DataItem) {
            hideKeyboard()

            if (item is FriendItem) inviteFriendToJoin(item)
        }

        override fun onMoreOptions(item: DataItem) {
            hideKeyboard()

            if (item is MemberItem) {
                val label = item.label
                // Without a group id no options sheet is shown.
                val groupId = viewModel.groupId ?: return
                // The last argument is true only when the tapped member is the signed-in user.
                val friendItem = FriendItem.FACTORY.create(item.user, false, false, item.user.id == viewModel.getCurrentUserId())
                val isOrganiser = viewModel.isCreator
                val user = item.user
                lifecycleScope.launch {
                    val permissionState = viewModel.permissionState
                    // Rows whose user has isUser get the PeopleListUser scope and the rest get
                    // PeopleListContact, with the same arguments either way.
                    val scope = if (user.isUser) UserOptionsScope.PeopleListUser(
                        friendItem,
                        isOrganiser,
                        false,
                        groupId,
                        permissionState
                    ) else UserOptionsScope.PeopleListContact(
                        friendItem,
                        isOrganiser,
                        false,
                        groupId,
                        permissionState
                    )
                    // Shown on childFragmentManager, the same manager the result listener in
                    // onCreate is registered on, so the sheet's result under requestKey reaches
                    // onBottomSheetResult.
                    this@MembersFragment.showSheetFromFragment(
                        ProfileFriendOptionsBottomSheet.newInstance(
                            scope = scope,
                            label = label
                        ),
                        childFragmentManager
                    )
                }
            }
        }

        override fun onBlockFriend(item: DataItem) {
            hideKeyboard()

            if (item is FriendItem) viewModel.blockFriend(item).observe(false)
        }

        override fun onFriendOptions(action: PersonAction, item: FriendItem) {
            hideKeyboard()

            when (action) {
                // The request needs the friend's key, which run passes as this. When the key is
                // null no request is sent and the generic error is shown instead.
                PersonAction.ADD_FRIEND -> item.friend.key?.run {
                    viewModel.friendActionRepository.addFriend(item.friend.id, this)
                        .observe(
                            false,
                            onError = { showFragmentError(it) }
                        )
                } ?: showGenericError()
                PersonAction.ACCEPT_FRIEND -> item.friend.key?.run {
                    viewModel.friendActionRepository.acceptFriendRequest(item.friend.id, this)
                        .observe(
                            false,
                            onError = { showFragmentError(it) }
                        )
                } ?: showGenericError()
                // UNFRIEND and CANCEL_REQUEST ask for confirmation first. The key check and the
                // request happen only inside the dialog's confirm callback.
                PersonAction.UNFRIEND -> DialogFactory.showRemoveFriendDialog(
                    requireContext(),
                    item.friend
                ) {
                    item.friend.key?.run {
                        viewModel.friendActionRepository.removeFriend(item.friend.id, this).observe(
                            false,
                            onError = { showFragmentError(it) }
                        )
                    } ?: showGenericError()
                }
                PersonAction.CANCEL_REQUEST -> DialogFactory.showUserConfirmDialog(
                    requireContext(),
                    item.friend.displayName
                ) {
                    item.friend.key?.run {
                        viewModel.friendActionRepository.cancelFriendRequest(item.friend.id, this).observe(
                            false,
                            onError = { showFragmentError(it) }
                        )
                    } ?: showGenericError()
                }
                else -> Unit
            }
        }

        override fun onAddMember(item: DataItem) {
            hideKeyboard()

            // A FriendItem row adds the member by sending a friend request through addMember.
            if (item is FriendItem) addMember(item)
        }

        override fun onItemClick(item: DataItem) {
            hideKeyboard()

            if (item is MemberItem) {
                // Only rows for users open a profile. Tapping a contact row does nothing.
                if (item.user.isUser) {
                    startActivity(ProfileActivity.Companion.createIntentById(requireContext(), item.user.id))
                }
            }
        }

        override fun onFollowAction(action: PersonAction, item: FriendItem) {
            hideKeyboard()

            when (action) {
                // Following runs at once, but unfollowing goes through a confirmation dialog in
                // unfollowValidation.
                PersonAction.FOLLOW -> followChanged(item)
                PersonAction.UNFOLLOW -> unfollowValidation(item)
                else -> Unit
            }
        }

        override fun onClickSyncContact() {
            // Nothing happens when contactsFragment is null. After a sync, reloadData reloads the
            // view model's data.
            contactsFragment?.syncContacts(true) {
                viewModel.reloadData()
            }
        }
    }


    override fun getSearchView(): IRLSearchView = binding.searchView

    // endregion
    // ==========================================================================================

    // ==========================================================================================
    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with this fragment as lifecycle owner, so it exists before the
        // sheet can be shown from a row. The result key passed to the lambda is not used.
        childFragmentManager.setFragmentResultListener(
            ProfileFriendOptionsBottomSheet.requestKey,
            this
        ) { result, bundle ->
            onBottomSheetResult(result, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false, because the fragment manager attaches
        // the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_members, null, false)
        // Scoped to the fragment, not to its view, so the view model outlives view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MembersViewModel::class.java)

        // Each error is shown and then cleared, so a later observer of the same LiveData does not
        // show it again.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            it?.run {
                showFragmentError(it)
                viewModel.clearError()
            }
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            // A null value counts as not loading and hides the animation.
            binding.loadingAnimation.setVisibleOrGone(it == true)
        }

        // Exposes the view model and the fragment to the layout. The lifecycle owner set below
        // lets LiveData bindings in the layout update.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setFragment(this)
        return binding.root
    }

    override fun onDetach() {
        dialog?.dismiss()
        super.onDetach()
    }

    // endregion
    // ==========================================================================================

    // ==========================================================================================
    // region listeners

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing is loaded when the fragment has no arguments.
        arguments?.let { args ->
            viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
                // A missing "groupId" reads as 0 through Bundle.getLong's default.
                viewModel.loadMembers(
                    args.getLong("groupId"),
                    args.getBoolean("isOnboarding"),
                    args.getParcelable("organization"),
                    flagScope
                ).collect {
                    // This runs on every emission, so each one builds a new adapter and search
                    // listener and restarts the empty search.
                    initAdapter()
                    initAdapterLoadStates()
                    initSearchView()
                }
            }
        }
        autoDetectError(viewModel)
        viewModel.initContactsModal()
        // Contact effects from the view model trigger the same sync path as the row's sync action.
        handleContactEffects(viewModel) { mListener.onClickSyncContact() }
    }

    override fun onDismissed2() {
        // Reloads the list whenever the options sheet is dismissed.
        groupMemberAdapter.refresh()
    }

    override fun onOptionsFailed(option: ProfileFriendOptionsResult, e: Throwable?) {
        showFragmentError(e)
    }

    override fun onRemoveMember(option: ProfileFriendOptionsResult.RemoveMemberFromGroup) {
        // The list is refreshed after a removal only when flagScope is the default.
        if (flagScope == DEFAULT_FLAG_SCOPE) groupMemberAdapter.refresh()
    }

    private fun onBottomSheetResult(result: String, bundle: Bundle) {
        // The view model receives this fragment as the listener, which is how the override methods
        // above get called.
        viewModel.handleBundleResult(viewLifecycleOwner, bundle, this)
    }

    // endregion
    // ==========================================================================================

    // ==========================================================================================
    // region private methods

    private fun searchUser(query: String, isEmpty: Boolean) {
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            // collectLatest drops work on an older page stream when a newer one arrives. isEmpty
            // tells the view model whether the query typed by the user came out blank.
            viewModel.searchMembers(query, isEmpty).collectLatest {
                groupMemberAdapter.submitData(it)
            }
        }
    }

    private fun unfollowValidation(item: FriendItem) {
        // Unfollowing requires confirmation. The unfollow request is sent only from the dialog's
        // confirm callback.
        DialogFactory.showUserConfirmDialog(requireContext(), item.friend) {
            addUnfollowChanged(item)
        }
    }

    private fun followChanged(item: FriendItem) {
        viewModel.userRepository.followUser(item.friend.id).observe(
            false,
            onError = { showFragmentError(it) }
        )
    }

    private fun addUnfollowChanged(item: FriendItem) {
        // Unlike followChanged, a successful unfollow also shows the friend's status as a toast.
        viewModel.userRepository.unfollowUser(item.friend.id).observe(
            false,
            onError = { showFragmentError(it) },
            onSuccess = { FriendToaster.showFriendStatus(requireContext(), item.friend) }
        )
    }

    private fun addMember(item: FriendItem) {
        // Success leaves the list as it is. Loading and error both refresh the adapter, and an
        // error also shows its message.
        viewModel.sendFriendRequest(item).observe(viewLifecycleOwner, Observer { result ->
            when (result.status) {
                Status.SUCCESS -> {
                }
                Status.ERROR -> {
                    showFragmentError(result.message)
                    groupMemberAdapter.refresh()
                }
                Status.LOADING -> groupMemberAdapter.refresh()
                else -> Unit
            }
        })
    }

    private fun inviteFriendToJoin(item: FriendItem) {
        hideKeyboard()
        // Each status shows its own toast. An error also shows the message and reloads the list.
        viewModel.cancelFriendRequest(item).observe(viewLifecycleOwner, Observer { result ->
            when (result.status) {
                Status.SUCCESS -> FriendToaster.showStringResource(
                    requireContext(),
                    R.string.inviting_friend_group_success
                )
                Status.LOADING -> FriendToaster.showStringResource(
                    requireContext(),
                    R.string.inviting_friend_group_message
                )
                Status.ERROR -> {
                    FriendToaster.showStringResource(
                        requireContext(),
                        R.string.inviting_friend_group_failed
                    )
                    showFragmentError(result.message)
                    groupMemberAdapter.refresh()
                }
                else -> Unit
            }
        })
    }

    /**
     * Runs only after loadMembers emits, so isCreator, requestToJoin and the current user id are
     * read from the view model as they are at that emission.
     */
    private fun initAdapter() {
        binding.membersList.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        groupMemberAdapter = GroupMemberAdapter(
            context = requireContext(),
            showFriends = flagScope.hasFlag(2),
            canManage = viewModel.isCreator,
            isViewOnly = false,
            canInvite = viewModel.requestToJoin,
            currentUserId = viewModel.getCurrentUserId(),
            isMembers = true,
            listener = mListener
        )
        // The footer's retry button calls retry on the paging adapter.
        binding.membersList.adapter = groupMemberAdapter.withLoadStateFooter(
            RetryLoadStateAdapter { groupMemberAdapter.retry() }
        )
        // The list is refreshed each time the group id changes.
        viewModel.groupIdLiveData.observe(viewLifecycleOwner) {
            groupMemberAdapter.refresh()
        }
    }

    private fun initAdapterLoadStates() {
        // Every combined load state is forwarded together with whether the adapter currently has
        // items.
        groupMemberAdapter.addLoadStateListener { combinedLoadStates ->
            viewModel.updateLoadState(
                combinedLoadStates,
                groupMemberAdapter.hasItems()
            )
        }
        // Emits once for each change in refresh state that has stopped loading. For example, the
        // refresh after the first load is dropped, and the refresh after the next search scrolls
        // the list to the top.
        val loadStates = groupMemberAdapter.loadStateFlow
            .distinctUntilChangedBy { it.refreshState }
            .filter { it.isRefreshNotLoading() }
            .drop(1) // Skip initial refresh
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            loadStates
                .collect { binding.membersList.scrollToPosition(0) }
        }
    }

    private fun initSearchView() {
        // The search view is hidden only when flagScope is exactly 8.
        binding.searchView.isVisible = flagScope != 8
        binding.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Both callbacks read the view's current query instead of their parameter, and
                // they trim it. A query of only spaces becomes "" with isEmpty true.
                val queryString = binding.searchView.query.toString().trim()
                searchUser(queryString, queryString.isEmpty())
                return true
            }
            override fun onQueryTextChange(newText: String?): Boolean {
                val queryString = binding.searchView.query.toString().trim()
                searchUser(queryString, queryString.isEmpty())
                return true
            }
        })
        // The first load passes an empty query with isEmpty false, while clearing the box later
        // passes isEmpty true, so the view model can tell the first load from a cleared search.
        searchUser("", false)
    }

    // endregion

    companion object {
        /**
         * The flagScope used when none is given. onRemoveMember refreshes the list only for this
         * value.
         */
        private const val DEFAULT_FLAG_SCOPE = 4
        /**
         * The bundle keys written here must match the ones read in onViewCreated and by flagScope.
         */
        fun newInstance(
            groupId: Long,
            isOnboarding: Boolean = false,
            organization: Organization? = null,
            flagScope: Int = DEFAULT_FLAG_SCOPE
        ): MembersFragment = MembersFragment().apply {
            arguments = Bundle().apply {
                putLong("groupId", groupId)
                putBoolean("isOnboarding", isOnboarding)
                putParcelable("organization", organization)
                putInt("flagScope", flagScope)
            }
        }
    }
}
