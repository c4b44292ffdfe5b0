/* Stand-in for material-calendarview's OnMonthChangedListener (see MaterialCalendarView.java). */
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
