/*
 * Compose-hosted fragment for the NordaNex discover screen. It reads a group id from its
 * arguments, asks the view model to load groups for it when the view is bound, and renders
 * NordaNexDiscoverContent against that same view model. Interactions emitted by the content come
 * back through handleInteraction, which closes the screen, forwards join clicks to the view model
 * or opens a group detail sheet. Creating it through newInstance is what puts the id in its
 * arguments.
 */
package co.pridalor.android.features.group.nordanex

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import co.pridalor.android.features.onboarding.joingroup.GroupDetailBottomSheet
import com.pridalor.core.extensions.lazyLongArgument
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import app.ui.common2.showSheetFromFragment
import app.theme.AppTheme

class NordaNexDiscoverFragment : ComposeBaseFragment() {

    companion object {
        private const val GROUP_ID_KEY: String = "group_id_key"
        fun newInstance(groupId: Long): NordaNexDiscoverFragment {
            return NordaNexDiscoverFragment().apply {
                arguments = Bundle().apply {
                    putLong(GROUP_ID_KEY, groupId)
                }
            }
        }
    }

    /**
     * Falls back to 0L when no id was stored, and that 0 is then passed to LoadGroups unchanged.
     */
    private val groupIdArg by lazyLongArgument(GROUP_ID_KEY, 0L)
    /**
     * Built with the base fragment's viewModelFactory and scoped to this fragment.
     */
    private val viewModel by viewModels<NordaNexDiscoverViewModel> { viewModelFactory }

    override fun bindView(view: View) {
        // Submitted here rather than in Render, so recomposition does not resend the load request.
        viewModel.submitAction(NordaNexDiscoverViewModel.Action.LoadGroups(groupIdArg))
    }

    private fun handleInteraction(action: GroupRelatedAction) {
        when (action) {
            // Close is matched by equality with its single INSTANCE and leaves through the
            // fragment's back handling.
            GroupRelatedAction.Close.INSTANCE -> handleBackPressed()
            is GroupRelatedAction.JoinGroup -> {
                viewModel.submitAction(
                    NordaNexDiscoverViewModel.Action.JoinRelatedGroupClick(
                        action.groupId,
                        action.groupKey,
                        action.joinStatus
                    )
                )
            }
            is GroupRelatedAction.NavigateToGroup -> {
                // The detail sheet is built for the tapped group with onboardingFlow set to false,
                // then shown from this fragment.
                val groupDetailBottomSheet = GroupDetailBottomSheet.newInstance(
                    groupId = action.groupId,
                    groupKey = action.groupKey,
                    onboardingFlow = false
                )
                showSheetFromFragment(groupDetailBottomSheet)
            }
            else -> {
                // Do nothing here
            }
        }
    }

    @Composable
    override fun Render() {
        // Every action the content emits goes to handleInteraction, where action types outside the
        // three handled ones are ignored.
        NordaNexDiscoverContent(
            modifier = Modifier
                .background(AppTheme.colors.background)
                .fillMaxSize(),
            viewModel = viewModel,
            interactions = {
                handleInteraction(it)
            }
        )
    }
}
