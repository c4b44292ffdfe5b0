package p00

import android.app.Application

/**
 * Gives the app's feature libraries the application they run in; initialize runs once at start.
 */
object FeatureLibraries {

    lateinit var application: Application
        private set

    @JvmStatic
    fun initialize(application: Application) {
        this.application = application
    }
}
