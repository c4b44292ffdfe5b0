package invite.datepicker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.chat.DateExtensionsKt;

import com.pridalor.core.helpers.DateBaseHelper;
import com.pridalor.core.model.InviteDate;
import com.pridalor.core.model.event.IRLRecurringEvent;
import com.pridalor.ui.viewmodel.IRLViewModel;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * View model for picking the dates and times of an invite.
 */
public final class SelectDateTimeViewModel extends IRLViewModel {
    /**
     * Only this class writes the invite date; others read it through getInviteDateData.
     */
    private final MutableLiveData<InviteDate> _inviteDateData = new MutableLiveData<>();

    private final LiveData<InviteDate> inviteDate = _inviteDateData;

    /**
     * Fixed when the view model is created; the 20-year fallback end counts from this moment, not
     * from the time of a later call.
     */
    private Date currentDate = new Date();

    private Date endDate;

    private IRLRecurringEvent recurringEvent;

    {
        // Default end before any recurrence is set, the same value setRecurringEvent falls back
        // to.
        this.endDate = DateBaseHelper.INSTANCE.addYears(this.currentDate, 20);
    }

    /**
     * Create an invite Model and set it directly for this view model to use for the date picker
     */
    public final void setInviteDate(final InviteDate inviteDate, final IRLRecurringEvent recurringEvent) {
        // Publishes the date first, then the recurrence; a recurrence equal to the current one
        // leaves the end date as it is.
        Intrinsics.checkNotNullParameter(inviteDate, "inviteDate");
        this._inviteDateData.setValue(inviteDate);
        setRecurringEvent(recurringEvent);
    }

    /**
     * Sets whether the invite lasts all day.
     */
    public final void setAllDay(boolean value) {
        // No change and no publish when the flag already matches; also does nothing while no
        // invite date is set.
        InviteDate currentDate = this.inviteDate.getValue();
        if (!((currentDate != null && value == currentDate.isAllDay())) != false) {
            InviteDate inviteDate = this._inviteDateData.getValue();
            if (inviteDate != null) {
                // All day clears both time flags (withAllDay); off sets them again.
                if (value) {
                    inviteDate.withAllDay(true);
                } else {
                    inviteDate.setStartTimeSet(true);
                    inviteDate.setEndTimeSet(true);
                }
                publishInviteDate(inviteDate);
            }
        }
    }

    /**
     * Sets the picked time as the start of the invite.
     */
    public final void setStartTime(final Date time) {
        // Moves the invite's start to the picked time, keeping its length, and republishes; does
        // nothing while no invite date is set.
        Intrinsics.checkNotNullParameter(time, "time");
        InviteDate inviteDate = this._inviteDateData.getValue();
        if (inviteDate != null) {
            inviteDate.updateStartDate(time);
            publishInviteDate(inviteDate);
        }
    }

    /**
     * Update the end date being displayed to the user.
     */
    public final void setEndDate(final Date value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Notifies only on a real change; dates are compared with equals, not identity.
        if (!Intrinsics.areEqual(value, this.endDate)) {
            this.endDate = value;
            notifyChange(68);
        }
    }

    /**
     * Set the recurrence on the view model and then update the end date to the day before the recurrence ends,
     * or to 20 years from now when there is none.
     */
    public final void setRecurringEvent(final IRLRecurringEvent value) {
        // Null clears the recurrence. A recurrence ending on the 10th sets endDate to the 9th;
        // without an end date, endDate falls back to currentDate plus 20 years.
        if (!Intrinsics.areEqual(value, this.recurringEvent)) {
            this.recurringEvent = value;
            notifyChange(82);

            IRLRecurringEvent recurringInvite = this.recurringEvent;
            Date endDt = recurringInvite != null ? recurringInvite.getEndDate() : null;
            Date updateEndDate;
            if (endDt != null && (updateEndDate = DateBaseHelper.addDays(endDt, -1)) != null) {
                this.setEndDate(updateEndDate);
            } else {
                DateBaseHelper instance2 = DateBaseHelper.INSTANCE;
                updateEndDate = this.currentDate;
                Date addYears = instance2.addYears(updateEndDate, 20);
                this.setEndDate(addYears);
            }
        }
    }

