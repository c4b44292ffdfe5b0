/*
 * Models how an event repeats (frequency, interval, weekday list, optional end date) and computes
 * each next occurrence from the previous one. getNextDate is the core: it reads the lazily parsed
 * frequency and the weekday indexes derived from byDay, moves a Calendar forward, and shifts the
 * end time by the original event's duration. changeInviteDate rewrites byDay when the event's date
 * moves, so later getNextDate calls follow the new weekday. The string builders turn the same
 * fields into localized labels, and the Parcelable code writes and reads the constructor fields in
 * one fixed order.
 */
package com.pridalor.core.model.event

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.chat.formatDayOrTime
import com.pridalor.core.helpers.DateBaseHelper
import resources.R
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Keep
data class IRLRecurringEvent(
  var recurringId: Long    = 0,
  var frequency: String    = FREQUENCY.NONE.code,
  var byDay: String?       = null,
  var endDate: Date?       = null,
  var count: Int?          = null,
  var interval: Int        = 1
) : Parcelable {
  enum class FREQUENCY(val code: String) {
    DAILY("DAILY"),
    WEEKLY("WEEKLY"),
    MONTHLY("MONTHLY"),
    YEARLY("YEARLY"),
    NONE("NONE")
  }

  enum class DayOfWeek(val code: String) {
    MONDAY("MO"),
    TUESDAY("TU"),
    WEDNESDAY("WE"),
    THURSDAY("TH"),
    FRIDAY("FR"),
    SATURDAY("SA"),
    SUNDAY("SU")
  }

  companion object {
    const val FIELD_RECURRING_ID          = "recurringId"

    /**
     * Reads fields in exactly the order writeToParcel writes them; count is a presence int (0
     * means null) followed by the value only when present.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<IRLRecurringEvent> = object : Parcelable.Creator<IRLRecurringEvent> {
      override fun createFromParcel(source: Parcel): IRLRecurringEvent = IRLRecurringEvent(
        source.readLong(),
        source.readString()!!,
        source.readString(),
        source.readSerializable() as Date?,
        if (source.readInt() == 0) null else source.readInt(),
        source.readInt())

      override fun newArray(size: Int): Array<IRLRecurringEvent?> = arrayOfNulls(size)
    }

    /**
     * Ordered so that Calendar.DAY_OF_WEEK minus 1 indexes it directly, because Calendar.SUNDAY is
     * 1.
     */
    private val DAY_OF_WEEK = arrayOf(
      DayOfWeek.SUNDAY,
      DayOfWeek.MONDAY,
      DayOfWeek.TUESDAY,
      DayOfWeek.WEDNESDAY,
      DayOfWeek.THURSDAY,
      DayOfWeek.FRIDAY,
      DayOfWeek.SATURDAY)

    /**
     * Returns the shared array itself, so callers see and can change the same instance used by the
     * calculations.
     */
    fun getDaysOfWeek(): Array<DayOfWeek> = DAY_OF_WEEK
  }

  /**
   * Not written to the Parcel and not carried over by copy(), so it starts empty on every rebuilt
   * instance.
   */
  var eventsRemoved: List<Event> = emptyList()

  /**
   * Parsed once on first access, so later changes to frequency are not reflected; an unknown code
   * makes valueOf throw IllegalArgumentException.
   */
  val frequencyType: FREQUENCY by lazy { FREQUENCY.valueOf(frequency) }

  // Indexes into DAY_OF_WEEK (Sunday = 0) of the days listed in byDay
  val byDayIndexes: IntArray?
    get() = run {
    val days = byDay?.split(",")
    if (days != null) {
      var counter = 0
      val result = IntArray(days.size)

      // Results follow DAY_OF_WEEK order, not byDay order, and contains() lets prefixed codes
      // match, e.g. "FR,MO" gives [1, 5] and "3TH" gives [4].
      DAY_OF_WEEK.forEachIndexed { index, s ->
        days.forEach { day ->
          if (day.contains(s.code)) {
            result[counter++] = index
          }
        }
      }

      if (counter > 0) result else null
    } else {
      null
    }
  }

  /**
   * Weekly events are reset to the single weekday of the new date, e.g. a Thursday gives "TH";
   * monthly events that already have a byDay rule become occurrence plus weekday, e.g. the third
   * Thursday gives "3TH". Other frequencies are left unchanged.
   */
  fun changeInviteDate(date: Date) {
    val calendar = Calendar.getInstance().apply {
      this.time = date
    }

    when (frequencyType) {
      FREQUENCY.WEEKLY -> {
        DAY_OF_WEEK[calendar.get(Calendar.DAY_OF_WEEK)-1].let { day ->
          byDay = DAY_OF_WEEK.intersect(arrayListOf(day)).joinToString(",") {it.code}
        }
      }
      FREQUENCY.MONTHLY -> {
        if (byDay != null) {
          byDay = "${calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH)}${DAY_OF_WEEK[calendar.get(Calendar.DAY_OF_WEEK)-1].code}"
        }
      }
      else -> {

      }
    }
  }

  /**
   * Builds a fresh instance from the six constructor fields only; eventsRemoved stays empty and
   * frequencyType is parsed again on the copy.
   */
  fun copy(): IRLRecurringEvent {
    return IRLRecurringEvent().also { event ->
      event.recurringId = recurringId
      event.frequency = frequency
      event.byDay = byDay
      event.endDate = endDate
      event.count = count
      event.interval = interval
    }
  }

  /**
   * With getLatest set, a weekly rule may return the start day itself, and other rules leave the
   * dates unchanged. Returns null when a monthly byDay has no leading number, or when the series
   * endDate check against the new end date fails.
   */
  fun getNextDate(firstStart: Date, firstEnd: Date, overwriteStartDate: Date?, overwriteEndDate: Date?, getLatest: Boolean = false): Map<String, Date>? {
    var startDate = overwriteStartDate ?: firstStart
    var endDate = overwriteEndDate ?: firstEnd

    val calendar = Calendar.getInstance(Locale.getDefault()).apply {
      firstDayOfWeek = Calendar.SUNDAY
      this.time = startDate
    }

    byDayIndexes?.also { indexes ->
      when (frequencyType) {
        FREQUENCY.WEEKLY -> {
          val currDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1
          // Fallback when no later weekday exists this week, e.g. indexes [1, 3] from Wednesday
          // (3) with interval 1: 1 - 3 + 7 = 5 days ahead, the next Monday. From Monday the search
          // finds 3, moving 2 days.
          var interval0 = indexes[0]

          var interval = indexes.find {
            if (getLatest) {
              it >= currDayOfWeek
            } else {
              it > currDayOfWeek
            }
          } ?: -1

          if (interval < 0) {
            interval = interval0 - currDayOfWeek + DAY_OF_WEEK.size * this@IRLRecurringEvent.interval
          } else {
            interval -= currDayOfWeek
          }

          calendar.add(Calendar.DAY_OF_MONTH, interval)
          startDate = calendar.time
          endDate = DateBaseHelper.addSeconds(startDate, DateBaseHelper.secondsBetween(firstEnd, firstStart))
        }

        FREQUENCY.MONTHLY -> {
          // The occurrence number comes from the first character of byDay, e.g. "2TU" gives 2, and
          // "-1" marks the last such weekday of the month.
          if (!getLatest) {
            val interval = if (byDay?.startsWith("-1") == true) {
              -1
            } else {
              byDay?.substring(0,1)?.toIntOrNull() ?: return null
            }

            val currDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            calendar.time = startDate

            if (interval >= 0) {
              // Starting from day 1 keeps month arithmetic from overflowing into the following
              // month.
              calendar.set(Calendar.DAY_OF_MONTH, 1)

              // Move forward until a month has the requested weekday occurrence
              loop@ while(true) {
                calendar.add(Calendar.MONTH, this@IRLRecurringEvent.interval)
                val month = calendar.get(Calendar.MONTH)
                val year = calendar.get(Calendar.YEAR)
                val numWeek = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH)

                if (numWeek < interval || interval > numWeek) {
                  continue
                }

                // Setting a weekday occurrence that the month lacks rolls the Calendar into the
                // next month; that case restores month and year and tries the next occurrence
                // number.
                for (i in interval..numWeek) {
                  calendar.set(Calendar.DAY_OF_WEEK_IN_MONTH, i)
                  calendar.set(Calendar.DAY_OF_WEEK, currDayOfWeek)

                  if(calendar.get(Calendar.MONTH) != month) {
                    calendar.set(Calendar.MONTH, month)
                    calendar.set(Calendar.YEAR, year)
                  } else {
                    startDate = calendar.time
                    endDate = DateBaseHelper.addSeconds(startDate, DateBaseHelper.secondsBetween(firstEnd, firstStart))
                    break@loop
                  }
                }
              }
            } else {
              // Day 1, plus interval + 1 months, minus one day, lands on the last day of the
              // target month.
              calendar.set(Calendar.DAY_OF_MONTH, 1)
              calendar.add(Calendar.MONTH, this@IRLRecurringEvent.interval + 1)
              calendar.add(Calendar.DAY_OF_MONTH, -1)
              val dayOfWeekLastMonth = calendar.get(Calendar.DAY_OF_WEEK)
              // Steps back to the wanted weekday, e.g. last day Wednesday (4) and wanted Friday
              // (6): 4 + 7 - 6 = 5 days back.
              val interval = if (currDayOfWeek <= dayOfWeekLastMonth) {
                dayOfWeekLastMonth - currDayOfWeek
              } else {
                dayOfWeekLastMonth + (DAY_OF_WEEK.size - currDayOfWeek)
              }

              calendar.add(Calendar.DAY_OF_MONTH, -interval)
              startDate = calendar.time
              endDate = DateBaseHelper.addSeconds(startDate, DateBaseHelper.secondsBetween(firstEnd, firstStart))
            }
          }
        }

        else -> {
        }
      }
    } ?: run {
      if (!getLatest) {
        when (frequencyType) {
          FREQUENCY.MONTHLY -> {
            // Months too short for the start's day of month are skipped, e.g. day 31 with interval
            // 1 passes over a 30-day month to the one after it.
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            calendar.set(Calendar.DAY_OF_MONTH, 1)

            while(true) {
              calendar.add(Calendar.MONTH, interval)

              if (calendar.getActualMaximum(Calendar.DAY_OF_MONTH) >= day) {
                break
              }
            }

            calendar.set(Calendar.DAY_OF_MONTH, day)
            startDate = calendar.time
            endDate = DateBaseHelper.addSeconds(startDate, DateBaseHelper.secondsBetween(firstStart, firstEnd))
          }
          FREQUENCY.DAILY -> {
            startDate = DateBaseHelper.addDays(startDate, interval)
            endDate = DateBaseHelper.addDays(endDate, interval)
          }
          FREQUENCY.YEARLY -> {
            startDate = DateBaseHelper.addYears(startDate, interval)
            endDate = DateBaseHelper.addYears(endDate, interval)
          }
          else -> {

          }
        }
      }
    }

    this.endDate?.let {
      if (!DateBaseHelper.isOnOrAfterDay(it, endDate)) {
        return null
      }
    }

    // Callers read the result by these two keys.
    return mapOf("start_date" to startDate, "end_date" to endDate)
  }

  fun getRecurringString(context: Context): String {
    return when (frequencyType) {
      FREQUENCY.DAILY -> context.getString(R.string.recur_daily)

      FREQUENCY.WEEKLY -> context.getString(R.string.recur_weekly)

      FREQUENCY.MONTHLY -> context.getString(R.string.recur_monthly)

      FREQUENCY.YEARLY -> context.getString(R.string.recur_yearly)

      else -> context.getString(R.string.make_recurring)
    }
  }

  /**
   * The monthly label uses the ordinal weekday occurrence of date when byDay is set, otherwise its
   * day of month; any endDate wraps the label in the "until" text.
   */
  fun getRepeatDayString(context: Context, date: Date): String? {
    var string: String? = null
    var calendar = Calendar.getInstance().apply {
      this.time = date
    }

    when(frequencyType) {
      FREQUENCY.DAILY -> {
        string = context.getString(R.string.repeat_day_daily)
      }
      FREQUENCY.WEEKLY -> {
        string = byDayIndexes?.joinToString(", ") { day ->
          calendar.set(Calendar.DAY_OF_WEEK, day + 1)
          calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
        }
        string = context.getString(R.string.repeat_day_weekly, string)
      }
      FREQUENCY.MONTHLY -> {
        if (byDay != null) {
          val dayName = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
          string = context.getString(R.string.repeat_day_monthly_weekday, "${DateBaseHelper.ordinalSuffix(calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH))} ${dayName}")
        }

        if (string == null) {
          string = context.getString(R.string.repeat_day_monthly_date, DateBaseHelper.ordinalSuffix(calendar.get(Calendar.DAY_OF_MONTH)))
        }
      }
      FREQUENCY.YEARLY -> {
        string = context.getString(R.string.repeat_day_yearly, DateBaseHelper.ordinalSuffix(calendar.get(Calendar.DAY_OF_MONTH)), calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()))
      }
      else -> {}
    }

    endDate?.also { endDate ->
      string = context.getString(R.string.repeat_day_until, string, endDate.formatDayOrTime())
    }

    return string
  }

  fun getRepeatString(context: Context): String? = when(frequencyType) {
    FREQUENCY.DAILY -> {
      context.getString(R.string.repeat_daily)
    }
    FREQUENCY.WEEKLY -> {
      context.getString(R.string.repeat_weekly)
    }
    FREQUENCY.MONTHLY -> {
      context.getString(R.string.repeat_monthly)
    }
    FREQUENCY.YEARLY -> {
      context.getString(R.string.repeat_yearly)
    }
    else -> null
  }

  /**
   * Ignores recurringId, interval and count; endDate is compared by day, and a null other is never
   * the same.
   */
  fun isSame(other: IRLRecurringEvent?) : Boolean {
    return other?.let {
      frequency == it.frequency &&
      byDay == it.byDay &&
      DateBaseHelper.isSameDay(endDate, other.endDate)
    } ?: false
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(recurringId)
    dest.writeString(frequency)
    dest.writeString(byDay)
    dest.writeSerializable(endDate)
    // Writes 1 then the value when count is set, or a single 0 when it is null, matching
    // createFromParcel.
    dest.writeInt(count?.let { count ->
      dest.writeInt(1)
      count
    } ?: 0)
    dest.writeInt(interval)
  }
}
