/*
 * Generic envelope around a payload of type T, with an optional error string and a paging marker
 * that Gson reads from either next_page_marker or nextPageMarker.
 */
package com.pridalor.core.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RawResponse<T>(
        var data: T,
        var error: String? = null,
        @SerializedName(value = "next_page_marker", alternate = arrayOf("nextPageMarker"))
        var nextPageMarker: String? = null
)
