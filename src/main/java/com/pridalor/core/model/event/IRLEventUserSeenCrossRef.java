/*
 * Immutable pair of an event id and a user id, with value equality over both and Parcelable
 * support. The parcel holds eventId then userId, both as longs, in the order the creator reads
 * them.
 */
package com.pridalor.core.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLEventUserSeenCrossRef implements Parcelable {
    public static final Parcelable.Creator<IRLEventUserSeenCrossRef> CREATOR = new UserSeenCrossRefCreator();
    private final long eventId;
    private final long userId;

    public static final class UserSeenCrossRefCreator implements Parcelable.Creator<IRLEventUserSeenCrossRef> {
        public final IRLEventUserSeenCrossRef createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Both values are longs, so a mismatch between read and write order would not fail; it
            // would swap the ids.
            return new IRLEventUserSeenCrossRef(parcel.readLong(), parcel.readLong());
        }

        public final IRLEventUserSeenCrossRef[] newArray(int i) {
            return new IRLEventUserSeenCrossRef[i];
        }
    }

    public IRLEventUserSeenCrossRef(long eventId, long userId) {
        this.eventId = eventId;
        this.userId = userId;
    }

    public final long getEventId() {
        return this.eventId;
    }

    public final long getUserId() {
        return this.userId;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IRLEventUserSeenCrossRef)) {
            return false;
        }
        IRLEventUserSeenCrossRef ref = (IRLEventUserSeenCrossRef) other;
        if (this.eventId != ref.eventId) {
            return false;
        }
        // Equal only when both ids match; order counts, so (7, 9) and (9, 7) differ.
        return this.userId == ref.userId;
    }

    public int hashCode() {
        // Example: eventId 7 and userId 9 give 7*31+9 = 226; ids of 2^32 or more mix their high
        // half in through Long.hashCode.
        return Long.hashCode(this.eventId) * 31 + Long.hashCode(this.userId);
    }

    public String toString() {
        return "IRLEventUserSeenCrossRef(eventId=" + this.eventId + ", userId=" + this.userId + ")";
    }

    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.eventId);
        out.writeLong(this.userId);
    }
}
