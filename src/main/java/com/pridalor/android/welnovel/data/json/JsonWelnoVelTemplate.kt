package com.pridalor.android.welnovel.data.json

import androidx.annotation.Keep
import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate
import com.pridalor.core.domain.entity.ImageResource
import com.pridalor.core.domain.entity.MediaSize
import config.MeMixConfig

@Keep
data class JsonWelnoVelTemplate(
    val id: String,
    val height: Int,
    val width: Int,
    val messageZones: Int,
    val examples: List<TemplateCaptionExampleJson>?
) {
    // With no text yet, falls back to the first example caption that was not AI-generated
    fun getCaption(currentText: String, captionsEnabled: Boolean, welnovelConfig: MeMixConfig): String {
        // All three conditions must hold; otherwise currentText is returned as is, even when
        // empty.
        return if (currentText.isEmpty() && captionsEnabled && welnovelConfig.isExampleCaptionEnabled()) {
            // This yields "" when examples is null or every example is AI-generated.
            examples?.firstOrNull { !it.aiGenerated }?.caption.orEmpty()
        } else {
            currentText
        }
    }

    fun toEntity(
        captionsEnabled: Boolean,
        welnovelConfig: MeMixConfig,
        previewUrl: String,
        imageResource: ImageResource.ImageUrlWithHeaders,
        shouldGenerateFullWelnovel: Boolean,
        currentText: String
    ): WelnoVelTemplate {
        val caption = getCaption(currentText, captionsEnabled, welnovelConfig)
        // Templates always get a blank signature. MediaSize takes width before height, although
        // the fields are declared height first.
        // WelnoVelTemplate is Java: its arguments by position (id, text, imageId, previewUrl,
        // message, size, imageResource, messageZones, shouldGenerateFullWelnovel).
        return WelnoVelTemplate(
            id,
            caption,
            "",
            previewUrl,
            null,
            MediaSize(width, height),
            imageResource,
            messageZones,
            shouldGenerateFullWelnovel
        )
    }
}
