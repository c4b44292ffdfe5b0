/*
 * Fetches one page of groups for a group id. It looks up the key for that id, settles the page
 * marker, then asks the repository to append to or replace the stored data.
 */
package co.pridalor.android.features.group.nordanex.usecase

import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.model.group.Group
import group.GroupDataSource as GetGroupKeyByIdUseCase

class FetchNordaNexUseCase(
    private val groupRepository: GroupRepository
,
    private val getGroupKeyByIdUseCase: GetGroupKeyByIdUseCase
): SuspendingWorkUseCase<FetchNordaNexUseCase.Params, List<Group>>() {

    data class Params(
        val groupId: Long,
        val limit: Int = 50,
        val pageMarker: String? = null,
        val shouldDeletePreviousData: Boolean = false
    )

    /**
     * When no marker is given, as on a refresh, one is built from the limit: limit 50 gives
     * "limit:50".
     */
    private fun resolvePageMarker(limit: Int, pageMarker: String?): String {
        return pageMarker ?: "limit:$limit"
    }

    public override suspend fun doWork(params: Params): List<Group> {
        // If the id has no key, an empty list comes back and no fetch is made.
        val groupKey = getGroupKeyByIdUseCase.getGroupName(params.groupId) ?: return emptyList()
        val pageMarker = resolvePageMarker(
            limit = params.limit,
            pageMarker = params.pageMarker
        )
        return groupRepository.fetchNordaNex(
            groupKey = groupKey,
            pageMarker = pageMarker,
            loadMore = !params.shouldDeletePreviousData
        )
    }
}
