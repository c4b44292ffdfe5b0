/*
 * Holds the gradient strings for an invite's visuals, read by Gson from JSON using either
 * snake_case or camelCase keys.
 */
package com.pridalor.android.core.data.entities.json.invite

import com.google.gson.annotations.SerializedName

/**
 * Each background may be absent, giving null; Gson writes the snake_case name on output.
 */
data class GradientJson(
    @SerializedName("id") val id: Long,

    @SerializedName(value = "tile_background", alternate = ["tileBackground"])
    val tileBackground: String?,

    @SerializedName(value = "full_screen_background", alternate = ["fullScreenBackground"])
    val fullScreenBackground: String?,

    @SerializedName(value = "invite_circle", alternate = ["inviteCircle"])
    val inviteCircle: String?,

    @SerializedName(value = "featured_invite_background", alternate = ["featuredInviteBackground"])
    val featuredInviteBackground: String?
)
