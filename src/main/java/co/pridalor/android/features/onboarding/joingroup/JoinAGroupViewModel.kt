/*
 * Exposes the paged group list for the join-a-group screen and presents it again each time the
 * membership state map changes.
 */
package co.pridalor.android.features.onboarding.joingroup

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.groups.ui.MembershipStateStore

class JoinAGroupViewModel(
    groupRepository: GroupRepository,
    presenter: JoinAGroupPresenter,
    membershipRepository: MembershipStateStore,
) : IRLViewModel() {

    /**
     * combine emits only after both flows have emitted once, then again when either changes. A
     * membership update re-presents the cached page without a new load.
     */
    val groupsFlow: Flow<PagingData<JoinGroupState>> = combine(
        Pager(
            config = PagingConfig(
                pageSize = 40,
                initialLoadSize = 40,
            ),
            pagingSourceFactory = { groupRepository.getExploreGroupsPagingSource() }
        ).flow.cachedIn(viewModelScope),
        membershipRepository.membershipStates.asFlow(),
    ) { page, membershipStates ->
        presenter.present(page, membershipStates)
    }

    private companion object
}
