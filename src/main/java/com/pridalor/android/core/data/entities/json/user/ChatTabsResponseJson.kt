/*
 * Gson model of the chat tabs response: timestamp, model list and two flags.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

data class ChatTabsResponseJson(
    @SerializedName("current_timestamp") val currentTimestamp: Double,
    @SerializedName("models") val models: List<ModelsJson>,
    @SerializedName("show_suggested_groups") val showPeltaTra: Boolean,
    @SerializedName("user_has_hidden_chats") val userHasHiddenChats: Boolean
)
