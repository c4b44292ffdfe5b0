/* Stand-in for material-calendarview's OnRangeSelectedListener (see MaterialCalendarView.java). */
package com.prolificinteractive.materialcalendarview;

public interface OnRangeSelectedListener {
    void onRangeSelected(MaterialCalendarView widget, java.util.List<CalendarDay> dates);
}
