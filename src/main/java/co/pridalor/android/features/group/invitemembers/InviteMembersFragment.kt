/*
 * Shows a searchable, paged list of friends that the user selects to invite into a group, and then
 * moves on to a next screen that depends on the group creation type. The creation type and group
 * id come from the fragment arguments. `onViewCreated` starts the view model and then sets up
 * collectors, started through `addRepeatingJob` at STARTED, for the friend list, the selection,
 * the screen state and the navigation events. Clicking the button sends an action to the view
 * model, and its answer comes back as a navigation event that chooses the next fragment. The
 * binding and the adapter live only between `createView` and `onDestroyView`.
 */
package co.pridalor.android.features.group.invitemembers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import app.invitemembers.injection.InviteMembersFragmentArgs
import app.databinding.InviteMembersBinding
import chat.view.SearchViewHost

import co.pridalor.android.R
import co.pridalor.android.extension.handleContactEffects
import co.pridalor.android.features.createinvite.people.SelectFriendsAdapter
import co.pridalor.android.features.createinvite.people.SelectFriendsNavigator
import co.pridalor.android.features.group.creategroup.CreateGroupFragment
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.group.invitemembers.InviteMembersFragment.Companion.GroupCreationType
import co.pridalor.android.features.group.invitemembers.components.SelectedMembers

import app.ui.common2.goToFragment
import app.ui.common2.showSheetForBaseFragment
import app.ui.addChildAttachListener
import app.ui.addScrollToBottomListener
import app.ui.setLoadingLayout
import app.ui.SearchViewKt
import app.ui.showFragmentError

import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.databinding.setQueryText
import com.pridalor.ui.databinding.setVisibleOrGoneFlag
import com.pridalor.ui.fragment.BaseFragment
import com.pridalor.ui.widget.IRLSearchView

import kotlinx.coroutines.flow.collectLatest

class InviteMembersFragment : BaseFragment(), SelectFriendsNavigator, SearchViewHost {

    private var _binding: InviteMembersBinding? = null
    /**
     * Throws if used before `createView` or after `onDestroyView`, because `_binding` is null
     * outside that window.
     */
    private val binding get() = _binding!!

    /**
     * Built on the first friend list emission and cleared in `onDestroyView`, so a recreated view
     * gets a new adapter bound to the new RecyclerView.
     */
    private var friendsAdapter: SelectFriendsAdapter? = null

    /**
     * Must be assigned before `createView` runs, or reading it there throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: InviteMembersViewModel

    private val navArgs: InviteMembersFragmentArgs by navArgs()


    /**
     * Null only when the fragment has no arguments at all, and 0 when the key is absent; the value
     * is passed unchanged to `viewModel.start`.
     */
    private val groupId by lazy {
        arguments?.getLong("GROUP_ID", 0L)
    }

    /**
     * A missing key falls back to SUGGESTED, while a name that matches no constant makes `valueOf`
     * throw; `newInstance` stores `creationType.name`, so its own bundles always parse.
     */
    private val creationType by lazy {
        arguments?.getString("CREATION_TYPE")?.let { GroupCreationType.valueOf(it) } ?: GroupCreationType.SUGGESTED
    }

    /**
     * The label follows the same three-way split as `onActionClicked`, so SUGGESTED shows "create"
     * and dispatches `EditGroupDetails`.
     */
    private fun setupActionButton(type: GroupCreationType) {
        binding.nextButton.text = when (type) {
            GroupCreationType.SIMPLE_FLOW -> getString(R.string.next)
            GroupCreationType.PUBLIC_FLOW -> getString(R.string.invite)
            else -> getString(co.pridalor.android.R.string.create)
        }

        binding.nextButton.setOnClickListener { onActionClicked(type) }
    }

    /**
     * Only sends the action; the screen changes later, when `collectEffects` receives the matching
     * navigation event.
     */
    private fun onActionClicked(creationType: GroupCreationType) {
        val action = when (creationType) {
            GroupCreationType.SIMPLE_FLOW -> InviteMembersViewModel.Action.CreateGroupWithSelected
            GroupCreationType.PUBLIC_FLOW -> InviteMembersViewModel.Action.InviteAndGoToDetail
            else -> InviteMembersViewModel.Action.EditGroupDetails
        }
        viewModel.submitAction(action)
    }

