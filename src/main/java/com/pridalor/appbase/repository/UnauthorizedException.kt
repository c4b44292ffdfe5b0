/*
 * Typed error that fromResponse builds for HTTP status 401.
 */
package com.pridalor.appbase.repository

data class UnauthorizedException(override val code: String?, override val description: String?) : BaseException(code, description)
