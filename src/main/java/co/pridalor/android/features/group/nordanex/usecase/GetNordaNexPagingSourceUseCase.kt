/*
 * Builds the Paging flow of groups for one group. The Pager reads groups by key from
 * groupDataSource, while a NordaNexRemoteMediator fills that data from the network. Each call to
 * createPagingFlow creates a new Pager and mediator.
 */
package co.pridalor.android.features.group.nordanex.usecase

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import co.pridalor.android.features.group.nordanex.mediator.NordaNexRemoteMediator
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.model.group.Group
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import usecase.PagingUseCase

class GetNordaNexPagingSourceUseCase(
    private val groupDataSource: GroupDataSource,
    private val fetchNordaNexUseCase: FetchNordaNexUseCase,
    private val ioDispatcher: CoroutineDispatcher
): PagingUseCase<GetNordaNexPagingSourceUseCase.Params, Group>() {
    data class Params(
        val groupKey: String,
        val groupId: Long,
    ) {
        /**
         * The page size of 50 is also the mediator's fetch limit and its threshold for ending
         * pagination. Placeholders are turned off.
         */
        val pagingConfig = PagingConfig(
            pageSize = 50,
            enablePlaceholders = false
        )
    }

    @OptIn(ExperimentalPagingApi::class)
    private fun createPager(params: Params) = Pager(
        config = params.pagingConfig,
        remoteMediator = NordaNexRemoteMediator(
            groupId = params.groupId,
            groupKey = params.groupKey,
            groupDataSource = groupDataSource,
            fetchNordaNexUseCase = fetchNordaNexUseCase,
            ioDispatcher = ioDispatcher
        ),
    ) { groupDataSource.pagedGroupsByName(params.groupKey) }

    override fun createPagingFlow(params: Params): Flow<PagingData<Group>> {
        return createPager(params).flow
    }
}
