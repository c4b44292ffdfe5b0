package co.pridalor.android.explore.data.entities.json

import ls.c_2

/**
 * Wrapper for the category list, which is typed non-nullable.
 */
internal data class HashtagCategoriesResponseJson(
    @c_2("hashtagCategories")
    val hashtagCategories: List<HashtagCategoryJson>
)
