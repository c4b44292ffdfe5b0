/*
 * Holds a single mutable action string read from a response body.
 */
package com.pridalor.core.model.response

import androidx.annotation.Keep

@Keep
data class UserAuth(var action: String)
