package co.pridalor.android

import app.chat.model.NetworkStatusLiveData
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import android.os.Handler
import android.view.Choreographer
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import app.prefs.AppPreferences
import app.ui.state.EventLiveData
import com.pridalor.core.repository.ErrorLiveData
import com.pridalor.core.cache.IRLDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.StateFlow
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric makes a new application, with new preferences and files, for each test of the same
 * JVM, which a device never does: the singletons that the app keeps for its one application would
 * hold the first test's. Before each test's application is made they are dropped, so that it builds
 * its own: the preferences (the signed-in user), the database, the process lifecycle and androidx.startup's initializers, Compose's running recomposers and its main-thread dispatcher, the error channel (a stored error replays to each new activity), the network status (a value an
 * earlier test posted and Robolectric dropped left postValue waiting for ever).
 * Registered in META-INF/services.
 */
class FreshAppState : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // An earlier test's windows take no more layouts, as its process ended: a message that its background work (a save's reload)
        // posted to the main looper after it laid their views out as the next test started, before Robolectric made that test's
        // ActivityThread (EditEventTest, busy machine: a NullPointerException in ShadowActivityThread.currentApplication).
        windows?.let { (android.view.WindowManagerGlobal::class.java.getDeclaredField("mRoots").apply { isAccessible = true }.get(it) as List<*>) }
            ?.forEach { android.view.ViewRootImpl::class.java.getDeclaredField("mAdded").apply { isAccessible = true }.setBoolean(it, false) }
        windows = android.view.WindowManagerGlobal.getInstance()
        AppPreferences.setInstance(null)
        ErrorLiveData.sInstance = null
        EventLiveData.setInstance(null)
        app.ui.state.FriendsLiveData.setInstance(null)
        app.ui.state.FriendsListLiveData.setInstance(null)
        // An earlier test's activity is never destroyed: the recomposers of its Compose content are cancelled, so that
        // their work, queued on the dispatcher below, ends instead of recomposing in a later test.
        (Recomposer::class.java.getDeclaredField("_runningRecomposers").apply { isAccessible = true }.get(null) as StateFlow<*>)
            .value.let { it as Set<*> }.forEach { info ->
                (info!!.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(info) as Recomposer).cancel()
            }
        // Compose's main-thread dispatcher (AndroidUiDispatcher.Main, one a JVM) posts one message to the main looper until that
        // message runs; Robolectric drops the looper's messages between tests, and with the one a test left pending the dispatcher's
        // queue never ran again: GlobalSnapshotManager's apply notifications wait there, so a later test's state writes stayed
        // pending and its Compose rule never got idle. The queued work runs now, and the dispatcher posts afresh.
        composeMain()?.let { main ->
            main.javaClass.getDeclaredMethod("performTrampolineDispatch").apply { isAccessible = true }.invoke(main)
            main.javaClass.getDeclaredField("scheduledFrameDispatch").apply { isAccessible = true }.setBoolean(main, false)
        }
        // Robolectric resets the main looper once more after this plugin: a dispatch that an earlier test's coroutine makes
        // meanwhile from another thread posts its message, which that reset drops; and as the dispatcher posts only while it
        // has none pending, nothing it queued ran again (no Compose content recomposed: PeopleActivityTest's avatar never
        // showed). Each Compose view made in the test posts the pending dispatch once more, run or dropped (a second run does nothing).
        ViewRootForTest.onViewCreatedCallback = { composeMain()?.let { main ->
            fun field(name: String) = main.javaClass.getDeclaredField(name).apply { isAccessible = true }
            val dispatch = field("dispatchCallback").get(main)
            if (field("scheduledTrampolineDispatch").getBoolean(main)) (field("handler").get(main) as Handler).post(dispatch as Runnable)
            if (field("scheduledFrameDispatch").getBoolean(main)) (field("choreographer").get(main) as Choreographer).postFrameCallback(dispatch as Choreographer.FrameCallback)
        } }
        // The process lifecycle is one a process: each test's app comes to the foreground afresh, as a process starts.
        val process = ProcessLifecycleOwner.get()
        for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "registry" to LifecycleRegistry(process))) {
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(process, value)
        }
        // System animations are off, as on a device that runs UI tests: an endless animation (the group's empty Events tab's
        // Lottie, a progress spinner) ends at once. Else each of its frames, which Robolectric's running Choreographer shows
        // at once with the clock moved on a frame, queues the next, and ShadowLooper.idleMainLooper() (with or without a
        // time) never returned: EditGroupTest and GroupDetailFragmentTest spun there for 20 minutes on a loaded machine.
        android.provider.Settings.Global.putFloat(null, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // The test clock starts at 0.1 s of uptime, a device's at far more: a first tap within the app's DebouncedClickListener's
        // first second of uptime was dropped (those frames had moved the clock on; on a loaded machine they were fewer).
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(10))
        // Firestore's stand-in is one a JVM, and an earlier test's app, never stopped, kept its listeners there: each fresh backend
        // gives its user the same id, so they read this test's documents too, one at a time on the stand-in's one thread, and acted
        // on them (a group celebration posted twice; the Chats tab's first trigger read queued behind theirs). A new process has none.
        val firestores = FirebaseFirestore::class.java.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableMap<*, *>
        for (firestore in firestores.values) (FirebaseFirestore::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(firestore) as List<*>)
            .forEach { (it as ListenerRegistration).remove() }
        firestores.clear()
        for ((type, name) in listOf(IRLDatabase::class.java to "instance", NetworkStatusLiveData::class.java to "sInstance", AppInitializer::class.java to "sInstance")) {
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /** The window manager of the test before (Robolectric makes one a test). */
    private companion object { var windows: android.view.WindowManagerGlobal? = null }

    /** Compose's main-thread dispatcher, once made. */
    private fun composeMain() = (AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>)
        .takeIf { it.isInitialized() }?.let { (it.value as CoroutineContext)[ContinuationInterceptor]!! }
}
