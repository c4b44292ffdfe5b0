/*
 * Holds and edits the state of a group settings screen, either for a new group or for an existing
 * one identified by a key. Actions from the UI enter through handleAction, which either changes
 * the single EditGroupViewState in stateFlow or emits one-off EditGroupEffect values for
 * navigation and dialogs. Existing groups are filled first from the local store and then from the
 * backend. Submit creates the group when no groupId is known yet, otherwise it updates it. Create,
 * update, delete and both loads run on the IO dispatcher.
 */
package co.pridalor.android.features.group.editgroup

import android.content.Context
import co.pridalor.android.domain.usecases.CreateGroupUseCase
import co.pridalor.android.domain.usecases.LoadGroupLocalUseCase
import co.pridalor.android.domain.usecases.LoadGroupUseCase
import co.pridalor.android.explore.location.parameters.LocationParameters
import co.pridalor.android.features.createinvite.photo.dialog.PhotoSelectedResult
import com.pridalor.android.core.ui.base.BaseViewModel
import config.GroupsConfig
import dispatchers.DispatcherProvider
import groupusecases.DeleteGroupUseCase
import groupusecases.UpdateGroupUseCase
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class EditGroupViewModel(
        private val applicationContext: Context,
        private val loadGroupLocalUseCase: LoadGroupLocalUseCase,
        private val loadGroupUseCase: LoadGroupUseCase,
        private val deleteGroupUseCase: DeleteGroupUseCase,
        private val updateGroupUseCase: UpdateGroupUseCase,
        private val createGroupUseCase: CreateGroupUseCase,
        private val dispatcherProvider: DispatcherProvider,
        groupsConfig: GroupsConfig
) : BaseViewModel<EditGroupViewModel.EditGroupAction, EditGroupViewModel.EditGroupEffect, EditGroupViewModel.EditGroupViewState>() {

    /**
     * One-off events such as navigation, warnings and errors. Created with no replay or buffer, so
     * emit suspends until every current collector takes the value, and an effect emitted while
     * nothing collects is dropped.
     */
    override val effects = MutableSharedFlow<EditGroupEffect>()
    /**
     * The permissions flag is read from GroupsConfig once, at construction; every later state is a
     * copy of this one, so the flag keeps that value.
     */
    private val initialState = EditGroupViewState(
            isPermissionsEnabled = groupsConfig.isGroupPermissionsEnabled()
    )
    private val stateFlow = MutableStateFlow(initialState)
    override val state: StateFlow<EditGroupViewState> = stateFlow

    /**
     * Routes each action either to a direct state copy, to an effect, or to a private helper; the
     * suspend helpers are awaited here, so a slow create or delete finishes before this call
     * returns.
     */
    override suspend fun handleAction(action: EditGroupAction) {
        when (action) {
            is EditGroupAction.Initialize -> initializeWithGroup(action.groupKey, action.isNewGroup)
            is EditGroupAction.ChangeName -> updateName(action.name)
            EditGroupAction.ViewMembers -> {
                // Members, delete, topics and permissions all need a groupId, so before a load or
                // create has set one these actions do nothing.
                stateFlow.value.groupId?.let {
                    effects.emit(EditGroupEffect.NavigateToMembers(it))
                }
            }
            EditGroupAction.DeleteGroup -> {
                stateFlow.value.groupId?.let {
                    deleteGroup(it)
                }
            }
            EditGroupAction.ViewTopics -> {
                stateFlow.value.groupId?.let {
                    effects.emit(EditGroupEffect.NavigateToTopics(it, false))
                }
            }
            is EditGroupAction.RequireApprovalCheckChanged -> stateFlow.value = stateFlow.value.copy(
                    isRequireApprovalChecked = action.checked
            )
            EditGroupAction.Exit -> effects.emit(EditGroupEffect.Finish)
            is EditGroupAction.UpdateLocation -> updateLocation(action.locationParameters)
            is EditGroupAction.SubmitImage -> updateImage(action.imageResultData)
            is EditGroupAction.SubmitDescription -> updateDescription(action.description)
            EditGroupAction.NavigateBack -> effects.emit(EditGroupEffect.NavigateBack)
            EditGroupAction.NavigateBack -> effects.emit(EditGroupEffect.NavigateBack)
            EditGroupAction.AddDescription -> effects.emit(
                    EditGroupEffect.NavigateToAddDescription(stateFlow.value.description)
            )
            is EditGroupAction.TogglePublic -> emitPublicChange(action.isPublic)
            // Dismissing the dialog always leaves the public box unchecked, whatever state it was
            // in before.
            EditGroupAction.DismissDialog -> stateFlow.value = stateFlow.value.copy(isPublicChecked = false)
            is EditGroupAction.UpdateHasTopics ->
                stateFlow.value = stateFlow.value.copy(hasTopics = action.hasTopics)
            EditGroupAction.Submit -> submit()
            EditGroupAction.OpenPermissions -> {
                stateFlow.value.groupId?.let {
                    effects.emit(
                            EditGroupEffect.NavigateToPermissions(it))
                }
            }
        }
    }

    /**
     * Every failure is turned into a ShowError effect, whichever action caused it.
     */
    override suspend fun handleError(action: EditGroupAction, error: Throwable) {
        effects.emit(EditGroupEffect.ShowError(error))
    }

    /**
     * Only the empty string counts as an error, so a name of "  " clears isNameError; the name is
     * stored in both cases so the field keeps what was typed.
     */
    private fun updateName(name: String) {
        if (name.isEmpty()) {
            stateFlow.value = stateFlow.value.copy(name = name, isNameError = true)
        } else {
            stateFlow.value = stateFlow.value.copy(name = name, isNameError = false)
        }
    }

    private suspend fun submit() {
        // The receiver is a snapshot taken before isLoading is set, so the groupId tested here and
        // the state passed on are the values from before this submit.
        with(stateFlow.value) {
            stateFlow.value = stateFlow.value.copy(isLoading = true)
            // A first submit for a new group creates it; once createGroup stores the returned id,
            // a second submit takes the update path instead.
            if (groupId == null) {
                createGroup(this)
            } else {
                updateGroupDetails(groupId = groupId, state = this)
            }
        }
    }

    private suspend fun createGroup(state: EditGroupViewState) {
        // The call runs on the IO dispatcher and returns a Result holding the new group id or the
        // failure.
        val result = withContext(dispatcherProvider.io) {
            // The group is created with no members; title, image, description, location and the
            // approval flag come from the given state.
            createGroupUseCase.doWork(
                    CreateGroupUseCase.CreateGroupParams(
                            title = state.name,
                            membersList = emptyList(),
                            imageUrl = state.imageUrl,
                            isPublic = true,
                            description = state.description,
                            locationId = state.locationId,
                            locationName = state.locationName,
                            isRequestToJoin = state.isRequireApprovalChecked
                    )
            )
        }

        // A failed Result has no success value, so at most one of this block and the success block
        // below runs.
        result.exceptionOrNull()?.let {
            stateFlow.value = state.copy(isLoading = false)
            effects.emit(EditGroupEffect.ShowError(it))
        }
        if (result.isSuccess) {
            // A success that carries a null id is still reported as an error, with ShowError(null)
            // because no throwable exists.
            val groupId = result.getOrNull()
            if (groupId != null) {
                // Storing the new id here is what routes later actions to the existing group, for
                // example ViewMembers now emits NavigateToMembers with this id.
                stateFlow.value = state.copy(
                        groupId = groupId,
                        isLoading = false
                )
                // The true flag tells the topics screen the group was just created.
                effects.emit(EditGroupEffect.NavigateToTopics(groupId, true))
            } else {
                stateFlow.value = state.copy(isLoading = false)
                effects.emit(EditGroupEffect.ShowError(null))
            }
        }
    }

    private suspend fun deleteGroup(groupId: Long) {
        // Loading is set on the live state, and both outcomes below copy the live state again, so
        // edits made while the delete runs are kept.
        stateFlow.value = stateFlow.value.copy(isLoading = true)
        val result = withContext(dispatcherProvider.io) {
            deleteGroupUseCase.deleteGroup(groupId)
        }

        if (result.isSuccess) {
            stateFlow.value = stateFlow.value.copy(isLoading = false)
            // On success the screen is asked to leave the chat of the deleted group, identified by
            // the same id.
            effects.emit(EditGroupEffect.ExitGroupChat(groupId))
        }

        result.exceptionOrNull()?.let {
            stateFlow.value = stateFlow.value.copy(isLoading = false)
            effects.emit(EditGroupEffect.ShowError(it))
        }
    }

    /**
     * For a new group the key is not used; the screen starts as public and marked new, with no
     * groupId, so the first submit creates the group.
     */
    private suspend fun initializeWithGroup(groupKey: String, isNewGroup: Boolean) {
        when (isNewGroup) {
            true -> stateFlow.value = stateFlow.value.copy(
                    isPublicChecked = true,
                    isNewGroup = true
            )
            else -> {
                // The local copy is applied first, and the backend result then overwrites the
                // shared fields. The backend copy does not set hasTopics, so that value stays as
                // read from the local record.
                loadFromLocal(groupKey)
                refreshFromBackend(groupKey)
            }
        }
    }

    /**
     * The warning shown depends on the direction of the toggle; isPublicChecked itself is not
     * changed here.
     */
    private suspend fun emitPublicChange(isPublic: Boolean) {
        when (isPublic) {
            false -> effects.emit(EditGroupEffect.ShowPrivacyWarning)
            else -> effects.emit(EditGroupEffect.ShowPublicWarning)
        }
    }

    /**
     * Sends every editable field, including the public flag, for the group with the given id.
     */
    private suspend fun updateGroupDetails(groupId: Long, state: EditGroupViewState) {
        val result = withContext(dispatcherProvider.io) {
            updateGroupUseCase.updateGroup(
                    groupId = groupId,
                    name = state.name,
                    imageUrl = state.imageUrl,
                    description = state.description,
                    locationId = state.locationId,
                    locationName = state.locationName,
                    isRequestToJoin = state.isRequireApprovalChecked,
                    isPublic = state.isPublicChecked
            )
        }

        // A failed update shows the update error dialog rather than the generic error effect used
        // elsewhere.
        result.exceptionOrNull()?.let {
            stateFlow.value = state.copy(isLoading = false)
            effects.emit(EditGroupEffect.ShowUpdateErrorDialog(it))
        }
        if (result.isSuccess) {
            // A group created earlier on this screen (isNewGroup with a stored id) goes on to
            // topics as a new group; any other successful update returns to the group.
            if (state.isNewGroup && state.groupId != null) {
                stateFlow.value = state.copy(
                        isLoading = false
                )
                effects.emit(EditGroupEffect.NavigateToTopics(state.groupId, true))
            } else {
                effects.emit(EditGroupEffect.NavigateBackToGroup)
            }
        }
    }

    private fun updateImage(imageResult: PhotoSelectedResult?) {
        // A null result, or a selection that resolves to null, leaves the current image unchanged.
        val imageUrl = imageResult?.resolve(applicationContext)
        imageUrl?.let {
            stateFlow.value = stateFlow.value.copy(imageUrl = it)
        }
    }

    private fun updateLocation(locationParameters: LocationParameters) {
        // A description, when present, is shown in place of the name: description null and name
        // "Park" gives locationName "Park".
        stateFlow.value = stateFlow.value.copy(
                locationName = locationParameters.description ?: locationParameters.name,
                locationId = locationParameters.locationId
        )
    }

    private suspend fun loadFromLocal(groupKey: String) {
        withContext(dispatcherProvider.io) {
            // A missing local record leaves the state unchanged. Null image and description become
            // empty strings, so the incomplete check treats them as absent. hasTopics is true when
            // the record has at least one hashtag.
            loadGroupLocalUseCase.doWork(groupKey)?.let {
                stateFlow.value = stateFlow.value.copy(
                        imageUrl = it.irlGroup.imageURL ?: "",
                        name = it.irlGroup.name,
                        description = it.irlGroup.description ?: "",
                        groupId = it.irlGroup.groupId,
                        isRequireApprovalChecked = it.irlGroup.isRequestToJoin,
                        isPublicChecked = it.irlGroup.isPublic,
                        hasTopics = it.hashtags.isNotEmpty(),
                        locationName = it.irlGroup.locationName
                )
            }
        }
    }

    private suspend fun refreshFromBackend(groupKey: String) {
        withContext(dispatcherProvider.io) {
            // Same mapping as the local load, except hasTopics is not set. A null backend result
            // keeps whatever the local load produced.
            loadGroupUseCase.doWork(groupKey)?.let { group ->
                stateFlow.value = stateFlow.value.copy(
                        imageUrl = group.imageUrl ?: "",
                        name = group.name,
                        description = group.description ?: "",
                        groupId = group.id,
                        isRequireApprovalChecked = group.isRequestToJoin,
                        isPublicChecked = group.isPublic,
                        locationName = group.locationName
                )
            }
        }
    }

    /**
     * A null description, for example when the description screen returns without a value, keeps
     * the current text.
     */
    private fun updateDescription(description: String?) {
        description?.let {
            stateFlow.value = stateFlow.value.copy(description = it)
        }
    }

    /**
     * Every input the screen can send to handleAction.
     */
    sealed class EditGroupAction {
        data class ChangeName(val name: String) : EditGroupAction()
        object DeleteGroup : EditGroupAction()
        object ViewMembers : EditGroupAction()
        object ViewTopics : EditGroupAction()
        data class Initialize(val groupKey: String, val isNewGroup: Boolean) : EditGroupAction()
        object DismissDialog : EditGroupAction()
        object AddDescription : EditGroupAction()
        object NavigateBack : EditGroupAction()
        object Exit : EditGroupAction()
        object OpenPermissions : EditGroupAction()
        data class RequireApprovalCheckChanged(val checked: Boolean) : EditGroupAction()
        object Submit : EditGroupAction()
        data class SubmitDescription(val description: String?) : EditGroupAction()
        data class SubmitImage(val imageResultData: PhotoSelectedResult?) : EditGroupAction()
        data class TogglePublic(val isPublic: Boolean) : EditGroupAction()
        data class UpdateHasTopics(val hasTopics: Boolean) : EditGroupAction()
        data class UpdateLocation(val locationParameters: LocationParameters) : EditGroupAction()
    }

    /**
     * One-off outputs for the screen; they are emitted on the shared flow and never stored in the
     * state.
     */
    sealed class EditGroupEffect {
        data class ExitGroupChat(val groupId: Long) : EditGroupEffect()
        object Finish : EditGroupEffect()
        object NavigateBackToGroup : EditGroupEffect()
        data class NavigateToAddDescription(val description: String) : EditGroupEffect()
        data class NavigateToMembers(val groupId: Long) : EditGroupEffect()
        data class NavigateToPermissions(val groupId: Long) : EditGroupEffect()
        data class NavigateToTopics(val groupId: Long, val isNewGroup: Boolean) : EditGroupEffect()
        object NavigateBack : EditGroupEffect()
        data class ShowError(val error: Throwable?) : EditGroupEffect()
        object ShowPrivacyWarning : EditGroupEffect()
        object ShowPublicWarning : EditGroupEffect()
        data class ShowUpdateErrorDialog(val error: Throwable) : EditGroupEffect()
    }

    /**
     * Immutable snapshot of the form; every change replaces it with a copy. A null groupId means
     * the group has not been created or loaded yet.
     */
    data class EditGroupViewState(
            val imageUrl: String = "",
            val name: String = "",
            val description: String = "",
            val groupId: Long? = null,
            val isLoading: Boolean = false,
            val isRequireApprovalChecked: Boolean = false,
            val isPublicChecked: Boolean = false,
            val hasTopics: Boolean = false,
            val locationName: String? = null,
            val locationId: String? = null,
            val isNameError: Boolean = false,
            val isNewGroup: Boolean = false,
            val isPermissionsEnabled: Boolean = false
    ) {
        // A public group still lacks an image, a name, a description or topics
        val isPublicIncomplete: Boolean
            get() = isPublicChecked && (imageUrl.isEmpty() || name.isEmpty() || description.isEmpty() || !hasTopics)

        /**
         * Writes every field under the name State instead of the generated class name.
         */
        override fun toString(): String =
                "State(imageUrl=" + imageUrl + ", name=" + name + ", description=" + description +
                        ", groupId=" + groupId + ", isLoading=" + isLoading +
                        ", isRequireApprovalChecked=" + isRequireApprovalChecked +
                        ", isPublicChecked=" + isPublicChecked + ", hasTopics=" + hasTopics +
                        ", locationName=" + locationName + ", locationId=" + locationId +
                        ", isNameError=" + isNameError + ", isNewGroup=" + isNewGroup +
                        ", isPermissionsEnabled=" + isPermissionsEnabled + ")"
    }

}
