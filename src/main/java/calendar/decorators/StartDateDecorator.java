/*
 * Calendar decorator that paints one chosen day with the start-of-range background. The drawable
 * is loaded once in the constructor and reused. shouldDecorate matches only the start day, and
 * decorate then applies the background.
 */
package calendar.decorators;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import co.pridalor.android.R;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import kotlin.jvm.internal.Intrinsics;

public final class StartDateDecorator implements com.prolificinteractive.materialcalendarview.DayViewDecorator {

    private final CalendarDay startDate;

    private final Drawable startDateDrawable;

    public StartDateDecorator(Context context, CalendarDay startDate) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        this.startDate = startDate;
        // getDrawable can return null; that shows up only later, when checkNotNull in decorate
        // throws.
        this.startDateDrawable = ContextCompat.getDrawable(context, R.drawable.start_date_range_background);
    }

    @Override
    public void decorate(DayViewFacade view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Drawable startDateDrawable = this.startDateDrawable;
        Intrinsics.checkNotNull(startDateDrawable);
        view.setBackgroundDrawable(startDateDrawable);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        Intrinsics.checkNotNullParameter(day, "day");
        // Matches only the single day equal to startDate, by CalendarDay equality.
        return Intrinsics.areEqual(day, this.startDate);
    }
}
