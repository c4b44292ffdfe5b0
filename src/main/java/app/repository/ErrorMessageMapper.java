/*
 * Turns any Throwable into a UiError that holds one message string. It prefers the server
 * description or the exception message, and falls back to a generic text.
 */
package app.repository;

import com.pridalor.core.repository.BaseException;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessageMapper {

    /**
     * Maps a Throwable to a user-friendly error message.
     */
    public static final UiError toErrorMessage(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        String str = null;
        // A BaseException uses only getDescription and never consults getMessage. Any other
        // Throwable uses getMessage.
        if (t instanceof BaseException) {
            String description = ((BaseException) t).getDescription();
            if (description != null) {
                str = description;
            } else {
                // t is appended through toString. For example, a RuntimeException with no message
                // gives "Error occurred: java.lang.RuntimeException".
                str = "Error occurred: " + t;
            }
            return new UiError(str);
        }
        String it = t.getMessage();
        if (it != null) {
            str = it;
        } else {
            str = "Error occurred: " + t;
        }
        return new UiError(str);
    }
}
