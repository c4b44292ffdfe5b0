/*
 * Immutable Parcelable that carries a user id, an event id and an int index. The three-argument
 * constructor sets the fields. The mask-taking constructor forwards to it and forces index to 0
 * when the default flag is set. writeToParcel writes userId, eventId, then index, and
 * IRlUserEventCreator reads two longs and an int in that order into the three-argument
 * constructor. equals and hashCode include index, so the same user and event at different indexes
 * are distinct values.
 */
package com.pridalor.core.model.user.events;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IRlUserEvent implements Parcelable {
    private final long eventId;
    private final int index;

    private final long userId;

    // default-argument constructor: bit 4 of the mask sets index to 0
    public IRlUserEvent(long userId, long eventId, int index, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 or 6 gives index 0 whatever was passed, while mask 0 or 2 keeps the
        // passed index, say 7. The marker argument is not read.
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
        if (!(obj instanceof IRlUserEvent)) {
            return false;
        }
        IRlUserEvent iRlUserEvent = (IRlUserEvent) obj;
        if (this.userId != iRlUserEvent.userId) {
            return false;
        }
        if (this.eventId != iRlUserEvent.eventId) {
            return false;
        }
        return this.index == iRlUserEvent.index;
    }

    @Override
    public int hashCode() {
        // Example: userId 1, eventId 2 and index 3 hash to (1 * 31 + 2) * 31 + 3 = 1026.
        return (((Long.hashCode(this.userId) * 31) + Long.hashCode(this.eventId)) * 31) + Integer.hashCode(this.index);
    }

    @Override
    public String toString() {
        return "IRlUserEvent(userId=" + this.userId + ", eventId=" + this.eventId + ", index=" + this.index + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.userId);
        out.writeLong(this.eventId);
        // index is written last as an int, so the creator must read it with readInt after both
        // longs.
        out.writeInt(this.index);
    }

    public IRlUserEvent(long userId, long eventId, int index) {
        this.userId = userId;
        this.eventId = eventId;
        this.index = index;
    }

    public static final class IRlUserEventCreator implements android.os.Parcelable.Creator<IRlUserEvent> {

        @Override
        public final IRlUserEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads run left to right: two longs for userId and eventId, then the int index.
            return new IRlUserEvent(parcel.readLong(), parcel.readLong(), parcel.readInt());
        }

        @Override
        public final IRlUserEvent[] newArray(int i) {
            return new IRlUserEvent[i];
        }
    }

    public static final Parcelable.Creator<IRlUserEvent> CREATOR = new IRlUserEventCreator();
}
