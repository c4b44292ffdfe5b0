/*
 * Builds a day-keyed map of plans for a date range, and formats invite dates and group titles for
 * display. getInvites widens the range to whole days, then files overlapping plans and generated
 * recurring occurrences through addInviteToRange. That method puts a plan under its start day, or
 * under each covered day inside the range, and getOrCreateBucket truncates keys to midnight so all
 * plans of one day share a list. Recurring generation writes the latest occurrence reached per
 * series into the caller's lastRecurringIndexMap, so that map carries state between calls.
 * formatDateRange picks a string resource by day span and set times, then wraps it for recurring
 * events.
 */
package com.pridalor.ui.helper

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.annotation.ColorInt
import com.pridalor.core.db.event.EventDao
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.InviteDate
import com.pridalor.core.model.event.IRLRecurringEvent
import com.pridalor.core.model.event.Plan
import com.pridalor.core.model.items.GroupItem
import app.ui.getColorFromAttr
import app.ui.PlanHelpersKt.sortPlansByDate
import app.chat.formatRelative
import co.pridalor.android.R
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.TreeMap
import kotlin.math.min

object InviteUtils {
    /**
     * Keys by the local-calendar midnight of date, so 14:30 and 09:00 on the same day both map to
     * that day's 00:00:00.000. The list is created on first use, so callers can append to it
     * directly.
     */
    private fun getOrCreateBucket(byDate: TreeMap<Date, ArrayList<Plan>>, date: Date): ArrayList<Plan> {
        val key = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time

        return byDate.getOrPut(key) { ArrayList() }
    }

    /** Adds the plans that overlap the visible range. */
    private fun addOverlappingPlans(byDate: TreeMap<Date, ArrayList<Plan>>, overlapping: List<Plan>, rangeStart: Date, rangeEnd: Date) {
        // Plans without a start date are skipped. A plan counts when its start day lies in the
        // range, when its real end day lies in the range, or when it starts on or before
        // rangeStart and ends on or after rangeEnd. For example, a plan from the 1st to the 10th
        // against a range of the 3rd to the 5th matches only the third test.
        overlapping.forEach { plan ->
            if (plan.startDate == null) return@forEach

            // Overlap: plan starts or ends inside the visible range, or spans all of it
            val overlapsByEndpoint = (DateBaseHelper.isOnOrAfterDay(plan.startDate!!, rangeStart) && DateBaseHelper.isOnOrAfterDay(rangeEnd, plan.startDate!!))
                    || (plan.realEndDate != null
                        && ((DateBaseHelper.isOnOrAfterDay(plan.realEndDate!!, rangeStart) && DateBaseHelper.isOnOrAfterDay(rangeEnd, plan.realEndDate!!))
                        || (DateBaseHelper.isOnOrAfterDay(rangeStart, plan.startDate!!) && DateBaseHelper.isOnOrAfterDay(plan.realEndDate!!, rangeEnd))))

            if (overlapsByEndpoint) {
                addInviteToRange(byDate, plan, rangeStart, rangeEnd)
            }
        }
    }

    /** Adds all recurring plans, generating correct next occurrence. */
    private fun addRecurringInstances(
        byDate: TreeMap<Date, ArrayList<Plan>>,
        recurringPlans: List<Plan>,
        recurringPlansByLastIndex: HashMap<Long, Plan>,
        rangeStart: Date,
        rangeEnd: Date,
        eventDao: EventDao,
        userId: Long
    ) {
        // A series that starts after rangeEnd's day produces nothing here; plan.startDate must be
        // non-null.
        recurringPlans.forEach { plan ->
            if (!DateBaseHelper.isOnOrAfterDay(rangeEnd, plan.startDate!!))
                return@forEach

            // 1. Choose correct "last index plan"
            val lastPlan = recurringPlansByLastIndex[plan.recurringInviteId]

            // Generation resumes from the occurrence stored by an earlier call when there is one.
            // Otherwise it starts from the source plan with index -1, so the first generated
            // occurrence gets index 0.
            var iter = lastPlan ?: plan
            var index = lastPlan?.recurringInviteIndex ?: -1

            // 2. Loop forward until we escape the visible range
            while (true) {
                index += 1

                // The series ends when createNextOccurrence returns null or yields an occurrence
                // with no start date. It also ends at the first occurrence whose day is after
                // rangeEnd, and that occurrence is not stored.
                iter = iter.createNextOccurrence(plan, index, eventDao, userId) ?: break
                if (iter.startDate == null) break

                // stop if this occurrence is beyond rangeEnd
                if (!DateBaseHelper.isOnOrAfterDay(rangeEnd, iter.startDate!!))
                    break

                // Save latest so next fetch resumes smoothly
                recurringPlansByLastIndex[plan.recurringInviteId!!] = iter

                // 3. Add generated occurrences that were not removed from the series
                if (iter.isFakeInvite && !iter.isRemovedFromRecurring) {
                    addInviteToRange(byDate, iter, rangeStart, rangeEnd)
                }
            }
        }
    }

