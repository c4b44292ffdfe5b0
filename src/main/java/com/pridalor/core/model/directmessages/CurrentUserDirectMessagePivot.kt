package com.pridalor.core.model.directmessages

import androidx.annotation.Keep
import app.mute.Muteable
import java.util.Date
import ls.c_2

@Keep
data class CurrentUserDirectMessagePivot(

    @c_2("directMessageId")
    var directMessageId: Long = 0L,

    @c_2("user_id")
    var userId: Long,

    @c_2("mute_until")
    override var muteUntil: Date? = null,

    @c_2("deleted_at")
    var deletedAt: Date? = null,

    @c_2("seen_at")
    var seenAt: Date? = null,

    @c_2("chat_tab_updated_at")
    var chatTabUpdatedAt: Date? = null,

    override val isArchived: Boolean= false
) : Muteable {

    /**
     * Equality looks only at userId, so pivots for one user in different direct messages compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is CurrentUserDirectMessagePivot -> userId == other.userId
            else -> false
        }
    }

    /**
     * Keeps only the low 32 bits of userId; still matches equals.
     */
    override fun hashCode(): Int {
        return userId.toInt()
    }
}
