/*
 * Shows another user's profile as a Compose bottom sheet and turns what the user does in it into
 * navigation, dialogs and child sheets. Loading starts in onViewCreated from the arguments set by
 * create. Render then collects the view model's events and sends each one to a private handler.
 * Child sheets are shown on childFragmentManager, and their results come back through the
 * listeners registered in onCreate. The view model handles those results, and option failures
 * return through onOptionsFailed.
 */
package co.pridalor.android.features.profile.profilepreview

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner

import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.options.user.UserOptionsScope
import co.pridalor.android.features.profile.ProfileFragment
import co.pridalor.android.features.profile.ProfileFriendOptionsBottomSheet
import co.pridalor.android.features.profile.ProfileFriendOptionsListener
import co.pridalor.android.features.profile.ProfileFriendOptionsResult
import co.pridalor.android.features.report.ReportSheet
import co.pridalor.android.features.sharing.SharePickerSheet

import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.report.ReportContext
import com.pridalor.core.model.user.Friend
import com.pridalor.core.user.UserNotFoundException
import com.pridalor.ui.compose.interop.ComposeBaseBottomSheetFragment
import com.pridalor.ui.interfaces.LoadingObservable
import app.ui.common2.DialogFactory
import app.ui.common2.goToFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import app.ui.showFragmentError

import javax.inject.Inject

import app.util.LogUtils

import app.pelratec.PelraTecView

import app.ui.common2.showSheetFromFragment

