/*
 * Immutable Parcelable that stores a user id, an event id and an int index. The only constructor
 * takes all three, so index must always be supplied and has no default. writeToParcel writes
 * userId, eventId, then index. IRlUserPastEventCreator reads two longs and an int in that same
 * order and feeds them to the constructor. equals and hashCode include the index, so entries that
 * differ only by index are not equal.
 */
package com.pridalor.core.model.user.events;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRlUserPastEvent implements Parcelable {
    private final long eventId;
    private final int index;

    private final long userId;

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
        if (!(obj instanceof IRlUserPastEvent)) {
            return false;
        }
        IRlUserPastEvent iRlUserPastEvent = (IRlUserPastEvent) obj;
        if (this.userId != iRlUserPastEvent.userId) {
            return false;
        }
        if (this.eventId != iRlUserPastEvent.eventId) {
            return false;
        }
        // index is compared only after both ids already match.
        return this.index == iRlUserPastEvent.index;
    }

    @Override
    public int hashCode() {
        // Example: userId 1, eventId 1 and index 0 hash to (1 * 31 + 1) * 31 + 0 = 992.
        return (((Long.hashCode(this.userId) * 31) + Long.hashCode(this.eventId)) * 31) + Integer.hashCode(this.index);
    }

    @Override
    public String toString() {
        return "IRlUserPastEvent(userId=" + this.userId + ", eventId=" + this.eventId + ", index=" + this.index + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.userId);
        out.writeLong(this.eventId);
        // The int index goes last; writing it earlier would shift the longs the creator reads.
        out.writeInt(this.index);
    }

    /**
     * The parameter order of userId, eventId, index is what the creator passes, so it must not
     * change on its own.
     */
    public IRlUserPastEvent(long userId, long eventId, int index) {
        this.userId = userId;
        this.eventId = eventId;
        this.index = index;
    }

    public static final class IRlUserPastEventCreator implements android.os.Parcelable.Creator<IRlUserPastEvent> {

        @Override
        public final IRlUserPastEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads are evaluated left to right and mirror the write sequence.
            return new IRlUserPastEvent(parcel.readLong(), parcel.readLong(), parcel.readInt());
        }

        @Override
        public final IRlUserPastEvent[] newArray(int i) {
            return new IRlUserPastEvent[i];
        }
    }

    public static final Parcelable.Creator<IRlUserPastEvent> CREATOR = new IRlUserPastEventCreator();
}
