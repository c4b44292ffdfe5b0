package com.pridalor.android.welnovel.data

import com.pridalor.android.welnovel.data.entity.WelnoVelMedia
import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate
import com.pridalor.android.welnovel.data.entity.WelnovelInput
import com.pridalor.core.domain.entity.ImageResource
import com.pridalor.core.ui.extensions.MediaType
import datasource.MeMixApiDataSource
import datasource.MeMixCache
import domain.MeMixConfig
import domain.MeMixDataStore
import domain.MeMixRepository
import domain.TemplateImageAuthProvider
import app.search.WelnoVelSearchShortcut
import util.MemixInputFormatter
import util.MemixTemplateHelper

internal class WelnoVelRepositoryImpl(
    private val apiDataSource: MeMixApiDataSource,
    private val dataStore: MeMixDataStore,
    private val templateImageAuthProvider: TemplateImageAuthProvider,
    private val welnovelConfig: MeMixConfig,
    private val welnovelMemoryDataSource: MeMixCache
) : MeMixRepository {

    /**
     * An empty value means the id is not loaded yet, so an empty id from the data store is read
     * again on every call.
     */
    private var cachedInstallationId: String = ""

    private suspend fun getCachedInstallationId(): String {
        if (cachedInstallationId.isNotEmpty()) return cachedInstallationId
        return dataStore.getInstallationId().also {
            cachedInstallationId = it
        }
    }

    private suspend fun getImageResourceHeaders() : Map<String,String> {
        val installationId = getCachedInstallationId()
        return templateImageAuthProvider.getHeaders(installationId)
    }

    override suspend fun getWelnoVelSearchShortcuts(): List<WelnoVelSearchShortcut> {
        return apiDataSource.getSearchShortcuts()
            .shortcuts
            .map { it.toEntity() }
            .also { shortcuts ->
                welnovelMemoryDataSource.setSearchShortcuts(shortcuts)
            }
    }

    override suspend fun changeWelnoVelTemplatesText(
        templates: List<WelnoVelTemplate>,
        newText: String
    ): List<WelnoVelTemplate> {
        // Templates are processed one after another, and a failure on any of them aborts the whole
        // list.
        return templates.map { template ->
            val url = apiDataSource.getTextPreviewUrl(
                showMemeText = template.shouldGenerateFullWelnovel,
                templateId = template.id,
                text = newText
            )
            // Only the first call reads the installation id from the data store; later calls reuse
            // the in-memory value.
            val authHeaders = getImageResourceHeaders()
            template.copy(
                text = newText,
                previewUrl = url,
                imageId = "",
                 imageResource = ImageResource.ImageUrlWithHeaders(url, authHeaders),
            )
        }
    }

    override suspend fun updateTemplatesForImageInput(
        templates: List<WelnoVelTemplate>,
        generateFullWelnovel: Boolean,
        imageId: String
    ): List<WelnoVelTemplate> {
        return templates.map { template ->
            val shouldGenerateFullWelnovel = generateFullWelnovel || template.shouldGenerateFullWelnovel
            val url = apiDataSource.getImagePreviewUrl(
                showMemeText = shouldGenerateFullWelnovel,
                templateId = template.id,
                imageId = imageId,
            )
            val authHeaders = getImageResourceHeaders()

            template.copy(
                previewUrl = url,
                imageId = imageId,
                imageResource = ImageResource.ImageUrlWithHeaders(url, authHeaders),
            )
        }
    }
    override suspend fun uploadImageForTemplate(templates: List<WelnoVelTemplate>,
        imagePath: String,
        generateFullWelnovel: Boolean): List<WelnoVelTemplate> {
        // Upload the image and get its id
        val imageId = apiDataSource.requestImageUpload(imagePath)

        // After successful upload, update all templates with image data
        return updateTemplatesForImageInput(templates,generateFullWelnovel, imageId)

    }

    override suspend fun getWelnoVelTemplates(input: WelnovelInput, id: String): List<WelnoVelTemplate> {
        // Image input asks for templates with empty text.
        val initialText = when (input) {
            is WelnovelInput.Text -> input.text
            is WelnovelInput.Image -> ""
        }
        val responseDto = apiDataSource.getTemplates(
            text = initialText,
            shortcodePlatform = id,
        )
        // Both flags are read once per request and applied to every template in the response.
        val addMemeTextToTemplate = welnovelMemoryDataSource.shouldAddMemeTextToTemplate(id)
        val disableAutoFont = welnovelMemoryDataSource.shouldDisableAutoFont(id)
        return responseDto.templates.map { template ->
            // Empty text input falls back to the template's caption
            val text = when (input) {
                is WelnovelInput.Image -> ""
                is WelnovelInput.Text -> input.text.ifEmpty {
                    template.getCaption(
                        text = "",
                        addCaptionText = addMemeTextToTemplate,
                        config = welnovelConfig
                    )
                }
            }
            val url = apiDataSource.getTextPreviewUrl(
                showMemeText = disableAutoFont,
                templateId = template.id,
                text = text
            )
            // The preview URL is adjusted for the kind of input before it is used as both the
            // template URL and the image source.
            val effectiveAuthUrl = MemixTemplateHelper.buildPreviewUrl(
                url,
                input
            )
            val authHeaders = getImageResourceHeaders()

            template.toEntity(
                addMemeTextToTemplate = addMemeTextToTemplate,
                config = welnovelConfig,
                url = effectiveAuthUrl,
                imageResource = ImageResource.ImageUrlWithHeaders(
                    url = effectiveAuthUrl,
                    headers = authHeaders
                ),
                disableAutoFont = disableAutoFont,
                text = text
            )
        }
    }

    override suspend fun getWelnoVelMetadata(shareTo: String, input: WelnovelInput): WelnoVelMedia {
        // The share target is sent as the template id.
        return apiDataSource.generateWelnoVel(
            templateId = shareTo,
            text = MemixInputFormatter.format(input),
        ).toEntity()
    }

    override suspend fun requestImageUpload(imagePath: String): String {
        return apiDataSource.requestImageUpload(imagePath)
    }

    override suspend fun getLastSyncTime(): Long {
        return dataStore.getLastSyncTime()
    }

    override suspend fun setLastSyncTime(timeMillis: Long) {
        dataStore.setLastSyncTime(timeMillis)
    }

    override suspend fun clearCache() {
        // Only the data store is cleared; the installation id held in memory and the memory cache
        // are kept.
        dataStore.clear()
    }

    override suspend fun uploadMedia(
        generateMediaToken: String,
        videoUrl: String,
        mediaType: MediaType,
        description: String,
        templateProviderId: Int
    ): String {
        return apiDataSource.uploadMedia(
            generateMediaToken,
            videoUrl,
            mediaType,
            description,
            templateProviderId
        )
    }
}
