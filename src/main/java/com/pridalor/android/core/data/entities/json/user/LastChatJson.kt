/*
 * Gson model of a last-chat summary: send time as a Date, description, a Double message type, a
 * UserJson and a separate userId. All fields are declared non-null.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName
import java.util.Date

data class LastChatJson(
    @SerializedName(value = "chat_sent_at", alternate = ["chatSentAt"])
    val chatSentAt: Date,

    @SerializedName("description")
    val description: String,

    @SerializedName(value = "last_message_type", alternate = ["lastMessageType"])
    val lastMessageType: Double,

    @SerializedName("user")
    val user: UserJson,

    @SerializedName(value = "user_id", alternate = ["userId"])
    val userId: Long
)
