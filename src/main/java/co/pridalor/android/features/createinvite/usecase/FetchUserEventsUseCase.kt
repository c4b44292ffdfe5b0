/*
 * Fetches one page of a user's invites from the user repository, asking it to purge existing data,
 * and wraps the returned count in a Result2. Params defaults to the first page of ten with refresh
 * on, and buildRequest turns it into the repository's page parameters, mapping limit to perPage
 * and shouldRefresh to refresh.
 */
package co.pridalor.android.features.createinvite.usecase

import app.chat.getSimpleClassName
import app.result.Result2
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.api.EventFilter
import tracking.TrackerLogger

class FetchUserEventsUseCase(
    private val userRepository: UserRepository,
    private val developerTracker: TrackerLogger
) : SuspendingWorkUseCase<FetchUserEventsUseCase.Params, Result2<Int>>() {

    override suspend fun doWork(params: Params): Result2<Int> {
        return try {
            val request = params.buildRequest()
            Result2.Success(
                userRepository.getUserInvitesSync(
                    profileIdentifier = params.userId,
                    profileGroup = params.userKey,
                    invitesFilter = params.eventFilter,
                    pageParams = request,
                    purge = true
                )
            )
        } catch (throwable: Throwable) {
            // Any throwable from building the request or the repository call is logged under this
            // class's name and returned as an error instead of being rethrown.
            developerTracker.logThrowable(
                getSimpleClassName(),
                throwable
            )
            @Suppress("UNCHECKED_CAST")
            (Result2.Error(throwable) as Result2<Int>)
        }
    }

    data class Params(
        val userKey: String,
        val userId: Long,
        val eventFilter: EventFilter,
        val page: Int = 0,
        val limit: Int = 10,
        val shouldRefresh: Boolean = true
    )

    private fun Params.buildRequest() =
        UserRepository.PageParams(
            page = page,
            perPage = limit,
            refresh = shouldRefresh
        )
}
