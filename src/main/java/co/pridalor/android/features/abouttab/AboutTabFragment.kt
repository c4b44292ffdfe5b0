/*
 * Hosts the Compose about tab of a group screen and connects its UI events to AboutTabViewModel
 * and to navigation. Render draws AboutTabContent and routes each interaction through
 * handleInteraction. Some interactions open an activity or sheet directly. Others become view
 * model actions, and the view model answers with effects that observeEffects turns into fragments
 * or sheets. Results posted by those sheets come back through listeners set up in initialize and
 * are forwarded to the view model as completion or refresh actions.
 */
package co.pridalor.android.features.abouttab

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import co.pridalor.android.activities.ImageViewActivity
import co.pridalor.android.features.abouttab.content.AboutTabAction
import co.pridalor.android.features.abouttab.content.AboutTabContent
import co.pridalor.android.features.group.groupdetail.GroupDetailViewModel
import co.pridalor.android.features.group.members.parent.MembersTabFragment
import co.pridalor.android.features.group.access.PendingMembersFragment
import co.pridalor.android.features.group.nordanex.NordaNexDiscoverFragment
import co.pridalor.android.features.onboarding.joingroup.GroupDetailBottomSheet
import co.pridalor.android.features.people.add.AddPeopleBottomSheet
import co.pridalor.android.features.profile.ProfileActivity
import co.pridalor.android.features.profile.ProfileFriendOptionsBottomSheet
import co.pridalor.android.features.profile.ProfileFriendOptionsListener
import co.pridalor.android.features.profile.ProfileFriendOptionsResult
import co.pridalor.android.features.sharing.ShareSheet
import app.chat.getSimpleClassName
import app.theme.AppTheme
import navigation.addFragment
import app.ui.common2.showSheetFromFragment
import app.ui.common2.showSheetForBaseFragment
import com.pridalor.core.extensions.lazyLongArgument
import com.pridalor.core.extensions.parentFragmentViewModels
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AboutTabFragment : ComposeBaseFragment(), ProfileFriendOptionsListener {

    /**
     * Read from the "group_id_key" argument that newInstance writes; it falls back to 0L when the
     * argument is absent.
     */
    private val groupId by lazyLongArgument("group_id_key", 0L)
    /**
     * Tab-local state and actions, built with viewModelFactory and scoped to this fragment.
     */
    private val viewModel: AboutTabViewModel by viewModels { viewModelFactory }
    /**
     * Obtained through parentFragmentViewModels with the argument 3 rather than from this
     * fragment, so back handling and the edit call act on that view model instead of a tab-local
     * one.
     */
    private val groupDetailViewModel by parentFragmentViewModels<GroupDetailViewModel>(3) { baseViewModelFactory }

    @Composable
    override fun Render() {
        // The view model is passed in so the content can read its state, while every user event
        // comes back through the interactions lambda instead of being handled inside the
        // composable.
        AboutTabContent(
            modifier = Modifier
                .background(color = AppTheme.colors.background)
                .fillMaxHeight(),
            viewModel = viewModel,
            interactions = { interaction ->
                handleInteraction(interaction)
            }
        )
    }

    /**
     * Effect collection is started first, and then OnStart hands the view model the group id that
     * its later actions rely on.
     */
    override fun bindView(view: View) {
        observeEffects()
        viewModel.submitAction(AboutTabViewModel.AboutTabAction.OnStart(groupId))
    }

    override fun initialize() {
        super.initialize()

        // Listeners are registered here, at initialization, so they already exist when the
        // add-people, share, options or members sheets post a result.
        registerResultListeners()
    }

    override fun handleBackPressed() {
        // The parent group screen gets the first chance to consume the back press
        if (!groupDetailViewModel.onBackPressed()) {
            super.handleBackPressed()
        }
    }

    private fun handleInteraction(interaction: AboutTabAction) {
        // The when is exhaustive over AboutTabAction. Some branches act here in the fragment, such
        // as starting an activity, showing a sheet or calling the parent view model. The rest are
        // turned into AboutTabViewModel actions, whose outcome returns as an effect.
        when (interaction) {
            AboutTabAction.OnCloseClick.INSTANCE -> openShareSheet(groupId)
            AboutTabAction.OnLoadMore.INSTANCE ->
                viewModel.submitAction(
                    AboutTabViewModel.AboutTabAction.PendingRequestClick
                )
            AboutTabAction.OnShareClick.INSTANCE ->
                viewModel.submitAction(
                    AboutTabViewModel.AboutTabAction.MembersClick
                )
            AboutTabAction.OnInviteClick.INSTANCE ->
                viewModel.submitAction(
                    AboutTabViewModel.AboutTabAction.ReadMoreClick
                )
            is AboutTabAction.JoinGroup ->
                viewModel.submitAction(
                    AboutTabViewModel.AboutTabAction.JoinRelatedGroupClick(
                        interaction.groupId,
                        interaction.groupKey,
                        interaction.joinStatus
                    )
                )
            is AboutTabAction.NavigateToGroup ->
                viewModel.submitAction(
                    AboutTabViewModel.AboutTabAction.RelatedGroupSelected(
                        interaction.groupId,
                        interaction.groupKey
                    )
                )
            is AboutTabAction.OnMemberClick -> openProfile(interaction.userId)
            is AboutTabAction.OnMemberMoreOptionClick ->
                viewModel.submitAction(
                    AboutTabViewModel.AboutTabAction.MemberMoreOptionsClick(
                        interaction.user
                    )
                )
            AboutTabAction.OnBackClick.INSTANCE -> groupDetailViewModel.edit()
            is AboutTabAction.OnGroupImageClick -> openImage(interaction.imageUrl)
            AboutTabAction.OnRefresh.INSTANCE -> viewModel.submitAction(
                AboutTabViewModel.AboutTabAction.SeeAllNordaNexClick
            )
            AboutTabAction.OnRetryClick.INSTANCE -> openAddPeople()
        }
    }

    private fun registerResultListeners() {
        // Bundle.getInt yields 0 when "total_invited_param" is missing, so the completion action
        // always gets a count.
        handleResultFor("add_people_request_key", false, true) { bundle ->
            val total = bundle.getInt("total_invited_param")

            viewModel.submitAction(
                AboutTabViewModel.AboutTabAction.OnInvitePeopleCompleted(
                    total
                )
            )
        }

        // A missing "destination_share_param" is sent as an empty string instead of null.
        handleResultFor(
            "share_modal_request_key",
            false,
            false
        ) { bundle ->
            val result = bundle.getString("destination_share_param") ?: ""

            viewModel.submitAction(AboutTabViewModel.AboutTabAction.OnShareGroupCompleted(result))
        }

        // The options sheet is shown on childFragmentManager in observeEffects, so its result is
        // heard on that same manager. The whole bundle goes to the view model, together with the
        // view lifecycle owner and this fragment as listener.
        childFragmentManager.setFragmentResultListener(
            ProfileFriendOptionsBottomSheet.requestKey,
            this
        ) { _, bundle ->
            viewModel.handleBundleResult(viewLifecycleOwner, bundle, this)
        }

        // Closing the members sheet triggers the same RefreshMembers action as onDismissed below.
        handleResultFor(
            "on_members_tab_dismissed",
            true,
            true
        ) {
            viewModel.submitAction(AboutTabViewModel.AboutTabAction.RefreshMembers)
        }
    }

    private fun openImage(imageUrl: String) {
        // The image URL is passed to ImageViewActivity unchanged, and the activity starts on top
        // of the current task.
        startActivity(ImageViewActivity.Companion.newIntent(requireContext(), imageUrl))
    }

    private fun openProfile(userId: Long) {
        startActivity(ProfileActivity.Companion.createIntentById(requireContext(), userId))
    }

    private fun openMembersTab() {
        // Shown as a sheet on childFragmentManager and built with this fragment's groupId.
        showSheetFromFragment(MembersTabFragment.newInstance(groupId), childFragmentManager)
    }

    private fun openAddPeople() {
        // The sheet's simple class name serves as the fragment tag, and its result arrives under
        // "add_people_request_key".
        showSheetForBaseFragment(
            AddPeopleBottomSheet.newInstance(groupId),
            childFragmentManager,
            AddPeopleBottomSheet.getSimpleClassName()
        )
    }

    private fun openShareSheet(groupId: Long) {
        // Unlike the other sheets, this one goes on parentFragmentManager under the tag
        // "SHARE_SHEET", with this fragment as its listener.
        ShareSheet.forGroup(groupId, true).also {
            it.showWithListener(
                parentFragmentManager,
                "SHARE_SHEET",
                this
            )
        }
    }

    private fun observeEffects() {
        // Collection runs in the fragment's lifecycleScope and continues until that scope is
        // cancelled.
        lifecycleScope.launch {
            // collectLatest cancels the work for an older effect when a newer one arrives. Every
            // branch below only makes plain, non-suspending calls, so each one runs to completion.
            viewModel.effects.collectLatest { action ->
                when (action) {
                    AboutTabViewModel.AboutTabEffect.NavigateToMembers -> openMembersTab()
                    AboutTabViewModel.AboutTabEffect.NavigateToSeeAllNordaNex ->
                        addFragment(
                            this@AboutTabFragment,
                            NordaNexDiscoverFragment.newInstance(groupId)
                        )
                    is AboutTabViewModel.AboutTabEffect.NavigateToPendingRequestScreen ->
                        addFragment(
                            this@AboutTabFragment,
                            PendingMembersFragment.newInstance(groupId, action.requestCount)
                        )
                    is AboutTabViewModel.AboutTabEffect.ShowRelatedGroupInfo ->
                        showSheetFromFragment(
                            GroupDetailBottomSheet.newInstance(action.groupId, action.groupKey, false)
                        )
                    is AboutTabViewModel.AboutTabEffect.ShowMemberMoreOptions ->
                        showSheetFromFragment(
                            ProfileFriendOptionsBottomSheet.newInstance(action.scope, ""),
                            childFragmentManager
                        )
                }
            }
        }
    }

    override fun onOptionsFailed(option: ProfileFriendOptionsResult, e: Throwable?) {}

    override fun onDismissed2() {
        viewModel.submitAction(AboutTabViewModel.AboutTabAction.RefreshMembers)
    }

    companion object {
        /**
         * Writes the id under "group_id_key", the key the groupId delegate reads. A fragment made
         * without this factory sees 0L.
         */
        fun newInstance(groupId: Long): AboutTabFragment {
            val fragment = AboutTabFragment()
            val bundle = Bundle()
            bundle.putLong("group_id_key", groupId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
