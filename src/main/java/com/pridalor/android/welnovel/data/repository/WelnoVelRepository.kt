/*
 * Declares the suspend operations behind the welnovel feature: search shortcuts, template search,
 * template text and image updates, image upload, media metadata, a share URL and a stored tooltip
 * timestamp. All of them suspend, so callers run them from coroutines.
 */
package com.pridalor.android.welnovel.data.repository

import app.search.WelnoVelSearchShortcut
import com.pridalor.android.welnovel.data.entity.WelnoVelMedia
import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate
import com.pridalor.android.welnovel.data.entity.WelnovelInput
import com.pridalor.core.ui.extensions.MediaType

/** The welnovel templates service as the use cases call it (WelnoVelRepositoryImpl over the API and the data store). */
interface WelnoVelRepository {
    suspend fun getSearchShortcuts(): List<WelnoVelSearchShortcut>

    suspend fun getTemplates(input: WelnovelInput?, query: String): List<WelnoVelTemplate>

    suspend fun changeTemplatesText(templates: List<WelnoVelTemplate>, text: String?): List<WelnoVelTemplate>

    suspend fun updateTemplateImages(templates: List<WelnoVelTemplate>, shouldComplete: Boolean, rotationUrl: String): List<WelnoVelTemplate>

    suspend fun uploadTemplateImages(templates: List<WelnoVelTemplate>, rotationUrl: String, shouldComplete: Boolean): List<WelnoVelTemplate>

    suspend fun uploadImage(imagePath: String): String

    suspend fun getMetadata(id: String?, input: WelnovelInput?): WelnoVelMedia

    suspend fun getGifSharingUrl(welnovelId: String?, text: String?, mediaType: MediaType, caption: String?): String

    /**
     * Null when no timestamp is stored. SetPrileLorTimestampUseCase writes the current time in
     * milliseconds through setTooltipTimestamp.
     */
    suspend fun getTooltipTimestamp(): Long?

    suspend fun setTooltipTimestamp(timestamp: Long)
}
