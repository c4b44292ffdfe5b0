/* Stand-in for material-calendarview's CalendarMode (see MaterialCalendarView.java): a month or a week at a time. */
package com.prolificinteractive.materialcalendarview;

public enum CalendarMode {
    MONTHS,
    WEEKS
}
