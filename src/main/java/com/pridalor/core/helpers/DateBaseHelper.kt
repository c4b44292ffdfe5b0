/*
 * Converts, compares and formats dates, mostly with java.util Date and Calendar in the device's
 * default time zone; UTC applies only where a method sets it. Timestamps travel as "yyyy-MM-dd
 * HH:mm:ss" strings. The parse methods turn them into a Date, and on failure return null, or in
 * parseUtcDate report the error and return the current time. The format methods turn a Date back
 * into text. Day-level checks compare Calendar fields such as year and day of year. The label
 * methods run fixed chains of today, tomorrow, yesterday and year checks, and the first match
 * picks the text, with a pattern formatter as the fallback.
 */
package com.pridalor.core.helpers

import android.content.Context
import android.text.format.DateUtils
import app.chat.secondsToMillis
import app.chat.yearsSince
import org.threeten.bp.LocalDate
import appsupport.ResourceProvider
import co.pridalor.android.R
import app.di4.TrackingComponentHolder
import com.pridalor.core.model.event.IRLRecurringEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max

object DateBaseHelper {

    @JvmStatic
    var defaultTimestamp = "0000-00-00 00:00:00"
        private set

    /**
     * Used by maxDate so the upper bound is read in UTC rather than in the device zone.
     */
    private val utcZone = TimeZone.getTimeZone("UTC")
    /**
     * Created once and shared by timeFormatByLocale and timeFormatForContext, so they keep the
     * default locale from when the object was first loaded.
     */
    private val timeFormat24h = SimpleDateFormat("HH:mm")
    private val timeFormat12hAmPm = SimpleDateFormat("HH:mm a")
    private val timeFormat12h = SimpleDateFormat("h:mm a")
    /**
     * Built on first use, so it keeps whatever default locale was in effect at that moment.
     */
    val chatDateFormatWithYear by lazy { SimpleDateFormat("MMM d, yyyy", Locale.getDefault()) }

    /**
     * timeInMillis is an instant, so the UTC calendar yields the same epoch value as any other
     * zone would.
     */
    fun currentUtcMillis(): Long = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis

    /**
     * Integer division truncates, e.g. 1_700_000_000_999 ms becomes 1_700_000_000 s.
     */
    fun currentUtcSeconds(): Long = currentUtcMillis() / 1000

    fun endOfToday(): Date = endOfDay(Date())

    fun addDaysFromNow(days: Int): Date = addDays(Date(), days)

    /**
     * Shifts the current moment by the given hours; a negative value moves it back.
     */
    fun addHours(hours: Int): Date {
        val cal = Calendar.getInstance()
        cal.time = Date()
        cal.add(Calendar.HOUR, hours)
        return cal.time
    }

