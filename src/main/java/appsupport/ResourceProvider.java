/*
 * Gives access to string, formatted, plural and dimension resources by id. DefaultImpls holds the
 * static bridges Kotlin emits for default arguments: a bit in mask marks a parameter the caller
 * omitted, and the bridge swaps in the default before calling the interface method.
 */
package appsupport;

public interface ResourceProvider {

    public final static class DefaultImpls {

        /**
         * Uses an empty default value when bit 8 of {@code mask} is set.
         */
        public static String getQuantityString2(ResourceProvider $receiver, int res, int count, Object[] args, String defaultValue, int mask, Object ign) {
            // A non-null trailing marker means a super call with default arguments, which this
            // bridge rejects.
            if (ign != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getQuantityString");
            } else {
                // The mask value 8 flags the fourth parameter, defaultValue: mask 8 passes an
                // empty string, while mask 0 keeps the caller's value.
                if ((mask & 8) != 0) defaultValue = "";
                return $receiver.getQuantityString2(res, count, args, defaultValue);
            }
        }

        /**
         * Uses 0 as the default value when bit 2 of {@code mask} is set.
         */
        public static int getDimensionPixelSize2(ResourceProvider $receiver, int dimen, int defaultValue, int mask, Object ign) {
            if (ign != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDimensionPixelSize");
            } else {
                // Value 2 flags the second parameter, so mask 2 passes 0 instead of the given
                // default.
                if ((mask & 2) != 0) defaultValue = 0;
                return $receiver.getDimensionPixelSize2(dimen, defaultValue);
            }
        }
    }

    String getString(int resId);

    String getFormattedString(int resId, Object... args);

    String getQuantityString2(int resId, int count, Object[] args, String defaultValue);

    int getDimensionPixelSize2(int resId, int defaultValue);
}
