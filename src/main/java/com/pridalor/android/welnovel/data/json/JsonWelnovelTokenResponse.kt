/*
 * Gson response model that reads the device token from the JSON key device_token.
 */
package com.pridalor.android.welnovel.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JsonWelnovelTokenResponse(
    @SerializedName("device_token") val token: String
)