    /**
     * Main function: returns TreeMap of normalized Dates to list of invites.
     *
     * @param overlapping Plans added when they overlap the range
     * @param recurringPlans Recurring plans whose occurrences are generated inside the range
     * @param lastRecurringIndexMap Map containing the last recurring occurrence returned per source plan
     * @param startDate Inclusive
     * @param rangeEnd Inclusive
     */
    fun getInvites(
        overlapping: List<Plan>?,
        recurringPlans: List<Plan>?,
        lastRecurringIndexMap: HashMap<Long, Plan>,
        startDate: Date,
        rangeEnd: Date?,
        eventDao: EventDao,
        userId: Long
    ): TreeMap<Date, ArrayList<Plan>> {

        // rangeEnd must be non-null despite its nullable type. Both ends are widened to whole
        // days, so the day-based checks include both boundary days.
        val start = DateBaseHelper.startOfDay(startDate)
        val end = DateBaseHelper.endOfDay(rangeEnd!!)

        // Keys sort in ascending order, so iterating the result walks the days chronologically.
        val byDate = TreeMap<Date, ArrayList<Plan>> { o1, o2 -> o1.compareTo(o2) }

        // ----------------------
        // First: overlapping plans
        // ----------------------
        overlapping?.let {
            // Overlapping plans are filed first, then recurring occurrences. Both append into the
            // same buckets, and addInviteToRange re-sorts a bucket on each insert.
            addOverlappingPlans(byDate, it, start, end)
        }

        // ----------------------
        // Second: recurring plans
        // ----------------------
        recurringPlans?.let {
            addRecurringInstances(byDate, it, lastRecurringIndexMap, start, end, eventDao, userId)
        }

        return byDate
    }

    /**
     * Buckets the invite under its start day, or, when it spans several days,
     * under each of its days inside startDate..endDate
     */
    fun addInviteToRange(map: TreeMap<Date, ArrayList<Plan>>, invite: Plan, startDate: Date, endDate: Date) {
        val inviteStart = invite.startDate ?: return
        val inviteTrueEnd = invite.realEndDate

        // A plan whose start and real end fall on one day, or that is flagged short, is filed only
        // under its start day, even when that day lies outside startDate..endDate. When this
        // branch is not taken, realEndDate must be non-null.
        if(DateBaseHelper.isSameDay(inviteStart, inviteTrueEnd) || invite.isShortDuration) {
            val key = getOrCreateBucket(map, inviteStart)
            key.add(invite)
            sortPlansByDate(key)
            return
        }

        // The loop walks day by day from startDate to the earlier of endDate and the real end,
        // adding the plan only on days from its start onward. For example, a plan from the 2nd to
        // the 6th with a range of the 4th to the 10th is filed under the 4th, 5th and 6th.
        val end = Date(min(endDate.time, inviteTrueEnd!!.time))
        var iterDate = startDate

        while (DateBaseHelper.isOnOrAfterDay(end, iterDate)) {
            // Skip days before the invite starts
            if (DateBaseHelper.isOnOrAfterDay(iterDate, inviteStart)) {
                val key = getOrCreateBucket(map, iterDate)
                key.add(invite)
                sortPlansByDate(key)
            }

            // Next day
            iterDate = DateBaseHelper.addDays(iterDate, +1)
        }
    }

    fun getGroupTitle(context: Context, group: GroupItem, groupCount: Int): String {
        // The count passed to the resource is groupCount - 1. For example, 5 gives the "more"
        // string with 4, 2 gives the other string with 1, and 1 or less shows just the group name.
        val countText = if (groupCount > 2) {
            context.getString(R.string.groupMembersCountMore, group.name, groupCount - 1)
        } else if (groupCount == 2) {
            context.getString(R.string.groupMembersCount, group.name, groupCount - 1)
        } else {
            group.name
        }

        return countText
    }

