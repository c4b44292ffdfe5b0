/*
 * Turns Retrofit responses and thrown errors into ApiResult values that are empty, a success
 * holding a body, or an error holding a BaseException or throwable. fromResponse and
 * fromRedirectResponse build their error results the same way, from the status code, the error
 * body text and the headers.
 */
package com.pridalor.core.repository

import com.pridalor.core.model.response.RawResponse
import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import app.repository.EmptyApiResponse
import retrofit2.Response

abstract class ApiResult<T> protected constructor() {

    companion object {

        fun <T> fromResponse(response: Response<T>?): ApiResult<T> {
            return if (response == null) {
                EmptyApiResponse<T>()
            } else if (response.isSuccessful) {
                val body = response.body()
                // A 2xx reply can still carry an application error: a RawResponse body with a
                // non-null error gives an error result, and the body is dropped.
                if (body is RawResponse<*>) {
                    val baseException = (body as RawResponse<*>).error
                    if (baseException != null) {
                        return ApiErrorResponse<T>(BaseException.FACTORY.fromResponse(response.code(), baseException, response.headers()))
                    }
                }
                if (body != null) {
                    ApiSuccessResponse(body)
                } else {
                    EmptyApiResponse<T>()
                }
            } else {
                // Reading or parsing the error body may throw, so the catch rebuilds the exception
                // from the code and headers alone, without the body text.
                val apiError: BaseException = try {
                    BaseException.FACTORY.fromResponse(response.code(),
                            response.errorBody()?.string(),
                            response.headers())
                } catch (throwable: Throwable) {
                    BaseException.FACTORY.fromResponse(
                            response.code(),
                            null,
                            response.headers()
                    )
                }
                ApiErrorResponse<T>(apiError)
            }
        }

        fun <T> fromError(error: Throwable): ApiErrorResponse<T> {
            return ApiErrorResponse(error)
        }

        fun fromRedirectResponse(response: Response<Void>?): ApiResult<RedirectUrlWithType> {
            return if (response == null) {
                EmptyApiResponse<RedirectUrlWithType>()
            } else if (response.isSuccessful) {
                // Despite its name, baseException holds the URL of the final request in the raw
                // OkHttp response, which is the target once redirects have been followed.
                val baseException = response.raw().request.url
                // A missing content-type header becomes an empty string.
                val contentType = response.headers()["content-type"] ?: ""
                val redirectUrlWithType = RedirectUrlWithType(baseException.toString(), contentType)
                ApiSuccessResponse(redirectUrlWithType)
            } else {
                val apiError: BaseException = try {
                    BaseException.FACTORY.fromResponse(response.code(),
                            response.errorBody()?.string(),
                            response.headers())
                } catch (throwable: Throwable) {
                    BaseException.FACTORY.fromResponse(
                            response.code(),
                            null,
                            response.headers()
                    )
                }
                ApiErrorResponse(apiError)
            }
        }
    }
}
