/*
 * Each call suspends, so it needs a coroutine. Template lists, search shortcuts and generations
 * come back as the JSON response types. Preview URLs, the upload and the media upload each answer
 * a single string.
 */
package memixsource

import com.pridalor.android.welnovel.data.json.JsonWelnoVelGenerationResponse
import com.pridalor.android.welnovel.data.json.JsonWelnoVelSearchShortcutsResponse
import com.pridalor.android.welnovel.data.json.JsonWelnoVelTemplatesResponse
import com.pridalor.core.ui.extensions.MediaType

/** The welnovel API as WelnoVelRepositoryImpl calls it (WelnoVelDataSourceImpl). */
interface WelnoVelApiDataSource {
    suspend fun getSearchShortcuts(): JsonWelnoVelSearchShortcutsResponse

    suspend fun getTemplates(text: String, shortcodePlatform: String): JsonWelnoVelTemplatesResponse

    suspend fun getTextPreviewUrl(showMemeText: Boolean, templateId: String, text: String): String

    suspend fun getImagePreviewUrl(showMemeText: Boolean, templateId: String, imageId: String): String

    suspend fun requestImageUpload(imagePath: String): String

    suspend fun generateWelnoVel(templateId: String, text: String): JsonWelnoVelGenerationResponse

    /**
     * Only mediaType and description may be null; the token, video URL and provider id are always
     * required.
     */
    suspend fun uploadMedia(generateMediaToken: String, videoUrl: String, mediaType: MediaType?, description: String?, templateProviderId: Int): String
}
