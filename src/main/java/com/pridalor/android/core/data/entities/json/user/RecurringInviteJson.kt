/*
 * Holds the JSON form of a recurring invite's rule and its bookkeeping fields, read and written by
 * Gson. When parsing, each snake_case key also accepts its camelCase alternate, while writing uses
 * the snake_case name.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName
import com.pridalor.android.core.data.entities.json.invite.EventJson

/**
 * The list of removed events is read from the invites_removed_from_recurring key, so the property
 * name differs from its JSON name. Only id and isDeleted are non-null numbers; every other field
 * is nullable and stays null when its key is absent.
 */
data class RecurringInviteJson(
    @SerializedName("by_day", alternate = ["byDay"])
    val byDay: String?,
    @SerializedName("by_day_safe", alternate = ["byDaySafe"])
    val byDaySafe: String?,
    @SerializedName("created_at", alternate = ["createdAt"])
    val createdAt: String?,
    @SerializedName("count")
    val count: Int?,
    @SerializedName("end_date", alternate = ["endDate"])
    val endDate: String?,
    @SerializedName("frequency")
    val frequency: String?,
    @SerializedName("google_calendar_id", alternate = ["googleCalendarId"])
    val googleCalendarId: String?,
    @SerializedName("google_recurring_string", alternate = ["googleRecurringString"])
    val googleRecurringString: String?,
    @SerializedName("id")
    val id: Long,
    @SerializedName("interval")
    val interval: Int?,
    @SerializedName("is_deleted", alternate = ["isDeleted"])
    val isDeleted: Double,
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("updated_at", alternate = ["updatedAt"])
    val updatedAt: String?,
    @SerializedName("invites_removed_from_recurring", alternate = ["invitesRemovedFromRecurring"])
    val eventsRemovedFromRecurring: List<EventJson>?
)
