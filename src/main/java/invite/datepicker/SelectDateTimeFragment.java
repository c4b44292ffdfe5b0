/*
 * Lets the user pick an invite's days, times and recurrence on a calendar, then hands the result
 * to a shared event model. onCreateView inflates the layout, creates a fragment-scoped
 * SelectDateTimeViewModel (seeded once from the arguments) and an activity-scoped EventViewModel,
 * and binds the layout to both. onViewCreated then wires the two switches and the calendar
 * listeners, whose static handlers write selections, times and toggles into the date view model.
 * saveInvite sends the view model's current InviteDate and recurrence to the EventViewModel and
 * goes back. The binding and view model must exist before any handler runs, so onCreateView has to
 * come first.
 */
package invite.datepicker;

import app.databinding.CalendarBinding;
import app.recurrence.RecurringEventFragment;
import app.recurrence.RecurringEventListener;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.common2.FragmentNavigationKt;
import com.pridalor.ui.helper.FragmentAnimation;

import calendar.decorators.EndDateDecorator;
import calendar.decorators.MiddleRangeDecorator;
import calendar.decorators.StartDateDecorator;

import co.pridalor.android.R;
import co.pridalor.android.features.createinvite.EventViewModel;

import com.pridalor.core.helpers.DateBaseHelper;
import com.pridalor.core.model.InviteDate;
import com.pridalor.core.model.event.IRLRecurringEvent;
import com.pridalor.ui.extentions.TransparentStatusBarKt;
import com.pridalor.ui.fragment.InjectableFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment that lets the user pick the dates and times of an invite.
 */
public final class SelectDateTimeFragment extends InjectableFragment {

    /**
     * Companion object used to create a new instance.
     */
    public static final Companion Companion = new Companion();

    /**
     * Set from outside by SelectDateTimeInjector and read through getViewModelFactory in
     * onCreateView to obtain the activity-scoped EventViewModel.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Fragment-scoped, so it outlives a recreated view (for example after returning from the
     * recurrence picker) and keeps the picked date and recurrence.
     */
    private SelectDateTimeViewModel viewModel;

    /**
     * Shared with the activity; stays unset if onCreateView runs while the fragment has no
     * activity.
     */
    private EventViewModel inviteModel;

    /**
     * Built once in the constructor and registered again each time bindCalendarListeners runs.
     */
    private final OnRangeSelectedListener rangeSelectedListener;

    @Override
    public boolean isBackHandlerEnabled() {
        return true;
    }

    /**
     * The lambda captures this fragment so the static handler can reach its binding and view
     * model.
     */
    public SelectDateTimeFragment() {
        super();
        final SelectDateTimeFragment fragment = this;
        this.rangeSelectedListener = (widget, dates) -> SelectDateTimeFragment.onCalendarRangeSelected(fragment, widget, dates);
    }

    /**
     * Called last in onViewCreated, after the switches are wired, so calendar events only reach a
     * view model that already holds the arguments' state.
     */
    private void bindCalendarListeners() {
        CalendarBinding calendarBinding = this.binding;
        // A null binding means onCreateView has not run; the Kotlin intrinsic throws
        // UninitializedPropertyAccessException instead of continuing.
        if (calendarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            calendarBinding = null;
        }
        calendarBinding.calendarView.setOnRangeSelectedListener(this.rangeSelectedListener);

        CalendarBinding calendarBinding2 = this.binding;
        if (calendarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            calendarBinding2 = null;
        }
        final SelectDateTimeFragment fragment = this;
        calendarBinding2.calendarView.setOnDateChangedListener(
            (widget, day, show) -> {
                SelectDateTimeFragment.onCalendarDateChanged(fragment, widget, day, show);
            }
        );
    }

