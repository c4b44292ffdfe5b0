/*
 * Reads the hyphenated iso-codes-to-block key into one String, not a parsed list.
 */
package com.pridalor.core.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlockedISOCodesResponse(
        @SerializedName(value = "iso-codes-to-block")
        val codes: String
)
