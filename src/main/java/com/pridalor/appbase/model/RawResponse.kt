/*
 * Wraps a payload of any type with an optional error message, which is null by default.
 */
package com.pridalor.appbase.model

import androidx.annotation.Keep

@Keep
data class RawResponse<T>(var data: T, var error: String? = null)
