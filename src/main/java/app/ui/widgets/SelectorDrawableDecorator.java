/*
 * Calendar decorator that applies the date_selector drawable as the selection drawable for every
 * day.
 */
package app.ui.widgets;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class SelectorDrawableDecorator implements com.prolificinteractive.materialcalendarview.DayViewDecorator {
    private final Drawable selectorDrawable;

    public SelectorDrawableDecorator(android.content.Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Loaded once, so the same Drawable instance is given to every day;
        // ContextCompat.getDrawable may return null.
        Drawable drawable = ContextCompat.getDrawable(context, co.pridalor.android.R.drawable.date_selector);
        selectorDrawable = drawable;
    }

    @java.lang.Override
    public boolean shouldDecorate(com.prolificinteractive.materialcalendarview.CalendarDay calendarDay) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calendarDay, "day");
        // Every day qualifies, so decorate runs for all of them.
        return true;
    }

    @java.lang.Override
    public void decorate(com.prolificinteractive.materialcalendarview.DayViewFacade dayViewFacade) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dayViewFacade, "view");
        Drawable drawable = selectorDrawable;
        // With no drawable loaded, nothing is set on the day.
        if (drawable != null) {
            dayViewFacade.setSelectionDrawable(drawable);
        }
    }
}
