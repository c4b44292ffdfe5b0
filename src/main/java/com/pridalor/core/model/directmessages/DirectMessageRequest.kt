/*
 * Gson request body listing user ids under the user_ids key.
 */
package com.pridalor.core.model.directmessages

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DirectMessageRequest(@SerializedName("user_ids") val userIds: List<Long>) {
}
