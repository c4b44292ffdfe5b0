/*
 * Small string helpers: classifying a path as local or remote by its prefix, upper-casing a first
 * letter, and rejecting null, empty or literal "null" values.
 */
package text;

import java.util.Locale;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class StringUtilsKt {
    // Anything that is not an http(s) URL counts as local.
    public static final boolean isLocalPath(String path) {
        return StringsKt.startsWith(path, "file://", false) || StringsKt.startsWith(path, "content://", false) || !StringsKt.startsWith(path, "http://", false) && !StringsKt.startsWith(path, "https://", false);
    }

    public static final String capitalizeFirst(String str) {
        if (str != null && str.length() > 0) {
            // Only a lowercase first character is titlecased, using the default locale: "abc"
            // becomes "Abc"; null and empty input come back unchanged.
            return new StringBuilder().append(Character.isLowerCase(str.charAt(0)) ? CharsKt.titlecase(str.charAt(0), Locale.getDefault()) : String.valueOf(str.charAt(0))).append(str.substring(1)).toString();
        }
        return str;
    }

    public static final boolean isValidString( String value) {
        String str = value;
        // A blank string such as " " still passes.
        return str != null && str.length() != 0 && !"null".equals(value);
    }
}
