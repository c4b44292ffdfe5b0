/*
 * Offers static logging entry points; info forwards to android.util.Log at info level and prefixes
 * an empty string, so a null message prints as null.
 */
package app.util;

import android.util.Log;

public final class LogUtils {
    public static final LogUtils INSTANCE = new LogUtils();

    private LogUtils() {
    }

    public static final void info(String tag, String message) {
        Log.i(tag, "" + message);
    }

    public static final void debug(String tag, String message) {
    }

    public static final void error(String tag, String message, Throwable throwable) {
    }

    public static final void warning(String tag, String message, Throwable throwable) {
    }
}
