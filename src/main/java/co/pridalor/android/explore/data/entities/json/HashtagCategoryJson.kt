package co.pridalor.android.explore.data.entities.json

import com.pridalor.android.core.data.entities.json.invite.HashtagJson
import ls.c_2

/**
 * Only key is nullable. Color, image, name and hashtags are all required.
 */
internal data class HashtagCategoryJson(
    @c_2("color")
    val color: String,
    @c_2("hashtags")
    val hashtags: List<HashtagJson>,
    @c_2("id")
    val id: Long,
    @c_2("image")
    val image: String,
    @c_2("key")
    val key: String?,
    @c_2("name")
    val name: String
)
