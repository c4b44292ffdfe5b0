package calendar.decorators;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import co.pridalor.android.R;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import kotlin.jvm.internal.Intrinsics;

/**
 * Marks the first day of a range with one background drawable, which is loaded once in the
 * constructor.
 */
public final class StartDateDecorator implements com.prolificinteractive.materialcalendarview.DayViewDecorator {

    private final CalendarDay startDate;

    private final Drawable startDateDrawable;

    public StartDateDecorator(Context context, CalendarDay startDate) {
        Intrinsics.k(context, "context");
        Intrinsics.k(startDate, "startDate");
        this.startDate = startDate;
        this.startDateDrawable = ContextCompat.getDrawable(context, R.drawable.start_date_range_background);
    }

    @Override
    public void a(DayViewFacade view) {
        Intrinsics.k(view, "view");
        Drawable startDateDrawable = this.startDateDrawable;
        Intrinsics.h(startDateDrawable);
        view.j(startDateDrawable);
    }

    /**
     * Only the day equal to startDate is decorated, so no other day receives the start background.
     */
    @Override
    public boolean b(CalendarDay day) {
        Intrinsics.k(day, "day");
        return Intrinsics.f(day, this.startDate);
    }
}
