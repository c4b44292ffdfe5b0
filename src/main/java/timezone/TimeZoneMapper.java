/*
 * Converts a TimeZone into a TimezoneInfo holding the zone ID, a "long name (short name)" label
 * using standard-time names in the default locale, and the raw offset in milliseconds, which
 * ignores daylight saving.
 */
package timezone;

import java.util.Locale;
import java.util.TimeZone;

import app.social.TimezoneInfo;

public final class TimeZoneMapper {
    public static final TimezoneInfo toTimeZoneInfo(TimeZone timeZone) {
        String longName = timeZone.getDisplayName(false, TimeZone.LONG, Locale.getDefault());
        String shortName = timeZone.getDisplayName(false, TimeZone.SHORT, Locale.getDefault());
        int offset = timeZone.getRawOffset();
        String displayName = timeZone.getID();
        return new TimezoneInfo(displayName, longName + " (" + shortName + ")", offset);
    }
}
