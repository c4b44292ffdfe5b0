/*
 * Runs the Compose screen for editing an existing group or creating a new one. Most user input is
 * relayed to EditGroupViewModel as actions, and the effects it emits are turned into dialogs,
 * bottom sheets and fragment navigation. Render collects the view model's state to draw EditGroup
 * and, in a LaunchedEffect, feeds its effects into handleEffect. Results from the photo,
 * description and location sheets and from the topics screen come back through fragment result
 * listeners registered in onViewCreated and bindView, and each is forwarded as another action. The
 * dialog field keeps the last stored alert so onDestroy can dismiss it.
 */
package co.pridalor.android.features.group.editgroup

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels

import app.ui.getErrorMessage
import app.ui.showFragmentError

import co.pridalor.android.R
import co.pridalor.android.explore.domain.entities.TopicsSources
import co.pridalor.android.explore.location.SearchLocationBottomSheet
import co.pridalor.android.explore.location.parameters.LocationParameters
import co.pridalor.android.explore.topics.TopicsFragment
import co.pridalor.android.features.createinvite.photo.dialog.PhotosBottomDialogFragment
import co.pridalor.android.features.group.editgroup.components.EditGroup
import co.pridalor.android.features.group.members.parent.MembersTabFragment
import co.pridalor.android.fragments.invite.tools.ContentInputBottomSheet
import co.pridalor.android.permission.ui.permissionsheet.GroupPermissionsFragment

import com.pridalor.ui.compose.interop.ComposeBaseFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import app.ui.common2.goToFragment
import app.ui.common2.goToFragment as openFragment
import app.ui.common2.showSheetFromFragment

import media.getMediaResult

import app.settings.api.SettingsFlows

import kotlin.reflect.KFunction0

class EditGroupFragment : ComposeBaseFragment() {

    /**
     * Falls back to an empty key when there are no arguments or no key, which is the case for
     * newCreateFlowInstance.
     */
    private val groupKey: String by lazy { arguments?.getString(ARG_GROUP_KEY) ?: "" }
    /**
     * True only for instances built by newCreateFlowInstance; newInstance leaves the flag unset,
     * so this reads false.
     */
    private val isNewGroup: Boolean by lazy { arguments?.getBoolean(ARG_IS_CREATE_FLOW) ?: false }
    /**
     * Scoped to this fragment and built through viewModelFactory, so it lives across view
     * recreation but not past the fragment.
     */
    private val viewModel by viewModels<EditGroupViewModel> { viewModelFactory }

    /**
     * Holds the delete, make-private or update-error alert, whichever was shown last; the
     * public-warning dialog is never stored here.
     */
    private var dialog: AlertDialog? = null