    private fun loadFriends() {
        // Ten placeholder rows and the shimmer stay visible until the first list emission hides
        // the shimmer.
        binding.recyclerView.setLoadingLayout(R.layout.placeholder_people_item, 10)
        binding.mShimmer.showShimmer(true)
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            viewModel.friendsState.collectLatest { data ->
                binding.mShimmer.hideShimmer()
                // On the first emission the adapter is null, so the run block builds it, attaches
                // it to the RecyclerView and then submits the data; every later emission only
                // submits the new list.
                friendsAdapter?.submitList(data) ?: run {
                    friendsAdapter = SelectFriendsAdapter(
                        requireContext(),
                        viewModel.getSelectFriendsListener(this@InviteMembersFragment),
                        viewModel.onMultipleSelectListener(this@InviteMembersFragment),
                    )
                    binding.recyclerView.run {
                        setHasFixedSize(true)
                        adapter = friendsAdapter
                        layoutManager = LinearLayoutManager(requireContext())
                        // Asks the view model for the next page each time the list is scrolled to
                        // the bottom.
                        addScrollToBottomListener {
                            viewModel.loadMoreIfNeeded()
                        }
                        // Each row attached to the RecyclerView is reported as visible, but only
                        // when its selectable item is a `FriendItem`.
                        addChildAttachListener {
                            friendsAdapter?.getSelectableItem(it)?.let {
                                if (it is FriendItem) {
                                    viewModel.submitAction(
                                        InviteMembersViewModel.Action.OnPersonVisible(
                                            it
                                        )
                                    )
                                }
                            }
                        }
                    }
                    friendsAdapter?.submitList(data)
                }
            }
        }

        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            // Every change in selection redraws the rows; collectLatest cancels a run that
            // is still going when a newer value arrives.
            viewModel.selectionFlow.collectLatest {
                friendsAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun collectEffects() {
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            // Each event type maps to one destination: create group with the selected user and
            // contact ids, suggested group detail with the chosen people, an existing group's
            // detail, or an error message.
            viewModel.getNavigationEvents().collectLatest { navigationEffect ->
                when (navigationEffect) {
                    is InviteMembersViewModel.NavigationEvent.NavigateToCreateGroup -> {
                        openCreateGroup(
                            navigationEffect.selectedUserIds,
                            navigationEffect.selectedContactIds
                        )
                    }

                    is InviteMembersViewModel.NavigationEvent.NavigateToGroupDetailEdit -> {
                        navigateToGroupDetail(navigationEffect.selectedUsersAndContacts)
                    }

                    is InviteMembersViewModel.NavigationEvent.NavigateToGroupDetail ->
                        goToFragment(
                            fragment = GroupDetailFragment.newGroupInstance(
                                groupId = navigationEffect.groupId
                            )
                        )

                    is InviteMembersViewModel.NavigationEvent.ShowError -> showFragmentError(navigationEffect.error)
                }
            }
        }
    }

