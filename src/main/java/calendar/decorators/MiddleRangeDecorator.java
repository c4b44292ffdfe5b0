/*
 * Calendar decorator that paints every day in a given list with the middle-of-range background.
 * The drawable is loaded once at construction and reused for each matched day. shouldDecorate
 * checks membership in the list, and decorate sets the background.
 */
package calendar.decorators;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import co.pridalor.android.R;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MiddleRangeDecorator implements com.prolificinteractive.materialcalendarview.DayViewDecorator {

    private final List<CalendarDay> dates;

    private final Drawable middleRangeDrawable;

    public MiddleRangeDecorator(Context context, List<CalendarDay> dates) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dates, "dates");
        // The list is kept as given, not copied, so later changes made through the caller's
        // reference change which days match.
        this.dates = dates;
        this.middleRangeDrawable = ContextCompat.getDrawable(context, R.drawable.middle_range_date_background);
    }

    @Override
    public void decorate(DayViewFacade view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Drawable middleRangeDrawable = this.middleRangeDrawable;
        Intrinsics.checkNotNull(middleRangeDrawable);
        view.setBackgroundDrawable(middleRangeDrawable);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        Intrinsics.checkNotNullParameter(day, "day");
        // Linear scan using CalendarDay equality; an empty list matches no day.
        return this.dates.contains(day);
    }
}
