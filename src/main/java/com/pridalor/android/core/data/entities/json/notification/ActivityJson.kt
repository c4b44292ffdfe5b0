/*
 * Holds one entry of the "activities" array in ActivitiesResponseJson, filled by Gson from JSON
 * keys named in each SerializedName. Nested invite and user objects are parsed by EventJson and
 * UserJson. Every property is nullable, so callers must null-check fields that the server leaves
 * out.
 */
package com.pridalor.android.core.data.entities.json.notification

import com.google.gson.annotations.SerializedName
import com.pridalor.android.core.data.entities.json.invite.EventJson
import com.pridalor.android.core.data.entities.json.user.UserJson

/**
 * Keys are matched exactly: "listId" is camelCase unlike the rest, and the key "object" maps to
 * objectName. "bolded_string" and "bolded_strings" are separate keys. isSecondary, seen and tapped
 * are read as Int, so a JSON true/false in those keys makes Gson throw instead of converting.
 */
data class ActivityJson(
        @SerializedName("action") val action: String?,
        @SerializedName("activity_id") val activityId: String?,
        @SerializedName("bolded_string") val boldedString: String?,
        @SerializedName("extra_data") val extraData: ExtraDataJson?,
        @SerializedName("id") val id: Long?,
        @SerializedName("image") val image: String?,
        @SerializedName("invite") val invite: EventJson?,
        @SerializedName("is_secondary") val isSecondary: Int?,
        @SerializedName("chat_message") val chatMessage: String?,
        @SerializedName("message") val message: String?,
        @SerializedName("notif_creator") val notifCreator: UserJson?,
        @SerializedName("notif_receiver") val notifReceiver: UserJson?,
        @SerializedName("notif_sender") val notifSender: UserJson?,
        @SerializedName("object_id") val objectId: Long?,
        @SerializedName("reason") val reason: String?,
        @SerializedName("seen") val seen: Int?,
        @SerializedName("tapped") val tapped: Int?,
        @SerializedName("time_ago") val timeAgo: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("updated_at") val updatedAt: String?,
        @SerializedName("listId") val listId: String?,
        @SerializedName("notif_title") val notifTitle: String?,
        @SerializedName("chat_picture_url") val chatPictureUrl: String?,
        @SerializedName("object") val objectName: String?,
        @SerializedName("posted_message_timestamp") val postedMessageTimestamp: Long?,
        @SerializedName("parent_message_id")  val parentMessageId: String?,
        @SerializedName("parent_message_primary_key")  val parentMessagePrimaryKey: String?,
        @SerializedName("collapse_id")  val collapseId: String?,
        @SerializedName("bolded_strings") val boldedStrings: List<String>?
)
