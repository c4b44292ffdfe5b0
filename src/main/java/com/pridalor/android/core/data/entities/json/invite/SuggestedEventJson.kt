/*
 * Holds one suggested event as Gson reads it from JSON: text, image, place, dates, and the IDs of
 * linked groups and users.
 */
package com.pridalor.android.core.data.entities.json.invite

import com.google.gson.annotations.SerializedName

/**
 * Every field but id is nullable, so a missing key reads as null; the alternate names accept
 * camelCase keys, and url is also accepted for link. Dates stay as raw strings.
 */
data class SuggestedEventJson(
    @SerializedName("date") val date: String?,
    @SerializedName("description") val description: String?,
    @SerializedName(value = "end_time_set", alternate = ["endTimeSet"]) val endTimeSet: Double?,
    @SerializedName("id") val id: Long,
    @SerializedName("image") val image: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName(value = "link", alternate = ["url"]) val link: String?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName(value = "location_name", alternate = ["locationName"]) val locationName: String?,
    @SerializedName(value = "start_date", alternate = ["startDate"]) val startDate: String?,
    @SerializedName(value = "end_date", alternate = ["endDate"]) val endDate: String?,
    @SerializedName("title") val title: String?,
    @SerializedName(value = "group_ids", alternate = ["groupIds"]) val groupIds: List<Long>?,
    @SerializedName(value = "user_ids", alternate = ["userIds"]) val userIds: List<Long>?
)
