/*
 * Calendar decorator that marks each day present as a key in the map with a small circle just
 * below the day label, in one colour and at one vertical offset; the map's Integer values are not
 * read here.
 */
package app.ui.widgets;

import java.util.Map;

public final class HighlightedDatesDecorator implements com.prolificinteractive.materialcalendarview.DayViewDecorator {
    private final int color;
    private final Map<com.prolificinteractive.materialcalendarview.CalendarDay, java.lang.Integer> dates;
    private final float verticalOffset;

    public HighlightedDatesDecorator(int color, float verticalOffset, Map<com.prolificinteractive.materialcalendarview.CalendarDay, java.lang.Integer> dates) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dates, "dates");
        this.color = color;
        this.verticalOffset = verticalOffset;
        this.dates = dates;
    }

    @java.lang.Override
    public boolean shouldDecorate(com.prolificinteractive.materialcalendarview.CalendarDay calendarDay) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calendarDay, "day");
        // Membership is a key lookup, so it depends on CalendarDay's equals and hashCode.
        return dates.containsKey(calendarDay);
    }

    @java.lang.Override
    public void decorate(com.prolificinteractive.materialcalendarview.DayViewFacade view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Radius 6 is in canvas pixels; a new span is created on every call.
        view.addSpan(new app.ui.widgets.CircleBackgroundSpan(6.0F, color, verticalOffset));
    }
}
