package com.pridalor.android.core.data.entities.json.user

import ls.c_2

/**
 * backgroundColor accepts both snake_case and camelCase keys. The color stays as text.
 */
data class AvatarComponentJson(
    @c_2("background_color", alternate = ["backgroundColor"])
    val backgroundColor: String,
    @c_2("content") val content: String,
    @c_2("type") val type: String
)
