package memixdata

import com.pridalor.android.welnovel.data.json.JsonWelnoVelGenerationResponse
import com.pridalor.android.welnovel.data.json.JsonWelnoVelTemplatesResponse
import okhttp3.RequestBody
import templates.TemplateSample

/**
 * The welnovel templates host as WelnoVelDataSourceImpl calls it (co.pridalor.android.data.WelnovelApiProviderImpl
 * over the WelnoVelApi built on the welnovel URL): template lists, generated media, preview URLs, image uploads.
 */
interface WelnoVelApiProvider {
    fun getTemplateImageUrl(sample: Boolean, templateId: String, imageId: String): String

    fun getTemplatePreviewUrl(sample: Boolean, templateId: String, encodedQuery: String): String

    suspend fun getTemplateSample(sample: TemplateSample?): String

    suspend fun getTemplateShareUrl(templateId: String?, name: String?, query: String?, sampleIndex: Int): String

    suspend fun getWelnovelTemplates(query: String?, sortOrder: String?): JsonWelnoVelTemplatesResponse

    suspend fun getWelnoVelMetadata(templateId: String?, name: String?): JsonWelnoVelGenerationResponse

    /** Uploads an image file; answers the id the preview URLs take as image_id. */
    suspend fun uploadWelnoVelFile(body: RequestBody): String
}
