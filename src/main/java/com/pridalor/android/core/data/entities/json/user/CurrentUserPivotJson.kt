/*
 * Holds the current user's per-record membership state as Gson parses it from JSON. Each renamed
 * property accepts either its snake_case key or, through the alternate names, its camelCase key.
 * Status fields such as attending, banned and removed are nullable Double, so any JSON number is
 * read into them, and a key that is absent leaves them null.
 */
package com.pridalor.android.core.data.entities.json.user

import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * Only deletedAt and chatTabUpdatedAt are var, so they can be reassigned after parsing. invitedAt
 * and lastOpenedAt stay as raw strings, while the other timestamps are Date values whose parsing
 * depends on the Gson date format in use.
 */
data class CurrentUserPivotJson(
    @SerializedName("attending") val attending: Double?,
    @SerializedName("banned") val banned: Double?,
    @SerializedName(value = "did_opt_out_of_recurring", alternate = ["didOptOutOfRecurring"]) val didOptOutOfRecurring: Double?,
    @SerializedName(value = "did_report", alternate = ["didReport"]) val didReport: Double?,
    @SerializedName(value = "did_tap_invite", alternate = ["didTapInvite"]) val didTapInvite: Double?,
    @SerializedName(value = "did_tap_next_time", alternate = ["didTapNextTime"]) val didTapNextTime: Double?,
    @SerializedName(value = "group_id", alternate = ["groupId"]) val groupId: Long?,
    @SerializedName("id") val id: Long?,
    @SerializedName("interested") val interested: Double?,
    @SerializedName(value = "invite_id", alternate = ["inviteId"]) val inviteId: Long?,
    @SerializedName(value = "invited_at", alternate = ["invitedAt"]) val invitedAt: String?,
    @SerializedName(value = "is_requested", alternate = ["isRequested"]) val isRequested: Double?,
    @SerializedName(value = "is_seen", alternate = ["isSeen"]) val isSeen: Double?,
    @SerializedName(value = "last_opened_at", alternate = ["lastOpenedAt"]) val lastOpenedAt: String?,
    @SerializedName(value = "mute_until", alternate = ["muteUntil"]) val muteUntil: Date?,
    @SerializedName("pending") val pending: Double?,
    @SerializedName("removed") val removed: Double?,
    @SerializedName(value = "seen_at", alternate = ["seenAt"]) val seenAt: Date?,
    @SerializedName(value = "user_id", alternate = ["userId"]) val userId: Long,
    @SerializedName(value = "deleted_at", alternate = ["deletedAt"]) var deletedAt: Date,
    @SerializedName(value = "chat_tab_updated_at", alternate = ["chatTabUpdatedAt"]) var chatTabUpdatedAt: Date? = null,
    @SerializedName(value = "is_hidden", alternate = ["isHidden"]) val isHidden: Double?
)
