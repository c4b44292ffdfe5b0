/*
 * Holds one explore section parsed from JSON by Gson, with its display fields, paging marker,
 * search parameters, and lists of events, groups, users or generic entity maps. Keys with
 * alternate names are read in either snake_case or camelCase form, and Gson writes them under the
 * first name.
 */
package com.pridalor.android.core.data.entities.json.explore

import com.google.gson.annotations.SerializedName
import com.pridalor.android.core.data.entities.json.app.SearchParamsJson
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.invite.EventJson
import com.pridalor.android.core.data.entities.json.user.UserJson

/**
 * Events, groups and users have no annotation, so Gson matches them by field name. Only
 * nextPageMarker and searchParams are not interface members. The defaults apply to Kotlin
 * constructor calls, but Gson skips them when it creates the class reflectively.
 */
data class ExploreSectionJson(
    @SerializedName("id")
    override val id: Long,

    @SerializedName("section_key", alternate = ["sectionKey"])
    override var sectionKey: String,

    @SerializedName("gradient_end", alternate = ["gradientEnd"])
    override val gradientEnd: String?,

    @SerializedName("gradient_start", alternate = ["gradientStart"])
    override val gradientStart: String?,

    @SerializedName("image")
    override val image: String?,

    @SerializedName("name")
    override val name: String,

    @SerializedName("priority")
    override val priority: Int?,

    @SerializedName("users_can_post", alternate = ["usersCanPost"])
    override val usersCanPost: Int?,

    @SerializedName("visibility")
    override val visibility: Int?,

    @SerializedName("organizationId")
    override val organizationId: Long?,

    override var events: List<EventJson>?,

    @SerializedName("entities")
    override val entities: List<Map<String, Any>?> = emptyList(),

    @SerializedName("entityType")
    override val entityType: String? = null,

    @SerializedName("nextPageMarker")
    val nextPageMarker: String? = null,

    override var groups: List<GroupJson>?,

    override var users: List<UserJson>?,

    @SerializedName("searchParams")
    val searchParams: SearchParamsJson?
) : ExploreSectionJsonInterface
