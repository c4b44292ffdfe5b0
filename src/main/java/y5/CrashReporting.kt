package y5

import android.app.Application
import app.util.LogUtils

/**
 * Crash reporting: an uncaught exception is logged as a crash, then handed on to the handler
 * that was installed before (which ends the process).
 */
object CrashReporting {

    @JvmStatic
    fun start(application: Application) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            LogUtils.error("Crash", "${application.packageName}: uncaught in ${thread.name}", throwable)
            previous?.uncaughtException(thread, throwable)
        }
    }
}
