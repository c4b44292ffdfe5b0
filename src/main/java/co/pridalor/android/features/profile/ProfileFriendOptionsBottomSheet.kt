/*
 * Shows the options for one person and turns the chosen option into a result for the fragment that
 * opened the sheet. The scope from the arguments goes to the sheet's own view model in onCreate.
 * The list of options is built from that scope. A tap either opens the profile, asks the view
 * model to change moderator status, or builds a ProfileFriendOptionsResult. Moderator changes come
 * back later through stateFlow. Results are sent by sendResult, which also closes the sheet.
 */
package co.pridalor.android.features.profile

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.social.DataItem
import co.pridalor.android.R
import co.pridalor.android.features.options.user.UserOptionsScope
import co.pridalor.android.view_objects.sheets.advanced.AdvancedBottomSheet
import co.pridalor.android.view_objects.sheets.advanced.AdvancedSheetItem
import kotlinx.coroutines.launch

/**
 * The options sheet for a person (friend, member, attendee, suggested user): lists the options that
 * ProfileFriendOptionsViewModel gives for the scope and hands the chosen one back to the fragment
 * that showed it, as a ProfileFriendOptionsResult under "Success", with the request key
 * [requestKey].
 */
open class ProfileFriendOptionsBottomSheet : AdvancedBottomSheet() {

    /**
     * Scoped to this sheet alone, so its state ends when the sheet is destroyed.
     */
    private val viewModel by viewModels<ProfileFriendOptionsViewModel> { baseViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before createInitialItems needs the options, so the scope is already set when
        // the list is built.
        arguments?.getParcelable<UserOptionsScope>(ARG_SCOPE)?.let { viewModel.setScope(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // This collects until the view's scope is cancelled. An error only hides the loading
            // and leaves the sheet open, so the user can choose again.
            viewModel.stateFlow.collect { state ->
                when (state) {
                    is ProfileFriendOptionsViewModel.ViewState.LoadingForModeratorUpdate -> showLoading()
                    is ProfileFriendOptionsViewModel.ViewState.ShowError -> hideLoading()
                    is ProfileFriendOptionsViewModel.ViewState.ExitOnMakeMemberAsModerator ->
                        sendResult(ProfileFriendOptionsResult.MakeAsModerator(state.friend))
                    is ProfileFriendOptionsViewModel.ViewState.ExitOnRemoveMemberAsModerator ->
                        sendResult(ProfileFriendOptionsResult.RemoveAsModerator(state.friend))
                }
            }
        }
    }

    override fun createInitialItems(): ArrayList<DataItem> = viewModel.getOptions()

    override fun onClickItem(item: AdvancedSheetItem) {
        val scope = arguments?.getParcelable<UserOptionsScope>(ARG_SCOPE)
        // A friend item is used before a contact item. If neither has a friend, the tap goes to
        // the base sheet's handling.
        val friendItem = viewModel.friendItem ?: viewModel.contactItem
        val friend = friendItem?.friend
        if (friendItem == null || friend == null) {
            super.onClickItem(item)
            return
        }
        // Without a group id, 0 is passed as the list id.
        val listId = viewModel.groupId ?: 0L
        // A null result means there is nothing to send, and the sheet just closes. The moderator
        // options return early and leave the sheet open until stateFlow sends an exit state.
        val result: ProfileFriendOptionsResult? = when (item.id) {
            R.string.view_profile -> { openProfile(friend.id); null }
            R.string.members_make_moderator -> { viewModel.setModerator(friend, true); return }
            R.string.members_remove_as_moderator -> { viewModel.setModerator(friend, false); return }
            R.string.unfriend -> ProfileFriendOptionsResult.UnfriendOption(friendItem, item)
            R.string.accept -> ProfileFriendOptionsResult.AcceptFriendOption(friendItem, item)
            R.string.reject_friend_request -> ProfileFriendOptionsResult.RejectFriendRequest(friendItem, item)
            R.string.cancel_friend_request -> ProfileFriendOptionsResult.CancelFriendRequested(friendItem, item)
            R.string.add_friend -> ProfileFriendOptionsResult.AddFriendOption(friendItem, item)
            R.string.follow -> ProfileFriendOptionsResult.FollowChanged(friendItem, item)
            R.string.unfollow -> ProfileFriendOptionsResult.UnFollowOption(friendItem, item)
            R.string.block_user_option ->
                ProfileFriendOptionsResult.BlockUserSelection(friend.id, friend.firstName, friend.userName, item)
            R.string.unblock_user_option ->
                ProfileFriendOptionsResult.UnblockUserSelection(friend.id, friend.firstName, friend.userName, item)
            // The render scope is given only for the suggested-user scope. For every other scope
            // it is null.
            R.string.report -> ProfileFriendOptionsResult.ReportUserOption(
                friend.id, friend.key, friend,
                (scope as? UserOptionsScope.SuggestedUserScope)?.renderScope, item
            )
            // A contact in a people list gets the contact removal. Every other scope gets the user
            // removal.
            R.string.remove_user_from_event_option ->
                if (scope is UserOptionsScope.PeopleListContact) {
                    ProfileFriendOptionsResult.RemoveContactFromInvite(friendItem, listId, false, item)
                } else {
                    ProfileFriendOptionsResult.RemoveUserFromInvite(friendItem, listId, false, item)
                }
            R.string.ban_user -> ProfileFriendOptionsResult.RemoveMemberFromGroup(listId, friendItem, item)
            else -> { super.onClickItem(item); return }
        }
        // Either path ends with the sheet dismissed.
        result?.let { sendResult(it) } ?: dismissAllowingStateLoss()
    }

    private fun sendResult(result: ProfileFriendOptionsResult) {
        hideLoading()
        // The listener registered for requestKey reads the result under the key "Success".
        setFragmentResult(requestKey, bundleOf("Success" to result))
        dismissAllowingStateLoss()
    }

    /**
     * Subclasses may override this to open the profile in some other way.
     */
    protected open fun openProfile(userId: Long) {
        startActivity(ProfileActivity.Companion.createIntentById(requireContext(), userId))
    }

    companion object {
        private const val ARG_SCOPE = "argScope"
        private const val ARG_TITLE = "argTitle"

        /** The one key under which every caller listens for this sheet's result. */
        const val requestKey = "ProfileFriendOptionsBottomSheet"

        @JvmStatic
        fun newInstance(scope: UserOptionsScope, label: String): ProfileFriendOptionsBottomSheet =
            ProfileFriendOptionsBottomSheet().apply {
                // The scope is put in the bundle and read back in onCreate with getParcelable.
                arguments = bundleOf(ARG_SCOPE to scope, ARG_TITLE to label)
            }
    }
}
