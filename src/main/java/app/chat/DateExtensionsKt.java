package app.chat;

import android.content.Context;

import com.pridalor.core.helpers.DateBaseHelper;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import app.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class DateExtensionsKt {

    /**
     * Reused across calls by toCalendarDay, which resets its time before every read.
     */
    private static final Calendar calendar = Calendar.getInstance();

    /**
     * Uses the field's minimum, which is 0 for hour, minute, second and millisecond.
     */
    private static final void resetToMinimum(Calendar target, int field) {
        target.set(field, target.getMinimum(field));
    }

    /**
     * Date comes from the arguments, with month zero-based as Calendar.set expects. Hour and
     * minute come from source. Seconds and milliseconds keep the current clock values.
     */
    public static final Calendar withDate(Calendar source, int year, int month, int day, TimeZone timezone) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        Calendar result = Calendar.getInstance(timezone);
        result.set(year, month, day);
        result.set(11, source.get(11));
        result.set(12, source.get(12));
        Intrinsics.checkNotNullExpressionValue(result, "getInstance(timezone).ap\u2026t(Calendar.MINUTE))\n    }");
        return result;
    }

    /**
     * Keeps source's year, month and day and sets hour (0–23, HOUR_OF_DAY) and minute. Seconds and
     * milliseconds keep the current clock values.
     */
    public static final Calendar withTime(Calendar source, int hour, int minute, TimeZone timezone) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        Calendar result = Calendar.getInstance(timezone);
        result.set(1, source.get(1));
        result.set(2, source.get(2));
        result.set(5, source.get(5));
        result.set(11, hour);
        result.set(12, minute);
        Intrinsics.checkNotNullExpressionValue(result, "getInstance(timezone).ap\u2026dar.MINUTE, minute)\n    }");
        return result;
    }

    /**
     * Mask bit 1 replaces the given lowerCase with true.
     */
    public static String formatRelative$default(Date date, boolean lowerCase, Context context, int mask, Object obj) {
        if ((mask & 1) != 0) {
            lowerCase = true;
        }
        return formatRelative(date, lowerCase, context);
    }

    /**
     * Subtracts one when this year's anniversary is still ahead. For example, a date in month 5
     * day 20 with today in month 5 day 10 gives years - 1. Future dates give negative results.
     */
    public static final int yearsSince(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        int years = today.get(1) - other.get(1);
        return (other.get(2) > today.get(2) || (other.get(2) == today.get(2) && other.get(5) > today.get(5))) ? years - 1 : years;
    }

    public static final Date now() {
        return new Date();
    }

    public static final boolean isAfter(Date date, Date other) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        return date.getTime() > other.getTime();
    }

    /**
     * Compares ERA as well as YEAR. A null other is always false.
     */
    public static final boolean isSameYear(Date date, Date other) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        boolean sameYear = false;
        if (other != null) {
            Calendar first = Calendar.getInstance();
            first.setTime(date);
            Calendar second = Calendar.getInstance();
            second.setTime(other);
            if (first.get(0) == second.get(0) && first.get(1) == second.get(1)) {
                sameYear = true;
            }
        }
        return sameYear;
    }

    public static final Date toStartOfDay(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        return DateBaseHelper.INSTANCE.startOfDay(date);
    }

    public static final Date getEndOfDay(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(5, cal.getActualMaximum(5));
        DateBaseHelper dateBaseHelper = DateBaseHelper.INSTANCE;
        Date time = cal.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "cal.time");
        return dateBaseHelper.endOfDay(time);
    }

    /**
     * Seconds are cleared and the time moves forward to the next :30 or :00. For example, 10:00
     * becomes 10:30, 10:30 becomes 11:00, and 10:45 becomes 11:00.
     */
    public static final Date roundUpToHalfHour(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(13, 0);
        int minute = cal.get(12);
        if (minute < 30) {
            cal.add(12, 30 - minute);
        } else {
            cal.add(12, 60 - minute);
        }
        Date time = cal.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
        return time;
    }

    /**
     * Clears the time fields in the default time zone. toStartOfDay delegates to DateBaseHelper
     * instead.
     */
    public static final Date getStartOfDay(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        Intrinsics.checkNotNullExpressionValue(cal, "this");
        resetToMinimum(cal, 11);
        resetToMinimum(cal, 12);
        resetToMinimum(cal, 13);
        resetToMinimum(cal, 14);
        Date time = cal.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getInstance().apply {\n  \u2026r.MILLISECOND)\n    }.time");
        return time;
    }

    /**
     * Maps via year and day-of-year. Returns null when conversion throws; the error is logged with
     * the Date's class name.
     */
    public static final CalendarDay toCalendarDay(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        CalendarDay day = null;
        try {
            Calendar shared = DateExtensionsKt.calendar;
            shared.setTime(date);
            day = CalendarDay.from(LocalDate.ofYearDay(shared.get(1), shared.get(6)));
        } catch (DateTimeException e) {
            LogUtils.error(ObjectExtensionsKt.getSimpleClassName(date), "CalendarDay", e);
        } catch (Throwable e) {
            LogUtils.error(ObjectExtensionsKt.getSimpleClassName(date), "CalendarDay", e);
        }
        return day;
    }

    /**
     * Time of day comes from date when it is given, otherwise from the current moment.
     */
    public static final Date toDate(CalendarDay day, Date date) {
        Intrinsics.checkNotNullParameter(day, "<this>");
        Calendar cal = Calendar.getInstance();
        if (date != null) {
            cal.setTime(date);
        }
        cal.set(1, day.getYear());
        cal.set(2, day.getMonth() - 1);
        cal.set(5, day.getDay());
        Date time = cal.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
        return time;
    }

    public static Date toDate$default(CalendarDay day, Date date, int mask, Object obj) {
        if ((mask & 1) != 0) {
            date = null;
        }
        return toDate(day, date);
    }

    /**
     * Integer division truncates toward zero. For example, 1999 ms gives 1 and -1500 ms gives -1.
     */
    public static final long toEpochSeconds(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        return date.getTime() / 1000;
    }

    /**
     * Built from whole seconds, so the fractional part is always 0.
     */
    public static final double toEpochSecondsDouble(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        return toEpochSeconds(date);
    }

    /**
     * The cast truncates, so 1.2345 s gives 1234 ms.
     */
    public static final long secondsToMillis(double seconds) {
        return (long) (seconds * 1000);
    }

    /**
     * Uses the short month-day form for the current year and an ISO date otherwise.
     */
    public static final String formatDayOrTime(Date date) {
        String str;
        Intrinsics.checkNotNullParameter(date, "<this>");
        if (isSameYear(date, new Date())) {
            str = DateBaseHelper.shortMonthDayFormat().format(date);
            Intrinsics.checkNotNullExpressionValue(str, "{\n        DateBaseHelper\u2026rmat().format(this)\n    }");
        } else {
            str = DateBaseHelper.INSTANCE.formatIsoDate(date);
        }
        return str;
    }

    /**
     * Arguments 2, 2 are MONTH and LONG, giving the full month name in the default locale. Other
     * years use DateBaseHelper's month-year form.
     */
    public static final String formatMonthName(Date date) {
        String displayName;
        Intrinsics.checkNotNullParameter(date, "<this>");
        if (isSameYear(date, new Date())) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            displayName = cal.getDisplayName(2, 2, Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(displayName, "{\n        val calendar =\u2026ocale.getDefault())\n    }");
        } else {
            displayName = DateBaseHelper.INSTANCE.formatMonthYear(date);
        }
        return displayName;
    }

    /**
     * The year is added only when the date is outside the current year. A new formatter is built
     * on each call.
     */
    public static final String formatFullDate(Date date) {
        SimpleDateFormat simpleDateFormat;
        Intrinsics.checkNotNullParameter(date, "<this>");
        if (isSameYear(date, new Date())) {
            simpleDateFormat = new SimpleDateFormat("EEEE MMMM dd", Locale.getDefault());
        } else {
            simpleDateFormat = new SimpleDateFormat("EEEE MMMM dd, yyyy", Locale.getDefault());
        }
        String str = simpleDateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(str, "format.format(this)");
        return str;
    }

    public static final String formatDateLabel(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        return DateBaseHelper.INSTANCE.formatUtcTimestamp(date);
    }

    public static final String formatRelative(Date date, boolean lowerCase, Context context) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Whole hours in 12-hour locales use the short hour-only format.
        String time = (cal.get(12) > 0 || !lowerCase || DateBaseHelper.INSTANCE.is24HourFormat(context)) ? DateBaseHelper.INSTANCE.timeFormatByLocale(context).format(date) : DateBaseHelper.INSTANCE.hourFormatForLocale(context).format(date);
        // Lowercasing uses the default locale, not the Context's.
        if (lowerCase) {
            Intrinsics.checkNotNullExpressionValue(time, "result");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String lower = time.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lower, "this as java.lang.String).toLowerCase(locale)");
            time = lower;
        } else {
            Intrinsics.checkNotNullExpressionValue(time, "{\n        result\n    }");
        }
        return time;
    }
}
