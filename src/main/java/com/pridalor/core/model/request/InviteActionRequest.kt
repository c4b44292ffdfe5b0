/*
 * Request body naming one invite by id, sent by Gson under snake_case keys.
 */
package com.pridalor.core.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * When applyAll is omitted, apply_all_recurring is sent as false.
 */
@Keep
data class InviteActionRequest(
        @SerializedName("invite_id")
        val inviteId: Long,
        @SerializedName("apply_all_recurring")
        val applyAll: Boolean = false) {
}
