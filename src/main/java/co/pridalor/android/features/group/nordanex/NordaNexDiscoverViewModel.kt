/*
 * Drives a group discovery screen. Callers pass Action values to submitAction, which emits them
 * into a shared flow that the init block collects. LoadGroups looks up the group's key and hands
 * paging params to the paging use case. JoinRelatedGroupClick calls the join use case and shows
 * any error through the snackbar manager. state merges the loading counter with snackbar errors,
 * and groups replaces the paged data with an empty page whenever the counter reports loading.
 */
package co.pridalor.android.features.group.nordanex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import co.pridalor.android.features.group.JoinGroupUseCase
import co.pridalor.android.features.group.nordanex.usecase.GetNordaNexPagingSourceUseCase
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.util.ObservableLoadingCounter
import com.pridalor.core.util.SnackbarManager
import app.repository.UiError
import app.repository.ErrorMessageMapper
import group.GroupDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.result.Result2

class NordaNexDiscoverViewModel(
    private val getNordaNexPagingSourceUseCase: GetNordaNexPagingSourceUseCase,
    private val joinGroupUseCase: JoinGroupUseCase,
    private val getGroupKeyByIdUseCase: GroupDataSource,
    private val snackbarManager: SnackbarManager,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val loadingCounter = ObservableLoadingCounter()

    /**
     * Starts eagerly, so the screen reads loading = true from the default until both sources have
     * emitted at least once.
     */
    val state: StateFlow<NordaNexDiscoverViewState> = combine(
        loadingCounter.observeLoading(),
        snackbarManager.errors,
        ::NordaNexDiscoverViewState
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = NordaNexDiscoverViewState.default
    )

    /**
     * While loading is true, collectors get PagingData.empty(). Once it turns false, the latest
     * paging data comes through.
     */
    val groups: Flow<PagingData<Group>> = combine(
        flow = loadingCounter.observeLoading(),
        flow2 = getNordaNexPagingSourceUseCase.pagingData,
        transform = { loading, groups ->
            if (loading) PagingData.empty()
            else groups
        }
    )

    private val actions = MutableSharedFlow<Action>()

    init {
        viewModelScope.launch {
            // One collector for the life of viewModelScope. It handles each action in the order it
            // arrives; the handlers only launch work, so the collector never waits on I/O.
            actions.collect { action ->
                when (action) {
                    is Action.LoadGroups -> loadGroups(action.groupId)
                    is Action.JoinRelatedGroupClick -> joinGroup(action.groupId, action.groupKey, action.joinStatus)
                }
            }
        }
    }

    /**
     * Emitting from a coroutine lets UI code call this without suspending.
     */
    fun submitAction(action: Action) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    private fun joinGroup(
        groupId: Long,
        groupKey: String,
        joinStatus: JoinStatus
    ) {
        // JoinStatus.NONE maps to 0 and every other status maps to 64.
        val joinGroupStatus = if (joinStatus == JoinStatus.NONE) 0 else 64

        viewModelScope.launch(ioDispatcher) {
            when (val result = joinGroupUseCase.invoke(
                groupKey,
                groupId,
                joinGroupStatus
            )) {
                is Result2.Success<*> -> Unit // no-op
                is Result2.Error -> {
                    // Failures become a snackbar error, which then flows into state.error.
                    snackbarManager.showError(ErrorMessageMapper.toErrorMessage(result.reason))
                }
            }
        }
    }

    private fun loadGroups(groupId: Long) {
        viewModelScope.launch(ioDispatcher) {
            // A null name becomes an empty key, so paging params are still always submitted.
            val groupKey = getGroupKeyByIdUseCase.getGroupName(groupId).orEmpty()
            val params = GetNordaNexPagingSourceUseCase.Params(groupKey, groupId)
            getNordaNexPagingSourceUseCase.submitParams(params)
        }
    }

    sealed class Action {
        data class LoadGroups(val groupId: Long) : Action()
        data class JoinRelatedGroupClick(val groupId: Long, val groupKey: String, val joinStatus: JoinStatus) : Action()
    }

    data class NordaNexDiscoverViewState(
        val loading: Boolean,
        val error: UiError?
    ) {
        companion object {
            /**
             * Starts in loading with no error, matching the stateIn initial value.
             */
            val default = NordaNexDiscoverViewState(loading = true, error = null)
        }
    }
}
