/*
 * Counts how many bytes a range of a string would take in UTF-8 without building the encoded
 * bytes. utf8Size checks the range and then walks it char by char, and utf8SizeDefault only
 * substitutes bounds before delegating to it.
 */
package io;

public final class Utf8Size {

    public static final long utf8Size(String string, int beginIndex, int endIndex) {
        // All three checks run before the loop, so a bad range throws IllegalArgumentException,
        // and an empty range (beginIndex equal to endIndex) returns 0.
        if (beginIndex < 0) {
            throw new IllegalArgumentException("beginIndex < 0: " + beginIndex);
        }
        if (endIndex < beginIndex) {
            throw new IllegalArgumentException("endIndex < beginIndex: " + endIndex + " < " + beginIndex);
        }
        if (endIndex > string.length()) {
            throw new IllegalArgumentException("endIndex > string.length: " + endIndex + " > " + string.length());
        }

        long result = 0L;
        int i = beginIndex;
        while (i < endIndex) {
            int c = string.charAt(i);

            // Each branch advances by one char. For example, "aé€" sums 1 + 2 + 3 = 6 bytes.
            if (c < 0x80) {
                result++;
                i++;
            } else if (c < 0x800) {
                result += 2;
                i++;
            } else if (c < 0xd800 || c > 0xdfff) {
                result += 3;
                i++;
            } else {
                // A valid surrogate pair takes four bytes; a lone surrogate counts as one.
                int low = (i + 1 < endIndex ? string.charAt(i + 1) : 0);
                // A low surrogate seen first, or a high surrogate at the end of the range (low is
                // then 0), takes the one-byte branch. Only a high surrogate followed by a low one
                // advances i by two.
                if (c > 0xdbff || low < 0xdc00 || low > 0xdfff) {
                    result++;
                    i++;
                } else {
                    result += 4;
                    i += 2;
                }
            }
        }
        return result;
    }

    // Bit 0 of the mask defaults beginIndex to 0, bit 1 defaults endIndex to the string length.
    public static long utf8SizeDefault(String string, int beginIndex, int endIndex, int mask, Object marker) {
        // For example, mask 3 measures the whole string whatever the indices are, and mask 0
        // passes both indices through unchanged.
        return utf8Size(string, (mask & 1) != 0 ? 0 : beginIndex, (mask & 2) != 0 ? string.length() : endIndex);
    }
}
