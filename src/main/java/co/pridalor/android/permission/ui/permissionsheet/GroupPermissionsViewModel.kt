/*
 * Backs a screen that edits a group's chat permissions for one role at a time, turning UI actions
 * into new immutable State snapshots and one-shot effects. Initialize stores the group id,
 * refreshes permissions on the IO dispatcher, then starts a repository subscription for the
 * selected tab. Each emission from that subscription rebuilds the item list from the default
 * items, merged with stored chat and thread values. User edits only rewrite the list held in State
 * and enable saving. SavePermissionsAction sends the whole list as one batch and dismisses on
 * success.
 */
package co.pridalor.android.permission.ui.permissionsheet

import androidx.lifecycle.viewModelScope
import app.chat.getSimpleClassName
import app.social.UpdatePermissionPair
import app.userrole.UserRoleBatchSource
import app.util.LogUtils
import permissionstate.GroupPermissionItemState
import permissionstate.applyThreadRepliesOnly
import permissionstate.stateForChatPermission
import permissionstate.stateForThreadChatPermission
import co.pridalor.android.permission.domain.entities.PermissionEntityType
import co.pridalor.android.permission.domain.entities.UserRoleTypes
import com.pridalor.android.core.ui.base.BaseViewModel
import com.pridalor.core.extensions.count
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import permissions.PermissionRepository
import dispatchers.DispatcherProvider
import kotlin.properties.Delegates

