/*
 * Request body carrying a list of hashtag strings under the key hashtags.
 */
package com.pridalor.android.core.data.entities.json.groups.requests

import com.google.gson.annotations.SerializedName

data class UpdateHashtagRequest(
    @SerializedName("hashtags") val hashtags: List<String>
)
