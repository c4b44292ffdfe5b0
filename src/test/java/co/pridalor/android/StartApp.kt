package co.pridalor.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.core.CoreParametersProvider
import co.pridalor.android.application.BaseApplication
import co.pridalor.stubs.backend.BackendServer
import java.io.File
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command, the host's part (not a test; JUnit is only how Robolectric makes the
 * app's sandbox): starts the backend stand-in on loopback, points `pridalor.backend.url` at it,
 * creates BaseApplication from the manifest, optionally signs in by the phone given as the first
 * argument (the code read from the stand-in), starts the launcher and follows each activity that
 * opens, printing its class and shown texts and writing a PNG of it to target/start.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // A system property: Robolectric loads this class again in its sandbox, where a field set here reads null.
            System.setProperty("start.phone", args.firstOrNull().orEmpty())
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }

    @Test
    fun start() {
        val server = BackendServer()
        val url = "http://127.0.0.1:" + server.start(0)
        System.setProperty(CoreParametersProvider.BASE_URL, url)
        println("backend stand-in: $url")
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // Frames only as the clock moves: the launcher keeps its splash screen on until it moves on, which asks for a
        // new frame from each one, and running the looper idle would draw them without end.
        ShadowChoreographer.setPaused(true)
        System.getProperty("start.phone")?.takeIf { it.isNotBlank() }?.let { phone ->
            runBlocking(Dispatchers.IO) {
                app.userRepository.userAuth(phone, "US", null)
                val codes = URL("$url/debug/codes?to=" + URLEncoder.encode(phone, "UTF-8")).readText()
                val code = Regex("\"code\":\"(\\w+)\"").find(codes)!!.groupValues[1]
                app.userRepository.postUserVerify(phone, "US", code, null, "android", "5.10.0")
            }
            println("signed in as $phone")
        }
        startProviders(app)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        while (intent != null && screen < 5) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            intent = null
            // The launcher waits for a deep link and the profile; each screen loads on IO threads.
            val end = System.currentTimeMillis() + 12_000
            while (intent == null && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                intent = shadowOf(activity).nextStartedActivity
            }
            show(++screen, activity)
        }
        server.stop()
    }

    private fun show(n: Int, activity: Activity) {
        val root = activity.window.decorView
        println("screen $n: ${activity.javaClass.name}")
        texts(root).distinct().forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/$n-${activity.javaClass.simpleName}.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  picture: ${file.absolutePath}")
    }

    /** The texts shown: the visible text views' and the Compose content's. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> nodeTexts(view.semanticsOwner.rootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + node.children.flatMap { nodeTexts(it) }
}
