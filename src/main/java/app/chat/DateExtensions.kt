@file:JvmName("DateExtensionsKt")

package app.chat

import android.content.Context
import app.util.LogUtils
import com.pridalor.core.helpers.DateBaseHelper
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.threeten.bp.LocalDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reused across calls by toCalendarDay, which resets its time before every read.
 */
private val calendar = Calendar.getInstance()

/**
 * Uses the field's minimum, which is 0 for hour, minute, second and millisecond.
 */
private fun Calendar.resetToMinimum(field: Int) {
    set(field, getMinimum(field))
}

/**
 * Date comes from the arguments, with month zero-based as Calendar.set expects. Hour and
 * minute come from source. Seconds and milliseconds keep the current clock values.
 */
fun Calendar.withDate(year: Int, month: Int, day: Int, timezone: TimeZone): Calendar =
    Calendar.getInstance(timezone).apply {
        set(year, month, day)
        set(Calendar.HOUR_OF_DAY, this@withDate.get(Calendar.HOUR_OF_DAY))
        set(Calendar.MINUTE, this@withDate.get(Calendar.MINUTE))
    }

/**
 * Keeps source's year, month and day and sets hour (0–23, HOUR_OF_DAY) and minute. Seconds and
 * milliseconds keep the current clock values.
 */
fun Calendar.withTime(hour: Int, minute: Int, timezone: TimeZone): Calendar =
    Calendar.getInstance(timezone).apply {
        set(Calendar.YEAR, this@withTime.get(Calendar.YEAR))
        set(Calendar.MONTH, this@withTime.get(Calendar.MONTH))
        set(Calendar.DAY_OF_MONTH, this@withTime.get(Calendar.DAY_OF_MONTH))
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
    }

/**
 * Subtracts one when this year's anniversary is still ahead. For example, a date in month 5
 * day 20 with today in month 5 day 10 gives years - 1. Future dates give negative results.
 */
fun Date.yearsSince(): Int {
    val today = Calendar.getInstance().apply { time = Date() }
    val other = Calendar.getInstance().apply { time = this@yearsSince }
    val years = today.get(Calendar.YEAR) - other.get(Calendar.YEAR)
    val aheadThisYear = other.get(Calendar.MONTH) > today.get(Calendar.MONTH) ||
        (other.get(Calendar.MONTH) == today.get(Calendar.MONTH) && other.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH))
    return if (aheadThisYear) years - 1 else years
}

fun now(): Date = Date()

fun Date.isAfter(other: Date): Boolean = time > other.time

/**
 * Compares ERA as well as YEAR. A null other is always false.
 */
fun Date.isSameYear(other: Date?): Boolean {
    if (other == null) return false
    val first = Calendar.getInstance().apply { time = this@isSameYear }
    val second = Calendar.getInstance().apply { time = other }
    return first.get(Calendar.ERA) == second.get(Calendar.ERA) && first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
}

fun Date.toStartOfDay(): Date = DateBaseHelper.startOfDay(this)

val Date.endOfDay: Date
    get() {
        val cal = Calendar.getInstance()
        cal.time = this
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
        return DateBaseHelper.endOfDay(cal.time)
    }

/**
 * Seconds are cleared and the time moves forward to the next :30 or :00. For example, 10:00
 * becomes 10:30, 10:30 becomes 11:00, and 10:45 becomes 11:00.
 */
fun Date.roundUpToHalfHour(): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal.set(Calendar.SECOND, 0)
    val minute = cal.get(Calendar.MINUTE)
    cal.add(Calendar.MINUTE, if (minute < 30) 30 - minute else 60 - minute)
    return cal.time
}

/**
 * Clears the time fields in the default time zone. toStartOfDay delegates to DateBaseHelper
 * instead.
 */
val Date.startOfDay: Date
    get() = Calendar.getInstance().apply {
        time = this@startOfDay
        resetToMinimum(Calendar.HOUR_OF_DAY)
        resetToMinimum(Calendar.MINUTE)
        resetToMinimum(Calendar.SECOND)
        resetToMinimum(Calendar.MILLISECOND)
    }.time

/**
 * Maps via year and day-of-year. Returns null when conversion throws; the error is logged with
 * the Date's class name.
 */
fun Date.toCalendarDay(): CalendarDay? =
    try {
        calendar.time = this
        CalendarDay.from(LocalDate.ofYearDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.DAY_OF_YEAR)))
    } catch (e: Throwable) {
        LogUtils.error(getSimpleClassName(), "CalendarDay", e)
        null
    }

/**
 * Time of day comes from date when it is given, otherwise from the current moment.
 */
fun CalendarDay.toDate(date: Date? = null): Date {
    val cal = Calendar.getInstance()
    if (date != null) cal.time = date
    cal.set(Calendar.YEAR, year)
    cal.set(Calendar.MONTH, month - 1)
    cal.set(Calendar.DAY_OF_MONTH, day)
    return cal.time
}

/**
 * Integer division truncates toward zero. For example, 1999 ms gives 1 and -1500 ms gives -1.
 */
fun Date.toEpochSeconds(): Long = time / 1000

/**
 * Built from whole seconds, so the fractional part is always 0.
 */
fun Date.toEpochSecondsDouble(): Double = toEpochSeconds().toDouble()

/**
 * The conversion truncates, so 1.2345 s gives 1234 ms.
 */
fun Double.secondsToMillis(): Long = (this * 1000).toLong()

/**
 * Uses the short month-day form for the current year and an ISO date otherwise.
 */
fun Date.formatDayOrTime(): String =
    if (isSameYear(Date())) DateBaseHelper.shortMonthDayFormat().format(this) else DateBaseHelper.formatIsoDate(this)

/**
 * The full month name in the default locale this year; other years use DateBaseHelper's
 * month-year form.
 */
fun Date.formatMonthName(): String =
    if (isSameYear(Date())) {
        val cal = Calendar.getInstance()
        cal.time = this
        cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())!!
    } else {
        DateBaseHelper.formatMonthYear(this)
    }

/**
 * The year is added only when the date is outside the current year. A new formatter is built
 * on each call.
 */
fun Date.formatFullDate(): String {
    val pattern = if (isSameYear(Date())) "EEEE MMMM dd" else "EEEE MMMM dd, yyyy"
    return SimpleDateFormat(pattern, Locale.getDefault()).format(this)
}

fun Date.formatDateLabel(): String = DateBaseHelper.formatUtcTimestamp(this)

fun Date.formatRelative(lowerCase: Boolean = true, context: Context): String {
    val cal = Calendar.getInstance()
    cal.time = this
    // Whole hours in 12-hour locales use the short hour-only format.
    val time = if (cal.get(Calendar.MINUTE) > 0 || !lowerCase || DateBaseHelper.is24HourFormat(context)) {
        DateBaseHelper.timeFormatByLocale(context).format(this)
    } else {
        DateBaseHelper.hourFormatForLocale(context).format(this)
    }
    // Lowercasing uses the default locale, not the Context's.
    return if (lowerCase) time.lowercase(Locale.getDefault()) else time
}
