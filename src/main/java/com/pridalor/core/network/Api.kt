package com.pridalor.core.network

import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import app.repository.EmptyApiResponse
import app.util.LogUtils
import com.pridalor.core.model.response.RawResponse
import com.pridalor.core.repository.ApiResult
import com.pridalor.core.repository.CircuitBreakingException
import com.pridalor.core.repository.ErrorLiveData
import com.pridalor.core.repository.RedirectUrlWithType
import com.pridalor.core.repository.UnauthorizedException
import com.pridalor.core.repository.UnknownException
import retrofit2.Response
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Wrapper to handle api responses
 */
object Api {

    /**
     * Returns the inner data of a successful response and null for an empty one. Unauthorized and
     * circuit-breaking errors are posted to ErrorLiveData and give null, while any other error is
     * thrown to the caller. Nothing here catches exceptions raised by block or by
     * ApiResult.fromResponse, so those also reach the caller.
     */
    suspend fun <T> call(block: suspend () -> Response<RawResponse<T>>): T? {
        // The final else branch turns any other ApiResult subtype into null.
        return when (val response = ApiResult.fromResponse(block())) {
            is ApiSuccessResponse -> {
                response.body.data
            }
            is EmptyApiResponse -> null

            is ApiErrorResponse -> {
                when (val err = response.error) {
                    is UnauthorizedException, is CircuitBreakingException -> {
                        // Posting lets a shared observer react to session or circuit-breaker
                        // failures, so this caller only sees null.
                        ErrorLiveData.instance.postError(err)
                        null
                    }
                    else -> throw err
                }
            }
            else -> null
        }
    }


    /**
     * Unwraps data from the RawResponse returned by the catching overload. Any error, including an
     * exception thrown by block, goes to onError and gives null instead of being thrown.
     */
    suspend fun <T> call(
        block: suspend () -> Response<RawResponse<T>>,
        onError: suspend (Throwable) -> Unit
    ): T? {
        return callWithCustomResponse(block, onError)?.data
    }

    /**
     * Errors other than unauthorized ones are passed to onError
     */
    suspend fun callForRedirect(
        block: suspend () -> Response<Void>,
        onError: (suspend (Throwable) -> Unit)?
    ): RedirectUrlWithType? {
        // block() runs inside the try, so transport and parsing exceptions from the call itself
        // are logged and passed to onError like API errors.
        try{
            return when (val response = ApiResult.fromRedirectResponse(block())) {
                is ApiSuccessResponse -> {
                    response.body
                }
                is EmptyApiResponse -> null

                is ApiErrorResponse -> {
                    // As in callWithCustomResponse, a circuit-breaking error is both posted and
                    // handed to onError; an unauthorized one is only posted.
                    when (val err = response.error) {
                        is UnauthorizedException, is CircuitBreakingException -> {
                            ErrorLiveData.instance.postError(err)
                            if (err is CircuitBreakingException) onError?.invoke(err)
                            null
                        }
                        else -> {
                            onError?.invoke(err)
                            null
                        }
                    }
                }
                else -> null
            }
        }catch (e: Throwable) {
            // Errors from this method are logged under the tag "apiRedirectCall", which keeps them
            // apart from the "apiCall" entries.
            LogUtils.error("apiRedirectCall",e.message, e)
            onError?.invoke(e)
        }

        // Only reached after the catch block, because every branch of the try returns.
        return null
    }

    /**
     * Like call, but returns the whole RawResponse wrapper rather than only its data, so the
     * caller can read fields beside data.
     */
    suspend fun <T> callRaw(
        block: suspend () -> Response<RawResponse<T>>
    ): RawResponse<T>?{
        return when (val response = ApiResult.fromResponse(block())) {
            is ApiSuccessResponse -> {
                response.body
            }
            is EmptyApiResponse -> null

            is ApiErrorResponse -> {
                when (val err = response.error) {
                    is UnauthorizedException, is CircuitBreakingException -> {
                        ErrorLiveData.instance.postError(err)
                        null
                    }
                    else -> throw err
                }
            }
            else -> null
        }
    }
    /**
     * The data of the response; errors go to onHandleError (when given) and give null
     */
    suspend fun <T> callWithErrorHandler(
        block: suspend () -> Response<RawResponse<T>>,
        onHandleError: (suspend (Throwable) -> Unit)?
    ): T? = callWithCustomResponse(block, onHandleError)?.data

    /**
     * Manual handling for custom response model
     * Note: Errors are rethrown and an empty response throws UnknownException
     */
    suspend fun <T> callWithCustomResponse(
        block: suspend () -> Response<T>,
    ): T{
        // The lambda rethrows whatever it receives. When it throws inside the try, the inner catch
        // logs the error and calls it again, which rethrows the error to this caller. An
        // unauthorized error is only posted and gives null, and an empty response gives null too;
        // both then become UnknownException.
        return callWithCustomResponse(block){
            throw it
        }?: throw UnknownException(null, "Empty response")
    }

    /**
     * Manual handling for custom response model
     * Note: No error will be exposed to user unless callback is passed
     */
    suspend fun <T> callWithCustomResponse(
        block: suspend () -> Response<T>,
        onError: (suspend (Throwable) -> Unit)?
    ): T? {
        try{
            // T is the whole body type here, not a RawResponse, so ApiSuccessResponse yields the
            // body unchanged.
            return when (val response = ApiResult.fromResponse(block())) {
                is ApiSuccessResponse -> {
                    response.body
                }
                is EmptyApiResponse -> null

                is ApiErrorResponse -> {
                    when (val err = response.error) {
                        is UnauthorizedException, is CircuitBreakingException -> {
                            ErrorLiveData.instance.postError(err)
                            if (err is CircuitBreakingException) onError?.invoke(err)
                            null
                        }
                        else -> {
                            onError?.invoke(err)
                            null
                        }
                    }
                }
                else -> null
            }
        }catch (e: Throwable) {
            // Errors from this method are logged under the tag "apiCall" before onError runs; when
            // onError is null, the error is only logged.
            LogUtils.error("apiCall",e.message, e)
            onError?.invoke(e)
        }

        // Reached only from the catch path. Every failure handled there ends as null unless
        // onError throws.
        return null
    }

    /**
     * Convert a file to a multipart form part
     */
    fun createPart(
        file: File,
        partName: String,
        mediaType: MediaType? = null): MultipartBody.Part{
        // file.name becomes the filename in the part's Content-Disposition. A null mediaType
        // leaves the part without a content type, and the file is read when the request body is
        // written, not when the part is created.
        return MultipartBody.Part.createFormData(
            partName,
            file.name,
            file.asRequestBody(mediaType)
        )
    }

}
