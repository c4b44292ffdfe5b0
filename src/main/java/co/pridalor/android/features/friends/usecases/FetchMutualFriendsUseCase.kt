package co.pridalor.android.features.friends.usecases

import app.chat.getSimpleClassName
import paging.PagingKey
import app.util.LogUtils
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.repository.FriendActionRepository
import kotlin.coroutines.cancellation.CancellationException

class FetchMutualFriendsUseCase(
    private val friendActionRepository: FriendActionRepository,
) :
    SuspendingWorkUseCase<FetchMutualFriendsUseCase.Params, List<IRLUser>>() {

        override suspend fun doWork(params: Params): List<IRLUser> {
            return try {
                // Without a page marker, the limit is sent in its place
                val pagingKey = PagingKey(
                    cursor = params.pageMarker ?: "limit:${params.limit}",
                    refresh = params.isFirstPage
                )
                friendActionRepository.fetchMutualFriends(params.userKey, pagingKey)
            } catch (thr: Throwable) {
                if (thr is CancellationException) throw thr
                // Any other failure is logged and becomes an empty list, so callers see it the same as
                // no mutual friends.
                LogUtils.error(this.getSimpleClassName(), "doWork", thr)
                emptyList()
            }
        }

    /**
     * limit is sent only when pageMarker is null; with the defaults the marker becomes "limit:20".
     */
    data class Params(
        val userKey: String,
        val limit: Int = 20,
        val pageMarker: String? = null,
        val isFirstPage: Boolean = false
    )
}
