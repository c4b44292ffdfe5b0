package domain

/** The headers a template preview image is fetched with: the installation id, as WelnovelApiHeaderInterceptor sends it to the API. */
class TemplateImageAuthProvider {
    fun getHeaders(installationId: String): Map<String, String> = mapOf("x-installation-id" to installationId)
}
