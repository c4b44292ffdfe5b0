package app.core

import app.chat.BooleanExtensionsKt
import android.location.Location
import app.friends2.UpdatedUserInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Request bodies of the user endpoints, as the maps of field names that the API's body parameters
 * take. Written from UserRepository's calls.
 */
object RequestParams {
    private fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

    fun birthdayParams(birthday: Date?): Map<String, Any?> = mapOf("birthday" to birthday?.let(::formatDate))

    fun locationParams(location: Location?, timeZone: TimeZone, appDownloadToken: String?): Map<String, Any> = buildMap {
        location?.let { put("latitude", it.latitude); put("longitude", it.longitude) }
        put("timezone", timeZone.id)
        appDownloadToken?.let { put("app_download_token", it) }
    }

    fun calendarParams(friend: Boolean, userId: Long): Map<String, Any> = mapOf("calendar_enabled" to friend, "event_id" to userId)

    fun userInfoParams(info: UpdatedUserInfo): Map<String, Any> = buildMap {
        info.firstName?.let { put("first_name", it) }
        info.lastName?.let { put("last_name", it) }
        info.username?.let { put("username", it) }
        info.birthday?.let { put("birthday", formatDate(it)) }
        info.bio?.let { put("bio", it) }
        put("is_public", info.isPublic)
    }

    /** The users whose calendars to subscribe to. */
    fun userIdsParams(userIds: List<Long>): Map<String, Any> = mapOf("user_ids" to userIds)

    /** The notification paths to delete. */
    fun pathParams(path: String): Map<String, Any> = mapOf("paths" to listOf(path))

    /** A search: its text, whether the answer comes in pages, and whether this is the first page. */
    fun searchParams(query: String, isPaginated: Boolean, isFirstPage: Boolean): Map<String, Any> = mapOf(
        "search_text" to query,
        "is_paginated" to BooleanExtensionsKt.toInt(isPaginated),
        "is_first_pagination_request" to BooleanExtensionsKt.toInt(isFirstPage),
    )
}