    @Composable
    override fun Render() {

        // Collecting as Compose state makes the screen recompose each time the view model's state
        // flow emits.
        val state by viewModel.state.collectAsState()

        // The form counts as valid exactly when state.isPublicIncomplete is false.
        EditGroup(
            imageUrl = state.imageUrl,
            name = state.name,
            isLoading = state.isLoading,
            description = state.description,
            isPublicChecked = state.isPublicChecked,
            isRequireApprovalChecked = state.isRequireApprovalChecked,
            isFormValid = !state.isPublicIncomplete,
            isPermissionsEnabled = state.isPermissionsEnabled,
            callbacks = object : SettingsFlows {
                override val onChangeName: (String) -> Unit = { name ->
                    viewModel.submitAction(EditGroupViewModel.EditGroupAction.ChangeName(name))
                }

                // The edit-photo tap submits the NavigateBack action; in handleEffect it is the
                // NavigateBack effect that opens the photo picker.
                override val onClickEditPhoto: () -> Unit = {
                    viewModel.submitAction(EditGroupViewModel.EditGroupAction.NavigateBack)
                }

                override val onClickAddDescription: () -> Unit = {
                    viewModel.submitAction(EditGroupViewModel.EditGroupAction.AddDescription)
                }

                // Closing skips the view model and goes straight to the fragment's back handling;
                // a bound function reference satisfies the KFunction0<Unit> type.
                override val onClose: KFunction0<Unit> = this@EditGroupFragment::handleBackPressed

                override val onTopicsClicked: () -> Unit = {
                    viewModel.submitAction(EditGroupViewModel.EditGroupAction.ViewTopics)
                }

                override val onMembersClicked: () -> Unit = {
                    viewModel.submitAction(EditGroupViewModel.EditGroupAction.ViewMembers)
                }

                // Deletion is confirmed locally first; DeleteGroup is only submitted from the
                // dialog's positive button.
                override val onDeleteGroupClicked: () -> Unit = {
                    showDeleteGroupDialog()
                }

                override val onRequireApprovalToJoinChanged: (Boolean) -> Unit = { isChecked ->
                    viewModel.submitAction(
                        EditGroupViewModel.EditGroupAction.RequireApprovalCheckChanged(isChecked)
                    )
                }

                override val onTogglePublic: (Boolean) -> Unit = { isChecked ->
                    viewModel.submitAction(EditGroupViewModel.EditGroupAction.TogglePublic(isChecked))
                }

                // The location tap submits the Exit action; the location sheet itself is opened
                // when the Finish effect arrives.
                override val onLocationClicked: () -> Unit = {
                    viewModel.submitAction(EditGroupViewModel.EditGroupAction.Exit)
                }

                override val onSave: () -> Unit = {
                    viewModel.submitAction(EditGroupViewModel.EditGroupAction.Submit)
                }

                override val onPermissionsClicked: () -> Unit = {
                    viewModel.submitAction(EditGroupViewModel.EditGroupAction.OpenPermissions)
                }
            },
            locationName = state.locationName,
            isNameError = state.isNameError,
            isNewGroup = state.isNewGroup
        )

        // Keyed on the view model, so collection starts once and survives recompositions, and it
        // is cancelled when Render leaves composition.
        LaunchedEffect(viewModel) {
            viewModel.effects.collect { effect ->
                handleEffect(effect)
            }
        }
    }

    private fun handleEffect(effect: EditGroupViewModel.EditGroupEffect) {
        // Effects not listed here fall into the empty else branch and are ignored.
        when (effect) {
            is EditGroupViewModel.EditGroupEffect.ShowError -> showFragmentError(effect.error)
            is EditGroupViewModel.EditGroupEffect.ShowUpdateErrorDialog -> showUpdateError(effect.error)
            is EditGroupViewModel.EditGroupEffect.NavigateToMembers ->
                goToFragment(MembersTabFragment.newInstance(effect.groupId))
            is EditGroupViewModel.EditGroupEffect.NavigateToTopics -> openFragment(
                TopicsFragment.newInstance(
                    effect.groupId,
                    TopicsSources.GROUP,
                    isNewGroup = effect.isNewGroup
                )
            )
            // The deleted group's screen is left through the back handling.
            is EditGroupViewModel.EditGroupEffect.ExitGroupChat -> handleBackPressed()
            is EditGroupViewModel.EditGroupEffect.Finish ->
                showSheetFromFragment(SearchLocationBottomSheet.create(false), childFragmentManager)
            // Opens the photo picker; its result returns through the "PhotosBottomDialogFragment"
            // listener registered in bindView.
            EditGroupViewModel.EditGroupEffect.NavigateBack -> showPhotoPicker()
            is EditGroupViewModel.EditGroupEffect.NavigateToAddDescription -> showContentInput(effect.description)
            // Making the group private needs confirmation. Only the positive button submits
            // DismissDialog (which unchecks public), and cancel submits nothing.
            EditGroupViewModel.EditGroupEffect.ShowPrivacyWarning -> showMakePrivateDialog()
            // This dialog is not assigned to the dialog field, so onDestroy does not dismiss it.
            EditGroupViewModel.EditGroupEffect.ShowPublicWarning ->
                MaterialAlertDialogBuilder(requireContext(), R.style.IRL_Dialog).setMessage(R.string.private_groups_cant_be_public).setPositiveButton(R.string.OK, null).show()
            EditGroupViewModel.EditGroupEffect.NavigateBackToGroup -> handleBackPressed()
            is EditGroupViewModel.EditGroupEffect.NavigateToPermissions ->
                showSheetFromFragment(GroupPermissionsFragment.newInstance(effect.groupId), childFragmentManager)
            else -> {}
        }
    }

    private fun showContentInput(description: String) {
        // Shown on childFragmentManager; bindView listens for its result under
        // ContentInputBottomSheet.TAG.
        showSheetFromFragment(ContentInputBottomSheet.newInstance(2, description), childFragmentManager)
    }

