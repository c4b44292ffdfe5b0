/* Stand-in for material-calendarview's OnDateLongClickListener (see MaterialCalendarView.java). */
package com.prolificinteractive.materialcalendarview;

public interface OnDateLongClickListener {
    void onDateLongClick(MaterialCalendarView widget, CalendarDay date);
}
