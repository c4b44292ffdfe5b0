/*
 * Replaces each character that is not a Unicode letter or digit with an underscore, so "a-b c9"
 * becomes "a_b_c9".
 */
package app.text;

import kotlin.text.Regex;

import kotlin.jvm.internal.Intrinsics;

public final class NameSanitizer {

    public static final NameSanitizer INSTANCE = new NameSanitizer();
    /**
     * Compiled once and reused by every call.
     */
    private static final Regex NON_ALPHANUMERIC_PATTERN = new Regex("[^\\p{L}\\p{Digit}]");

    private NameSanitizer() {
    }

    public static final String sanitize(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        return NON_ALPHANUMERIC_PATTERN.replace(name, "_");
    }

}
