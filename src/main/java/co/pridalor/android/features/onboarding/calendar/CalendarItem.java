/*
 * Wraps one user calendar as a list row. Equality, hash and text form come from that calendar
 * alone, so two items built from equal calendars count as the same row.
 */
package co.pridalor.android.features.onboarding.calendar;

import com.pridalor.core.model.user.current.IRLUserCalendar;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarItem extends CalendarListItem {
    private final IRLUserCalendar userCalendar;

    public CalendarItem(IRLUserCalendar userCalendar) {
        super(null);
        this.userCalendar = userCalendar;
    }

    public final IRLUserCalendar getUserCalendar() {
        return this.userCalendar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarItem)) {
            return false;
        }
        CalendarItem other = (CalendarItem) o;
        return Intrinsics.areEqual(this.userCalendar, other.userCalendar);
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares only the calendar.
        return this.userCalendar.hashCode();
    }

    @Override
    public String toString() {
        return "Calendar(userCalendar=" + this.userCalendar + ")";
    }
}
