/*
 * Helpers that classify a Throwable by the code or description of a BaseException, plus a helper
 * that joins error strings with newlines.
 */
package app.repository;

import com.pridalor.core.repository.BaseException;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorExtensionsKt {
    public static final boolean hasErrorCode(Throwable th, int i) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        // The code is compared as a string. hasErrorCode(th, 404) is true only when getCode()
        // equals "404". A Throwable that is not a BaseException, or one with a null code, gives
        // false.
        return (th instanceof BaseException) && Intrinsics.areEqual(((BaseException) th).getCode(), String.valueOf(i));
    }

    public static final boolean isNotFound(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        return hasErrorCode(th, 404);
    }

    /**
     * A null or empty list gives "". The list ["a", "b"] gives "a\nb", with no newline after the
     * last item. A null element is appended as the text "null".
     */
    public static final String joinErrors(List<String> list) {
        StringBuilder sb = new StringBuilder("");
        if (list != null) {
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                // i can only turn negative after more than Integer.MAX_VALUE elements. At that
                // point the index is no longer valid, so the loop throws.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                String str = (String) obj;
                // A newline is added after every item except the one at the last index (size - 1).
                sb.append(str + (CollectionsKt.getLastIndex(list) == i ? "" : "\n"));
                i = i2;
            }
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "errors.toString()");
        return sb2;
    }

    public static final boolean isNotGroupMember(Throwable th) {
        if (!(th instanceof BaseException)) {
            return false;
        }
        // The description must match this text exactly, including case. A null Throwable, a
        // Throwable that is not a BaseException, or a null description all give false.
        return Intrinsics.areEqual("Must be a member of the group", ((BaseException) th).getDescription());
    }
}
