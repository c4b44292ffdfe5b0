/*
 * Typed error that fromResponse builds for any status except 401 and 500.
 */
package com.pridalor.appbase.repository

data class UnknownException(override val code: String?, override val description: String?) : BaseException(code, description)
