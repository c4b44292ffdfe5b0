package calendar.decorators;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import co.pridalor.android.R;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.g_2;

import v40.l_2;

/**
 * Marks the last day of a range with one background drawable, which is loaded once in the
 * constructor.
 */
public final class EndDateDecorator implements d10.a_2 {

    private final CalendarDay endDate;

    private final Drawable endDateDrawable;

    public EndDateDecorator(Context context, CalendarDay endDate) {
        l_2.k(context, "context");
        l_2.k(endDate, "endDate");
        this.endDate = endDate;
        this.endDateDrawable = ContextCompat.getDrawable(context, R.drawable.end_date_range_background);
    }

    @Override
    public void a(g_2 view) {
        l_2.k(view, "view");
        Drawable endDateDrawable = this.endDateDrawable;
        l_2.h(endDateDrawable);
        view.j(endDateDrawable);
    }

    /**
     * Only the day equal to endDate is decorated, so no other day receives the end background.
     */
    @Override
    public boolean b(CalendarDay day) {
        l_2.k(day, "day");
        return l_2.f(day, this.endDate);
    }
}