class ProfilePreviewSheet :
    ComposeBaseBottomSheetFragment(),
    LoadingObservable,
    ProfileFriendOptionsListener {

    companion object {

        private val TAG = ProfilePreviewSheet::class.java.simpleName

        /**
         * The user id and key are always stored. The group id is stored only when it is non-null,
         * so for example create(5, null) leaves group_id out and the groupId property later reads
         * null.
         */
        fun create(userId: Long, groupId: Long?, userKey: String = ""): ProfilePreviewSheet {
            val sheet = ProfilePreviewSheet()
            val bundle = Bundle()
            bundle.putLong(EXTRA_USER_ID, userId)
            bundle.putString(EXTRA_USER_KEY, userKey)
            groupId?.let { bundle.putLong(EXTRA_GROUP_ID, groupId) }
            sheet.arguments = bundle
            return sheet
        }

        const val EXTRA_USER_ID = "user_id"
        const val EXTRA_USER_KEY = "user_key"
        const val EXTRA_GROUP_ID = "group_id"
    }

    @Inject
    lateinit var toastManager: PelraTecView

    /**
     * A named reference to this fragment, used inside callbacks and passed to the share sheet as
     * its parent.
     */
    private val sheet = this
    private val viewModel: ProfilePreviewViewModel by viewModels { viewModelFactory }

    /**
     * Falls back to 0 when the sheet has no arguments.
     */
    private val userId: Long by lazy { arguments?.getLong(EXTRA_USER_ID) ?: 0 }
    /**
     * The containsKey check separates "no group" (null) from a stored id, because getLong returns
     * 0 for a missing key.
     */
    private val groupId: Long? by lazy {
        arguments?.let { if (it.containsKey(EXTRA_GROUP_ID)) it.getLong(EXTRA_GROUP_ID) else null }
    }
    private val userKey: String by lazy { arguments?.getString(EXTRA_USER_KEY) ?: "" }

    override val hostLifecycleOwner: LifecycleOwner
        get() = this

    override val hostContext: Context
        get() = requireContext()

    override fun showLoading(isShowProgress: Boolean) = showLoading()

    override fun showError(error: Throwable?) {
        showFragmentError(error)
    }

    override fun onOptionsFailed(option: ProfileFriendOptionsResult, error: Throwable?) {
        handleError(error)
    }

    @Composable
    override fun Render() {

        // The content gets a callback that closes the sheet even if state is already saved.
        ProfilePreviewContent(context = requireContext(), viewModel) {
            dismissAllowingStateLoss()
        }

        // Keyed on the view model, so events are collected once per view model instance rather
        // than on every recomposition. Events not listed below are ignored.
        LaunchedEffect(viewModel) {
            viewModel.events.collect { event ->

                when (event) {
                    is ProfilePreviewEvent.Error -> handleError(event.message)
                    is ProfilePreviewEvent.Back -> showLoading()
                    is ProfilePreviewEvent.Dismiss -> hideLoading()
                    is ProfilePreviewEvent.FriendOptions -> showOptions(event.user)
                    is ProfilePreviewEvent.FollowUser -> sendFriendRequest(event.user)
                    is ProfilePreviewEvent.AddFriend -> sendFriendRequest(event.user)
                    is ProfilePreviewEvent.DirectMessage -> openGroupDetail(event.directMessageId)
                    is ProfilePreviewEvent.CommonGroups -> showCommonGroups(event.user)
                    is ProfilePreviewEvent.MutualFriend -> showMutualFriends(event.user)
                    is ProfilePreviewEvent.ProfileUser -> openProfile(event.user.id)
                    is ProfilePreviewEvent.ShowBlockConfirmDialog -> confirmBlock(event.user)
                    is ProfilePreviewEvent.ShareProfile -> shareProfile(event.user)
                    is ProfilePreviewEvent.ReportUser -> showReport(event.user)
                    is ProfilePreviewEvent.RemoveUserFromGroup -> removeFromGroup(event.user)
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Clears any loading state before moving to the direct message screen.
     */
    private fun openGroupDetail(groupId: Long) {
        hideLoading()
        val fragment = GroupDetailFragment.newDirectMessageInstance(groupId, false)
        goToFragment(fragment)
    }

    /**
     * Every error is shown, but only UserNotFoundException closes the sheet, since there is no
     * profile left to preview. Any other error leaves the sheet open.
     */
    private fun handleError(error: Throwable?) {
        hideLoading()
        showError(error)
        if (error is UserNotFoundException) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = sheet
        // Registered in onCreate on childFragmentManager so results from the options and report
        // sheets shown below reach this fragment. The report key is ReportSheet.TAG, the same tag
        // showReport uses.
        childFragmentManager.setFragmentResultListener(ProfileFriendOptionsBottomSheet.requestKey, this) { r, b ->
            fragment.onFriendOptionsResult(r, b)
        }
        childFragmentManager.setFragmentResultListener(ReportSheet.TAG, this) { r, b ->
            fragment.onReportResult(r, b)
        }
    }

    private fun onFriendOptionsResult(result: String, bundle: Bundle) {
        // Passes this fragment as the options listener, so failures come back through
        // onOptionsFailed.
        viewModel.handleBundleResult(viewLifecycleOwner, bundle, this)
    }

    private fun onReportResult(result: String, bundle: Bundle) {
        // A missing result or a null reasonId means nothing is reported.
        val reportResult = bundle.getParcelable("RESULT_REASON_ID") as ReportSheet.ReportResult?
        if (reportResult?.reasonId != null) {
            // On success the toast uses the friend currently in the view model state. If that
            // friend is null, no toast is shown.
            subscribeWithLoading(viewModel.reportContent(reportResult.reportContext, reportResult.reasonId), false, onError = null, onSuccess = {
                viewModel.state.value.friend?.let { toastManager.showFriendReported(it) }
            })
        }
    }

    private fun showMutualFriends(friend: Friend) {
        // A friend without a key opens nothing.
        friend.key?.let { userKey ->
            val fragment = ProfileFragment.createMutualFriendsFragment(userKey, getString(R.string.mutual_friends))
            goToFragment(fragment)
        }
    }

    private fun shareProfile(friend: Friend) {
        // The share sheet is added with state loss allowed. This sheet's dialog is only hidden,
        // not dismissed, so the fragment stays alive as the share sheet's parent.
        val shateSheet = SharePickerSheet.Companion(null).newInstance(friend, false)
        shateSheet.setParentSheet(sheet)
        childFragmentManager.beginTransaction().add(shateSheet, "SHARE_SHEET").commitAllowingStateLoss()
        dialog?.hide()
    }

    private fun showReport(friend: Friend) {
        // A missing friend key is sent as an empty string.
        val reportSheet = ReportSheet.newInstance(
            ReportContext.ReportUserContext.ReportUser(friend.id, friend.key ?: "", friend.userName)
        )
        reportSheet.show(childFragmentManager, ReportSheet.TAG)
    }

    private fun confirmBlock(friend: Friend) {

        // The block action goes to the view model only from the positive button. Cancel just
        // closes the dialog.
        MaterialAlertDialogBuilder(requireContext(), R.style.IRL_Dialog_DestructiveOption)
            .setTitle(getString(R.string.block_confirm_prompt, friend.userName))
            .setMessage(R.string.block_confirm_message)
            .setPositiveButton(R.string.yes_block) { _, _ ->
                viewModel.submitAction(ProfilePreviewAction.BlockUser(friend))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showOptions(friend: Friend) {
        // The friend is wrapped as a FriendItem in profile scope. Its result is handled by
        // onFriendOptionsResult.
        val optionsSheet = ProfileFriendOptionsBottomSheet.newInstance(UserOptionsScope.ProfileScope(FriendItem.FACTORY.create(friend)), friend.displayName)
        showSheetFromFragment(optionsSheet, childFragmentManager)
    }

    private fun removeFromGroup(friend: Friend) {
        // Does nothing when the sheet was opened without a group.
        groupId?.let { groupId ->
            DialogFactory.showInviteDialog(requireContext(), friend.displayName, false) { // Confirm they want to remove the member
                // Loading is shown while the removal runs. On success a notice names the member
                // and the sheet closes. Errors are shown, and the sheet stays open.
                observeWithLoading(viewModel.removeFromGroup(groupId, friend), true, onError = {
                    sheet.showError(it)
                }, onSuccess = {
                    toastManager.showNamedNotice(friend.displayName)
                    dismissAllowingStateLoss()
                })
            }
        }
    }

    private fun showCommonGroups(friend: Friend) {

        // A friend without a key opens nothing. Otherwise it lists only the groups the two users
        // have in common.
        friend.key?.let { userKey ->
            val fragment = ProfileFragment.createProfileGroupsFragment(userKey, getString(R.string.common_groups), FilterProfileGroup.COMMON)
            goToFragment(fragment)
        }
    }

    private fun openProfile(userId: Long) {
        val fragment = ProfileFragment.newInstanceForUserId(userId)
        goToFragment(fragment)
    }

    /**
     * Both follow and add-friend events end up here. Progress is observed with loading shown.
     */
    private fun sendFriendRequest(friend: Friend) {
        viewModel.addFriend(friend.id, friend.key).observe(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts loading the profile each time the view is created, using the user id, key and
        // optional group id from the arguments.
        viewModel.submitAction(ProfilePreviewAction.Load(userId, userKey, groupId))
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Dismissal also pops the parent back stack. Any throwable from either step is logged
        // instead of crashing the app.
        try {
            super.onDismiss(dialog)
            parentFragmentManager.popBackStack()
        } catch (ex: Throwable) {
            LogUtils.error(TAG, "onDismiss", ex)
        }
    }
}
