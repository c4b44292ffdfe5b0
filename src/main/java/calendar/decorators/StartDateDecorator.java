package calendar.decorators;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import co.pridalor.android.R;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.g_2;

import v40.l_2;

/**
 * Marks the first day of a range with one background drawable, which is loaded once in the
 * constructor.
 */
public final class StartDateDecorator implements d10.a_2 {

    private final CalendarDay startDate;

    private final Drawable startDateDrawable;

    public StartDateDecorator(Context context, CalendarDay startDate) {
        l_2.k(context, "context");
        l_2.k(startDate, "startDate");
        this.startDate = startDate;
        this.startDateDrawable = ContextCompat.getDrawable(context, R.drawable.start_date_range_background);
    }

    @Override
    public void a(g_2 view) {
        l_2.k(view, "view");
        Drawable startDateDrawable = this.startDateDrawable;
        l_2.h(startDateDrawable);
        view.j(startDateDrawable);
    }

    /**
     * Only the day equal to startDate is decorated, so no other day receives the start background.
     */
    @Override
    public boolean b(CalendarDay day) {
        l_2.k(day, "day");
        return l_2.f(day, this.startDate);
    }
}
