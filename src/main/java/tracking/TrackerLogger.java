/*
 * Logging contract: debug, info and warning calls take a label plus string parameters, and a
 * separate call logs a throwable.
 */
package tracking;

import java.util.Map;

public interface TrackerLogger {
    void logDebug(String label, Map<String, String> customParams);

    void logInfo(String label, Map<String, String> customParams);

    void logThrowable(String label, Throwable throwable);

    void logWarning(String label, Map<String, String> customParams);
}
