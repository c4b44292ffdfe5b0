/*
 * Builds share, preview and image URLs for templates and fetches templates, search shortcuts and
 * generation metadata, mostly by delegating to the injected API provider. Media uploads turn a
 * file path into an OkHttp request body, while search shortcuts go through the shared API wrapped
 * by Api.callWithCustomResponse. The URL builders adjust their inputs first: the media type
 * becomes a file extension, query text is URL-encoded, and optional duration and extra parameters
 * are appended to the returned share link.
 */
package com.pridalor.android.welnovel.data.datasource

import app.core.CoreParametersProvider
import app.util.LogUtils
import co.pridalor.android.data.WelnoVelApi
import memixsource.WelnoVelApiDataSource
import com.pridalor.android.welnovel.data.json.JsonWelnoVelGenerationResponse
import com.pridalor.android.welnovel.data.json.JsonWelnoVelSearchShortcutsResponse
import com.pridalor.android.welnovel.data.json.JsonWelnoVelTemplatesResponse
import com.pridalor.core.network.Api
import com.pridalor.core.ui.extensions.MediaType
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import okhttp3.RequestBody.Companion.asRequestBody
import memixdata.WelnoVelApiProvider

class WelnoVelDataSourceImpl(
    private val coreParametersProvider: CoreParametersProvider,
    private val welnovelApiProvider: WelnoVelApiProvider,
    private val sharedWelnoVelApi: WelnoVelApi,
) : WelnoVelApiDataSource {

    override suspend fun uploadMedia(
        id: String,
        data: String,
        type: MediaType?,
        extra: String?,
        gifDuration: Int,
    ): String {
        // The extension comes from getFileExtension, so a null or unlisted media type yields a jpg
        // link.
        var url = welnovelApiProvider.getTemplateShareUrl(
            id,
            data,
            getFileExtension(type),
            gifDuration
        )
        // Appends the duration only when the provider's URL lacks it, so it is never duplicated;
        // for example gifDuration 3 turns "...?id=x" into "...?id=x&duration=3".
        if (gifDuration > 0 && !url.contains("&duration")) {
            url += "&duration=$gifDuration"
        }
        // A non-null extra is appended last as the s parameter, giving e.g.
        // "...&duration=3&s=abc"; a null extra returns the URL unchanged.
        return extra?.let { "$url&s=$extra" } ?: url
    }

    override suspend fun requestImageUpload(filePath: String): String {
        val file = File(filePath)
        // No content type is passed, so the body carries the raw file bytes without a media type.
        val requestBody = file.asRequestBody()
        return welnovelApiProvider.uploadWelnoVelFile(requestBody)
    }

    private fun getFileExtension(type: MediaType?): String {
        return when (type) {
            MediaType.WEBP -> "webp"
            MediaType.GIF -> "gif"
            MediaType.VIDEO -> "mp4"
            MediaType.JPEG -> "jpeg"
            else -> "jpg"
        }
    }

    override suspend fun getSearchShortcuts(): JsonWelnoVelSearchShortcutsResponse {
        return Api.callWithCustomResponse {
            sharedWelnoVelApi.getWelnoVelSearchShortcuts()
        }
    }

    override suspend fun getTextPreviewUrl(
        builtInShortcut: Boolean,
        shortcutId: String,
        data: String,
    ): String {
        // Falls back to the raw query when encoding fails
        val encodedData = try {
            // URLEncoder form-encodes the text, so spaces become "+" and characters such as "&"
            // become percent escapes before the text goes into the preview URL.
            URLEncoder.encode(data, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            LogUtils.error("WelnoVel encoding query error", e.message, e)
            data
        }
        return welnovelApiProvider.getTemplatePreviewUrl(builtInShortcut, shortcutId, encodedData)
    }

    override suspend fun generateWelnoVel(id: String, params: String): JsonWelnoVelGenerationResponse {
        return welnovelApiProvider.getWelnoVelMetadata(id, params)
    }

    override suspend fun getTemplates(id: String, params: String): JsonWelnoVelTemplatesResponse {
        return welnovelApiProvider.getWelnovelTemplates(id, params)
    }

    override suspend fun getImagePreviewUrl(flag: Boolean, shortcutId: String, data: String): String {
        return welnovelApiProvider.getTemplateImageUrl(flag, shortcutId, data)
    }
}
