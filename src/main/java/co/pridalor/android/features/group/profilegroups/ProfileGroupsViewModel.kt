/*
 * Paged-list view model for a user's profile groups. It supplies a local PagingSource from
 * GroupRepository and a ProfileGroupsMediator that fetches remote pages, both keyed by the scope's
 * userKey and filterProfileGroup. Join clicks arrive as JoinGroupClick actions through
 * handleAction and are sent to JoinGroupUseCase on the IO dispatcher. A failure is shown as a
 * snackbar message, while success needs no handling here.
 */
package co.pridalor.android.features.group.profilegroups

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource
import androidx.paging.RemoteMediator
import app.ui.lists.ExploreActionContract
import co.pridalor.android.features.group.JoinGroupUseCase
import co.pridalor.android.features.profile.usecase.FetchProfileGroupsUseCase
import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.util.SnackbarManager
import com.pridalor.ui.lists.DataItemListViewModel
import profile.FetchGroupsPageUseCase
import profile.ProfileGroupsPagingUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.repository.ErrorMessageMapper.toErrorMessage
import app.result.Result2 as Result

class ProfileGroupsViewModel(
    getDataItemListPagingSourceUseCase: ProfileGroupsPagingUseCase,
    snackbarManager: SnackbarManager,
    ioDispatcher: CoroutineDispatcher,
    private val joinGroupUseCase: JoinGroupUseCase,
    private val getProfileGroupsMarkerUseCase: FetchGroupsPageUseCase,
    private val fetchProfileGroupsUseCase: FetchProfileGroupsUseCase,
    private val groupRepository: GroupRepository
) : DataItemListViewModel<ProfileGroupsScope, Group>(
    getDataItemListPagingSourceUseCase,
    snackbarManager,
    ioDispatcher
) {

    /**
     * The current join status picks the order argument: NONE sends 0, and any other status sends
     * 64.
     */
    private fun joinGroup(groupId: Long, groupKey: String, joinStatus: JoinStatus) {
        val order = if (joinStatus == JoinStatus.NONE) {
            0
        } else {
            64
        }

        // Launched in viewModelScope on the IO dispatcher, so joinGroup returns at once and the
        // call is cancelled if the view model is cleared.
        viewModelScope.launch(ioDispatcher) {
            // The use case takes the key first, then the id, then the order.
            val result = joinGroupUseCase.invoke(groupKey, groupId, order)
            when (result) {
                is Result.Success<JoinStatus> -> {
                }
                is Result.Error -> snackbarManager.showMessage(
                    toErrorMessage(result.reason)
                )
            }
        }
    }

    override suspend fun handleAction(action: ExploreActionContract) {
        when (action) {
            is JoinGroupClick -> {
                // Because joinGroup starts its own coroutine, handleAction returns before the join
                // completes, and other actions fall through with no effect.
                joinGroup(
                    groupId = action.groupId,
                    groupKey = action.groupKey,
                    joinStatus = action.joinStatus
                )
            }
            else -> {
            }
        }
    }

    /**
     * Local pages are keyed by Int and read for the same scope fields the mediator is given.
     */
    override fun createPagingSource(scope: ProfileGroupsScope): PagingSource<Int, Group> {
        return groupRepository.getGroupsPaging(
            userKey = scope.userKey,
            filterProfileGroup = scope.filterProfileGroup
        )
    }

    @OptIn(androidx.paging.ExperimentalPagingApi::class)
    override suspend fun createRemoteMediator(
        scope: ProfileGroupsScope
    ): RemoteMediator<Int, Group> {
        // The mediator receives both group use cases and the IO dispatcher, which it uses to fill
        // in remote pages for this scope.
        return ProfileGroupsMediator(
            userKey = scope.userKey,
            filterProfileGroup = scope.filterProfileGroup,
            getProfileGroupsMarkerUseCase = getProfileGroupsMarkerUseCase,
            fetchProfileGroupsUseCase = fetchProfileGroupsUseCase,
            ioDispatcher = ioDispatcher
        )
    }

    /**
     * Carries exactly what joinGroup needs, and handleAction recognises it by type.
     */
    data class JoinGroupClick(
        val groupId: Long,
        val groupKey : String,
        val joinStatus: JoinStatus
    ) : ExploreActionContract
}
