/*
 * Implements the repository by combining a remote API source, a persistent data store, an
 * in-memory cache and config into template and media operations. Listing templates, changing text
 * and updating images each build a preview URL per template through the API source. Each URL is
 * wrapped with auth headers keyed by an installation id that is read once and then kept in memory.
 * An image upload returns an id that is fed into the image-update path. Shortcuts fetched from the
 * API are also written to the memory cache.
 */
package com.pridalor.android.welnovel.data

import com.pridalor.android.welnovel.data.entity.WelnoVelMedia
import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate
import com.pridalor.android.welnovel.data.entity.WelnovelInput
import com.pridalor.core.domain.entity.ImageResource
import com.pridalor.core.ui.extensions.MediaType
import com.pridalor.android.welnovel.data.repository.WelnoVelRepository
import config.MeMixConfig
import datasource.MeMixCache
import domain.TemplateImageAuthProvider
import app.search.WelnoVelSearchShortcut
import formatting.MemixInputFormatter
import memixdata.WelnoVelDataStore
import memixsource.WelnoVelApiDataSource
import memixurl.buildMediaUrl

internal class WelnoVelRepositoryImpl(
    private val apiDataSource: WelnoVelApiDataSource,
    private val dataStore: WelnoVelDataStore,
    private val templateImageAuthProvider: TemplateImageAuthProvider,
    private val welnovelConfig: MeMixConfig,
    private val welnovelMemoryDataSource: MeMixCache
) : WelnoVelRepository {

    /**
     * Holds the installation id after the first non-empty read, so later header lookups skip the
     * data store.
     */
    private var cachedInstallationId: String = ""

    /**
     * Returns the held id when it is non-empty; otherwise it reads the store and keeps the result.
     */
    private suspend fun getCachedInstallationId(): String {
        if (cachedInstallationId.isNotEmpty()) return cachedInstallationId
        return dataStore.getInstallationId().also {
            cachedInstallationId = it
        }
    }

    /**
     * Headers come from the provider on every call; only the installation id is reused.
     */
    private suspend fun getImageResourceHeaders() : Map<String,String> {
        val installationId = getCachedInstallationId()
        return templateImageAuthProvider.getHeaders(installationId)
    }

    override suspend fun getSearchShortcuts(): List<WelnoVelSearchShortcut> {
        // The mapped list is written to the memory cache before it is returned, so the cache
        // matches what callers last received.
        return apiDataSource.getSearchShortcuts()
            .shortcuts
            .map { it.toEntity() }
            .also { shortcuts ->
                welnovelMemoryDataSource.setSearchShortcuts(shortcuts)
            }
    }

    override suspend fun changeTemplatesText(
        templates: List<WelnoVelTemplate>,
        newText: String?
    ): List<WelnoVelTemplate> {
        // Each template's preview URL uses that template's own full-text flag. A null newText goes
        // to the URL builder as an empty string but is passed to the copy as null.
        return templates.map { template ->
            val url = apiDataSource.getTextPreviewUrl(
                showMemeText = template.shouldGenerateFullWelnovel,
                templateId = template.id,
                text = newText.orEmpty()
            )
            val authHeaders = getImageResourceHeaders()
            // Text, preview URL, image id and image are replaced (copy's mask keeps the other fields).
            WelnoVelTemplate.copyDefaults(template, null, newText, "", url, null, null, ImageResource.ImageUrlWithHeaders(url, authHeaders), 0, false, 0x1B1, null)
        }
    }

    override suspend fun updateTemplateImages(
        templates: List<WelnoVelTemplate>,
        generateFullWelnovel: Boolean,
        imageId: String
    ): List<WelnoVelTemplate> {
        return templates.map { template ->
            val shouldGenerateFullWelnovel = generateFullWelnovel || template.shouldGenerateFullWelnovel
            // Uses the OR of the caller flag and the template flag. With generateFullWelnovel
            // false and a template flagged true, that template's preview still shows meme text.
            val url = apiDataSource.getImagePreviewUrl(
                showMemeText = shouldGenerateFullWelnovel,
                templateId = template.id,
                imageId = imageId,
            )
            val authHeaders = getImageResourceHeaders()

            // Preview URL, image id and image are replaced (copy's mask keeps the other fields).
            WelnoVelTemplate.copyDefaults(template, null, null, imageId, url, null, null, ImageResource.ImageUrlWithHeaders(url, authHeaders), 0, false, 0x1B3, null)
        }
    }
    /**
     * The upload must finish first, because every template's preview URL is built from its
     * returned id. If the upload throws, no template is updated.
     */
    override suspend fun uploadTemplateImages(templates: List<WelnoVelTemplate>,
        imagePath: String,
        generateFullWelnovel: Boolean): List<WelnoVelTemplate> {
        // Upload the image and get its id
        val imageId = apiDataSource.requestImageUpload(imagePath)

        // After successful upload, update all templates with image data
        return updateTemplateImages(templates,generateFullWelnovel, imageId)

    }

    override suspend fun getTemplates(input: WelnovelInput?, id: String): List<WelnoVelTemplate> {
        // Only a Text input adds text to the request; null or any other input sends an empty
        // string.
        val initialText = when (input) {
            is WelnovelInput.Text -> input.text
            else -> ""
        }
        val responseDto = apiDataSource.getTemplates(
            text = initialText,
            shortcodePlatform = id,
        )
        // Both flags are read once for the whole list, keyed by the same id that is sent as the
        // shortcode platform.
        val addMemeTextToTemplate = welnovelMemoryDataSource.shouldAddMemeTextToTemplate(id)
        val disableAutoFont = welnovelMemoryDataSource.shouldDisableAutoFont(id)
        // For example, Text("") gives each template its own caption as text, while Text("hi") uses
        // "hi" for every template.
        return responseDto.templates.map { template ->
            // Empty text input falls back to the template's caption
            val text = when (input) {
                is WelnovelInput.Text -> input.text.ifEmpty {
                    template.getCaption(
                        "",
                        addMemeTextToTemplate,
                        welnovelConfig
                    )
                }
                else -> ""
            }
            val url = apiDataSource.getTextPreviewUrl(
                showMemeText = addMemeTextToTemplate,
                templateId = template.id,
                text = text
            )
            // The result of buildMediaUrl serves both as the entity URL and as the headered image
            // URL.
            val effectiveAuthUrl = buildMediaUrl(
                url,
                input
            )
            val authHeaders = getImageResourceHeaders()

            template.toEntity(
                addMemeTextToTemplate,
                welnovelConfig,
                effectiveAuthUrl,
                ImageResource.ImageUrlWithHeaders(
                    effectiveAuthUrl,
                    authHeaders
                ),
                disableAutoFont,
                text
            )
        }
    }

    override suspend fun getMetadata(shareTo: String?, input: WelnovelInput?): WelnoVelMedia {
        // A null shareTo is sent as an empty template id, and the input is formatted to text
        // before the request.
        return apiDataSource.generateWelnoVel(
            templateId = shareTo.orEmpty(),
            text = MemixInputFormatter.format(input),
        ).toEntity()
    }

    override suspend fun uploadImage(imagePath: String): String {
        return apiDataSource.requestImageUpload(imagePath)
    }

    override suspend fun getTooltipTimestamp(): Long? {
        return dataStore.getPrileLorTimestamp()
    }

    override suspend fun setTooltipTimestamp(timeMillis: Long) {
        dataStore.setPrileLorTimestamp(timeMillis)
    }

    suspend fun clearCache() {
        dataStore.clearStore()
    }

    /** The generated GIF's sharing link; no GIF duration is asked for (0 leaves it to the server). */
    override suspend fun getGifSharingUrl(
        generateMediaToken: String?,
        videoUrl: String?,
        mediaType: MediaType,
        description: String?,
    ): String {
        // A null token or video URL is sent as an empty string, while description is forwarded as
        // given, even when null.
        return apiDataSource.uploadMedia(
            generateMediaToken.orEmpty(),
            videoUrl.orEmpty(),
            mediaType,
            description,
            0
        )
    }
}
