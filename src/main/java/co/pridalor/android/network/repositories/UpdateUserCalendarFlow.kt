/*
 * Sends a friend flag for one user to the friend API as a flow: it emits loading, then a single
 * result, and on a non-empty success it stores a local flag.
 */
package co.pridalor.android.network.repositories

import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import app.repository.EmptyApiResponse
import com.pridalor.core.repository.ApiResult
import com.pridalor.core.repository.Resource
import kotlinx.coroutines.flow.flow
import logging.logApiError
import app.core.RequestParams

fun updateUserCalendarFlow(
  isFriend: Boolean,
  friendId: Long,
  repository: UserRepository,
  newMutedState: Boolean,
  calendarId: Long
) = flow {
  emit(Resource.loading(null))
  val result: Resource<Unit> = try {
    val response = repository.friendApi.updateUser(
      RequestParams.calendarParams(
        friend = isFriend,
        userId = friendId
      )
    )
    when (val apiResponse = ApiResult.fromResponse(response)) {
      is ApiErrorResponse -> {
        logApiError(apiResponse)
        Resource.error(apiResponse.error, null)
      }
      is EmptyApiResponse -> Resource.success(null)
      is ApiSuccessResponse -> {
        // newMutedState is stored as the favorite flag under calendarId, not friendId. Empty or
        // error responses skip this write.
        repository.peopleDao.setFavorite(newMutedState, calendarId)
        Resource.success(Unit)
      }
    }
  } catch (t: Throwable) {
    Resource.error(t, null)
  }
  emit(result)
}
