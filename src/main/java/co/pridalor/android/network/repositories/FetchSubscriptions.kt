/*
 * Builds a cold flow that first emits the locally stored users as loading data, then asks the
 * profile API for subscriptions. On success the fetched list goes to saveSubscriptions and the dao
 * is read again, so the success value comes from local storage rather than the response body.
 */
package co.pridalor.android.network.repositories

import api.UserProfileApi
import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import app.repository.EmptyApiResponse
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.repository.ApiResult
import com.pridalor.core.repository.Resource
import errors.reportError
import kotlinx.coroutines.flow.flow

suspend fun UserRepository.fetchSubscriptions(
    userProfileApi: UserProfileApi
) = flow<Resource<List<IRLUser>>> {
    val usersLocal = friendDao.allUsers()

    emit(Resource.loading(usersLocal))

    try {
        when (val result = ApiResult.fromResponse(userProfileApi.subscriptions())) {
            is ApiSuccessResponse -> {
                this@fetchSubscriptions.saveSubscriptions(result.data.data)
                emit(Resource.success(friendDao.allUsers()))
            }
            is ApiErrorResponse -> {
                reportError(result)
                emit(Resource.error(result.error))
            }
            is EmptyApiResponse -> {
                emit(Resource.success(null))
            }
        }
    } catch (e: Throwable) {
        // A thrown exception still carries the cached users, while an API error carries none.
        emit(Resource.error(e, usersLocal))
    }
}
