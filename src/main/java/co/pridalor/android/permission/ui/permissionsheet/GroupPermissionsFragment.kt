/*
 * Shows a group's permission settings as a Compose bottom sheet and turns every user interaction
 * into an action for the view model. The view model's state flow drives the screen, and its
 * separate effects flow carries one-off events that dismiss the sheet or show an error. The group
 * id reaches the fragment through its arguments, and loading starts only when onViewCreated
 * submits Initialize with that id.
 */
package co.pridalor.android.permission.ui.permissionsheet

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.pridalor.core.extensions.lazyLongArgument
import com.pridalor.ui.compose.interop.ComposeBaseBottomSheetFragment
import app.ui.showFragmentError
import extensions.rememberFlowWithLifecycle

class GroupPermissionsFragment : ComposeBaseBottomSheetFragment() {
    companion object {
        /**
         * The argument key written here must match the key that lazyLongArgument reads below, or
         * the fragment gets the fallback id.
         */
        fun newInstance(groupId: Long) = GroupPermissionsFragment().apply {
            arguments = Bundle().apply {
                putLong("extra_group_id", groupId)
            }
        }
    }

    val fragment: GroupPermissionsFragment = this
    val fitToContents = true
    /**
     * Falls back to -1 when the arguments carry no group id.
     */
    private val groupId by lazyLongArgument("extra_group_id", -1)
    private val viewModel: GroupPermissionsViewModel by viewModels { viewModelFactory }
    /**
     * Each callback maps one screen event to exactly one action, so the screen talks only to this
     * interactor and never to the view model directly.
     */
    private val interactor =
        object : GroupPermissionInteractor {
            override val onBackButtonPressed: () -> Unit = {
                viewModel.submitAction(GroupPermissionsViewModel.GroupPermissionsAction.DismissAction)
            }
            override val onTabChanged: (Int) -> Unit = {
                viewModel.submitAction(GroupPermissionsViewModel.GroupPermissionsAction.ChangeTab(it))
            }
            override val onPermissionChanged: (GroupPermissionItem, Boolean) -> Unit = { groupPermission, isChecked ->
                viewModel.submitAction(
                    GroupPermissionsViewModel.GroupPermissionsAction.OnPermissionChanged(
                        groupPermission,
                        isChecked
                    )
                )
            }
            override val onDisableAllChatPermissions: (Boolean) -> Unit = {
                viewModel.submitAction(
                    GroupPermissionsViewModel.GroupPermissionsAction.DisableAllChatPermissions(
                        it
                    )
                )
            }
            override val onThreadRepliesOnly: (Boolean) -> Unit = {
                viewModel.submitAction(
                    GroupPermissionsViewModel.GroupPermissionsAction.OnThreadRepliesOnly(
                        it
                    )
                )
            }
            override val onSaveClicked: () -> Unit = {
                viewModel.submitAction(
                    GroupPermissionsViewModel.GroupPermissionsAction.SavePermissionsAction
                )
            }
        }

    @Composable
    override fun Render() {
        // An empty default State is rendered until the view model's flow first emits.
        val state by rememberFlowWithLifecycle(viewModel.state).collectAsState(
            initial = GroupPermissionsViewModel.State()
        )

        GroupPermissionsScreen(state, interactor)

        // One-off effects emitted by the view model
        LaunchedEffect(viewModel) {
            // Keyed on viewModel, so recomposition does not restart this collection; it is
            // cancelled when Render leaves composition.
            viewModel.effects.collect { effect ->
                when (effect) {
                    is GroupPermissionsViewModel.GroupPermissionsEffect.DismissEffect -> {
                        // Allowing state loss lets a late dismiss effect close the sheet even
                        // after the fragment's state has been saved.
                        dismissAllowingStateLoss()
                    }

                    is GroupPermissionsViewModel.GroupPermissionsEffect.ShowErrorToast -> {
                        showFragmentError(effect.error)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs again whenever the view is recreated, so Initialize may be submitted more than once
        // for the same group.
        viewModel.submitAction(GroupPermissionsViewModel.GroupPermissionsAction.Initialize(groupId))
    }
}
