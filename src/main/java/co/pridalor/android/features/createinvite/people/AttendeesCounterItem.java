/*
 * Immutable list item holding five attendance counts from an event: attending, interested,
 * invited, next-time and total users. Companion.fromEvent copies them from the event's IRL data,
 * and the no-argument constructor yields all zeros through the mask constructor. The label getters
 * turn three of the counts into display strings with formatCount. Value equality over all five
 * counts drives hasSameContent, so a list diff treats two items with equal counts as unchanged.
 * Parcel writing and reading keep the same field order.
 */
package co.pridalor.android.features.createinvite.people;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.model.event.Event;
import com.pridalor.core.model.event.IRLEvent;

import app.chat.CompactNumbersKt;
import app.social.DataItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AttendeesCounterItem extends DataItem implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<AttendeesCounterItem> CREATOR = new Creator();
    private final int attendingCount;
    private final int interestedCount;
    private final int invitedCount;
    private final int nextTimeCount;
    private final int usersCount;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Copies the five counts from getIrlEvent unchanged, without clamping or other adjustment.
         */
        public static AttendeesCounterItem fromEvent(Event event) {
            Intrinsics.checkNotNullParameter(event, "event");
            IRLEvent irlEvent = event.getIrlEvent();
            return new AttendeesCounterItem(irlEvent.getUsersAttendingCount(), irlEvent.getUsersInterestedCount(), irlEvent.getUsersInvitedCount(), irlEvent.getUsersNextTimeCount(), irlEvent.getUsersCount());
        }
    }

    public static final class Creator implements Parcelable.Creator<AttendeesCounterItem> {
        @Override
        public final AttendeesCounterItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the ints in the order writeToParcel wrote them: attending, interested,
            // invited, next-time, users.
            return new AttendeesCounterItem(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final AttendeesCounterItem[] newArray(int size) {
            return new AttendeesCounterItem[size];
        }
    }

    public AttendeesCounterItem() {
        // Mask 31 is binary 11111, which sets all five bits, so every count becomes 0 whatever
        // values are passed alongside it.
        this(0, 0, 0, 0, 0, 31, null);
    }

    public AttendeesCounterItem(int attendingCount, int interestedCount, int invitedCount, int nextTimeCount, int usersCount) {
        this.attendingCount = attendingCount;
        this.interestedCount = interestedCount;
        this.invitedCount = invitedCount;
        this.nextTimeCount = nextTimeCount;
        this.usersCount = usersCount;
    }

    // Default-arguments constructor: each set bit of mask replaces the matching count with 0.
    public AttendeesCounterItem(int attendingCount, int interestedCount, int invitedCount, int nextTimeCount, int usersCount, int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 6 (bits 2 and 4) zeroes the interested and invited counts and keeps
        // the other three as given.
        this((mask & 1) != 0 ? 0 : attendingCount, (mask & 2) != 0 ? 0 : interestedCount, (mask & 4) != 0 ? 0 : invitedCount, (mask & 8) != 0 ? 0 : nextTimeCount, (mask & 16) != 0 ? 0 : usersCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AttendeesCounterItem)) {
            return false;
        }
        AttendeesCounterItem attendeesCounterItem = (AttendeesCounterItem) other;
        // Compares all five counts, the same fields hashCode combines, so equal items always hash
        // alike.
        return this.attendingCount == attendeesCounterItem.attendingCount && this.interestedCount == attendeesCounterItem.interestedCount && this.invitedCount == attendeesCounterItem.invitedCount && this.nextTimeCount == attendeesCounterItem.nextTimeCount && this.usersCount == attendeesCounterItem.usersCount;
    }

    public final int getAttendingCount() {
        return this.attendingCount;
    }

    public final String getAttendingLabel() {
        // Label getters exist only for attending, interested and invited. Next-time and users
        // counts are available only as raw ints.
        return CompactNumbersKt.formatCount(this.attendingCount, 0);
    }

    public final int getInterestedCount() {
        return this.interestedCount;
    }

    public final String getInterestedLabel() {
        return CompactNumbersKt.formatCount(this.interestedCount, 0);
    }

    public final int getInvitedCount() {
        return this.invitedCount;
    }

    public final String getInvitedLabel() {
        return CompactNumbersKt.formatCount(this.invitedCount, 0);
    }

    public final int getNextTimeCount() {
        return this.nextTimeCount;
    }

    public final int getUsersCount() {
        return this.usersCount;
    }

    public final boolean hasAnyAttendees() {
        // Only attending, invited and interested are summed. For example, counts (0, 0, 0, 5, 5)
        // return false even though next-time and users are non-zero.
        return this.attendingCount + this.invitedCount + this.interestedCount > 0;
    }

    @Override
    public int hashCode() {
        return (((((((this.attendingCount * 31) + this.interestedCount) * 31) + this.invitedCount) * 31) + this.nextTimeCount) * 31) + this.usersCount;
    }

    @Override
    public boolean hasSameContent(DataItem other) {
        // A null or foreign item fails the instanceof check and returns false. Otherwise the
        // result is the five-count equals.
        return (other instanceof AttendeesCounterItem) && Intrinsics.areEqual(this, other);
    }

    public String toString() {
        return "AttendeesCounterItem(attendingCount=" + this.attendingCount + ", interestedCount=" + this.interestedCount + ", invitedCount=" + this.invitedCount + ", nextTimeCount=" + this.nextTimeCount + ", usersCount=" + this.usersCount + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This write order must match the reads in Creator.createFromParcel.
        out.writeInt(this.attendingCount);
        out.writeInt(this.interestedCount);
        out.writeInt(this.invitedCount);
        out.writeInt(this.nextTimeCount);
        out.writeInt(this.usersCount);
    }
}
