/*
 * Links a group id to an event id as a value object that can travel through an Android Parcel.
 * writeToParcel writes groupId then eventId, and the nested creator reads them back in that order,
 * so the two methods must keep the same order or the ids come back swapped.
 */
package com.pridalor.core.model.group.event;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLGroupEvent implements Parcelable {
    public static final Parcelable.Creator<IRLGroupEvent> CREATOR = new IRLGroupEventCreator();
    private final long groupId;
    private final long eventId;

    public IRLGroupEvent(long groupId, long eventId) {
        this.groupId = groupId;
        this.eventId = eventId;
    }

    public final long getEventId() {
        return this.eventId;
    }

    public final long getGroupId() {
        return this.groupId;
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
        if (!(obj instanceof IRLGroupEvent)) {
            return false;
        }
        IRLGroupEvent groupEvent = (IRLGroupEvent) obj;
        if (this.groupId != groupEvent.groupId) {
            return false;
        }
        // Both ids must match for equality, and hashCode combines the same two fields, so equal
        // objects hash alike.
        return this.eventId == groupEvent.eventId;
    }

    @Override
    public int hashCode() {
        // With groupId 3 and eventId 4 the result is 3 * 31 + 4 = 97, because Long.hashCode of a
        // small non-negative long is the value itself.
        return (Long.hashCode(this.groupId) * 31) + Long.hashCode(this.eventId);
    }

    @Override
    public String toString() {
        return "IRLGroupEvent(groupId=" + this.groupId + ", eventId=" + this.eventId + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.groupId);
        out.writeLong(this.eventId);
    }

    public static final class IRLGroupEventCreator implements Parcelable.Creator<IRLGroupEvent> {
        @Override
        public final IRLGroupEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new IRLGroupEvent(parcel.readLong(), parcel.readLong());
        }

        @Override
        public final IRLGroupEvent[] newArray(int size) {
            return new IRLGroupEvent[size];
        }
    }
}
