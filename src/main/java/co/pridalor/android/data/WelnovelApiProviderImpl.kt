/*
 * Implements WelnoVelApiProvider by forwarding each network call to welnovelApi inside
 * Api.callWithCustomResponse and reducing the parsed response to the field callers need. The only
 * URL built locally is the template preview, which joins a base URL read from
 * coreParametersProvider with the template id and query. The base URL is fetched lazily, so it is
 * read only when the first preview URL is built.
 */
package co.pridalor.android.data

import app.core.CoreParametersProvider
import com.pridalor.android.welnovel.data.json.JsonWelnoVelGenerationResponse
import com.pridalor.android.welnovel.data.json.JsonWelnoVelTemplatesResponse
import com.pridalor.core.network.Api
import memixdata.WelnoVelApiProvider
import okhttp3.RequestBody
import templates.TemplateSample

class WelnovelApiProviderImpl(
    private val coreParametersProvider: CoreParametersProvider,
    private val welnovelApi: WelnoVelApi,
) : WelnoVelApiProvider {

    /**
     * Kotlin's lazy runs the lookup once and caches the result, so later changes to the configured
     * URL are not seen by this instance.
     */
    private val baseUrl = lazy {
        coreParametersProvider.getWelnoVelApiUrl()
    }

    private val baseUrlValue: String
        get() = baseUrl.value

    override fun getTemplateImageUrl(
        sample: Boolean,
        templateId: String,
        imageId: String,
    ): String = throw UnsupportedOperationException("Not supported")

    /**
     * Plain concatenation adds no separator, so the base URL must end with "/", and encodedQuery
     * is appended as given and must already be URL-encoded; with base B, templateId t1 and query
     * a%20b the result is B + "templates/t1/preview?text=a%20b".
     */
    override fun getTemplatePreviewUrl(
        sample: Boolean,
        templateId: String,
        encodedQuery: String,
    ) = baseUrlValue +
            "templates/" +
            templateId +
            "/preview?text=" +
            encodedQuery

    override suspend fun getTemplateSample(sample: TemplateSample?): String {
        throw UnsupportedOperationException("Not supported")
    }

    /**
     * Reuses the metadata endpoint and keeps only the url field of the entity mapped from its
     * response.
     */
    override suspend fun getTemplateShareUrl(
        templateId: String?,
        name: String?,
        query: String?,
        sampleIndex: Int
    ): String = Api.callWithCustomResponse {
        welnovelApi.getWelnoVelMetadata(
            templateId,
            query,
            name
        )
    }
        .toEntity()
        .url

    override suspend fun getWelnovelTemplates(
        query: String?,
        sortOrder: String?
    ): JsonWelnoVelTemplatesResponse = Api.callWithCustomResponse {
        // The last two endpoint parameters are always sent as null here.
        welnovelApi.getWelnoVelTemplates(
            query,
            sortOrder,
            null,
            null,
        )
    }

    override suspend fun getWelnoVelMetadata(
        templateId: String?,
        name: String?
    ): JsonWelnoVelGenerationResponse = Api.callWithCustomResponse {
        welnovelApi.getWelnoVelMetadata(templateId, "webp", name) // "webp": the API's default format
    }

    /**
     * Only the imageId of the upload response is returned.
     */
    override suspend fun uploadWelnoVelFile(body: RequestBody): String = Api.callWithCustomResponse {
        welnovelApi.uploadImage(body)
    }.imageId
}
