package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class FlagEmojiKt {
    // Maps the first two letters of a country code to regional indicator symbols; null for shorter input
    public static final String toFlagEmoji(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (str.length() >= 2) {
            // Shifts 'A' (65) onto the regional indicator block starting at 127462. For example,
            // 'U' (85) gives 85 - 65 + 127462 = 127482. Expects uppercase A–Z.
            int codePoint = (Character.codePointAt(str, 0) - 65) + 127462;
            int codePoint2 = (Character.codePointAt(str, 1) - 65) + 127462;
            char[] chars = Character.toChars(codePoint);
            Intrinsics.checkNotNullExpressionValue(chars, "toChars(firstLetter)");
            String str2 = new String(chars);
            char[] chars2 = Character.toChars(codePoint2);
            Intrinsics.checkNotNullExpressionValue(chars2, "toChars(secondLetter)");
            return str2 + new String(chars2);
        }
        return null;
    }
}
