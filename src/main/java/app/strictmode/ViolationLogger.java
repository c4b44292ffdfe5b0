/*
 * Formats StrictMode violations into warning log lines under the StrictMode-IRL tag. The violation
 * itself is passed to the logger with each line.
 */
package app.strictmode;

import android.os.strictmode.Violation;

import app.util.LogUtils;

public final class ViolationLogger {
    private static final ViolationLoggerMarker holder = new ViolationLoggerMarker();

    private static final class ViolationLoggerMarker {
        private ViolationLoggerMarker() {
        }
    }

    private final void log(String prefix, Violation violation) {
        final StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        // For example, a thread violation with message m yields ThreadViolation(SimpleName): 'm',
        // and one without a message yields only ThreadViolation(SimpleName): .
        builder.append("(" + violation.getClass().getSimpleName() + "): ");
        CharSequence message = violation.getMessage();
        if (message != null && message.length() != 0) {
            builder.append("'" + violation.getMessage() + "', ");
        }
        LogUtils.warning("StrictMode-IRL", builder.toString(), violation);
    }

    public final void logThreadViolation(Violation v) {
        log("ThreadViolation", v);
    }

    public final void logVmViolation(Violation v) {
        log("VmViolation", v);
    }

}
