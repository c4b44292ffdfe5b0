package com.pridalor.android.core.data.entities.json.invite

import ls.c_2

/**
 * Only id is non-null. isActive is a Double rather than a Boolean. image and imageUrl are separate
 * fields, and either may be null.
 */
data class SuggestedGroupJson(
    @c_2(value = "hex_color", alternate = ["hexColor"]) val hexColor: String?,
    @c_2("id") val id: Long,
    @c_2("image") val image: String?,
    @c_2(value = "is_active", alternate = ["isActive"]) val isActive: Double?,
    @c_2(value = "recurring_event_title_name", alternate = ["recurringEventTitleName"]) val recurringEventTitleName: String?,
    @c_2(value = "recurring_frequency", alternate = ["recurringFrequency"]) val recurringFrequency: String?,
    @c_2("description") val description: String?,
    @c_2(value = "image_url", alternate = ["imageUrl"]) val imageUrl: String?,
    @c_2("name") val name: String?,
    @c_2("title") val title: String?,
    @c_2(value = "user_ids", alternate = ["userIds"]) val userIds: List<Long>?
)
