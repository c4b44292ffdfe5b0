/*
 * Calendar decorator that circles only the day currently selected in the given
 * MaterialCalendarView, using an anti-aliased circle of the configured colour and radius.
 */
package app.ui.widgets;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedDateDecorator implements DayViewDecorator {
    private final MaterialCalendarView calendarView;
    private final int color;
    private final float radius;

    public SelectedDateDecorator(int color, float radius, MaterialCalendarView calendarView) {
        Intrinsics.checkNotNullParameter(calendarView, "calendarView");
        this.color = color;
        this.radius = radius;
        this.calendarView = calendarView;
    }

    @Override // DayViewDecorator
    public boolean shouldDecorate(CalendarDay calendarDay) {
        Intrinsics.checkNotNullParameter(calendarDay, "day");
        // The selection is read from the view on each check rather than stored; areEqual also
        // handles a null selection, which matches no day.
        return Intrinsics.areEqual(this.calendarView.getSelectedDate(), calendarDay);
    }

    @Override // DayViewDecorator
    public void decorate(DayViewFacade dayViewFacade) {
        Intrinsics.checkNotNullParameter(dayViewFacade, "view");
        // A new span is created for each decorated day.
        dayViewFacade.addSpan(new AntiAliasedCircleSpan(this.radius, this.color));
    }
}
