/*
 * Parses a generation result from a JSON string and converts it into a WelnoVelMedia entity.
 * fromHeaders hands its argument straight to Gson as JSON. toEntity then copies the fields across
 * and pairs width and height into a MediaSize.
 */
package com.pridalor.android.welnovel.data.json

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.pridalor.android.welnovel.data.entity.WelnoVelMedia
import com.pridalor.core.domain.entity.MediaSize

@Keep
data class JsonWelnoVelGenerationResponse(
    private val id: String?,
    private val url: String,
    private val type: String,
    private val width: Int,
    private val height: Int,
    @SerializedName("welnovelTemplate")
    private val templateId: String,
    @SerializedName("welnovelText")
    private val text: String,
    @SerializedName("frame_count")
    private val frameCount: Int,
    private val signature: String?
    ) {
    companion object {
        fun fromHeaders(headers: String): JsonWelnoVelGenerationResponse {
            // Gson skips Kotlin null checks, so non-null fields such as url can still hold null
            // when the JSON lacks them. A new Gson is created on every call.
            return Gson().fromJson(headers, JsonWelnoVelGenerationResponse::class.java)
        }
    }

    fun toEntity(): WelnoVelMedia {
        // The order differs from the declaration: type comes before url, and the last argument is
        // always null.
        return WelnoVelMedia(
            id,
            type,
            url,
            templateId,
            text,
            MediaSize(width, height),
            frameCount,
            signature,
            null
        )
    }
}
