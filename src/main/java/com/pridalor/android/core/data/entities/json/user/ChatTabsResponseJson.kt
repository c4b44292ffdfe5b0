package com.pridalor.android.core.data.entities.json.user

import ls.c_2

/**
 * currentTimestamp is a Double, so it can carry fractional values.
 */
data class ChatTabsResponseJson(
    @c_2("current_timestamp") val currentTimestamp: Double,
    @c_2("models") val models: List<ModelsJson>,
    @c_2("show_suggested_groups") val showPeltaTra: Boolean,
    @c_2("user_has_hidden_chats") val userHasHiddenChats: Boolean
)
