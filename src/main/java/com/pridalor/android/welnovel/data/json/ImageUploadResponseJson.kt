/*
 * Gson-mapped upload response carrying only the server's "image_id" field.
 */
package com.pridalor.android.welnovel.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImageUploadResponseJson(
    @SerializedName("image_id")
    val imageId: String
)
