/*
 * Shows one user calendar as a checkbox labelled with the calendar name and reports the user's
 * toggles to a callback from the caller. The nested factory inflates the row and builds the
 * holder.
 */
package co.pridalor.android.features.onboarding.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalor.core.model.user.current.IRLUserCalendar;

import app.databinding.UserCalendarItemBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CalendarViewHolder extends RecyclerView.ViewHolder {
    public static final CalendarViewHolderFactory factory = new CalendarViewHolderFactory(null);
    public static final int spacing = 8;
    private final Context context;
    private final UserCalendarItemBinding binding;

    public CalendarViewHolder(Context context, UserCalendarItemBinding binding) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
    }

    /**
     * onEnableChange receives the new checked state after each tap. bind must run again for each
     * reused holder, because it overwrites the text, the state and the listener.
     */
    public final void bind(CalendarItem calendar, final Function1<? super Boolean, Unit> onEnableChange) {
        final UserCalendarItemBinding binding = this.binding;
        IRLUserCalendar userCalendar = calendar.getUserCalendar();
        binding.calendarCheckBox.setText(userCalendar.getName());
        // Setting the state here does not fire the callback, because the callback is wired to
        // clicks rather than to checked-state changes.
        binding.calendarCheckBox.setChecked(userCalendar.isEnabled());
        binding.calendarCheckBox.setOnClickListener(view -> handleCheckedChange(onEnableChange, binding, view));
    }

    private static final void handleCheckedChange(Function1 onEnableChange, UserCalendarItemBinding binding, View view) {
        // A CheckBox toggles before its click listener runs, so this reads the state the tap
        // produced.
        onEnableChange.invoke(Boolean.valueOf(binding.calendarCheckBox.isChecked()));
    }

    public static final class CalendarViewHolderFactory {
        private CalendarViewHolderFactory() {
        }

        public CalendarViewHolderFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final CalendarViewHolder create(Context context, ViewGroup parent) {
            UserCalendarItemBinding binding = UserCalendarItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new CalendarViewHolder(context, binding);
        }
    }
}
