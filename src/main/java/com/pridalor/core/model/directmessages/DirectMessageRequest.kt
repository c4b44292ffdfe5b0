package com.pridalor.core.model.directmessages

import androidx.annotation.Keep
import ls.c_2

/**
 * Wraps only a list of user ids and no other fields.
 */
@Keep
data class DirectMessageRequest(@c_2("user_ids") val userIds: List<Long>) {
}