    /**
     * Turning this on clears the invite's dates; turning it off sets a start date from now and an end one hour later.
     */
    public final void setTimeRangeEnabled(final boolean timeRangeEnabled) {
        InviteDate date = this.inviteDate.getValue();
        // Skipped when the undecided state already matches the flag, or while no invite date is
        // set.
        if (!((date != null && timeRangeEnabled == date.isStartDateMissing())) != false) {
            InviteDate inviteDate = this._inviteDateData.getValue();
            if (inviteDate != null) {
                // Dates and their has-flags are cleared or set together.
                if (timeRangeEnabled) {
                    inviteDate.setStartDate(null);
                    inviteDate.setEndDate(null);
                    inviteDate.setStartTimeSet(false);
                    inviteDate.setEndTimeSet(false);
                } else {
                    inviteDate.setStartTimeSet(true);
                    inviteDate.setEndTimeSet(true);

                    // The end is 3600 seconds after whatever start defaultStartTime returns: 10:00
                    // gives 11:00.
                    inviteDate.setStartDate(DateExtensionsKt.roundUpToHalfHour(new Date()));

                    DateBaseHelper dateHelper = DateBaseHelper.INSTANCE;
                    Date startDate = inviteDate.getStartDate();
                    Intrinsics.checkNotNull(startDate);
                    Date newEndDate = dateHelper.addSeconds(startDate, 3600);
                    inviteDate.setEndDate(newEndDate);
                }
                publishInviteDate(inviteDate);
            }
        }
    }

    /**
     * Sets the picked time as the end date of the invite.
     */
    public final void setEndTime(final Date time) {
        Intrinsics.checkNotNullParameter(time, "time");
        InviteDate inviteDate = this._inviteDateData.getValue();
        if (inviteDate != null) {
            // Writes the picked time into the invite's end date and republishes.
            inviteDate.setEndDate(time);
            publishInviteDate(inviteDate);
        }
    }

    /**
     * Update the start and end of the invite from the first and last selected days. All-day invites end the day
     * after the last selected day; otherwise the existing times are kept.
     */
    public final void updateSelectedDates(final List<CalendarDay> selectedDates) {
        // selectedDates must not be empty: first() and last() throw NoSuchElementException on an
        // empty list. Undecided invites are left alone.
        Intrinsics.checkNotNullParameter(selectedDates, "selectedDates");
        InviteDate inviteDate = this.inviteDate.getValue();
        if (inviteDate != null) {
            Date date2 = DateExtensionsKt.toDate(CollectionsKt.first(selectedDates), null);
            // All-day ends move one day past the last selected day: selecting the 3rd to the 5th
            // ends on the 6th; timed invites add 0.
            Date addDays = DateBaseHelper.addDays(DateExtensionsKt.toDate(CollectionsKt.last(selectedDates), null), inviteDate.isAllDay() ? 1 : 0);
            // Skips the update and the publish when start and end already fall on the selected
            // days.
            if (!inviteDate.isStartDateMissing() && (!DateBaseHelper.isSameDay(date2, inviteDate.getStartDate()) || !DateBaseHelper.isSameDay(addDays, inviteDate.getEndDate()))) {
                if (inviteDate.isAllDay()) {
                    inviteDate.setStartDate(date2);
                    inviteDate.setEndDate(addDays);
                } else {
                    // Keeps each existing time of day and moves it onto the first or last selected
                    // day.
                    inviteDate.setStartDate(DateExtensionsKt.toDate(CollectionsKt.first(selectedDates), inviteDate.getStartDate()));
                    inviteDate.setEndDate(DateExtensionsKt.toDate(CollectionsKt.last(selectedDates), inviteDate.getEndDate()));
                }
                publishInviteDate(inviteDate);
            }
        }
    }

    /**
     * Publish The update date change usually the start or end date.
     */
    private final void publishInviteDate(final InviteDate inviteDate) {
        // Callers change the current InviteDate in place and pass that same object here.
        this._inviteDateData.setValue(inviteDate);
    }

    public final LiveData<InviteDate> getInviteDateData() {
        return this.inviteDate;
    }

    public final Date getEndDate() {
        return this.endDate;
    }

    public final Date getCurrentDate() {
        return this.currentDate;
    }

    public final IRLRecurringEvent getRecurringEvent() {
        return this.recurringEvent;
    }

}
