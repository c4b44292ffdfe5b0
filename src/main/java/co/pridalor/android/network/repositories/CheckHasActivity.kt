package co.pridalor.android.network.repositories

import lifecycle.ActivityLifecycle

/**
 * Starts the shared activity lifecycle when hasActivity is true and stops it otherwise.
 */
suspend fun checkHasActivity(hasActivity: Boolean) {
    if (hasActivity) {
        ActivityLifecycle.getInstance().start()
    } else {
        ActivityLifecycle.getInstance().stop()
    }
}
