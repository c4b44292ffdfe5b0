/*
 * Wraps one IRLUser under the user key of a response body.
 */
package com.pridalor.core.model.response

import androidx.annotation.Keep
import com.pridalor.core.model.people.IRLUser

@Keep
data class UserResponse(val user: IRLUser)
