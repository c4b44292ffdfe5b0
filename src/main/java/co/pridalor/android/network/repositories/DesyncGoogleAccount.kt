/*
 * Unlinks a Google account, reporting through LiveData in two ways. The free function emits into a
 * caller's scope. The extension builds its own LiveData, emits loading first, then does its
 * request and local cleanup on the notification manager's dispatcher.
 */
package co.pridalor.android.network.repositories

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import app.repository.EmptyApiResponse
import com.pridalor.core.model.user.current.GoogleAccount
import com.pridalor.core.network.Api
import com.pridalor.core.repository.Resource
import kotlinx.coroutines.withContext

suspend fun desyncGoogleAccount(
    liveData: LiveDataScope<Resource<Any?>>,
    repository: UserRepository,
    email: String,
    account: GoogleAccount
) {
    try {
        // The account is saved only when Api.call yields a non-null result, yet success is still
        // emitted below when it yields null.
        Api.call { repository.userApi.desyncEmail(email) }?.also {
            repository.userRepository2.saveGoogleAccount(account)
        }
        liveData.emit(Resource.success(null))
    } catch (t: Throwable) {
        liveData.emit(Resource.error(t))
    }
}

suspend fun UserRepository.desyncGoogleAccount(
    repository: GoogleAccount
) = liveData<Resource<Any?>> { //loading status
    emit(Resource.loading(null))
    val email = repository.irlGoogleAccount.email
    withContext(getNotificationManager().dispatcher) {
        when (
            val apiResult = userApi.desyncGoogleAccount(
                mapOf(
                    "email" to email
                )
            ).asResult()
        ) {
            is ApiSuccessResponse -> {
                // The stored account is removed only after the server confirms, so a failed
                // request leaves local data intact.
                accountDao.deleteGoogleAccount(
                    email
                )
                emit(Resource.success(null))
            }
            is ApiErrorResponse -> emit(
                Resource.error(
                    apiResult.error,
                    null
                )
            )
            is EmptyApiResponse -> emit(
                Resource.error(
                    IllegalArgumentException(
                        getString(
                            irl.core.strings.R.string.something_went_wrong
                        )
                    ), null
                )
            )
        }
    }
}
