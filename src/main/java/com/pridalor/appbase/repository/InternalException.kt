/*
 * Typed error that fromResponse builds for HTTP status 500.
 */
package com.pridalor.appbase.repository

data class InternalException(override val code: String?, override val description: String?) : BaseException(code, description)
