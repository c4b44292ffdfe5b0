/*
 * Response wrapper whose dm field is null when the payload lacks it.
 */
package com.pridalor.core.model.directmessages

import androidx.annotation.Keep

@Keep
data class DirectMessageResponse(
    val dm: IRLDirectMessage?
)
