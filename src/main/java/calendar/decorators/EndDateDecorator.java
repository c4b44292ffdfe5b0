/*
 * Calendar decorator that paints one chosen day with the end-of-range background. The drawable is
 * loaded once in the constructor and shared by every matching day. The calendar asks
 * shouldDecorate, which matches only that day, and then calls decorate, which sets the background.
 */
package calendar.decorators;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import co.pridalor.android.R;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import kotlin.jvm.internal.Intrinsics;

public final class EndDateDecorator implements com.prolificinteractive.materialcalendarview.DayViewDecorator {

    private final CalendarDay endDate;

    private final Drawable endDateDrawable;

    public EndDateDecorator(Context context, CalendarDay endDate) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        this.endDate = endDate;
        // getDrawable can return null; that is not caught here but in decorate, where checkNotNull
        // throws.
        this.endDateDrawable = ContextCompat.getDrawable(context, R.drawable.end_date_range_background);
    }

    @Override
    public void decorate(DayViewFacade view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Drawable endDateDrawable = this.endDateDrawable;
        Intrinsics.checkNotNull(endDateDrawable);
        view.setBackgroundDrawable(endDateDrawable);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        Intrinsics.checkNotNullParameter(day, "day");
        // Matches only the single day equal to endDate, by CalendarDay equality.
        return Intrinsics.areEqual(day, this.endDate);
    }
}
