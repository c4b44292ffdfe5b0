/*
 * Hosts the create-group screen in Compose. The view model's state flow drives the screen, and
 * each user gesture becomes an Action sent to the view model. One-off Effects coming back are
 * turned into navigation, an error display or a discard-confirmation sheet. The selected user and
 * contact ids travel in the fragment arguments as long arrays and are handed to the view model
 * when the view is bound. A chosen image comes back from a child photos bottom sheet through a
 * fragment result listener.
 */
package co.pridalor.android.features.group.creategroup

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import co.pridalor.android.features.createinvite.photo.dialog.PhotosBottomDialogFragment
import co.pridalor.android.features.group.creategroup.CreateGroupViewModel.Action
import co.pridalor.android.features.group.creategroup.CreateGroupViewModel.Effect
import co.pridalor.android.features.group.creategroup.components.CreateGroup as CreateGroupScreen
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.profile.ProfileFragment
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import app.event.ui.DiscardChangeBottomDialog
import app.ui.showFragmentError
import media.getMediaResult
import app.ui.common2.goToFragment
import app.ui.common2.showSheetFromFragment

class CreateGroupFragment : ComposeBaseFragment() {

    companion object {

        /**
         * The argument keys are shared by newInstance and the lazy readers below, so a rename must
         * change both sides together.
         */
        const val ARG_SELECTED_USERS = "ARG_SELECTED_USERS"
        const val ARG_SELECTED_CONTACTS = "ARG_SELECTED_CONTACTS"

        fun newInstance(
            selectedUserIds: List<Long>,
            selectedContactIds: List<Long>
        ): CreateGroupFragment {
            // Empty lists still produce empty arrays rather than missing keys, so the readers get
            // back an empty list either way.
            return CreateGroupFragment().apply {
                arguments = Bundle().apply {
                    putLongArray(ARG_SELECTED_USERS, selectedUserIds.toLongArray())
                    putLongArray(ARG_SELECTED_CONTACTS, selectedContactIds.toLongArray())
                }
            }
        }
    }

    /**
     * The arguments are read lazily, on first use in bindView. A missing bundle or key falls back
     * to an empty list, so initialization never sees null.
     */
    private val selectedUserIds by lazy {
        arguments?.getLongArray(ARG_SELECTED_USERS)?.toList() ?: emptyList()
    }

    private val selectedContactIds by lazy {
        arguments?.getLongArray(ARG_SELECTED_CONTACTS)?.toList() ?: emptyList()
    }

    private val viewModel: CreateGroupViewModel by viewModels { viewModelFactory }

    @Composable
    override fun Render() {
        val state by viewModel.state.collectAsState()

        CreateGroupScreen(
            isLoading = state.loading,
            users = state.users,
            imageUrl = state.imageUrl,
            name = state.name,
            isCreateEnabled = state.hasSelection(),
            onClose = {
                viewModel.submitAction(Action.Dismiss)
            },
            onSubmitName = {
                viewModel.submitAction(Action.SubmitName(it))
            },
            onRemoveUser = {
                viewModel.submitAction(Action.RemoveUser(it))
            },
            onOpenUserProfile = { userId ->
                viewModel.submitAction(Action.TapUser(userId))
            },
            onCreateGroup = {
                viewModel.submitAction(Action.CreateGroup)
            },
            onOpenAddImage = {
                showPhotosDialog()
            }
        )

        // Keyed on the view model, so effects are collected once while Render stays in
        // composition, not again on every recomposition. Collection is cancelled when the
        // composable leaves.
        LaunchedEffect(viewModel) {
            viewModel.effects.collect { effect ->
                handleEffect(effect)
            }
        }
    }

    override fun bindView(view: View) {
        // This runs on every bindView call. A rebuilt view therefore sends the same ids to the
        // view model again.
        viewModel.submitAction(Action.InitializeWithUsersAndContacts(selectedUserIds, selectedContactIds))
        // The key is the same literal used as the dialog tag in showPhotosDialog. It is registered
        // on childFragmentManager because the sheet is shown there. A result published under any
        // other key never reaches SubmitImage.
        childFragmentManager.setFragmentResultListener("PhotosBottomDialogFragment", this) { _, bundle ->
            viewModel.submitAction(Action.SubmitImage(bundle.getMediaResult()))
        }
    }

    fun handleEffect(effect: Effect) {
        // The two button effects lead to different exits. ButtonDisabled asks for confirmation
        // before leaving, while ButtonEnabled and NavigateBack leave at once.
        when (effect) {
            is Effect.ShowError -> showFragmentError(effect.error)
            Effect.NavigateBack -> handleBackPressed()
            Effect.ButtonDisabled -> showConfirmDiscardChanges()
            Effect.ButtonEnabled -> handleBackPressed()
            is Effect.NavigateToUserProfile -> navigateToProfile(effect.userId)
            is Effect.NavigateToGroupDetail -> navigateToGroupDetail(effect.groupId)
        }
    }

    private fun navigateToProfile(userId: Long) {
        goToFragment(ProfileFragment.newInstanceForUserId(userId))
    }

    private fun navigateToGroupDetail(groupId: Long) {
        goToFragment(GroupDetailFragment.newGroupInstance(groupId))
    }

    private fun showPhotosDialog() {
        PhotosBottomDialogFragment
            .newInstance(null)
            .show(childFragmentManager, "PhotosBottomDialogFragment")
    }

    private fun showConfirmDiscardChanges() {
        val dialog = DiscardChangeBottomDialog().apply {
            // Confirming discard leaves through handleBackPressed; cancelling stays.
            setListeners(this@CreateGroupFragment::handleBackPressed, {})
        }
        // The sheet is shown from this fragment, so the discard listener calls this fragment's
        // handleBackPressed.
        showSheetFromFragment(dialog)
    }
}
