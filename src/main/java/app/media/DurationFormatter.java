/*
 * Turns a millisecond duration into a clock string with two-digit minute and second parts, and an
 * hour part shown when it is nonzero or requested.
 */
package app.media;

/**
 * Utility class for formatting a duration as a "mm:ss" or "hh:mm:ss" string.
 */
public final class DurationFormatter {

    public static final DurationFormatter INSTANCE = new DurationFormatter();

    private DurationFormatter() {
    }

    private String twoDigits(long value) {
        // Values of 100 or more stay as they are, so the hour part can have three digits.
        if (value > 9) {
            return String.valueOf(value);
        }
        return "0" + value;
    }

    /**
     * Default-argument bridge: bit 2 of mask marks alwaysShowHours as omitted, and it then becomes
     * false; marker is not read.
     */
    public static String formatDuration$default(DurationFormatter durationFormatter, long durationMs, boolean alwaysShowHours, int mask, Object marker) {
        if ((mask & 2) != 0) {
            alwaysShowHours = false;
        }
        return durationFormatter.formatDuration(durationMs, alwaysShowHours);
    }

    public final String formatDuration(long durationMs, boolean alwaysShowHours) {
        // Example: 3,725,000 ms gives 3725 s, 1 hour, 62 minutes and moduli 60 and 3720, so the
        // result is "01:02:05"; leftover milliseconds are dropped.
        long totalSeconds = durationMs / 1000;
        long hours = totalSeconds / 3600;
        long totalMinutes = totalSeconds / 60;
        long minutesModulus = Math.max(1L, hours) * 60;
        long secondsModulus = Math.max(1L, totalMinutes) * 60;
        String str = "";
        if (alwaysShowHours || hours != 0) {
            str = twoDigits(hours) + ":";
        }

        // floor modulo keeps the minute and second parts non-negative
        return str + twoDigits(Math.floorMod(totalMinutes, minutesModulus)) + ":"
                + twoDigits(Math.floorMod(totalSeconds, secondsModulus));
    }
}
