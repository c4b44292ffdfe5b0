/*
 * Gson model for one hashtag category, with its color, image, name, id and the hashtags it groups.
 */
package co.pridalor.android.explore.data.entities.json

import com.pridalor.android.core.data.entities.json.invite.HashtagJson
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by the serialized names; key is the only field declared nullable.
 */
internal data class HashtagCategoryJson(
    @SerializedName("color")
    val color: String,
    @SerializedName("hashtags")
    val hashtags: List<HashtagJson>,
    @SerializedName("id")
    val id: Long,
    @SerializedName("image")
    val image: String,
    @SerializedName("key")
    val key: String?,
    @SerializedName("name")
    val name: String
)
