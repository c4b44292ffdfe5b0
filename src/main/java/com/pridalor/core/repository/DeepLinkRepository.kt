package com.pridalor.core.repository

import api.AppEventApi
import app.core.CoreParametersProvider
import app.core.MediaInfo
import app.deeplink.DeepLinkAction
import app.deeplink.DeepLinkParser
import app.deeplink.ReferrerParams
import app.prefs.AppPreferences
import com.pridalor.android.core.data.entities.json.app.AppEventRequest
import com.pridalor.core.network.Api
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tracking.TrackerLogger

class DeepLinkRepository(
    private val appEventApi: AppEventApi,
    private val coreParametersProvider: CoreParametersProvider,
    private val deviceParametersProvider: MediaInfo,
    private val deepLinkJsonParser: DeepLinkParser,
    private val developerTracker: TrackerLogger,
    private val cacheManager: AppPreferences
) {
    /**
     * The last deep link stays here until clearDeepLink is called. Setting a value equal to the
     * current one does not notify collectors again.
     */
    private val _deepLink = MutableStateFlow<DeepLinkAction?>(null)
    val deepLink: StateFlow<DeepLinkAction?> = _deepLink

    /**
     * When referrerParams is null, all referrer fields are sent as null.
     */
    private fun createFirstOpenRequest(referrerParams: ReferrerParams?) = AppEventRequest(
        event = TYPE,
        build = coreParametersProvider.getClientId(),
        osVersion = deviceParametersProvider.path,
        deviceModel = deviceParametersProvider.name,
        sdkVersion = deviceParametersProvider.version.toString(),
        referrerUrl = referrerParams?.referrerUrl,
        referrerClickTime = referrerParams?.referrerClickTime,
        appInstallTime = referrerParams?.appInstallTime,
        instantExperienceLaunched = referrerParams?.instantExperienceLaunched
    )

    /**
     * The app is marked as opened before the request is made. If the request fails, the first-open
     * event is never sent on later launches.
     */
    suspend fun handleFirstOpen(referrerParams: ReferrerParams?) {

        // Check if we've already processed the first open
        if (cacheManager.hasOpenedApp()) return

        // Update the cache
        cacheManager.markAppOpened()

        val request = createFirstOpenRequest(referrerParams)

        // Failures are only logged and give a null result, so no deep link is emitted.
        val result = Api.callWithCustomResponse(
            block = { appEventApi.postAppEvent(request) },
            onError = { throwable ->
                developerTracker.logThrowable("handleFirstOpen", throwable)
            }
        )

        // A deep link is emitted only when the response has a ddl value that the parser accepts.
        result?.ddl?.let { ddlResponse ->
            deepLinkJsonParser.parse(ddlResponse)?.let { emitDeepLink(it) }
        }
    }

    fun emitDeepLink(deepLink: DeepLinkAction) {
        _deepLink.value = deepLink
    }

    /**
     * Clearing after handling stops new collectors from acting on the same deep link again.
     */
    fun clearDeepLink() {
        _deepLink.value = null
    }

    companion object {
        private const val TYPE = "first_open"
    }
}
