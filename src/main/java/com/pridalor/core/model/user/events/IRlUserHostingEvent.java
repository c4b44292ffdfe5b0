/*
 * Immutable Parcelable that holds a user id, an event id and an int index. Callers either pass all
 * three values or use the mask constructor, which substitutes 0 for index when the default bit is
 * set and then delegates. writeToParcel writes userId, eventId and index in that order.
 * IRlUserHostingEventCreator reads the same sequence back into the three-argument constructor, so
 * the field layout is fixed by that pairing. All three fields take part in equals and hashCode.
 */
package com.pridalor.core.model.user.events;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IRlUserHostingEvent implements Parcelable {
    private final long eventId;
    private final int index;

    private final long userId;

    // default-argument constructor: bit 4 of the mask sets index to 0
    public IRlUserHostingEvent(long userId, long eventId, int index, int mask, DefaultConstructorMarker marker) {
        // Example: passing index 5 with mask 4 stores 0; with mask 0 it stores 5. Only the bit
        // with value 4 is tested, and the marker is ignored.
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
        if (!(obj instanceof IRlUserHostingEvent)) {
            return false;
        }
        IRlUserHostingEvent iRlUserHostingEvent = (IRlUserHostingEvent) obj;
        if (this.userId != iRlUserHostingEvent.userId) {
            return false;
        }
        if (this.eventId != iRlUserHostingEvent.eventId) {
            return false;
        }
        // index is compared last, after both ids match.
        return this.index == iRlUserHostingEvent.index;
    }

    @Override
    public int hashCode() {
        // Example: userId 2, eventId 0 and index 1 hash to (2 * 31 + 0) * 31 + 1 = 1923.
        return (((Long.hashCode(this.userId) * 31) + Long.hashCode(this.eventId)) * 31) + Integer.hashCode(this.index);
    }

    @Override
    public String toString() {
        return "IRlUserHostingEvent(userId=" + this.userId + ", eventId=" + this.eventId + ", index=" + this.index + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.userId);
        out.writeLong(this.eventId);
        // Writing index after the two longs matches the readInt that follows the two readLong
        // calls in the creator.
        out.writeInt(this.index);
    }

    public IRlUserHostingEvent(long userId, long eventId, int index) {
        this.userId = userId;
        this.eventId = eventId;
        this.index = index;
    }

    public static final class IRlUserHostingEventCreator implements android.os.Parcelable.Creator<IRlUserHostingEvent> {

        @Override
        public final IRlUserHostingEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads line up with userId, eventId and
            // index as written.
            return new IRlUserHostingEvent(parcel.readLong(), parcel.readLong(), parcel.readInt());
        }

        @Override
        public final IRlUserHostingEvent[] newArray(int i) {
            return new IRlUserHostingEvent[i];
        }
    }

    public static final Parcelable.Creator<IRlUserHostingEvent> CREATOR = new IRlUserHostingEventCreator();
}
