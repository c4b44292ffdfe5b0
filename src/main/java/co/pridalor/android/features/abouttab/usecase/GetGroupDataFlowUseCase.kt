/*
 * Builds a live stream of About-tab data for one group by combining its permissions, its resolved
 * group item and similar groups. Nothing is emitted until each source has produced a value, and a
 * change in any source emits a new combined value.
 */
package co.pridalor.android.features.abouttab.usecase

import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.core.SubjectUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import app.util.LogUtils
import co.pridalor.android.features.abouttab.AboutTabGroupData
import permissions.PermissionRepository
import app.chat.getSimpleClassName

class GetGroupDataFlowUseCase(
    private val groupRepository: GroupRepository,
    private val permissionRepository: PermissionRepository
) : SubjectUseCase<GetGroupDataFlowUseCase.Params, AboutTabGroupData>() {

    /**
     * groupId drives the permission and group lookups, while groupKey only feeds the
     * similar-groups query.
     */
    data class Params(val groupId: Long, val groupKey: String?)

    /**
     * Repeated equal permission values are dropped, null group items are skipped, and at most
     * three similar groups are kept.
     */
    override fun createFlow(params: Params): Flow<AboutTabGroupData> = combine(
        permissionRepository.getGroupPermissionFlow(params.groupId, null).distinctUntilChanged(),
        groupRepository.observeGroup(params.groupId)
            .mapNotNull { groupRepository.getGroupItem(it, false, 5) },
        groupRepository.observeSimilarGroups(params.groupKey ?: "")
    ) { permissions, groupItem, similarGroups ->
        AboutTabGroupData(groupItem, permissions, similarGroups.take(3))

    }.catch {
        // The error is only logged, and the stream then completes without a fallback value.
        LogUtils.error(this.getSimpleClassName(), "GetGroupDataFlowUseCase", it)
    }
}
