package config

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Build settings read at run time: whether this is a production (non-debuggable) build, which
 * switches the debug tools (strict mode, feature config screens, local feature flags) off, and the
 * app version that the init-data call names.
 */
class AppConfig(private val context: Context) {

    fun isProductionBuild(): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0

    fun isStrictModeEnabled(): Boolean = !isProductionBuild()

    /**
     * Production builds take their feature config from the jobs that the app registers and Firebase;
     * debug builds also from the values set on the device (the feature config screen).
     */
    fun isEnabled(): Boolean = isProductionBuild()

    fun getInitDataParam(): String = APP_VERSION

    companion object {
        const val APP_VERSION = "5.10.0"
    }
}
