package app.chat;

public final class CompactNumbersKt {
    /**
     * Bits 16, 4 and 128 are the ones combineFlags keeps mutually exclusive, so any of them
     * counts.
     */
    public static final boolean hasCompactFlag(int flags) {
        return hasFlag(flags, 16) || hasFlag(flags, 4) || hasFlag(flags, 128);
    }

    // Sets the flag and clears the flags that exclude it.
    public static final int combineFlags(Integer num, int flag) {
        int combined = flag | (num != null ? num.intValue() : 0);
        // 4, 16 and 128 exclude one another, and 512 excludes 8 and 16. For example,
        // combineFlags(20, 128) gives 148, then 144, then 128.
        if (flag != 4) {
            if (flag != 16) {
                if (flag != 128) {
                    return flag != 512 ? combined : clearFlag(clearFlag(combined, 8), 16);
                }
                return clearFlag(clearFlag(combined, 4), 16);
            }
            return clearFlag(clearFlag(combined, 128), 4);
        }
        return clearFlag(clearFlag(combined, 128), 16);
    }

    public static final boolean hasExtendedFlag(int flags) {
        return hasFlag(flags, 1024);
    }

    /**
     * Toggles the flag: if it is set, it is cleared; if not, it is set along with its exclusions.
     * A null num gives 0 even when setting.
     */
    public static final int resolveFlags(Integer num, int flag) {
        if (num == null) {
            return 0;
        }
        return hasFlag(num, flag) ? clearFlag(num, flag) : combineFlags(num, flag);
    }

    public static final boolean hasFlag(Integer num, int flag) {
        return num != null && (flag & num.intValue()) > 0;
    }

    public static final int clearFlag(Integer num, int flag) {
        if (num == null) {
            return 0;
        }
        int intValue = num.intValue();
        // XOR is applied only when the flag is set, because on a clear bit it would set it
        // instead.
        return hasFlag(num, flag) ? num.intValue() ^ flag : intValue;
    }

    // Bit 0 of mask selects the default suffix index.
    public static String formatCount$default(int count, int suffixIndex, int mask, Object obj) {
        if ((mask & 1) != 0) {
            suffixIndex = 0;
        }
        return formatCount(count, suffixIndex);
    }

    private static final char[] suffixes = {'K', 'M', 'B', 'T'};

    // Shortens counts of 1000 and more to a value with a K/M/B/T suffix.
    public static final String formatCount(int count, int suffixIndex) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        // Integer division drops the last two digits, keeping one truncated decimal: 12345 becomes
        // 12.3, and 999999 becomes 9999.9.
        double value = (double) (count / 100) / (double) 10;
        boolean isWhole;
        if (value * (double) 10 % (double) 10 == 0.0) {
            isWhole = true;
        } else {
            isWhole = false;
        }

        if (value < 1000.0) {
            Object truncatedNumber;
            // A decimal is kept only for non-whole values up to 9.99: 1234 gives "1.2K", but 12345
            // gives "12K".
            if (!(value > 99.9) && !isWhole && !(value > 9.99)) {
                truncatedNumber = "" + value;
            } else {
                truncatedNumber = (int) value * 10 / 10;
            }

            return "" + truncatedNumber + suffixes[suffixIndex];
        } else {
            // Moves up one suffix: 1234567 gives 1234.5, then formatCount(1234, 1) gives "1.2M".
            // Integer.MAX_VALUE ends at "2.1B".
            return formatCount((int) value, suffixIndex + 1);
        }
    }
}
