/*
 * Maps each calendar tab to a string resource id for its label and to the EventFilter it applies;
 * the constant order UPCOMING, HOSTING, PAST fixes each tab's ordinal.
 */
package co.pridalor.android.features.calendar;

import co.pridalor.android.R;

import com.pridalor.core.api.EventFilter;

public enum CalendarTabs {
    UPCOMING(R.string.upcoming, EventFilter.UPCOMING),
    HOSTING(R.string.hosting, EventFilter.HOSTING),
    PAST(R.string.past, EventFilter.PAST);

    private final EventFilter filter;
    private final int label;

    CalendarTabs(int label, EventFilter filter) {
        this.label = label;
        this.filter = filter;
    }

    public final EventFilter getFilter() {
        return filter;
    }

    public final int getLabel() {
        return label;
    }
}
