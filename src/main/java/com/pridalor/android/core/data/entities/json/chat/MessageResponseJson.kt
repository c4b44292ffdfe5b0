package com.pridalor.android.core.data.entities.json.chat

import ls.c_2

/**
 * Every field is nullable, so callers must null-check message before reading it.
 */
data class MessageResponseJson(
    @c_2("message")
    val message: MessageJson?
)
