/*
 * Holds one chat message decoded from a snake_case payload, where property names double as the
 * wire keys. Every field is nullable and defaults to null, except chat_rate_limit_seconds, which
 * defaults to 0.
 */
package com.pridalor.android.core.data.entities.json.chat

import androidx.annotation.Keep

@Keep
data class ChatMessageJson(
    val message: String? = null,
    val timestamp: Double? = null,
    val modified_at: Double? = null,
    @JvmField
    val is_deleted: Boolean? = null,
    val message_type: String? = null,
    val user_id: Long? = null,
    val reply_chat_key: String? = null,
    val picture: String? = null,
    val video: String? = null,
    val audio: String? = null,
    val metadata: Map<String, Any>? = null,
    val metadata_v2: Map<String, Any>? = null,
    val emojis: HashMap<String, HashMap<String, Any>>? = null,
    @JvmField
    val is_parent_message: Boolean? = null,
    val parent_message: String? = null,
    val thread_message_count: Int? = null,
    val entity_id: Long? = null,
    val entity_type: String? = null,
    val users_subscribed: List<Long>? = null,
    val users_replied: List<Long>? = null,
    val users_silenced: List<Long>? = null,
    val primaryKey: String? = null,
    val ids: List<String>? = null,
    val chat_rate_limit_seconds: Int? = 0,
    val type: String? = null,
    @JvmField
    val is_trending_chat: Boolean? = null
)