    private fun collectState() {
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            // The chip row and its divider show or hide together, and clicking a chip opens the
            // sheet of selected members.
            viewModel.state.collectLatest { vs ->
                binding.memberChipDivider.setVisibleOrGoneFlag(vs.isMemberChipShown)
                binding.memberChips.setVisibleOrGoneFlag(vs.isMemberChipShown)
                binding.memberChips.setContent {
                    SelectedMembers(
                        members = vs.selectedMembers,
                        count = vs.moreCount,
                        onClick = this@InviteMembersFragment::showSelectedUserSheet
                    )
                }
                // In SUGGESTED mode, an empty selection disables the button; for SIMPLE_FLOW or
                // PUBLIC_FLOW the button stays enabled even with zero selected.
                binding.nextButton.isEnabled =
                    !creationType.isSuggested() || vs.selectedMembers.isNotEmpty()
            }
        }
    }

    private fun openCreateGroup(selectedUserIds: List<Long>, contactIds: List<Long>) {
        goToFragment(
            fragment = CreateGroupFragment.newInstance(selectedUserIds, contactIds)
        )
    }

    /**
     * The suggested id and notification flag come from the navigation args rather than from the
     * event, and the selected people are passed on as an array.
     */
    fun navigateToGroupDetail(
        selectedUsersAndContacts: ArrayList<Friend>,
    ) {
        goToFragment(
            fragment = GroupDetailFragment.newSuggestedInstance(
                suggestedId = navArgs.suggestedId,
                invitedMembers = selectedUsersAndContacts.toTypedArray(),
                isSuggestedFromNotif = navArgs.isSuggestedFromNotif
            ),
            tag = "GroupDetailFragment"
        )
    }

    /**
     * Hosted by `childFragmentManager`, so the sheet is tied to this fragment.
     */
    fun showSelectedUserSheet() {
        showSheetForBaseFragment(
            sheet = InviteMembersSelectedFragment.newInstance(),
            manager = childFragmentManager,
            tag = InviteMembersSelectedFragment.getLogTag()
        )
    }

    /**
     * Runs the base back handling first and then clears the selection in the view model.
     */
    override fun handleBackPressed() {
        super.handleBackPressed()
        viewModel.cleanSelection()
    }


    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without a parent; the returned root is attached by the caller.
        _binding = InviteMembersBinding.inflate(inflater, null, false)
        // The view model is scoped to this fragment and built by `viewModelFactory`.
        viewModel = ViewModelProvider(this, viewModelFactory).get(InviteMembersViewModel::class.java)
        autoDetectError(viewModel)
        return binding.root
    }

    /**
     * Drops both view-bound references so nothing holds the destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        friendsAdapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters here: the view model is started before any collector is set up.
        viewModel.initContactsModal()
        handleContactEffects(viewModel) {
            viewModel.onClickSyncContact(this@InviteMembersFragment)
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            showFragmentError(it)
        }

        // `groupId` may be null here when the fragment has no arguments.
        viewModel.start(false, creationType, groupId = groupId)

        with(binding) {
            searchView.run {
                // Restores the view model's query into the field, then writes every later edit
                // back to the view model.
                setQueryText(viewModel.query)
                SearchViewKt.setOnQueryChangeListener(this) {
                    viewModel.query = it
                }
            }

            // Only PUBLIC_FLOW swaps in the back arrow; the other types keep the toolbar's own
            // icon.
            if (creationType == GroupCreationType.PUBLIC_FLOW) {
                toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_back)
            }

            // Preselected ids from the arguments are applied before the list collectors start; a
            // missing array arrives as null.
            viewModel.selectFriends(navArgs.selectedUserIds?.toList(), navArgs.suggestedId)
            loadFriends()
            setupActionButton(creationType)
            collectState()
            collectEffects()
        }
    }

    fun hasCustomToolbar(): Boolean = true

    fun asFragment(): Fragment = this

    // Nothing to do on this screen.
    fun onViewClicked(view: View) {}

    // Nothing to do on this screen.
    fun onDismiss() {}

    // Nothing to do on this screen.
    fun onItemSelected(item: Any?) {}

    /**
     * Reads the binding, so it is valid only while the view exists.
     */
    override fun getSearchView(): IRLSearchView = binding.searchView

    // Nothing to do on this screen.
    fun onCancel() {}

    companion object {

        /**
         * The `GROUP_ID` and `CREATION_TYPE` keys are the ones the lazy properties read; the
         * camelCase keys sit in the same bundle that `navArgs` is built from.
         */
        fun newInstance(
            suggestedId: Long = 0L, groupId: Long = 0L,
            selectedUserIds: LongArray? = null,
            isSuggestedFromNotif: Boolean = false,
            creationType: GroupCreationType = GroupCreationType.SUGGESTED,
        ): InviteMembersFragment =
            InviteMembersFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isOnboarding", false)
                    putBoolean("isSuggestedFromNotif", isSuggestedFromNotif)
                    putLong("GROUP_ID", groupId)
                    putLong("suggestedId", suggestedId)
                    putString("CREATION_TYPE", creationType.name)

                    // The key is left out when no ids are given, rather than being stored as null.
                    if (selectedUserIds != null) {
                        putLongArray("selectedUserIds", selectedUserIds)
                    }
                }
            }

        /**
         * Picks the button label, the submitted action and the toolbar icon; `isSuggested` decides
         * whether an empty selection disables the button.
         */
        enum class GroupCreationType {
            SUGGESTED, SIMPLE_FLOW, PUBLIC_FLOW;

            fun isSuggested() = this == SUGGESTED
        }
    }
}