class GroupPermissionsViewModel(
    private val permissionRepository: PermissionRepository,
    private val updateGroupPermissionsUseCase: UserRoleBatchSource,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<GroupPermissionsViewModel.GroupPermissionsAction, GroupPermissionsViewModel.GroupPermissionsEffect, GroupPermissionsViewModel.State>() {
    /**
     * Built once per instance from every GroupPermissionItem entry, all unchecked. Each
     * subscription emission maps over this fixed list, so items always keep the enum's order.
     */
    private val defaultGroupPermissionsItems: List<GroupPermissionItemState> by lazy {
        createDefaultItems()
    }

    /**
     * Set only by Initialize. Reading it earlier throws IllegalStateException because of
     * Delegates.notNull, so ChangeTab and SavePermissionsAction depend on Initialize having run
     * first.
     */
    private var groupid by Delegates.notNull<Long>()

    /**
     * These are getters rather than stored values, so they can refer to _effects and _state, which
     * are declared and initialized further down.
     */
    override val effects: SharedFlow<GroupPermissionsEffect> get() = _effects
    override val state: StateFlow<State> get() = _state

    override suspend fun handleAction(action: GroupPermissionsAction) {
        when (action) {
            is GroupPermissionsAction.Initialize -> initialize(action)
            GroupPermissionsAction.DismissAction -> _effects.emit(GroupPermissionsEffect.DismissEffect)
            is GroupPermissionsAction.ChangeTab -> {
                // The subscription updates the items on its own. The emit below only changes the
                // tab and the checkbox flag, taken from the current state.
                subscribeForGroupPermissions(action.tabPosition)
                _state.emit(
                    state.value.copy(
                        selectedTab = action.tabPosition,
                        hideAllPermissionsCheckBoxes = action.tabPosition != 0, // == 0 means Participants Tab
                    ),
                )
            }

            is GroupPermissionsAction.SavePermissionsAction -> savePermissions()
            is GroupPermissionsAction.OnPermissionChanged -> onPermissionChanged(action)
            is GroupPermissionsAction.OnThreadRepliesOnly -> {
                // when all chat permissions are disabled,
                // turn them all on first
                val shouldForceTurnAllChatOn = state.value.disableAllChatPermissions
                // When everything is disabled, every item is forced to checked before
                // applyThreadRepliesOnly. Toggling thread-replies-only from that state therefore
                // starts from a fully checked list rather than an all-unchecked one.
                val modifiableList =
                    (if (shouldForceTurnAllChatOn) state.value.groupPermissionItems.map {
                        it.copy(isChecked = true)
                    } else state.value.groupPermissionItems).toMutableList()

                applyThreadRepliesOnly(modifiableList, action.isChecked)
                // Recomputed after applyThreadRepliesOnly, which receives the mutable list and can
                // change it. An empty list counts as all disabled.
                val shouldDisableAllChatPermissions = modifiableList.all { !it.isChecked }
                _state.emit(
                    state.value.copy(
                        isSaveButtonEnabled = true,
                        isOnThreadRepliesOnly = action.isChecked,
                        disableAllChatPermissions = shouldDisableAllChatPermissions,
                        groupPermissionItems = modifiableList,
                    ),
                )
            }

            is GroupPermissionsAction.DisableAllChatPermissions -> {
                // Every item gets the inverse of the checkbox. Disabling all (true) unchecks each
                // item, and clearing it (false) checks each one.
                val modifiableList = state.value
                    .groupPermissionItems.map {
                        it.copy(isChecked = !action.isChecked)
                    }.toMutableList()
                // The current thread-replies-only flag is passed again after the list is rebuilt,
                // as the other edit paths also do.
                applyThreadRepliesOnly(modifiableList, state.value.isOnThreadRepliesOnly)
                _state.emit(
                    state.value.copy(
                        isSaveButtonEnabled = true,
                        disableAllChatPermissions = action.isChecked,
                        groupPermissionItems = modifiableList,
                    ),
                )
            }
        }
    }

    override suspend fun handleError(
        action: GroupPermissionsAction,
        error: Throwable,
    ) {
        // Loading is reset and the error is sent as a toast effect, so a failing action does not
        // leave isLoading true.
        LogUtils.error(getSimpleClassName(), "handleErrorOnAction", error)
        _state.emit(state.value.copy(isLoading = false))
        _effects.emit(GroupPermissionsEffect.ShowErrorToast(error))
    }

    /**
     * Has no replay or buffer. Emit suspends until collectors take the effect, and an effect
     * emitted with no collector is dropped.
     */
    private val _effects = MutableSharedFlow<GroupPermissionsEffect>()
    private val _state = MutableStateFlow(State())
    /**
     * Holds the one live repository collection. It is replaced each time
     * subscribeForGroupPermissions runs.
     */
    private var subscriptionJob: Job? = null

    private suspend fun initialize(action: GroupPermissionsAction.Initialize) {
        groupid = action.groupId
        // Awaited on the IO dispatcher before the subscription starts. A failure here propagates
        // out of initialize, and no subscription is made.
        withContext(dispatcherProvider.io) {
            permissionRepository.refreshGroupPermissions(groupId = groupid)
        }
        subscribeForGroupPermissions(state.value.selectedTab)
    }

    private suspend fun onPermissionChanged(action: GroupPermissionsAction.OnPermissionChanged) {
        val modifiableList = state.value.groupPermissionItems.toMutableList()
        // Items are matched by their GroupPermissionItem. The changed item must be in the list,
        // because indexOfFirst gives -1 otherwise and removeAt(-1) throws.
        val indexOfPermissionItem = modifiableList.indexOfFirst {
            it.groupPermissionItem == action.groupPermissionItem
        }
        modifiableList.removeAt(index = indexOfPermissionItem)
        val groupPermissionItemState = GroupPermissionItemState(
            groupPermissionItem = action.groupPermissionItem,
            isChecked = action.isChecked,
        )
        // Reinserted at the same index so the item keeps its position. For example, toggling the
        // third item replaces index 2 and leaves the others in order.
        modifiableList.add(indexOfPermissionItem, groupPermissionItemState)
        applyThreadRepliesOnly(modifiableList, state.value.isOnThreadRepliesOnly)
        // True when every item is unchecked, and also for an empty list. This is the same test as
        // all { !it.isChecked } in the thread-replies handler.
        val shouldDisableAllChatPermissions = modifiableList.filter { !it.isChecked }.count() == modifiableList.size
        _state.emit(
            state.value.copy(
                isSaveButtonEnabled = true,
                disableAllChatPermissions = shouldDisableAllChatPermissions,
                groupPermissionItems = modifiableList,
            ),
        )
    }

    private suspend fun savePermissions() {
        // isLoading stays true until one of the result branches below resets it.
        _state.emit(state.value.copy(isLoading = true))
        withContext(dispatcherProvider.io) {
            // Read inside the IO block, so it is the list as it stands when the work starts.
            val groupPermissionItems = state.value.groupPermissionItems
            // The flag marks the permission disabled (the request's disabled_permissions): true
            // when thread-replies-only is on or the item is unchecked.
            val batchChatList = groupPermissionItems.map { groupPermissionItem: GroupPermissionItemState ->
                UpdatePermissionPair(
                    groupPermissionItem.groupPermissionItem.chatPermission.key,
                    state.value.isOnThreadRepliesOnly ||
                        !groupPermissionItem.isChecked,
                )
            }
            // Items with no brareRioPermission are skipped. The request therefore holds all chat
            // pairs first, then only the thread pairs that exist.
            val threadBatchChatList =
                groupPermissionItems.mapNotNull { groupPermissionItem: GroupPermissionItemState ->
                    val brareRioKey =
                        groupPermissionItem.groupPermissionItem.brareRioPermission?.key ?: return@mapNotNull null
                    UpdatePermissionPair(
                        brareRioKey,
                        !groupPermissionItem.isChecked,
                    )
                }
            // Makes one batch call with the chat pairs followed by the thread pairs. Example: A is
            // checked and has a brareRioPermission, B is unchecked without one, and
            // thread-replies-only is off. The pairs are (A chat, false), (B chat, true), (A
            // thread, false), three in total. With thread-replies-only on, both chat flags become
            // true.
            val result =
                updateGroupPermissionsUseCase.updateUserRoles(groupid, batchChatList + threadBatchChatList)
            // State and effects are emitted from inside the IO context; both flow types accept
            // emits from any thread.
            result.onSuccess {
                _state.emit(state.value.copy(isLoading = false))
                _effects.emit(GroupPermissionsEffect.DismissEffect)
            }
            result.onFailure { error ->
                _state.emit(state.value.copy(isLoading = false))
                _effects.emit(GroupPermissionsEffect.ShowErrorToast(error = error))
            }
        }
    }

    private fun subscribeForGroupPermissions(selectedTab: Int) {
        // we want to always cancel the old subscription first
        subscriptionJob?.cancel()
        // Each repository emission rebuilds the whole list from the defaults, so unsaved local
        // edits are replaced whenever new data arrives. launchIn(viewModelScope) ties the
        // collection to the view model's lifetime.
        subscriptionJob = permissionRepository
            .getSupportedPermission(groupid, PermissionEntityType.GROUPS, roleForTab(selectedTab))
            .onEach { permissions ->
                val newChatPermissionsState = defaultGroupPermissionsItems.mapNotNull { defaultItem ->
                    stateForChatPermission(permissions, defaultItem.groupPermissionItem)
                }.toMutableList()

                // thread chat permission states are mapped as they are stored;
                // a chat permission then counts as enabled when its thread counterpart is checked
                val newBrareRioPermissionsState = defaultGroupPermissionsItems.mapNotNull { defaultItem ->
                    stateForThreadChatPermission(permissions, defaultItem.groupPermissionItem)
                }
                // Taken before thread values are merged in, so it reflects only stored chat
                // permissions. When no stored chat permission is checked, thread-replies-only is
                // shown as on.
                val hasNoChatChecked = newChatPermissionsState.none { it.isChecked }
                // Example: a chat item stored as unchecked whose thread counterpart is checked
                // ends up checked. An item unchecked in both lists stays unchecked.
                val finalChatPermissionsState = newChatPermissionsState.map { chatPermissionState ->
                    val updatedState = chatPermissionState.copy(
                        isChecked = isEffectivelyEnabled(chatPermissionState, newBrareRioPermissionsState),
                    )
                    updatedState
                }.toMutableList()
                applyThreadRepliesOnly(finalChatPermissionsState, hasNoChatChecked)

                // Computed after applyThreadRepliesOnly, on the list that is actually shown.
                val disabledAllChatPermissions = finalChatPermissionsState.none { it.isChecked }

                _state.emit(
                    state.value.copy(
                        isOnThreadRepliesOnly = hasNoChatChecked,
                        disableAllChatPermissions = disabledAllChatPermissions,
                        groupPermissionItems = finalChatPermissionsState,
                    ),
                )
            }.launchIn(viewModelScope)
    }

    /**
     * Returns true if the chat state is checked. Otherwise it returns the isChecked of the first
     * thread state with the same GroupPermissionItem, or false when there is none.
     */
    private fun isEffectivelyEnabled(
        chatPermissionState: GroupPermissionItemState,
        list: List<GroupPermissionItemState>,
    ): Boolean {
        if (chatPermissionState.isChecked) return true
        // check the Thread counterpart
        val threadCounterpart = list.firstOrNull { brareRioPermState ->
            brareRioPermState.groupPermissionItem == chatPermissionState.groupPermissionItem
        }
        return threadCounterpart?.isChecked ?: false
    }

    /**
     * Tab 0 maps to participants and 1 to moderators. Every other position, such as 2 or -1, maps
     * to owners.
     */
    private fun roleForTab(selectedTab: Int) =
        when (selectedTab) {
            0 -> UserRoleTypes.PARTICIPANT
            1 -> UserRoleTypes.MODERATOR
            else -> UserRoleTypes.OWNER
        }

    /**
     * An immutable snapshot; every change goes through copy and an emit on _state.
     * groupPermissionItems holds the all-unchecked default list until the first subscription
     * emission. isSaveButtonEnabled becomes true only through user edits, and subscription
     * emissions leave it unchanged.
     */
    data class State(
        val selectedTab: Int = 0,
        val isSaveButtonEnabled: Boolean = false,
        val isOnThreadRepliesOnly: Boolean = false,
        val disableAllChatPermissions: Boolean = false,
        val groupPermissionItems: List<GroupPermissionItemState> = createDefaultItems(),
        val hideAllPermissionsCheckBoxes: Boolean = false,
        val isLoading: Boolean = false,
    )

    /**
     * Inputs the UI sends to handleAction, where each subtype has exactly one branch.
     */
    sealed class GroupPermissionsAction {
        data class Initialize(
            val groupId: Long,
        ) : GroupPermissionsAction()

        object DismissAction : GroupPermissionsAction()
        data class ChangeTab(
            val tabPosition: Int,
        ) : GroupPermissionsAction()

        object SavePermissionsAction : GroupPermissionsAction()

        data class OnPermissionChanged(
            val groupPermissionItem: GroupPermissionItem,
            val isChecked: Boolean,
        ) : GroupPermissionsAction()

        data class OnThreadRepliesOnly(
            val isChecked: Boolean,
        ) : GroupPermissionsAction()

        data class DisableAllChatPermissions(
            val isChecked: Boolean,
        ) : GroupPermissionsAction()
    }

    /**
     * One-shot events delivered through the shared flow rather than held in State.
     */
    sealed class GroupPermissionsEffect {
        object DismissEffect : GroupPermissionsEffect()
        data class ShowErrorToast(
            val error: Throwable,
        ) : GroupPermissionsEffect()
    }

    companion object {

        /**
         * Creates one state per GroupPermissionItem entry, in declaration order, all unchecked.
         * Used both for the initial State and for defaultGroupPermissionsItems.
         */
        private fun createDefaultItems(): List<GroupPermissionItemState> =
            GroupPermissionItem.values().map { groupPermissionItem: GroupPermissionItem ->
                GroupPermissionItemState(
                    groupPermissionItem,
                    isChecked = false,
                )
            }
    }
}
