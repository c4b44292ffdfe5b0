package explore

import co.pridalor.android.explore.data.entities.json.HashtagCategoryJson
import com.pridalor.core.model.hashtag.HashtagCategory
import com.pridalor.core.model.hashtag.IRLHashtagCategory
import hashtag.HashtagParser

/**
 * A hashtag category from the hashtags endpoint in its stored form (the category and its hashtags,
 * parsed by HashtagParser). Written from its caller, the explore search store's
 * saveHashtagCategories.
 */
internal object HashtagCategoryMapper {
    fun fromJson(json: HashtagCategoryJson): HashtagCategory =
        HashtagCategory(
            IRLHashtagCategory(json.id, json.key, json.name, json.color, json.image),
            json.hashtags.mapNotNull { HashtagParser.INSTANCE.parse(it) }
        )
}
