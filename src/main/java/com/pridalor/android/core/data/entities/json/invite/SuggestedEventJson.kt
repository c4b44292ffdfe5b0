package com.pridalor.android.core.data.entities.json.invite

import ls.c_2

/**
 * Only id is non-null, so every other field may be absent and callers must handle null. The
 * coordinates and endTimeSet are Doubles, while date, startDate and endDate stay unparsed strings.
 */
data class SuggestedEventJson(
    @c_2("date") val date: String?,
    @c_2("description") val description: String?,
    @c_2(value = "end_time_set", alternate = ["endTimeSet"]) val endTimeSet: Double?,
    @c_2("id") val id: Long,
    @c_2("image") val image: String?,
    @c_2("latitude") val latitude: Double?,
    @c_2(value = "link", alternate = ["url"]) val link: String?,
    @c_2("longitude") val longitude: Double?,
    @c_2(value = "location_name", alternate = ["locationName"]) val locationName: String?,
    @c_2(value = "start_date", alternate = ["startDate"]) val startDate: String?,
    @c_2(value = "end_date", alternate = ["endDate"]) val endDate: String?,
    @c_2("title") val title: String?,
    @c_2(value = "group_ids", alternate = ["groupIds"]) val groupIds: List<Long>?,
    @c_2(value = "user_ids", alternate = ["userIds"]) val userIds: List<Long>?
)
