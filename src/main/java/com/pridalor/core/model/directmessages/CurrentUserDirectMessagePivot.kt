/*
 * Stores the current user's per-conversation state for one direct message (mute deadline,
 * deletion, seen and tab-update times, archive flag), read by Gson from snake_case keys and
 * exposed to mute logic through Muteable.
 */
package com.pridalor.core.model.directmessages

import androidx.annotation.Keep
import app.mute.Muteable
import java.util.Date
import com.google.gson.annotations.SerializedName

@Keep
data class CurrentUserDirectMessagePivot(

    @SerializedName("directMessageId")
    var directMessageId: Long = 0L,

    @SerializedName("user_id")
    var userId: Long,

    @SerializedName("mute_until")
    override var muteUntil: Date? = null,

    @SerializedName("deleted_at")
    var deletedAt: Date? = null,

    @SerializedName("seen_at")
    var seenAt: Date? = null,

    @SerializedName("chat_tab_updated_at")
    var chatTabUpdatedAt: Date? = null,

    override val isArchived: Boolean= false
) : Muteable {

    /**
     * Compares only userId, ignoring directMessageId and all dates.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is CurrentUserDirectMessagePivot -> userId == other.userId
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Keeps the low 32 bits of userId, matching equals.
        return userId.toInt()
    }
}
