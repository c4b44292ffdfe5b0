package co.pridalor.android

import app.chat.model.NetworkStatusLiveData
import app.prefs.AppPreferences
import com.pridalor.core.repository.ErrorLiveData
import com.pridalor.core.cache.IRLDatabase
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric makes a new application, with new preferences and files, for each test of the same
 * JVM, which a device never does: the singletons that the app keeps for its one application would
 * hold the first test's. Before each test's application is made they are dropped, so that it builds
 * its own: the preferences (the signed-in user), the database, the error channel (a stored error replays to each new activity), the network status (a value an
 * earlier test posted and Robolectric dropped left postValue waiting for ever).
 * Registered in META-INF/services.
 */
class FreshAppState : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AppPreferences.setInstance(null)
        ErrorLiveData.sInstance = null
        app.ui.state.FriendsLiveData.setInstance(null)
        for ((type, name) in listOf(IRLDatabase::class.java to "instance", NetworkStatusLiveData::class.java to "sInstance")) {
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }
}
