/*
 * Checks InviteDate's default range, its all-day end shifting and its display label. It also
 * checks DateBaseHelper's timestamp parsing and ordinal suffixes, using the Robolectric context
 * for the formatting.
 */
package com.pridalor.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.pridalor.core.helpers.DateBaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

/** The date rules that the event screens show: a new invite's default, all-day ranges and the label. */
@RunWith(RobolectricTestRunner.class)
public class InviteDateTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Builds a Date in the default time zone. Calendar months are zero-based, so at(2030, 4, 6,
     * 10, 0) is 10:00 on May 6, 2030.
     */
    private static Date at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first zeroes the seconds and milliseconds, so equal arguments give equal Dates
        // for assertEquals.
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTime();
    }

    @Test
    public void newInviteStartsAtTheNextHalfHourForOneHour() {
        InviteDate date = InviteDate.Companion.createDefault();
        Calendar start = Calendar.getInstance();
        start.setTime(date.getStartDate());
        // The default start falls on minute 0 or 30 with zero seconds.
        assertTrue(start.get(Calendar.MINUTE) % 30 == 0 && start.get(Calendar.SECOND) == 0);
        // The start must not be more than a minute in the past, and the end is 3,600,000 ms, one
        // hour, after it.
        assertTrue(date.getStartDate().after(new Date(System.currentTimeMillis() - 60_000)));
        assertEquals(3_600_000L, date.getEndDate().getTime() - date.getStartDate().getTime());
        assertTrue(date.getStartTimeSet() && date.getEndTimeSet());
    }

    @Test
    public void allDayRangeStoresTheNextDayAndShowsItsOwnDay() {
        InviteDate date = new InviteDate(at(2030, 4, 6, 10, 0), at(2030, 4, 6, 12, 0), true, true);
        assertEquals(at(2030, 4, 6, 12, 0), date.getEndDateForDisplay());
        // Turning on all-day moves the stored end from 12:00 on May 6 to 12:00 on May 7, while
        // getEndDateForDisplay still gives May 6.
        date.withAllDay(true);
        assertTrue(date.isAllDay());
        assertEquals(at(2030, 4, 7, 12, 0), date.getEndDate());
        assertEquals(at(2030, 4, 6, 12, 0), date.getEndDateForDisplay());
        // moving the start keeps the length of the range
        date.updateStartDate(at(2030, 4, 8, 10, 0));
        // Moving the start by two days, from May 6 to May 8, moves the stored end by two days as
        // well, from May 7 to May 9.
        assertEquals(at(2030, 4, 9, 12, 0), date.getEndDate());
    }

    @Test
    public void labelSaysSoonWithoutAStartAndAnEndBeforeTheStartIsCaught() {
        assertEquals("Soon", new InviteDate(null, null, false, false).formatDisplay(context));
        String dayOnly = new InviteDate(at(2030, 4, 6, 10, 0), null, false, false).formatDisplay(context);
        String withTime = new InviteDate(at(2030, 4, 6, 10, 0), null, true, false).formatDisplay(context);
        assertEquals("Mon, May 06, 2030", dayOnly);
        // Only the prefix is asserted, so the text after the hour is not pinned.
        assertTrue(withTime, withTime.startsWith(dayOnly + " at 10"));
        // An end of 09:00 before a 10:00 start makes isEndNotBeforeStart false.
        assertFalse(new InviteDate(at(2030, 4, 6, 10, 0), at(2030, 4, 6, 9, 0), true, true).isEndNotBeforeStart());
        assertNull(DateBaseHelper.parseTimestamp("not a date", null));
        // With a null second argument, the text parses to the same local Date that at(2030, 4, 6,
        // 7, 8) builds.
        assertEquals(at(2030, 4, 6, 7, 8), DateBaseHelper.parseTimestamp("2030-05-06 07:08:00", null));
        // 11 takes "th", not "st", and 22 takes "nd".
        assertEquals("11th", DateBaseHelper.INSTANCE.ordinalSuffix(11, true));
        assertEquals("22nd", DateBaseHelper.INSTANCE.ordinalSuffix(22, true));
    }
}
