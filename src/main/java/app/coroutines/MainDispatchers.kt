/*
 * Builds coroutine dispatchers backed by Android Handlers, including a shared main-thread
 * dispatcher created once from an asynchronous Handler on the main Looper. createHandler picks how
 * to get an async Handler by API level and falls back to a plain Handler, while createDispatcher
 * wraps whatever Handler it is given.
 */
package app.coroutines

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext

object MainDispatchers {

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmField
    val mainDispatcher: DelayedDispatcher? = try {
        HandlerContext(
            createHandler(Looper.getMainLooper(), true),
        )
    } catch (e: Throwable) {
        // If building the handler or dispatcher throws, mainDispatcher stays null, so callers must
        // handle its absence.
        null
    }

    // Async handlers are looked up reflectively: Handler.createAsync on P and newer,
    // the hidden (Looper, Callback, boolean) constructor before that.
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java,
                ).invoke(null, looper) as Handler
            }
            // Only NoSuchMethodException is caught here; other reflection failures, including
            // those on the API 28 path, propagate to the caller.
            try {
                return Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType,
                ).newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
            }
        }
        return Handler(looper)
    }

    @JvmStatic
    fun createDispatcher(handler: Handler, name: String?): DelayedDispatcher {
        return HandlerContext(handler, name)
    }

}
