/*
 * Maps explore sections to list items on the IO dispatcher. The page's scope list must be an
 * ExploreEntityScope; it supplies the requested scope and subtitle. The requested scope and the
 * section's own entity type together decide whether the item shows users, groups or events. When
 * group or event mapping gives nothing, a placeholder for an empty location is built instead. Its
 * location kind and name come from the section's location id and the location repository.
 */
package co.pridalor.android.features.explore.usecase

import app.explore.EmptyLocalExploreSection
import app.explore.ExploreSectionEntityItem
import app.social.DataItem
import co.pridalor.android.features.explore.exploreentity.ExploreEntityScope
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import location.LocationRepository
import dispatchers.DispatcherProvider
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.core.model.explore.ExploreSection
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.explore.LocationType
import com.pridalor.core.model.user.User
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.lists.DataItemListPagingSourceUseCase
import kotlinx.coroutines.withContext

class ExploreListPagingSourceUseCase(
    private val inviteRepository: InviteRepository,
    private val groupRepository: GroupRepository,
    private val locationRepository: LocationRepository,
    private val dispatcherProvider: DispatcherProvider
) : DataItemListPagingSourceUseCase<ExploreSection>() {

    override suspend fun mapToDataItem(
        entity: ExploreSection,
        params: DataItemListPagingSourceUseCase.Params<ExploreSection>
    ): DataItem = withContext(dispatcherProvider.io) {

        // Any other kind of scope list throws a plain Throwable, so no item is made.
        val scope = params.scopeList as? ExploreEntityScope ?: throw Throwable(
            "ScopeList doesn't supported"
        )

        createSection(entity, scope.exploreScope, scope.subtitle)
    }

    private suspend fun createSection(
        section: ExploreSection,
        scope: ExploreScope,
        subtitle: String?
    ): DataItem {

        // The section's raw entity type is parsed so user sections can be spotted under either
        // scope.
        val entityType = ExploreScope.fromValue(section.irlExploreSection.entityType)

        // Only GROUPS and EVENTS give filled items; any other scope gets a default
        // ExploreSectionEntityItem.
        return when (scope) {
            ExploreScope.GROUPS -> {
                // A user-typed section is always shown as friend items, even if the user list is
                // empty. It never falls back to the empty-location placeholder.
                if (ExploreScope.USERS == entityType)
                    ExploreSectionEntityItem(
                        section,
                        section.users.toFriendItems(),
                        ExploreScope.USERS,
                        subtitle
                    )
                else {
                    val groups = groupRepository.toGroupItems(section.groups)

                    // Example: scope GROUPS, a non-user section, groups mapped to an empty list
                    // and locationId "online". The result is EmptyLocalExploreSection(GROUPS,
                    // null, ONLINE).
                    if (groups.isEmpty())
                        createEmptyLocationSection(scope, section.irlExploreSection.locationId)
                    else
                        ExploreSectionEntityItem(
                            section,
                            groups,
                            ExploreScope.GROUPS,
                            subtitle
                        )
                }
            }
            ExploreScope.EVENTS -> {
                if (ExploreScope.USERS == entityType)
                    ExploreSectionEntityItem(
                        section,
                        section.users.toFriendItems(),
                        ExploreScope.USERS,
                        subtitle
                    )
                else {
                    // Events follow the same path as groups, mapped through the invite repository
                    // instead.
                    val events = inviteRepository.toExploreItems(section.events)

                    if (events.isEmpty())
                        createEmptyLocationSection(scope, section.irlExploreSection.locationId)
                    else
                        ExploreSectionEntityItem(
                            section,
                            events,
                            ExploreScope.EVENTS,
                            subtitle
                        )
                }
            }
            else -> ExploreSectionEntityItem()
        }
    }

    /**
     * Each user becomes a Friend first, then is wrapped in a FriendItem by the factory. Order is
     * kept.
     */
    private fun List<User>.toFriendItems(): List<FriendItem> = map { Friend.fromUserAccount(it) }
        .map { FriendItem.FACTORY.create(it) }

    private suspend fun createEmptyLocationSection(
        scope: ExploreScope,
        locationId: String?
    ): DataItem {

        // A null id means UNKNOWN. Either of the two online markers means ONLINE. Any other id,
        // even an empty string, is treated as an address.
        val type = when {
            locationId == null -> LocationType.UNKNOWN
            locationId == "ONLINE_LOCATION_ID" || locationId == "online" -> LocationType.ONLINE
            else -> LocationType.ADDRESS
        }

        // The name is looked up only for ADDRESS, where the id is known to be non-null, so the
        // cast holds. The name stays null if the repository finds no location.
        val locationName = if (type == LocationType.ADDRESS)
            locationRepository.getLocation(locationId as String)?.name
        else null

        return EmptyLocalExploreSection(
            scope,
            locationName,
            type
        )
    }
}
