/* Stand-in for material-calendarview's DayViewDecorator (see MaterialCalendarView.java). */
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
