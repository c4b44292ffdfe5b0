/*
 * Orders TimezoneInfo values by ascending offset, e.g. -18000000 before 3600000; any other
 * argument type fails the cast with a ClassCastException.
 */
package timezone;

import java.util.Comparator;

import app.social.TimezoneInfo;

/**
 * Comparator to sort TimeZones by offset
 */
public final class ZoneComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t1) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((TimezoneInfo) t).getOffset(), ((TimezoneInfo) t1).getOffset());
    }
}
