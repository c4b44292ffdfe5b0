/*
 * Toggles a calendar subscription to a friend as a flow. After a loading emission, it reads the
 * local following state and unsubscribes or subscribes to match. On a non-empty success, it writes
 * a mute flag and emits the whole local people list.
 */
package co.pridalor.android.network.repositories

import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import app.repository.EmptyApiResponse
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.repository.ApiResult
import com.pridalor.core.repository.Resource
import kotlinx.coroutines.flow.flow
import logging.logApiError
import app.core.RequestParams
import kotlin.jvm.internal.Ref

/**
 * isFollowing is written for the caller to read, and it holds the state from before the toggle;
 * muted is read only on success.
 */
fun updateSubscribeFlow(
  isFollowing: Ref.BooleanRef,
  repository: UserRepository,
  friendId: Long,
  mutedUserId: Long,
  muted: Ref.BooleanRef
) = flow {
  emit(Resource.loading(null))
  val result: Resource<List<IRLUser>> = try {
    isFollowing.element = repository.peopleDao.isFollowing(friendId)
    val response = if (isFollowing.element) {
      repository.userApi.unsubscribeFromCalendar(friendId)
    } else {
      repository.userApi.subscribeToCalendars(RequestParams.userIdsParams(listOf(friendId)))
    }
    when (val apiResponse = ApiResult.fromResponse(response)) {
      is ApiErrorResponse -> {
        logApiError(apiResponse)
        Resource.error(apiResponse.error, null)
      }
      is EmptyApiResponse -> {
        Resource.success(null)
      }
      is ApiSuccessResponse -> {
        // The mute flag is keyed by mutedUserId, not friendId, and is written only after a
        // non-empty success, so errors and empty replies leave it untouched.
        repository.peopleDao.setMuted(friendId = mutedUserId, muted = muted.element)
        Resource.success(repository.peopleDao.allPeople())
      }
    }
  } catch (t: Throwable) {
    Resource.error(t, null)
  }
  emit(result)
}
