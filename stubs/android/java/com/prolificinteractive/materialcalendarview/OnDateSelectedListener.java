/* Stand-in for material-calendarview's OnDateSelectedListener (see MaterialCalendarView.java). */
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
