package co.pridalor.android

import android.content.Intent
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.application.BaseApplication
import co.pridalor.android.features.launch.LaunchScreenActivity
import co.pridalor.android.network.repositories.BackendFixture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Test helper: the app's signed-in start. Signs in by [phone] through the app's own UserRepository
 * (BaseApplication's component) with the code the backend stand-in of [backend] sent, starts the
 * launcher activity from the launcher intent (or [intent], a link Android hands it) and builds the
 * MainActivity it routes to, the main looper run. The test class needs `@LazyApplication(LazyApplication.LazyLoad.ON)`, so that the app
 * is created once the fixture has pointed its base URL setting at the stand-in.
 */
fun signedInStart(backend: BackendFixture, phone: String = "2025550100", intent: Intent? = null): ActivityController<MainActivity> {
    val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    runBlocking(Dispatchers.IO) {
        app.userRepository.userAuth(phone, "US", null)
        app.userRepository.postUserVerify(phone, "US", backend.lastCode(phone), null, "android", "5.10.0")
    }
    startProviders(app)
    val launch = Robolectric.buildActivity(LaunchScreenActivity::class.java,
        intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    // The launcher waits up to 10 s for a deep link; the profile is read on IO threads.
    var next: Intent? = null
    waitUntil("the launcher to route") { next = shadowOf(launch.get()).nextStartedActivity; next != null }
    check(next!!.component?.className == MainActivity::class.java.name) { "the launcher routed to $next" }
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().also { ShadowLooper.idleMainLooper() }
}

/**
 * What Android does as the app's process starts and Robolectric leaves out: the manifest's androidx.startup provider
 * runs its initializers (the process lifecycle that BaseApplication observes: the session and the initial data as the app
 * comes to the foreground); the app's ApplicationInfo names its process. Robolectric names it only in the package manager's
 * copy, which is the app's own object unless the manifest's application holds meta-data (com.google.android.gms.version):
 * then the app's stays unnamed, WorkManager takes the app for a secondary process and its GreedyScheduler runs no work.
 */
fun startProviders(app: BaseApplication) {
    app.applicationInfo.processName = app.applicationInfo.processName ?: app.packageName
    Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
}

/** Runs the main looper 100 ms at a time, with a short sleep for other threads, until [done] holds; past [timeoutMs] it throws. */
fun waitUntil(what: String, timeoutMs: Long = 60_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        if (System.currentTimeMillis() > deadline) throw IllegalStateException("timed out waiting for $what")
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }
}

/** The fragments of [manager] and, in turn, of each one's child fragment manager. */
fun fragments(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
    manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/** [this] view and all the views under it. */
fun android.view.View.flat(): List<android.view.View> =
    listOf(this) + ((this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).flat() } } ?: emptyList())

/** Runs [block] and fails on an exception that a thread left uncaught meanwhile (on a device, the app's crash). */
fun <T> withoutCrashes(block: () -> T): T {
    val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
    val handler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { _, crash -> crashes += crash }
    try {
        return block().also { crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) } }
    } finally {
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }
}
