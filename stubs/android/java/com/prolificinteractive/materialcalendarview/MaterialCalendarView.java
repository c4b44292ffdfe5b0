/*
 * Stand-in for MaterialCalendarView of the material-calendarview library (com.prolificinteractive).
 * The app calls the 2.x API (CalendarDay over threetenbp's LocalDate), which the registry does not
 * serve; the served 1.4.3 has another API and extends the old support library's ViewPager, which
 * no served package holds, so it cannot even be loaded. This is a plain working calendar with only
 * the members that the app calls: a month (or a week) of day cells, Sunday first, a day selected by
 * a tap or a date range by selectRange, minimum and maximum dates, decorators that set a cell's
 * background, its selected drawable and spans over its number, and the listeners that the app sets.
 * No paging animation: setCurrentDate shows the page of that day at once.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.TemporalAdjusters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final List<CalendarDay> selectedDates = new ArrayList<>();
    private final TextView title;
    private final LinearLayout grid;
    private CalendarDay minimumDate;
    private CalendarDay maximumDate;
    private CalendarMode calendarMode = CalendarMode.MONTHS;
    private LocalDate shown = LocalDate.now();
    private OnDateSelectedListener dateListener;
    private OnRangeSelectedListener rangeListener;
    private OnMonthChangedListener monthListener;
    private OnDateLongClickListener longClickListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A plain title: the real top bar also has arrows to page months, and its pager swipes;
        // here only setCurrentDate changes the page.
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title);
        // No row of weekday names heads the grid here, unlike the real view.
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        render();
    }

    public State state() {
        return new State();
    }

    public final class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public final class StateBuilder {
        private CalendarDay min = minimumDate;
        private CalendarDay max = maximumDate;
        private CalendarMode mode = calendarMode;

        public StateBuilder setMinimumDate(CalendarDay day) {
            min = day;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            max = day;
            return this;
        }

        public StateBuilder setCalendarDisplayMode(CalendarMode mode) {
            this.mode = mode;
            return this;
        }

        /** The real view caches its pager's month across mode changes; this one shows one page, so nothing to cache. */
        public StateBuilder isCacheCalendarPositionEnabled(boolean cacheCurrentPosition) {
            return this;
        }

        public void commit() {
            minimumDate = min;
            maximumDate = max;
            calendarMode = mode;
            render();
        }
    }

    public CalendarDay getMinimumDate() {
        return minimumDate;
    }

    public CalendarDay getMaximumDate() {
        return maximumDate;
    }

    public void setTopbarVisible(boolean visible) {
        title.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The first day of the page shown: the month's first day, or the week's Sunday. */
    public CalendarDay getCurrentDate() {
        return CalendarDay.from(pageStart(shown));
    }

    public void setCurrentDate(CalendarDay day, boolean useSmoothScroll) {
        if (day == null) return;
        LocalDate before = pageStart(shown);
        shown = day.getDate();
        render();
        if (monthListener != null && !before.equals(pageStart(shown))) {
            monthListener.onMonthChanged(this, getCurrentDate());
        }
    }

    public CalendarDay getSelectedDate() {
        return selectedDates.isEmpty() ? null : selectedDates.get(selectedDates.size() - 1);
    }

    public List<CalendarDay> getSelectedDates() {
        return new ArrayList<>(selectedDates);
    }

    public void setSelectedDate(CalendarDay day) {
        selectedDates.clear();
        if (day != null) selectedDates.add(day);
        render();
    }

    public void clearSelection() {
        selectedDates.clear();
        render();
    }

    /** Selects every day from first to last (either order); the listeners are not told. */
    public void selectRange(CalendarDay first, CalendarDay last) {
        selectedDates.clear();
        if (first != null && last != null) {
            boolean backwards = first.getDate().isAfter(last.getDate());
            LocalDate from = backwards ? last.getDate() : first.getDate();
            LocalDate to = backwards ? first.getDate() : last.getDate();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) selectedDates.add(CalendarDay.from(d));
        }
        render();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        // Kept but never called: taps select one day and selectRange tells no one, while the real
        // view calls it in range selection mode.
        rangeListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public void setOnDateLongClickListener(OnDateLongClickListener listener) {
        longClickListener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        if (decorator == null) return;
        decorators.add(decorator);
        render();
    }

    public void addDecorators(Collection<? extends DayViewDecorator> list) {
        if (list == null) return;
        decorators.addAll(list);
        render();
    }

    public void removeDecorator(DayViewDecorator decorator) {
        decorators.remove(decorator);
        render();
    }

    public void removeDecorators() {
        decorators.clear();
        render();
    }

    public void invalidateDecorators() {
        render();
    }

    private LocalDate pageStart(LocalDate day) {
        return calendarMode == CalendarMode.WEEKS
                ? day.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
                : day.withDayOfMonth(1);
    }

    private boolean enabled(LocalDate day) {
        return (minimumDate == null || !day.isBefore(minimumDate.getDate()))
                && (maximumDate == null || !day.isAfter(maximumDate.getDate()));
    }

    private void render() {
        if (grid == null) return;
        LocalDate start = pageStart(shown);
        title.setText(start.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + start.getYear());
        grid.removeAllViews();
        // Weeks always start on Sunday here; the real view takes the first day from the locale
        // unless set.
        LocalDate day = start.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        int rows = calendarMode == CalendarMode.WEEKS ? 1 : 6;
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int c = 0; c < 7; c++, day = day.plusDays(1)) {
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setMinHeight(Math.round(44 * getResources().getDisplayMetrics().density));
                if (calendarMode == CalendarMode.MONTHS && day.getMonth() != start.getMonth()) {
                    row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                    continue;
                }
                bindCell(cell, CalendarDay.from(day));
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            grid.addView(row);
        }
    }

    private void bindCell(TextView cell, CalendarDay day) {
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) decorator.decorate(facade);
        }
        SpannableString text = new SpannableString(String.valueOf(day.getDay()));
        for (Object span : facade.spans) text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cell.setText(text);
        boolean selected = selectedDates.contains(day);
        cell.setSelected(selected);
        // A fixed light blue when no decorator sets one; the real view defaults to the theme's
        // accent color.
        Drawable selectedBackground = facade.selectionDrawable != null ? facade.selectionDrawable : new ColorDrawable(0xFFBBDEFB);
        cell.setBackground(selected ? selectedBackground : facade.backgroundDrawable);
        boolean enabled = enabled(day.getDate());
        cell.setEnabled(enabled);
        cell.setTextColor(enabled ? Color.BLACK : Color.GRAY);
        if (!enabled) return;
        cell.setOnClickListener(v -> {
            selectedDates.clear();
            selectedDates.add(day);
            render();
            if (dateListener != null) dateListener.onDateSelected(this, day, true);
        });
        cell.setOnLongClickListener(v -> {
            if (longClickListener != null) longClickListener.onDateLongClick(this, day);
            return longClickListener != null;
        });
    }
}
