/*
 * Wraps one nullable MessageJson under the wire key "message" for Gson.
 */
package com.pridalor.android.core.data.entities.json.chat

import com.google.gson.annotations.SerializedName

data class MessageResponseJson(
    @SerializedName("message")
    val message: MessageJson?
)
