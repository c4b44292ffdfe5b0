/*
 * Gson-mapped model of the optional extra payload a notification can carry: a poll key, a link,
 * nested suggested event, group and poll objects, an explore collection, and entity types,
 * category ids, a section key, location id and coordinates. Where a key lists an alternate, Gson
 * reads either spelling but writes only the primary one.
 */
package com.pridalor.android.core.data.entities.json.notification

import com.google.gson.annotations.SerializedName
import com.pridalor.android.core.data.entities.json.explore.ExploreCollectionJson
import com.pridalor.android.core.data.entities.json.invite.SuggestedEventJson
import com.pridalor.android.core.data.entities.json.invite.SuggestedGroupJson
import com.pridalor.android.core.data.entities.json.poll.SuggestedPollJson

/**
 * Every property is nullable, so a key absent from the JSON reads as null; in Kotlin calls the
 * first six must be passed, the last six default to null.
 */
data class ExtraDataJson(
    @SerializedName("poll_key", alternate = ["pollKey"])
    val polLKey: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("create_invite_data", alternate = ["create_invite"])
    val event: SuggestedEventJson?,
    @SerializedName("create_group_data", alternate = ["create_group"])
    val group: SuggestedGroupJson?,
    @SerializedName("explore_category")
    val exploreCategory: ExploreCollectionJson?,
    @SerializedName("create_poll_data", alternate = ["create_poll"])
    val suggestedPoll: SuggestedPollJson?,
    @SerializedName("entity_types", alternate = ["entityTypes"])
    val entityTypes: List<String>? = null,
    @SerializedName("category_ids", alternate = ["categoryIds"])
    val categoryIds: List<Long>? = null,
    @SerializedName("section_key", alternate = ["sectionKey"])
    val sectionKey: String? = null,
    @SerializedName("location_id", alternate = ["locationId"])
    val locationId: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
)
