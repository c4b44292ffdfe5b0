package com.pridalor.android.core.data.entities.json.user

import java.util.Date

import ls.c_2

/**
 * Yes/no-style flags are typed Double?, not Boolean, and most keys list a snake_case and a
 * camelCase spelling. invitedAt and lastOpenedAt stay raw Strings while muteUntil, seenAt and
 * deletedAt are Dates. Only userId and deletedAt are non-nullable, and isHidden follows the
 * defaulted chatTabUpdatedAt without a default.
 */
data class CurrentUserPivotJson(
    @c_2("attending") val attending: Double?,
    @c_2("banned") val banned: Double?,
    @c_2(value = "did_opt_out_of_recurring", alternate = ["didOptOutOfRecurring"]) val didOptOutOfRecurring: Double?,
    @c_2(value = "did_report", alternate = ["didReport"]) val didReport: Double?,
    @c_2(value = "did_tap_invite", alternate = ["didTapInvite"]) val didTapInvite: Double?,
    @c_2(value = "did_tap_next_time", alternate = ["didTapNextTime"]) val didTapNextTime: Double?,
    @c_2(value = "group_id", alternate = ["groupId"]) val groupId: Long?,
    @c_2("id") val id: Long?,
    @c_2("interested") val interested: Double?,
    @c_2(value = "invite_id", alternate = ["inviteId"]) val inviteId: Long?,
    @c_2(value = "invited_at", alternate = ["invitedAt"]) val invitedAt: String?,
    @c_2(value = "is_requested", alternate = ["isRequested"]) val isRequested: Double?,
    @c_2(value = "is_seen", alternate = ["isSeen"]) val isSeen: Double?,
    @c_2(value = "last_opened_at", alternate = ["lastOpenedAt"]) val lastOpenedAt: String?,
    @c_2(value = "mute_until", alternate = ["muteUntil"]) val muteUntil: Date?,
    @c_2("pending") val pending: Double?,
    @c_2("removed") val removed: Double?,
    @c_2(value = "seen_at", alternate = ["seenAt"]) val seenAt: Date?,
    @c_2(value = "user_id", alternate = ["userId"]) val userId: Long,
    @c_2(value = "deleted_at", alternate = ["deletedAt"]) var deletedAt: Date,
    @c_2(value = "chat_tab_updated_at", alternate = ["chatTabUpdatedAt"]) var chatTabUpdatedAt: Date? = null,
    @c_2(value = "is_hidden", alternate = ["isHidden"]) val isHidden: Double?
)
