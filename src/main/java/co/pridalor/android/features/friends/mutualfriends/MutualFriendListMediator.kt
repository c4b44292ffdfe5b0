/*
 * Supplies paging for one user's mutual friends to the shared remote mediator. It reads the stored
 * next-page marker and fetches each page through two use cases, both keyed by userKey.
 */
package co.pridalor.android.features.friends.mutualfriends

import androidx.paging.LoadType
import co.pridalor.android.features.friends.usecases.FetchMutualFriendsUseCase
import com.pridalor.core.model.user.User
import com.pridalor.ui.lists.DataItemRemoteMediator
import kotlinx.coroutines.CoroutineDispatcher
import friends.di.GetFriendsNextPageUseCase

class MutualFriendListMediator(
    private val userKey: String,
    private val getMutualFriendsMarkerUseCase: GetFriendsNextPageUseCase,
    private val fetchMutualFriendsUseCase: FetchMutualFriendsUseCase,
    private val ioDispatcher: CoroutineDispatcher
) : DataItemRemoteMediator<User>(ioDispatcher) {

    override suspend fun getNextMarker(): String? {
        // Yields null when the use case returns no result.
        return getMutualFriendsMarkerUseCase.doWork(GetFriendsNextPageUseCase.Params(userKey))
            ?.marker
    }

    override suspend fun onFetchDataItems(
        pageIndex: Int,
        pageMarker: String?,
        loadType: LoadType
    ): Int {
        // isFirstPage is true only for REFRESH loads, so append and prepend loads pass false. The
        // result is the number of users this single fetch returned.
        return fetchMutualFriendsUseCase.doWork(
            FetchMutualFriendsUseCase.Params(
                userKey = userKey,
                pageMarker = pageMarker,
                isFirstPage = loadType == LoadType.REFRESH
            )
        ).size
    }
}