    private fun showDeleteGroupDialog() {
        dialog = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.IRL_Dialog_DestructiveOption
        )
            .setTitle(R.string.delete_group_title)
            .setMessage(R.string.delete_group_message)
            .setPositiveButton(R.string.yes_delete_it) { _, _ ->
                viewModel.submitAction(EditGroupViewModel.EditGroupAction.DeleteGroup)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showPhotoPicker() {
        // Shown on childFragmentManager, where bindView registered a result listener under the
        // same string used as the tag here.
        PhotosBottomDialogFragment.newInstance(null)
            .show(childFragmentManager, "PhotosBottomDialogFragment")
    }

    private fun showMakePrivateDialog() {
        dialog = MaterialAlertDialogBuilder(requireContext(), R.style.IRL_Dialog)
            .setTitle(R.string.are_you_sure)
            .setMessage(R.string.confirm_make_group_private)
            .setPositiveButton(R.string.yes) { _, _ ->
                viewModel.submitAction(EditGroupViewModel.EditGroupAction.DismissDialog)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showUpdateError(error: Throwable) {
        dialog = MaterialAlertDialogBuilder(requireContext(), R.style.IRL_Dialog)
            .setTitle(R.string.update_failed)
            .setMessage(error.getErrorMessage(requireContext()))
            .setPositiveButton(R.string.OK, null)
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The location sheet from the Finish effect is shown on childFragmentManager, so its
        // result arrives here. A missing LocationParameters parcel submits nothing.
        childFragmentManager.setFragmentResultListener("IRL_SEARCH_LOCATION_KEY", this) { requestKey, bundle ->
            val parameters = bundle.getParcelable<LocationParameters>("SEARCH_LOCATION_RESULT_DATA")

            parameters?.let {
                viewModel.submitAction(EditGroupViewModel.EditGroupAction.UpdateLocation(it))
            }
        }
        // Only whether the topic list is empty is forwarded: ["a"] gives UpdateHasTopics(true), an
        // empty list gives false, and a bundle without "TOPICS" submits nothing.
        parentFragmentManager.setFragmentResultListener(TopicsFragment.TAG, this) { _, bundle ->
            bundle.getStringArrayList("TOPICS")?.let { topics ->
                viewModel.submitAction(EditGroupViewModel.EditGroupAction.UpdateHasTopics(topics.isNotEmpty()))
            }
        }
    }

    /**
     * Initialize is submitted each time bindView runs. In the create flow it carries the fallback
     * key and isNewGroup true.
     */
    override fun bindView(view: View) {

        viewModel.submitAction(
            EditGroupViewModel.EditGroupAction.Initialize(
                groupKey,
                isNewGroup
            )
        )

        // The picked media is read from the bundle with getMediaResult and passed on unchanged as
        // SubmitImage.
        childFragmentManager.setFragmentResultListener("PhotosBottomDialogFragment", this) { _, bundle ->
            viewModel.submitAction(EditGroupViewModel.EditGroupAction.SubmitImage(bundle.getMediaResult()))
        }
        // bundle.getString returns null when "CONTENT" is absent, and that null is passed into
        // SubmitDescription as is.
        childFragmentManager.setFragmentResultListener(
            ContentInputBottomSheet.TAG,
            this
        ) { _, bundle ->
            viewModel.submitAction(EditGroupViewModel.EditGroupAction.SubmitDescription(bundle.getString("CONTENT")))
        }
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps the stored alert from outliving the fragment;
        // clearing the field drops the reference to it.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    companion object {
        private const val ARG_GROUP_KEY = "ARG_GROUP_KEY"
        private const val ARG_IS_CREATE_FLOW = "ARG_IS_CREATE_FLOW"

        /**
         * Only the group key is set, so isNewGroup reads false for this instance.
         */
        fun newInstance(groupKey: String) = EditGroupFragment().apply {
            arguments = Bundle().apply { putString(ARG_GROUP_KEY, groupKey) }
        }

        /**
         * No group key is put in the bundle, so groupKey takes its fallback and the screen starts
         * in create mode.
         */
        fun newCreateFlowInstance() = EditGroupFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_IS_CREATE_FLOW, true) }
        }
    }
}
