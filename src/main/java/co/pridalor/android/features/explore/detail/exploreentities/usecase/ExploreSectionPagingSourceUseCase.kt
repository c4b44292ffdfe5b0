/*
 * Turns explore-section paging items into DataItems by checking each item's runtime type and
 * calling the matching repository converter on the IO dispatcher. Items are only mapped while the
 * paging params carry an ExploreSectionEntityScope; any other scope list, or an item of an
 * unhandled type, ends in a thrown Throwable.
 */
package co.pridalor.android.features.explore.detail.exploreentities.usecase

import co.pridalor.android.features.explore.detail.exploreentities.ExploreSectionEntityScope
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.ExploreEvent
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.user.User
import com.pridalor.ui.lists.DataItemListPagingSourceUseCase
import dispatchers.DispatcherProvider
import app.social.DataItem
import kotlinx.coroutines.withContext
import app.chat.model.ExploreEventMarker

class ExploreSectionPagingSourceUseCase(
    private val groupRepository: GroupRepository,
    private val inviteRepository: InviteRepository,
    private val userRepository: UserRepository,
    private val dispatcherProvider: DispatcherProvider,
) : DataItemListPagingSourceUseCase<ExploreEventMarker>() {

    override suspend fun mapToDataItem(item: ExploreEventMarker, params: Params<ExploreEventMarker>): DataItem =
        withContext(dispatcherProvider.io()) {
            // Branches are tried in order, so an item that matches more than one checked type is
            // converted by the first match. The fallback throws a bare Throwable, which a catch on
            // Exception will not catch.
            when {
                (params.scopeList as? ExploreSectionEntityScope) != null && item is Event -> inviteRepository.toInviteItem(event = item)
                (params.scopeList as? ExploreSectionEntityScope) != null && item is ExploreEvent -> inviteRepository.toExploreItem(event = item)
                (params.scopeList as? ExploreSectionEntityScope) != null && item is Group -> groupRepository.toGroupItem(group = item)
                (params.scopeList as? ExploreSectionEntityScope) != null && item is User -> userRepository.toFriendItem(item = item)
                else -> throw Throwable("ScopeList doesn't supported")
            }
        }
}