    /**
     * Handles a single-day tap, where show is true when the day became selected. A selection is
     * published whole; if nothing remains selected, the tapped day alone is published so the
     * invite still has a date. For example, tapping an unselected day 5 gives [5]; tapping 5 again
     * leaves [] and [5] is still sent. Deselecting one day while others stay selected publishes
     * nothing.
     */
    private static final void onCalendarDateChanged(
        final SelectDateTimeFragment fragment,
        final MaterialCalendarView widget,
        final CalendarDay date,
        final boolean show
    ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(date, "date");
        List<CalendarDay> selectedDates = widget.getSelectedDates();
        Intrinsics.checkNotNullExpressionValue(selectedDates, "widget.selectedDates");
        if (show || selectedDates.isEmpty()) {
            // Publish the current selection, or the tapped date when nothing is selected.
            if (!selectedDates.isEmpty()) {
                SelectDateTimeViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    viewModel = null;
                }
                viewModel.updateSelectedDates(selectedDates);
            } else {
                SelectDateTimeViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    viewModel = null;
                }
                viewModel.updateSelectedDates(CollectionsKt.listOf(date));

            }
        }
        CalendarBinding calendarBinding = fragment.binding;
        if (calendarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            calendarBinding = null;
        }
        // A single tap ends any earlier range, so its start, end and middle marks are dropped.
        calendarBinding.calendarView.removeDecorators();
    }

    /**
     * Receives the widget's range as an ordered list from first to last day and marks it, then
     * publishes it to the view model.
     */
    private static final void onCalendarRangeSelected(
        final SelectDateTimeFragment fragment,
        final MaterialCalendarView widget,
        final List dates
    ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(widget, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(dates, "dates");
        CalendarBinding calendarBinding = fragment.binding;
        if (calendarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            calendarBinding = null;
        }
        // Cleared first so marks from a previous range never stack with the new ones.
        calendarBinding.calendarView.removeDecorators();
        // A range of fewer than two days is neither marked nor published.
        if (dates.size() >= 2) {
            CalendarBinding calendarBinding2 = fragment.binding;
            if (calendarBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                calendarBinding2 = null;
            }
            MaterialCalendarView materialCalendarView = calendarBinding2.calendarView;
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            Object first = CollectionsKt.first(dates);
            Intrinsics.checkNotNullExpressionValue(first, "dates.first()");
            materialCalendarView.addDecorator(new StartDateDecorator(requireContext, (CalendarDay) first));
            CalendarBinding calendarBinding3 = fragment.binding;
            if (calendarBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                calendarBinding3 = null;
            }
            MaterialCalendarView materialCalendarView2 = calendarBinding3.calendarView;
            Context requireContext2 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            Object last = CollectionsKt.last(dates);
            Intrinsics.checkNotNullExpressionValue(last, "dates.last()");
            materialCalendarView2.addDecorator(new EndDateDecorator(requireContext2, (CalendarDay) last));
            // Middle days exist only past two entries. For days 3 to 6 the list has size 4 and
            // last index 3, so subList(1, 3) holds days 4 and 5.
            if (dates.size() > 2) {
                CalendarBinding calendarBinding4 = fragment.binding;
                if (calendarBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    calendarBinding4 = null;
                }
                MaterialCalendarView materialCalendarView3 = calendarBinding4.calendarView;
                Context requireContext3 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                List subList = dates.subList(1, CollectionsKt.getLastIndex(dates));
                materialCalendarView3.addDecorator(new MiddleRangeDecorator(requireContext3, subList));
            }
            SelectDateTimeViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                viewModel = null;
            }
            // The view model uses only the first and last entries as the invite's start and end
            // days.
            viewModel.updateSelectedDates(dates);
        }
    }

    /**
     * Sends the selected invite date and recurrence to the event model, then goes back.
     */
    public final void saveInvite() {
        // The third ChangeEventDate argument is passed as true. Without an invite date nothing is
        // sent.
        final InviteDate selectedDate = this.viewModel.getInviteDateData().getValue();
        if (selectedDate != null) {
            this.inviteModel.sendUserAction(
                new EventViewModel.UserAction.ChangeEventDate(selectedDate, this.viewModel.getRecurringEvent(), true)
            );
        }
        // Runs whether or not anything was sent.
        handleBackPressed();
    }

    /**
     * The calendar is the one showTimePicker built from the original time, so only the hour and
     * minute change and the day is kept. For example, Tue 09:30 with 14:15 picked becomes Tue
     * 14:15. isEndTime is checked first; if both flags are false, nothing reaches the view model.
     */
    private static final void onTimeSet(
        final Calendar calendar,
        final boolean isEndTime,
        final SelectDateTimeFragment fragment,
        final boolean isStartTime,
        final TimePicker timePicker,
        final int hour,
        final int minute
    ) {
        // Field 11 is Calendar.HOUR_OF_DAY and field 12 is Calendar.MINUTE, the same fields
        // showTimePicker reads; seconds keep their old value.
        calendar.set(11, hour);
        calendar.set(12, minute);
        if (isEndTime) {
            SelectDateTimeViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                viewModel = null;
            }
            Date time = calendar.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
            viewModel.setEndTime(time);
        } else if (isStartTime) {
            SelectDateTimeViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                viewModel = null;
            }
            Date time = calendar.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
            viewModel.setStartTime(time);
        }
    }

    /**
     * Wired to notificationsSwitch; forwards its checked state to setTimeRangeEnabled.
     */
    private static final void onAllDayCheckedChanged(
        final SelectDateTimeFragment fragment,
        final CompoundButton compoundButton,
        final boolean isChecked
    ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.viewModel.setTimeRangeEnabled(isChecked);
    }

    /**
     * Wired to mainSwitch; forwards its checked state to setAllDay.
     */
    private static final void onRepeatCheckedChanged(
        final SelectDateTimeFragment fragment,
        final CompoundButton compoundButton,
        final boolean isChecked
    ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.viewModel.setAllDay(isChecked);
    }

    /**
     * Assigned in onCreateView; each guarded read before then throws.
     */
    private CalendarBinding binding;

    @Override
    public View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Scoped to the activity so other screens of the same activity see the ChangeEventDate
            // sent by saveInvite.
            this.inviteModel = new ViewModelProvider(activity, this.getViewModelFactory()).get(EventViewModel.class);
        }
        // Inflated with no parent and not attached; the fragment manager attaches the returned
        // root.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.select_date_time_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, R.layo…me_fragment, null, false)");
        this.binding = (CalendarBinding) binding;
        this.viewModel = new ViewModelProvider(this).get(SelectDateTimeViewModel.class);

        Bundle args = this.getArguments();
        if (args != null) {
            // Keys written by Companion.newInstance; the recurrence key is absent when none was
            // given, so recurringInvite can be null.
            final InviteDate invitedate = args.getParcelable("ARG_DATE");
            // A view made again (back from the recurrence picker) keeps what the model holds.
            if (invitedate != null && this.viewModel.getInviteDateData().getValue() == null) {
                final IRLRecurringEvent recurringInvite = args.getParcelable("ARG_RECURRING_INVITE");
                SelectDateTimeViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    viewModel = null;
                }
                Intrinsics.checkNotNullExpressionValue(invitedate, "invitedate");
                // Also stores the recurrence, which recomputes the view model's end date.
                viewModel.setInviteDate(invitedate, recurringInvite);
            }
        }
        CalendarBinding calendarBinding = this.binding;
        if (calendarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            calendarBinding = null;
        }
        // Lets LiveData used in the layout, such as the invite date, update the views while this
        // fragment is alive.
        calendarBinding.setLifecycleOwner(this);

        CalendarBinding calendarBinding2 = this.binding;
        if (calendarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            calendarBinding2 = null;
        }
        SelectDateTimeViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel = null;
        }
        calendarBinding2.setDateModel(viewModel);

        CalendarBinding calendarBinding3 = this.binding;
        if (calendarBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            calendarBinding3 = null;
        }
        // Exposes this fragment to the layout as eventModel.
        calendarBinding3.setEventModel(this);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TransparentStatusBarKt.setLightStatusBarFragment(this);
        CalendarBinding calendarBinding = this.binding;
        if (calendarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            calendarBinding = null;
        }
        final SelectDateTimeFragment fragment = this;
        // The model's state is bound before the switches listen: a view made again with a recurrence would else clear the dates.
        calendarBinding.executePendingBindings();
        // Wired only after executePendingBindings, so setting the bound initial state does not
        // call back into the view model.
        calendarBinding.notificationsSwitch
            .setOnCheckedChangeListener((compoundButton, isChecked) -> SelectDateTimeFragment.onAllDayCheckedChanged(fragment, compoundButton, isChecked));

        CalendarBinding calendarBinding2 = this.binding;
        if (calendarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            calendarBinding2 = null;
        }
        calendarBinding2.mainSwitch
            .setOnCheckedChangeListener((compoundButton, isChecked) -> SelectDateTimeFragment.onRepeatCheckedChanged(fragment, compoundButton, isChecked));
        // Calendar listeners are attached last, after both switches.
        bindCalendarListeners();
    }

    /**
     * Opens the recurrence picker and passes the chosen recurrence to the view model.
     */
    public final void showRecurrencePicker() {
        // Does nothing when the view model has no invite date.
        final SelectDateTimeViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        final InviteDate date = model.getInviteDateData().getValue();
        if (date != null) {
            final Date startDate = date.getStartDate();
            // Both the start date and the display end date must be non-null, or checkNotNull
            // throws.
            Intrinsics.checkNotNull(startDate);
            final Date endDateForDisplay = date.getEndDateForDisplay();
            Intrinsics.checkNotNull(endDateForDisplay);
            RecurringEventFragment.Companion factory = RecurringEventFragment.Companion;
            final SelectDateTimeViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            final IRLRecurringEvent repeat = viewModel.getRecurringEvent();
            // The picker gets the day after the displayed end, e.g. a display end of June 10 is
            // passed as June 11.
            final Date addDays = DateBaseHelper.addDays(endDateForDisplay, 1);
            // The last argument is the negation of the shared event model's isEditable.
            final RecurringEventFragment fragment = factory.newInstance(repeat, startDate, addDays, !inviteModel.isEditable());
            // The chosen recurrence goes into the fragment-scoped view model, which survives while
            // this view is replaced and also moves its end date.
            fragment.setRecurringTypeInputListener(new RecurringEventListener() {
                @Override
                public void onRecurringEvent(IRLRecurringEvent event) {
                    SelectDateTimeViewModel dateViewModel = SelectDateTimeFragment.this.viewModel;
                    if (dateViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        dateViewModel = null;
                    }
                    dateViewModel.setRecurringEvent(event);
                }
            });
            FragmentNavigationKt.goToFragment(this, fragment, null, false, null, FragmentAnimation.DEFAULT);
        }
    }

    /**
     * Shows a time picker for the given time and passes the picked time to the view model.
     */
    public final void showTimePicker(final Date time, boolean isEndTime, boolean isStartTime) {
        // The dialog opens at the hour and minute of the given time, in 24-hour mode when
        // DateBaseHelper reports the device uses it.
        Intrinsics.checkNotNullParameter(time, "time");
        // Captured by the listener, so onTimeSet keeps this day and only overwrites the hour and
        // minute.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        Context requireContext = this.requireContext();
        final SelectDateTimeFragment fragment = this;
        TimePickerDialog.OnTimeSetListener onTimeSetListener = (timePicker, hour, minute) -> {
            SelectDateTimeFragment.onTimeSet(calendar, isEndTime, fragment, isStartTime, timePicker, hour, minute);
        };
        int i = calendar.get(Calendar.HOUR_OF_DAY);
        int i2 = calendar.get(Calendar.MINUTE);
        DateBaseHelper instance = DateBaseHelper.INSTANCE;
        Context requireContext2 = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        TimePickerDialog timePickerDialog = new TimePickerDialog(requireContext, onTimeSetListener, i, i2, instance.is24HourFormat(requireContext2));
        timePickerDialog.show();
    }

    /**
     * Throws UninitializedPropertyAccessException if the injector has not set the factory before
     * onCreateView.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    /**
     * Companion object used to create a new instance of the time and date picker.
     */
    public static final class Companion {

        /**
         * The recurrence is optional; leaving it out means onCreateView reads null for it.
         */
        public static SelectDateTimeFragment newInstance(final InviteDate invidate, final IRLRecurringEvent recurringInvite) {
            Intrinsics.checkNotNullParameter(invidate, "invidate");
            SelectDateTimeFragment fragment = new SelectDateTimeFragment();
            Bundle args = new Bundle();
            args.putParcelable("ARG_DATE", invidate);
            if (recurringInvite != null) {
                args.putParcelable("ARG_RECURRING_INVITE", recurringInvite);
            }
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }
    }

}
