/*
 * Immutable Parcelable that holds a user id, an event id and an int index. The three-argument
 * constructor assigns the fields. The mask-taking constructor delegates to it, replacing index
 * with 0 when the default bit is set. writeToParcel writes userId, eventId and index in that
 * order, and IRlUserUpcomingEventCreator reads two longs and an int the same way back into the
 * three-argument constructor. Equality and hashing use all three fields, so one user and event can
 * appear at several indexes as distinct values.
 */
package com.pridalor.core.model.user.events;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IRlUserUpcomingEvent implements Parcelable {
    private final long eventId;
    private final int index;

    private final long userId;

    // default-argument constructor: bit 4 of the mask sets index to 0
    public IRlUserUpcomingEvent(long userId, long eventId, int index, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 with index 9 stores 0, and mask 1 with index 9 stores 9, because only
        // the bit with value 4 selects the default. The marker is never read.
        this(userId, eventId, (mask & 4) != 0 ? 0 : index);
    }

    public final long getEventId() {
        return this.eventId;
    }

    public final int getIndex() {
        return this.index;
    }

    public final long getUserId() {
        return this.userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IRlUserUpcomingEvent)) {
            return false;
        }
        IRlUserUpcomingEvent iRlUserUpcomingEvent = (IRlUserUpcomingEvent) obj;
        if (this.userId != iRlUserUpcomingEvent.userId) {
            return false;
        }
        if (this.eventId != iRlUserUpcomingEvent.eventId) {
            return false;
        }
        // The index decides equality only after both ids match.
        return this.index == iRlUserUpcomingEvent.index;
    }

    @Override
    public int hashCode() {
        // Example: userId 3, eventId 2 and index 1 hash to (3 * 31 + 2) * 31 + 1 = 2946.
        return (((Long.hashCode(this.userId) * 31) + Long.hashCode(this.eventId)) * 31) + Integer.hashCode(this.index);
    }

    @Override
    public String toString() {
        return "IRlUserUpcomingEvent(userId=" + this.userId + ", eventId=" + this.eventId + ", index=" + this.index + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.userId);
        out.writeLong(this.eventId);
        // index follows both longs, matching the readInt position in the creator.
        out.writeInt(this.index);
    }

    public IRlUserUpcomingEvent(long userId, long eventId, int index) {
        this.userId = userId;
        this.eventId = eventId;
        this.index = index;
    }

    public static final class IRlUserUpcomingEventCreator implements android.os.Parcelable.Creator<IRlUserUpcomingEvent> {

        @Override
        public final IRlUserUpcomingEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Left-to-right evaluation makes the reads fill userId, eventId and index in the order
            // they were written.
            return new IRlUserUpcomingEvent(parcel.readLong(), parcel.readLong(), parcel.readInt());
        }

        @Override
        public final IRlUserUpcomingEvent[] newArray(int i) {
            return new IRlUserUpcomingEvent[i];
        }
    }

    public static final Parcelable.Creator<IRlUserUpcomingEvent> CREATOR = new IRlUserUpcomingEventCreator();
}
