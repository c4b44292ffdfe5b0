package co.pridalor.android.features.abouttab.usecase

import co.pridalor.android.features.group.groupdetail.GroupDetailScope
import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.core.UseCase
import com.pridalor.uimodel.ViewMode

class FetchGroupDataUseCase(
    private val groupRepository: co.pridalor.android.network.repositories.GroupRepository,
) : UseCase<FetchGroupDataUseCase.Params>() {
    data class Params(
        val groupId: Long,
    )

    override suspend fun doWork(
        params: Params,
    ) {
        /**
         * Both fetches share this one scope, built from params.groupId.
         */
        GroupDetailScope.GroupScope(params.groupId, null, false, null, ViewMode.DETAIL).also {
            // Runs first. If it throws, the events fetch is skipped, because the calls run one
            // after the other.
            groupRepository.fetchGroupData(it.groupId, false)
            groupRepository.getGroupEvents(it.groupId)
        }
    }
}
