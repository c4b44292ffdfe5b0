/*
 * Mutable start and end of an invite, with flags saying whether each has a time of day; with
 * neither flag set it counts as all-day. The Companion builds one from the current time with a
 * one-hour span, or copies an IRLEvent's fields. updateStartDate carries the end along with the
 * start, withAllDay clears both flags and adds a day to the end, and getEndDateForDisplay shows a
 * multi-day all-day end one day earlier. formatDisplay renders the start as text. The Parcel form
 * writes both dates as Serializable, then the two flags as ints.
 */
package com.pridalor.core.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.helpers.DateBaseHelper;
import com.pridalor.core.model.event.IRLEvent;

import app.chat.DateExtensionsKt;

import java.util.Calendar;
import java.util.Date;

import co.pridalor.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InviteDate implements Parcelable {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final Parcelable.Creator<InviteDate> CREATOR = new InviteDateCreator();
    /**
     * Either date may be null. Several methods below treat a null date as time 0 or as missing.
     */
    private Date endDate;
    private boolean endTimeSet;
    private Date startDate;
    private boolean startTimeSet;

    public static final class InviteDateCreator implements Parcelable.Creator<InviteDate> {
        public InviteDateCreator() {
        }

        @Override
        public final InviteDate createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Read order mirrors writeToParcel: start, end, start flag, end flag. Any nonzero int
            // reads as true.
            Date date = (Date) parcel.readSerializable();
            Date date2 = (Date) parcel.readSerializable();
            boolean startTimeSet = parcel.readInt() != 0;
            return new InviteDate(date, date2, startTimeSet, parcel.readInt() != 0);
        }

        @Override
        public final InviteDate[] newArray(int size) {
            return new InviteDate[size];
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final InviteDate createDefault() {
            Date roundUpToHalfHour = DateExtensionsKt.roundUpToHalfHour(new Date());
            // Starts at whatever roundUpToHalfHour returns for now and ends 3600 seconds after it,
            // with both time flags set.
            return new InviteDate(roundUpToHalfHour, DateBaseHelper.INSTANCE.addSeconds(roundUpToHalfHour, 3600), true, true);
        }

        public final InviteDate fromEvent(IRLEvent invite) {
            Intrinsics.checkNotNullParameter(invite, "invite");
            // Copies the event's four values as they are, with no adjustment to the end date.
            return new InviteDate(invite.getDate(), invite.getEndDate(), invite.getStartTimeSet(), invite.getEndTimeSet());
        }
    }

    public InviteDate(Date startDate, Date endDate, boolean startTimeSet, boolean endTimeSet) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.startTimeSet = startTimeSet;
        this.endTimeSet = endTimeSet;
    }

    public final Date getEndDateForDisplay() {
        Date date = this.endDate;
        // Applies only to all-day ranges whose end falls on a different day from the start. For
        // example, a stored end on the 12th with a start on the 10th is shown as the 11th. Timed
        // or same-day ranges return endDate unchanged.
        if (date != null && !this.startTimeSet && !this.endTimeSet && !DateBaseHelper.isSameDay(this.startDate, date)) {
            Date date2 = this.endDate;
            Intrinsics.checkNotNull(date2);
            return DateBaseHelper.addDays(date2, -1);
        }
        return this.endDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InviteDate)) {
            return false;
        }
        InviteDate inviteDate = (InviteDate) obj;
        // Compares all four fields, with dates compared null-safely through Intrinsics.areEqual;
        // hashCode uses the same fields.
        if (!Intrinsics.areEqual((Object) inviteDate.startDate, (Object) this.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) inviteDate.endDate, (Object) this.endDate)) {
            return false;
        }
        if (inviteDate.startTimeSet != this.startTimeSet) {
            return false;
        }
        if (inviteDate.endTimeSet == this.endTimeSet) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return true;
        }
        return false;
    }

    public final String formatDisplay(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Date date = this.startDate;
        // A null start goes straight to the R.string.soon text.
        if (date != null) {
            String dateLabelWithComma = DateBaseHelper.INSTANCE.dateLabelWithComma(context, date);
            String str = null;
            if (this.startTimeSet) {
                // Only when startTimeSet is a time part built; otherwise the bare date label is
                // returned.
                str = DateExtensionsKt.formatRelative(date, true, context);
            }
            if (str != null) {
                // The dateAndTime resource formats the date label and the time text together, and
                // the result replaces the date label.
                String formatted = context.getString(R.string.dateAndTime, new Object[]{dateLabelWithComma, str});
                if (formatted != null) {
                    dateLabelWithComma = formatted;
                }
            }
            // Throws if dateLabelWithComma returned null.
            Intrinsics.checkNotNullExpressionValue(dateLabelWithComma, "startTimeStr?.let {\n    \u2026        } ?: startDateStr");
            if (dateLabelWithComma != null) {
                return dateLabelWithComma;
            }
        }
        String string = context.getString(R.string.soon);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.soon)");
        return string;
    }

    public final Date getEndDate() {
        return this.endDate;
    }

    public final boolean getEndTimeSet() {
        return this.endTimeSet;
    }

    public final Date getStartDate() {
        return this.startDate;
    }

    public final boolean getStartTimeSet() {
        return this.startTimeSet;
    }

    @Override
    public int hashCode() {
        Date date = this.startDate;
        // Hash over both nullable dates (null counts as 0) and both flags (1 or 0), each step
        // multiplied by 31.
        int hashCode = (date == null ? 0 : date.hashCode()) * 31;
        Date date2 = this.endDate;
        int result = (hashCode + (date2 != null ? date2.hashCode() : 0)) * 31;
        result = (result + (this.startTimeSet ? 1 : 0)) * 31;
        return result + (this.endTimeSet ? 1 : 0);
    }

    public final boolean isAllDay() {
        // All-day means neither end carries a time of day.
        return !this.startTimeSet && !this.endTimeSet;
    }

    public final boolean isEndNotBeforeStart() {
        // A null date counts as time 0. So a null end with a start after the epoch gives false,
        // and two null dates give true.
        Date date = this.endDate;
        long endTime = 0;
        if (date != null) {
            endTime = date.getTime();
        }
        Date date2 = this.startDate;
        long startTime = 0;
        if (date2 != null) {
            startTime = date2.getTime();
        }
        return endTime >= startTime;
    }

    public final boolean isStartDateMissing() {
        return this.startDate == null;
    }

    public final boolean isStarted() {
        long startTime;
        // Only a start that exists and has a time set can count as started; all-day and dateless
        // invites always return false. The current time must be strictly after the start.
        if (this.startDate != null && this.startTimeSet) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            Date date = this.startDate;
            if (date != null) {
                startTime = date.getTime();
            } else {
                startTime = 0;
            }
            if (timeInMillis > startTime) {
                return true;
            }
        }
        return false;
    }

    public final void setEndDate(Date date) {
        this.endDate = date;
    }

    public final void setEndTimeSet(boolean z) {
        this.endTimeSet = z;
    }

    public final void setStartDate(Date date) {
        this.startDate = date;
    }

    public final void setStartTimeSet(boolean z) {
        this.startTimeSet = z;
    }

    @Override
    public String toString() {
        Date date = this.startDate;
        Date date2 = this.endDate;
        boolean startTimeSet = this.startTimeSet;
        boolean endTimeSet = this.endTimeSet;
        return "InviteDate(startDate=" + date + ", endDate=" + date2 + ", startTimeSet=" + startTimeSet + ", endTimeSet=" + endTimeSet + ")";
    }

    // Keeps the current duration when the start moves; defaults to one hour.
    public final void updateStartDate(Date date) {
        int seconds;
        // Passing the current start, or null when the start is already null, changes nothing.
        if (!Intrinsics.areEqual((Object) this.startDate, (Object) date)) {
            Date date2 = this.startDate;
            if (date2 != null) {
                Date date3 = this.endDate;
                if (date3 != null) {
                    DateBaseHelper instance = DateBaseHelper.INSTANCE;
                    Intrinsics.checkNotNull(date3);
                    Date date4 = this.startDate;
                    Intrinsics.checkNotNull(date4);
                    // The gap that secondsBetween reports between the old end and the old start is
                    // added to the new start to form the new end.
                    seconds = instance.secondsBetween(date3, date4);
                    this.startDate = date;
                    // A null new start clears the start but leaves the old end as it was.
                    if (date != null) {
                        this.endDate = DateBaseHelper.INSTANCE.addSeconds(date, seconds);
                        return;
                    }
                    return;
                }
            }
            // Reached when the old start or end was null. The end is then placed 3600 seconds
            // after a non-null new start.
            seconds = 3600;
            this.startDate = date;
            if (date != null) {
                this.endDate = DateBaseHelper.INSTANCE.addSeconds(date, seconds);
            }
        }
    }

    public final InviteDate withAllDay(boolean z) {
        // Mutates this object and returns it, not a copy. Passing false does nothing, so it
        // neither restores the time flags nor removes a day already added.
        if (z) {
            this.startTimeSet = false;
            this.endTimeSet = false;
            Date date = this.endDate;
            if (date != null) {
                // Adds a day on every call with true, so calling it twice on the same object
                // pushes the end two days forward.
                this.endDate = DateBaseHelper.addDays(date, 1);
            }
        }
        return this;
    }

    public static InviteDate withAllDay$default(InviteDate inviteDate, boolean allDay, int mask, Object obj) {
        // Mask bit 1 means the caller gave no argument, so the current isAllDay() is used. On an
        // all-day invite that adds another day to the end; on a timed one it does nothing.
        return inviteDate.withAllDay((mask & 1) != 0 ? inviteDate.isAllDay() : allDay);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Write order must match createFromParcel: start, end, then the flags as 1 or 0.
        parcel.writeSerializable(this.startDate);
        parcel.writeSerializable(this.endDate);
        parcel.writeInt(this.startTimeSet ? 1 : 0);
        parcel.writeInt(this.endTimeSet ? 1 : 0);
    }
}