    fun formatInviteDate(context: Context, inviteDate: InviteDate, recurringEvent: IRLRecurringEvent?, showTime: Boolean): String {
        return formatDateRange(context, inviteDate.startDate, inviteDate.endDate, inviteDate.startTimeSet, inviteDate.endTimeSet, recurringEvent, showTime)
    }

    fun formatDateRange(context: Context, startDate: Date?, endDate: Date?, hasStartTime: Boolean, hasEndTime: Boolean, recurringEvent: IRLRecurringEvent?, showTime: Boolean = true): String {
        // A null start returns the soon text, whatever the other arguments are.
        if (startDate == null) return context.getString(R.string.soon)

        // This applies the theme on a wrapper of the caller's context, used when the colour
        // attribute below is resolved.
        val themedContext = ContextThemeWrapper(context, R.style.IRL_Dialog)

        // When there is no start time and the end falls on a later day, the end is pulled back one
        // day. For example, a start on the 2nd with an end on the 4th displays as ending on the
        // 3rd. A missing end uses the start date.
        val actualEndDate = when {
            endDate != null -> {
                if (hasStartTime || DateBaseHelper.isSameDay(startDate, endDate)) endDate
                else DateBaseHelper.addDays(endDate, -1)
            }
            else -> startDate
        }

        val startDateStr = DateBaseHelper.feedDateLabel(context, startDate)
        val endDateStr = DateBaseHelper.feedDateLabel(context, actualEndDate)

        var dateString = when {
            // Same-day versus multi-day is decided by comparing the rendered labels, not the
            // dates. Within each case, the resource depends on which times are set and on
            // showTime.
            startDateStr == endDateStr -> {
                if (showTime) {
                    val startTimeString = if (hasStartTime) startDate.formatRelative(context = context) else null
                    val endTimeString = if (hasEndTime) actualEndDate.formatRelative(context = context) else null

                    when {
                        startTimeString != null && hasStartTime -> {
                            endTimeString?.let {
                                context.getString(R.string.sameDayRangeWithTimes, startDateStr, startTimeString, it)
                            } ?: context.getString(R.string.sameDayWithStartTime, startDateStr, startTimeString)
                        }
                        // This branch is reached only when there is no start time, so only the end
                        // time is shown.
                        endTimeString != null && hasEndTime -> {
                            context.getString(R.string.sameDayWithEndTime, startDateStr, endTimeString)
                        }
                        else -> startDateStr
                    }
                }
                else startDateStr
            }
            else -> {
                // Without showTime, the multi-day case uses a resource that takes the secondary
                // text colour, while the same-day case returns the bare label.
                if(showTime) {
                    val startTimeString = if (hasStartTime) startDate.formatRelative(context = context) else null
                    val endTimeString = if (hasEndTime) actualEndDate.formatRelative(context = context) else null

                    when {
                        startTimeString != null && hasStartTime -> {
                            endTimeString?.let {
                                context.getString(R.string.multiDayRangeWithTimes, startDateStr, startTimeString, endDateStr, it)
                            } ?: context.getString(R.string.multiDayWithStartTime, startDateStr, startTimeString, endDateStr)
                        }
                        else -> {
                            endTimeString?.let {
                                context.getString(R.string.multiDayWithEndTime, startDateStr, endDateStr, it)
                            } ?: context.getString(R.string.multiDay, startDateStr, endDateStr)
                        }
                    }
                }
                else context.getString(R.string.dateRangeColored, getSecondaryTextColor(themedContext), startDateStr, endDateStr)
            }
        }

        // A recurring event wraps the string built so far with the colour and the repeat text.
        // When getRepeatString returns null, the repeat text is empty.
        if(recurringEvent != null) {
            dateString = context.getString(
                R.string.recurringDateRange,
                getSecondaryTextColor(themedContext),
                dateString,
                recurringEvent.getRepeatString(context) ?: ""
            )
        }

        return dateString
    }

    /**
     * Resolves textColorTertiary from the themed wrapper and masks the result to its low 24 bits,
     * which drops the alpha and keeps only the RGB part.
     */
    @ColorInt
    private fun getSecondaryTextColor(context: Context) =
        context.getColorFromAttr(android.R.attr.textColorTertiary) and 0xffffff
}
