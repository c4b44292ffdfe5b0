/*
 * Gson wrapper whose hashtagCategories field holds the list of categories.
 */
package co.pridalor.android.explore.data.entities.json

import com.google.gson.annotations.SerializedName

internal data class HashtagCategoriesResponseJson(
    @SerializedName("hashtagCategories")
    val hashtagCategories: List<HashtagCategoryJson>
)
