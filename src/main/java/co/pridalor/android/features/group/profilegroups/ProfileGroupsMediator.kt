/*
 * Gives the shared remote-mediator base paged profile groups for one user and filter, both fixed
 * at construction. getNextMarker fetches the stored next-page marker through one use case.
 * onFetchDataItems fetches a page at the marker the base passes in, through another use case, and
 * returns the page size.
 */
package co.pridalor.android.features.group.profilegroups

import androidx.paging.LoadType
import co.pridalor.android.features.profile.usecase.FetchProfileGroupsUseCase
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.group.Group
import com.pridalor.ui.lists.DataItemRemoteMediator
import kotlinx.coroutines.CoroutineDispatcher
import profile.FetchGroupsPageUseCase

internal class ProfileGroupsMediator(
    private val userKey: String,
    private val filterProfileGroup: FilterProfileGroup,
    private val getProfileGroupsMarkerUseCase: FetchGroupsPageUseCase,
    private val fetchProfileGroupsUseCase: FetchProfileGroupsUseCase,
    private val ioDispatcher: CoroutineDispatcher
) : DataItemRemoteMediator<Group>(ioDispatcher) {
    /**
     * Returns null when the use case returns no marker record.
     */
    override suspend fun getNextMarker(): String? {
        val data: NextPageMarker? = getProfileGroupsMarkerUseCase.doWork(
            FetchGroupsPageUseCase.Params(userKey, filterProfileGroup)
        )
        return data?.marker
    }

    /**
     * For example, a REFRESH that gets 20 groups deletes the groups stored before and returns 20,
     * while an APPEND of 20 keeps the earlier groups and also returns 20.
     */
    override suspend fun onFetchDataItems(
        currentIndex: Int,
        currentMarker: String?,
        loadType: LoadType
    ): Int? {
        // Returns how many groups this page held. getOrThrow rethrows a failed fetch to the
        // mediator. Only REFRESH loads replace the stored groups.
        return fetchProfileGroupsUseCase.doWork(
            FetchProfileGroupsUseCase.FetchProfileGroupsParams.ProfileGroupsParams(
                userKey = userKey,
                filter = filterProfileGroup,
                pageMarker = currentMarker,
                shouldDeletePreviousData = loadType == LoadType.REFRESH
            )
        ).getOrThrow().size
    }
}
