/*
 * Loads what a group detail screen needs. It first refreshes the current user's moderator roles
 * for the group, then loads the group itself. A group key takes precedence over the id, and the
 * group is fetched by id only during onboarding.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.features.group.groupdetail.GroupDetailScope
import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.core.domain.entity.UserRoleEntityType
import com.pridalor.core.domain.entity.UserRoleType

class GetGroupInfoUseCase(
    private val groupRepository: GroupRepository,
    private val retrieveAndSaveUserRolesUseCase: RetrieveAndSaveUserRolesUseCase,
) {

    /**
     * Both repository calls run one after the other in this suspend function, and nothing is
     * caught here, so a failure in either call propagates to the caller.
     */
    suspend operator fun invoke(groupScope: GroupDetailScope.GroupScope) {
        val groupId = groupScope.groupId
        retrieveAndSaveUserRolesUseCase.retrieveAndSave(
            entityId = groupId,
            entityType = UserRoleEntityType.GROUPS,
            roleType = UserRoleType.MODERATOR,
        )

        val groupKey = groupScope.groupKey
        // With no key and no onboarding flag, the method ends after the role refresh without a
        // group request.
        if (groupKey != null) {
            groupRepository.getGroupByKey(
                groupKey = groupKey,
            )
        } else if (groupScope.isOnboarding) {
            // Passing fromCache = false asks the repository for fresh data for this onboarding
            // load.
            groupRepository.fetchGroupData(
                groupId = groupId,
                fromCache = false,
            )
        }
    }
}