    @JvmStatic
    fun addDays(date: Date, days: Int): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        cal.add(Calendar.DAY_OF_MONTH, days)
        return cal.time
    }

    fun addSeconds(date: Date, seconds: Int): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        cal.add(Calendar.SECOND, seconds)
        return cal.time
    }

    fun addYears(date: Date, years: Int): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        cal.add(Calendar.YEAR, years)
        return cal.time
    }

    @JvmStatic
    fun isSameDay(date1: Date?, date2: Date?): Boolean {
        if (date1 == null && date2 == null) return true
        if (date1 == null || date2 == null) return false
        val c1 = Calendar.getInstance()
        c1.time = date1
        val c2 = Calendar.getInstance()
        c2.time = date2
        return isSameCalendarDay(c1, c2)
    }

    /**
     * Each value is epoch milliseconds read in the default time zone.
     */
    fun isSameDayMillis(millis1: Long, millis2: Long): Boolean =
        isSameDay(Date(millis1), Date(millis2))

    @JvmStatic
    fun isSameYear(date: Date?): Boolean {
        val now = Calendar.getInstance()
        now.time = Date()
        val d = Calendar.getInstance()
        d.time = date
        return now.get(Calendar.YEAR) == d.get(Calendar.YEAR)
    }

    @JvmStatic
    fun isYesterday(d: Date): Boolean {
        // Moving the date forward 24 hours and asking whether that lands today, e.g. 22:00
        // yesterday becomes 22:00 today.
        return DateUtils.isToday(d.time + DateUtils.DAY_IN_MILLIS)
    }

    @JvmStatic
    fun parseTimestamp(timestamp: String, timeZone: TimeZone? = null): Date? {
        return try {
            val format = timestampFormat()
            timeZone?.let { format.timeZone = it }
            format.parse(timestamp)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Null only if this fixed string fails to parse.
     */
    fun maxDate(): Date? = parseTimestamp("9999-12-31 23:59:59", utcZone)

    /**
     * A new instance per call, so callers can set its time zone without affecting anyone else.
     */
    fun timestampFormat(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    fun timeFormatForZone(timezoneId: String): SimpleDateFormat {
        val format = SimpleDateFormat("HH:mm")
        // TimeZone.getTimeZone falls back to GMT for an unknown id instead of failing.
        format.timeZone = TimeZone.getTimeZone(timezoneId)
        return format
    }

    /**
     * Returns a shared instance: "HH:mm" when the device uses 24-hour time, else "h:mm a", e.g.
     * 14:05 versus 2:05 PM.
     */
    fun timeFormatByLocale(context: Context): SimpleDateFormat =
        if (is24HourFormat(context)) timeFormat24h else timeFormat12h

    /**
     * Makes the same choice as timeFormatByLocale and returns the same shared instances.
     */
    fun timeFormatForContext(context: Context): SimpleDateFormat =
        if (is24HourFormat(context)) timeFormat24h else timeFormat12h

    /**
     * The hour-only patterns give, e.g., "14" or "2PM" for the same time.
     */
    fun hourFormatForLocale(context: Context): SimpleDateFormat =
        if (is24HourFormat(context)) SimpleDateFormat("H", Locale.getDefault())
        else SimpleDateFormat("ha", Locale.getDefault())

    fun is24HourFormat(context: Context): Boolean =
        android.text.format.DateFormat.is24HourFormat(context)

    fun usDateFormat(): SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy")

    @JvmStatic
    fun shortMonthDayFormat(): SimpleDateFormat = SimpleDateFormat("MMM dd", Locale.getDefault())

    @JvmStatic
    fun dayMonthYearFormat(): SimpleDateFormat = SimpleDateFormat("dd MMM yyyy")

    fun shortDayFormatForZone(timezoneId: String): SimpleDateFormat {
        val format = SimpleDateFormat("EEE, MMM d")
        format.timeZone = TimeZone.getTimeZone(timezoneId)
        return format
    }

    fun formatIsoDate(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)

    fun formatIsoDateUs(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

    fun formatMonthYear(date: Date): String =
        SimpleDateFormat("MMMM, yyyy", Locale.getDefault()).format(date)

    @JvmStatic
    fun parseBirthday(birthday: String): Date? =
        try {
            // Reads "yyyy-MM-dd" in the default zone; malformed text gives null.
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(birthday)
        } catch (_: Exception) {
            null
        }

    fun ageInYears(dateOfBirth: Date): Int {
        val today = Calendar.getInstance()
        val birth = Calendar.getInstance()
        today.time = Date()
        birth.time = dateOfBirth
        // Starts from the raw difference in calendar years, which the month-day check below may
        // lower by one.
        var years = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        // Month and day as MMdd numbers tell whether this year's birthday has passed
        val todayMonthDay = "${"%02d".format(today.get(Calendar.MONTH))}${"%02d".format(today.get(Calendar.DAY_OF_MONTH))}"
        val birthMonthDay = "${"%02d".format(birth.get(Calendar.MONTH))}${"%02d".format(birth.get(Calendar.DAY_OF_MONTH))}"
        // Example: birth 2000-08-15, today 2024-03-10; years is 24, and since MONTH is zero-based
        // the numbers are 0210 and 0715; 210 < 715, so the result is 23.
        if (todayMonthDay.toInt() < birthMonthDay.toInt()) {
            years -= 1
        }
        return years
    }

    fun ageGroupLabel(resourceHelper: ResourceProvider, selectedDate: Date): String {
        val calendar = Calendar.getInstance()
        // The Calendar round trip gives a Date for the same instant as selectedDate.
        calendar.time = selectedDate
        val birthDate = calendar.time
        // Ages below 13 get the under-thirteen string; 13 and above get the other.
        return if (birthDate.yearsSince() < 13) {
            resourceHelper.getString(R.string.under_thirteen)
        } else {
            resourceHelper.getString(R.string.thirteen_and_older)
        }
    }

    fun toDate(localDate: LocalDate): Date {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, localDate.year)
        // Setting DAY_OF_YEAR last makes the calendar resolve the date from the year and day of
        // year, not from the current month and day. The time of day stays that of the current
        // moment, e.g. 2024-03-01 with the clock at 15:20 gives 2024-03-01 15:20.
        cal.set(Calendar.DAY_OF_YEAR, localDate.dayOfYear)
        return cal.time
    }

    /**
     * Performs the same steps as toDate and gives the same kind of result.
     */
    fun toCalendarDate(localDate: LocalDate): Date {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, localDate.year)
        cal.set(Calendar.DAY_OF_YEAR, localDate.dayOfYear)
        return cal.time
    }

    fun isAtLeastThirteen(selectedDate: Date): Boolean =
        ageInYears(selectedDate) >= 13

    fun isInCurrentWeek(date: Date?): Boolean {
        if (date == null) return false
        val now = Calendar.getInstance()
        now.time = Date()
        val target = Calendar.getInstance()
        target.time = date
        // Both dates are moved back to the start of their week, which follows the default locale's
        // first day of the week, and those days must match.
        now.add(Calendar.DAY_OF_MONTH, -((now.get(Calendar.DAY_OF_WEEK) - now.firstDayOfWeek + 7) % 7))
        target.add(Calendar.DAY_OF_MONTH, -((target.get(Calendar.DAY_OF_WEEK) - target.firstDayOfWeek + 7) % 7))
        return now.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
                now.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)
    }

    fun isInCurrentMonth(date: Date?): Boolean {
        // A null date is never in the current month.
        if (date == null) return false
        val now = Calendar.getInstance()
        now.time = Date()
        val target = Calendar.getInstance()
        target.time = date
        return now.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
                now.get(Calendar.MONTH) == target.get(Calendar.MONTH)
    }

    fun isOnOrAfterDay(date1: Date, date2: Date): Boolean {
        val cal1 = Calendar.getInstance()
        cal1.time = date1
        val cal2 = Calendar.getInstance()
        cal2.time = date2
        // True when date1's calendar day equals or follows date2's. Example: 2024-01-01 against
        // 2023-12-31 is true because the year is larger, even though day 1 < 365.
        return cal1.get(Calendar.YEAR) > cal2.get(Calendar.YEAR) ||
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) >= cal2.get(Calendar.DAY_OF_YEAR)
    }

    fun isAfterDay(date1: Date, date2: Date): Boolean {
        val cal1 = Calendar.getInstance()
        cal1.time = date1
        val cal2 = Calendar.getInstance()
        cal2.time = date2
        // Strict form of isOnOrAfterDay: the same calendar day gives false.
        return cal1.get(Calendar.YEAR) > cal2.get(Calendar.YEAR) ||
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) > cal2.get(Calendar.DAY_OF_YEAR)
    }

    fun isSameMonth(date1: Date, date2: Date): Boolean {
        val cal = Calendar.getInstance()
        cal.time = date1
        val year1 = cal.get(Calendar.YEAR)
        val month1 = cal.get(Calendar.MONTH)
        // One Calendar is reused; date1's fields are read before its time is replaced.
        cal.time = date2
        val year2 = cal.get(Calendar.YEAR)
        val month2 = cal.get(Calendar.MONTH)
        return year1 == year2 && month1 == month2
    }

    @JvmStatic
    fun isToday(date: Date?): Boolean =
        date?.let { DateUtils.isToday(it.time) } ?: false

    @JvmStatic
    fun isTomorrow(date: Date?): Boolean =
        date?.let { DateUtils.isToday(it.time - DateUtils.DAY_IN_MILLIS) } ?: false

    private fun dayOfMonthSuffix(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Only the suffix, e.g. "nd" for the 22nd, which chatLabel appends to "MMM d".
        return ordinalSuffix(calendar.get(Calendar.DAY_OF_MONTH), withNumber = false)
    }

    fun ordinalSuffix(day: Int, withNumber: Boolean = true): String {
        val sb = StringBuilder()
        if (withNumber) {
            sb.append(day)
        }
        // 11, 12 and 13 take "th" instead of following their last digit, e.g. 12 gives "12th"
        // while 22 gives "22nd" and 23 "23rd".
        val suffix = when {
            day !in 11..13 -> {
                when (day % 10) {
                    1 -> "st"
                    2 -> "nd"
                    3 -> "rd"
                    else -> "th"
                }
            }
            else -> "th"
        }
        sb.append(suffix)
        return sb.toString()
    }

    fun startOfDay(date: Date): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        // Truncates to 00:00:00.000 in the default zone.
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.time
    }

    fun endOfDay(date: Date): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        // Sets 23:59:59 in the default zone; the milliseconds stay as they were in the input.
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 59)
        cal.set(Calendar.SECOND, 59)
        return cal.time
    }

    @JvmStatic
    fun parseUtcTimestamp(timestamp: String): Date? =
        try {
            val format = timestampFormat()
            format.timeZone = TimeZone.getTimeZone("UTC")
            format.parse(timestamp)
        } catch (_: Exception) {
            null
        }

    fun parseUtcDate(utc_date: String): Date =
        try {
            val format = timestampFormat()
            format.timeZone = TimeZone.getTimeZone("UTC")
            format.parse(utc_date)
        } catch (e: Exception) {
            TrackingComponentHolder.INSTANCE.trackingComponent.trackingHelper.report(DateBaseHelper::class.java.name, e)
            Date()
        }

    fun formatUtcTimestamp(date: Date?): String {
        // The output is always in UTC, or the placeholder for null.
        if (date == null) return defaultTimestamp
        val format = timestampFormat()
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(date)
    }

    fun formatTimestamp(date: Date): String =
        timestampFormat().format(date)

    private fun isSameCalendarDay(cal1: Calendar, cal2: Calendar): Boolean =
        cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)

    fun midnightOf(d: Date): Date {
        // Sets the same fields as startOfDay, on a GregorianCalendar created directly.
        val cal = GregorianCalendar()
        cal.time = d
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.time
    }

    @JvmStatic
    fun chatDateFormat(): SimpleDateFormat = SimpleDateFormat("MMM d", Locale.getDefault())

    @JvmStatic
    fun thisWeekDateFormat(): SimpleDateFormat = SimpleDateFormat("EEEE")

    fun secondsBetween(date1: Date, date2: Date): Int =
        TimeUnit.MILLISECONDS.toSeconds(abs(date1.time - date2.time)).toInt()

    fun daysBetween(timestampOne: Long, timestampTwo: Long): Int =
        (abs(timestampOne - timestampTwo) / DateUtils.DAY_IN_MILLIS).toInt()

    // Formats a duration as minutes:seconds
    @JvmStatic
    fun formatDuration(timeInMillis: Long): String {
        val seconds = timeInMillis / 1000
        val timeInMinutes = seconds / 60
        // Example: 125_000 ms gives 125 s and 2 minutes; 125 mod 120 = 5, giving "2:05". With
        // 45_000 ms the divisor is 60, giving "0:45".
        val secondsInMinute = seconds.mod(max(1L, timeInMinutes) * 60)
        return String.format("%s:%s", timeInMinutes, secondsInMinute.padTwoDigits())
    }

    @JvmStatic
    private fun Long.padTwoDigits(): String = if (this > 9) "$this" else "0$this"

    @JvmStatic
    fun twoLetterWeekday(date: Date): String {
        val format = SimpleDateFormat("EEEE", Locale.getDefault())
        // The first two letters of the full weekday name in the default locale, upper-cased, e.g.
        // "Tuesday" gives "TU".
        return format.format(date).substring(0, 2).uppercase(Locale.getDefault())
    }

    fun weeksUntil(context: Context, targetDate: Date): String {
        val now = endOfToday()
        val targetMidnight = midnightOf(targetDate)
        val todayMidnight = midnightOf(now)
        val pointer = GregorianCalendar()
        pointer.time = targetMidnight
        var weeks = 0
        // Steps forward one week from the target's midnight until it reaches today's, so partial
        // weeks round up. Example: a target 10 days ago gives 2; a target today or later gives 0.
        while (pointer.time.before(todayMidnight)) {
            pointer.add(Calendar.WEEK_OF_YEAR, 1)
            weeks++
        }
        return "$weeks ${context.getString(R.string.weeks)}"
    }

    fun chatLabel(context: Context, timestampSeconds: Double): String {
        val date = Date(timestampSeconds.secondsToMillis())
        // The check order decides the text; a past date this year gives, e.g., "Mar 5" plus "th".
        return when {
            isToday(date) -> context.getString(R.string.today)
            isYesterday(date) -> context.getString(R.string.yesterday)
            isSameYear(date) -> chatDateFormat().format(date) + dayOfMonthSuffix(date)
            else -> chatDateFormatWithYear.format(date)
        }
    }

    fun formatDateWithOptionalTime(context: Context, showTime: Boolean, timestampSeconds: Double): String {
        val date = Date(timestampSeconds.secondsToMillis())
        val timeText = timeFormatForContext(context).format(date)
        // With showTime the relative label follows the time, e.g. "2:05 PM Yesterday"; without it
        // only the time is returned.
        return if (showTime) {
            "$timeText ${relativeDateLabel(context, date)}"
        } else {
            timeText
        }
    }

    fun isWithinTwoMinutes(firstSeconds: Double, secondSeconds: Double): Boolean =
        secondSeconds - firstSeconds < 120

    @JvmStatic
    fun isWithinLastWeek(otherDay: Date): Boolean {
        val then = otherDay.time
        val now = Date().time
        // A rolling seven days of milliseconds before now; any future date also passes because the
        // difference is negative.
        return now - then < TimeUnit.DAYS.toMillis(7)
    }

    fun dateFormatWithComma(): SimpleDateFormat = SimpleDateFormat("EEE, MMM dd, yyyy")

    fun thisYearDateFormatWithComma(): SimpleDateFormat = SimpleDateFormat("EEE, MMM d")

    fun feedDateLabel(context: Context, date: Date): String = when {
        // Tomorrow is checked before yesterday and the year; a later date this year gives, e.g.,
        // "Wed Mar 13".
        isToday(date) -> context.getString(R.string.today)
        isTomorrow(date) -> context.getString(R.string.tomorrow)
        isYesterday(date) -> context.getString(R.string.yesterday)
        isSameYear(date) -> feedDateFormat().format(date)
        else -> feedDateFormatWithYear().format(date)
    }

    fun relativeDateLabel(context: Context, date: Date): String = when {
        // Today gives an empty string so callers add nothing. Dates inside the rolling week,
        // including future ones past tomorrow, show the full weekday name.
        isToday(date) -> ""
        isTomorrow(date) -> context.getString(R.string.tomorrow)
        isYesterday(date) -> context.getString(R.string.yesterday)
        isWithinLastWeek(date) -> thisWeekDateFormat().format(date)
        isSameYear(date) -> chatDateFormat().format(date)
        else -> chatDateFormatWithYear.format(date)
    }

    fun chatDateLabel(context: Context, date: Date): String = when {
        // Like relativeDateLabel but with lowercase strings, a label for today, and no tomorrow
        // check.
        isToday(date) -> context.getString(R.string.today_lowercase)
        isYesterday(date) -> context.getString(R.string.yesterday_lowercase)
        isWithinLastWeek(date) -> thisWeekDateFormat().format(date)
        isSameYear(date) -> chatDateFormat().format(date)
        else -> chatDateFormatWithYear.format(date)
    }

    fun dateLabelWithComma(context: Context, date: Date): String = when {
        // Same check order as feedDateLabel, with comma formats such as "Wed, Mar 13".
        isToday(date) -> context.getString(R.string.today)
        isTomorrow(date) -> context.getString(R.string.tomorrow)
        isYesterday(date) -> context.getString(R.string.yesterday)
        isSameYear(date) -> thisYearDateFormatWithComma().format(date)
        else -> dateFormatWithComma().format(date)
    }

    /** The weekday code of the date as recurrence rules write it, for example "MO". */
    fun getByDayFromDate(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives a zero-based
        // index into the list.
        return IRLRecurringEvent.getDaysOfWeek()[calendar.get(Calendar.DAY_OF_WEEK) - 1].code
    }

    fun dateFromMillis(millis: Long): Date {
        val calendar = Calendar.getInstance()
        // The Calendar only converts here; the result holds the same instant as the given millis.
        calendar.timeInMillis = millis
        return calendar.time
    }

    @JvmStatic
    fun feedDateFormat(): SimpleDateFormat = SimpleDateFormat("EEE MMM d")

    @JvmStatic
    fun feedDateFormatWithYear(): SimpleDateFormat = SimpleDateFormat("EEE MMM dd, yyyy")
}
