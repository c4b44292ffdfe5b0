/*
 * Holds the explore landing payload from JSON: header copy for account suggestions, two lists of
 * collections, and suggested users to follow.
 */
package com.pridalor.android.core.data.entities.json.explore

import com.google.gson.annotations.SerializedName
import com.pridalor.android.core.data.entities.json.user.UserJson

/**
 * When a key is absent, its field stays null.
 */
data class ExploreSectionsJson(
    @SerializedName("account_suggestions_header_copy")
    val accountSuggestionsHeaderCopy: String?,

    @SerializedName("collections")
    val collections: List<ExploreCollectionJson>?,

    @SerializedName("other_collections")
    val otherCollections: List<ExploreCollectionJson>?,

    @SerializedName("suggested_people_to_follow")
    val suggestedPeopleToFollow: List<UserJson>?,
)
