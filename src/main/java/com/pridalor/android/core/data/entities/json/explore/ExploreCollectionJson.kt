/*
 * Models one explore section as Gson parses it from JSON. Each property is bound to a JSON key,
 * and several keys (gradient colours, section key, users-can-post) are accepted in both snake_case
 * and camelCase spellings. The section's events are read from the "invites" key, not from a key
 * named "events".
 */
package com.pridalor.android.core.data.entities.json.explore

import com.google.gson.annotations.SerializedName
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.invite.EventJson
import com.pridalor.android.core.data.entities.json.user.UserJson

/**
 * The overridden properties satisfy ExploreSectionJsonInterface, while createdAt, isActive, type,
 * updatedAt and webImage exist only on this class. groups and users have no annotation, so Gson
 * matches them by their property names. Flags such as isActive and usersCanPost are nullable Ints
 * rather than Booleans.
 */
data class ExploreCollectionJson(

        @SerializedName("created_at")
        val createdAt: String?,

        @SerializedName(value = "gradient_end", alternate = ["gradientEnd"])
        override val gradientEnd: String?,

        @SerializedName(value = "gradient_start", alternate = ["gradientStart"])
        override val gradientStart: String?,

        @SerializedName(value = "id")
        override val id: Long,

        @SerializedName("image")
        override val image: String?,

        @SerializedName("invites")
        override var events: List<EventJson>?,

        @SerializedName("is_active")
        val isActive: Int?,

        @SerializedName("name")
        override val name: String,

        @SerializedName("priority")
        override val priority: Int?,

        @SerializedName(value = "section_key", alternate = ["sectionKey"])
        override var sectionKey: String,

        @SerializedName("type")
        val type: String?,

        @SerializedName("updated_at")
        val updatedAt: String?,

        @SerializedName(value = "users_can_post", alternate = ["usersCanPost"])
        override val usersCanPost: Int?,

        @SerializedName("visibility")
        override val visibility: Int?,

        @SerializedName("web_image")
        val webImage: String?,

        @SerializedName("organizationId")
        override val organizationId: Long?,

        @SerializedName("entities")
        override val entities: List<Map<String, Any>> = emptyList(),

        @SerializedName("entityType")
        override val entityType: String? = null,

        override var groups: List<GroupJson>?,

        override var users: List<UserJson>?

) : ExploreSectionJsonInterface {

    // This is an exact, case-sensitive comparison, so "Local" or "local " return false. Because
    // sectionKey is a var, the result follows any later reassignment.
    fun isLocalSection(): Boolean {
        return sectionKey == "local"
    }
}
