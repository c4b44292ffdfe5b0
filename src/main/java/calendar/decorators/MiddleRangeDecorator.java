package calendar.decorators;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import co.pridalor.android.R;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.g_2;

import java.util.List;

import v40.l_2;

/**
 * Marks every day in dates with one shared middle-range background, which is loaded once in the
 * constructor.
 */
public final class MiddleRangeDecorator implements d10.a_2 {

    private final List<CalendarDay> dates;

    private final Drawable middleRangeDrawable;

    public MiddleRangeDecorator(Context context, List<CalendarDay> dates) {
        l_2.k(context, "context");
        l_2.k(dates, "dates");
        // The list is held by reference. Later changes to it change which days match.
        this.dates = dates;
        this.middleRangeDrawable = ContextCompat.getDrawable(context, R.drawable.middle_range_date_background);
    }

    @Override
    public void a(g_2 view) {
        l_2.k(view, "view");
        Drawable middleRangeDrawable = this.middleRangeDrawable;
        l_2.h(middleRangeDrawable);
        view.j(middleRangeDrawable);
    }

    /**
     * contains scans the whole list on each check. An empty list matches no day.
     */
    @Override
    public boolean b(CalendarDay day) {
        l_2.k(day, "day");
        return this.dates.contains(day);
    }
}
