/*
 * Drives a create-group screen. Each incoming Action either rewrites the single State held in
 * _state or emits a one-off Effect on _effects, for navigation, errors or the submit button. The
 * member list is filled from local user and contact lookups and then trimmed by removals. The name
 * and image are set on their own and sent together with the members when the group is created,
 * with the loading flag raised in State around that call.
 */
package co.pridalor.android.features.group.creategroup

import android.content.Context
import co.pridalor.android.domain.usecases.CreateGroupUseCase
import co.pridalor.android.domain.usecases.LoadContactsLocalUseCase
import co.pridalor.android.domain.usecases.LoadUsersLocalUseCase
import co.pridalor.android.features.createinvite.photo.dialog.PhotoSelectedResult
import com.pridalor.android.core.ui.base.BaseViewModel
import com.pridalor.core.model.user.Friend
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class CreateGroupViewModel(
    private val applicationContext: Context,
    private val createGroupUseCase: CreateGroupUseCase,
    private val loadUsersLocalUseCase: LoadUsersLocalUseCase,
    private val loadContactsLocalUseCase: LoadContactsLocalUseCase
) : BaseViewModel<CreateGroupViewModel.Action, CreateGroupViewModel.Effect, CreateGroupViewModel.State>() {

    /**
     * With default settings this flow keeps no replay, so an effect emitted while nothing is
     * collecting is dropped, not delivered later.
     */
    private val _effects = MutableSharedFlow<Effect>()

    /**
     * Positional arguments follow State's field order: no users, empty imageUrl, empty name, not
     * loading.
     */
    private val initialState = State(emptyList(), "", "", false)

    private val _state = MutableStateFlow(initialState)

    override val effects: SharedFlow<Effect>
        get() = _effects

    override val state: StateFlow<State>
        get() = _state

    override suspend fun handleAction(action: Action) {
        when (action) {
            is Action.SubmitName -> _state.value = _state.value.copy(name = action.name)
            is Action.SubmitImage -> submitImage(action.imageResultData)
            is Action.InitializeWithUsersAndContacts ->
                loadUsersAndContactsFromDb(action.userIds, action.contactIds)
            is Action.RemoveUser -> removeUser(action.userId)
            Action.ValidateForm -> updateButtonState()
            Action.CreateGroup -> createGroup()
            Action.Dismiss -> navigateBack()
            is Action.TapUser -> navigateToUserProfile(action.userId)
        }
    }

    /**
     * Any error handed here reaches the screen only as a ShowError effect. State, including the
     * loading flag, is left as it is.
     */
    override suspend fun handleError(action: Action, error: Throwable) {
        _effects.emit(Effect.ShowError(error))
    }

    private fun submitImage(result: PhotoSelectedResult?) {
        // A null result, or a null from resolve, leaves the current imageUrl unchanged.
        val url = result?.resolve(applicationContext)
        url?.let {
            _state.value = _state.value.copy(imageUrl = it)
        }
    }

    private suspend fun loadUsersAndContactsFromDb(
        userIds: List<Long>,
        contactIds: List<Long>
    ) {
        // The two lookups run one after the other. The users come first in the combined list, and
        // the result replaces any earlier list instead of adding to it. Two users and one contact
        // give three entries, and duplicates are kept.
        val users = loadUsersLocalUseCase.doWork(userIds)
        val contacts = loadContactsLocalUseCase.doWork(contactIds)
        _state.value = _state.value.copy(users = users + contacts)
    }

    private fun removeUser(userId: Long) {
        // Drops every entry with that id, so an id found among both users and contacts goes
        // entirely. An unknown id leaves the contents unchanged.
        val users = _state.value.users.filter { it.id != userId }
        _state.value = _state.value.copy(users = users)
    }

    // Disabled only while both the name and the image are still empty
    private suspend fun updateButtonState() {
        // The outcome is emitted, not stored in State, so the button only reflects the latest
        // ValidateForm.
        val value = _state.value
        if (value.name.isEmpty() && value.imageUrl.isEmpty()) {
            _effects.emit(Effect.ButtonDisabled)
        } else {
            _effects.emit(Effect.ButtonEnabled)
        }
    }

    private suspend fun createGroup() {
        showLoading()
        // The snapshot is read after showLoading, so it carries loading = true. Only name, users
        // and imageUrl are taken from it.
        val value = _state.value
        createGroupUseCase.doWork(
            CreateGroupUseCase.CreateGroupParams(
                value.name,
                value.users,
                value.imageUrl,
                false
            )
        ).onSuccess { groupId ->
            hideLoading()
            // A null group id raises no navigation, and the screen stays where it is.
            groupId?.let { _effects.emit(Effect.NavigateToGroupDetail(it)) }
        }
            // A refused group (the backend's message, such as a missing name) shows as an error.
            .onFailure { _effects.emit(Effect.ShowError(it)) }
        // This runs after either branch, so the loading flag is cleared on failure as well.
        hideLoading()
    }

    private fun showLoading() {
        _state.value = _state.value.copy(loading = true)
    }

    private fun hideLoading() {
        _state.value = _state.value.copy(loading = false)
    }

    private suspend fun navigateBack() {
        _effects.emit(Effect.NavigateBack)
    }

    private suspend fun navigateToUserProfile(userId: Long) {
        _effects.emit(Effect.NavigateToUserProfile(userId))
    }

    sealed class Action {
        data class SubmitName(val name: String) : Action()
        data class SubmitImage(val imageResultData: PhotoSelectedResult?) : Action()
        data class InitializeWithUsersAndContacts(val userIds: List<Long>, val contactIds: List<Long>) : Action()
        data class RemoveUser(val userId: Long) : Action()
        object ValidateForm : Action()
        object CreateGroup : Action()
        object Dismiss : Action()
        data class TapUser(val userId: Long) : Action()
    }

    sealed class Effect {
        data class ShowError(val error: Throwable) : Effect()
        data class NavigateToGroupDetail(val groupId: Long) : Effect()
        data class NavigateToUserProfile(val userId: Long) : Effect()
        object ButtonDisabled : Effect()
        object ButtonEnabled : Effect()
        object NavigateBack : Effect()
    }

    /**
     * Field order matters, because initialState builds this positionally.
     */
    data class State(
        val users: List<Friend>,
        val imageUrl: String,
        val name: String,
        val loading: Boolean
    ) {
        /**
         * True once there is at least one member or a non-empty name. An image alone does not
         * count here, unlike in updateButtonState.
         */
        fun hasSelection(): Boolean {
            return users.isNotEmpty() || name.isNotEmpty()
        }
    }
}
