/*
 * Wraps a phone-or-email verification call in a cold flow that reports progress as Resource
 * values. The phone number is formatted only when both the country code and the number are
 * present. The raw response is classified through ApiResult. Any throwable from formatting, the
 * call or the profile update becomes an error Resource, so the flow itself does not fail.
 */
package co.pridalor.android.network.repositories

import api.UserProfileApi
import app.people.UserDataSource
import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import app.repository.EmptyApiResponse
import app.ui.formatPhoneNumber
import com.pridalor.core.repository.ApiResult
import com.pridalor.core.repository.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.log

// Emits loading, then the verification result; only a full success updates the profile.
internal fun verifyFlow(
    countryCode: String?,
    phoneNumber: String?,
    verifyKey: String,
    verifyValue: String,
    firstName: String,
    lastName: String,
    nickname: String,
    userApi: UserProfileApi,
    userDataSource: UserDataSource
): Flow<Resource<Unit>> = flow {
    emit(Resource.loading(null))
    val resource: Resource<Unit> = try {
        // If either part is missing, the verification call is made with a null phone value.
        val phone: String? = if (countryCode == null || phoneNumber == null) null
        else formatPhoneNumber(countryCode, phoneNumber, true)
        val result = ApiResult.fromResponse(userApi.verifyPhoneOrEmail(verifyKey, phone, verifyValue))
        when (result) {
            is ApiErrorResponse -> {
                log(result)
                Resource.error(result.getError(), null)
            }
            is EmptyApiResponse -> {
                // An empty response counts as success, but it carries null data and leaves the
                // profile untouched.
                Resource.success(null)
            }
            is ApiSuccessResponse -> {
                userDataSource.updateProfile(firstName, lastName, nickname)
                Resource.success(Unit)
            }
        }
    } catch (throwable: Throwable) {
        Resource.error(throwable, null)
    }
    emit(resource)
}
