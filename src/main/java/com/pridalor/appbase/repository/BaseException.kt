/*
 * Turns an HTTP status and raw response body into a typed exception. It reads error_code, then
 * error_message or error, from a JSON body, and picks the subclass by status. toString shows the
 * description, falling back to the code.
 */
package com.pridalor.appbase.repository

import org.json.JSONObject

abstract class BaseException(open val code: String?, open val description: String?) : Exception() {
    companion object Factory {
        fun fromResponse(statusCode: Int, response: String?): BaseException {
            var code: String? = null
            var desc: String? = response
            if (response != null) {
                try {
                    val json = JSONObject(response)
                    code = if (json.has("error_code")) json.getString("error_code") else response
                    desc = if (json.has("error_message")) json.getString("error_message") else if (json.has("error")) json.getString("error") else null
                } catch (e: Exception) {
                    // If the body is not valid JSON, desc keeps the raw body and code becomes the
                    // status, for example "502".
                    code = "$statusCode"
                }
            }
            return when (statusCode) {
                401 -> UnauthorizedException(code, desc)
                500 -> InternalException(code, desc)
                else -> UnknownException(code, desc)
            }
        }
    }

    override fun toString() : String {
        return description ?: code ?: super.toString()
    }
}
