/*
 * Immutable pair of two long ids, an event and a group, with value equality and Parcelable
 * support. writeToParcel writes eventId then groupId, and GroupCrossRefCreator reads them back in
 * that order.
 */
package com.pridalor.core.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLEventGroupCrossRef implements Parcelable {
    public static final Parcelable.Creator<IRLEventGroupCrossRef> CREATOR = new GroupCrossRefCreator();
    private final long eventId;
    private final long groupId;

    public static final class GroupCrossRefCreator implements Parcelable.Creator<IRLEventGroupCrossRef> {
        public final IRLEventGroupCrossRef createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The first long read becomes eventId and the second becomes groupId. Because both are
            // longs, swapping the write order would silently swap the ids instead of failing.
            return new IRLEventGroupCrossRef(parcel.readLong(), parcel.readLong());
        }

        public final IRLEventGroupCrossRef[] newArray(int i) {
            return new IRLEventGroupCrossRef[i];
        }
    }

    public IRLEventGroupCrossRef(long eventId, long groupId) {
        this.eventId = eventId;
        this.groupId = groupId;
    }

    public final long getEventId() {
        return this.eventId;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Equality needs both ids to match, so (1, 2) and (2, 1) are different refs.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IRLEventGroupCrossRef)) {
            return false;
        }
        IRLEventGroupCrossRef ref = (IRLEventGroupCrossRef) other;
        if (this.eventId != ref.eventId) {
            return false;
        }
        return this.groupId == ref.groupId;
    }

    public int hashCode() {
        // Example: eventId 1 and groupId 2 give 1*31+2 = 33; Long.hashCode(-1) is 0 because its
        // two 32-bit halves cancel under XOR.
        return Long.hashCode(this.eventId) * 31 + Long.hashCode(this.groupId);
    }

    public String toString() {
        return "IRLEventGroupCrossRef(eventId=" + this.eventId + ", groupId=" + this.groupId + ")";
    }

    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.eventId);
        out.writeLong(this.groupId);
    }
}
