package co.pridalor.android.application

import config.AppConfig

/**
 * Decides whether Firebase App Check is installed at start: production builds only.
 */
class AppCheckConfig(private val appConfig: AppConfig) {

    fun isAppCheckEnabled(): Boolean = appConfig.isProductionBuild()
}
