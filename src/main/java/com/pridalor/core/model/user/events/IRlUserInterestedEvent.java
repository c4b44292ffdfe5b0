/*
 * Immutable Parcelable that pairs a user id with an event id. Both are set only by the
 * constructor, whose parameter order is userId then eventId. writeToParcel writes the ids in that
 * order, and IRlUserInterestedEventCreator rebuilds the object by reading two longs and passing
 * them straight through. Equality and hashing use both ids, so equal pairs are treated as the same
 * entry in sets and maps.
 */
package com.pridalor.core.model.user.events;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRlUserInterestedEvent implements Parcelable {
    private final long eventId;

    private final long userId;

    /**
     * The creator depends on userId being the first parameter.
     */
    public IRlUserInterestedEvent(long userId, long eventId) {
        this.userId = userId;
        this.eventId = eventId;
    }

    public final long getEventId() {
        return this.eventId;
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
        if (!(obj instanceof IRlUserInterestedEvent)) {
            return false;
        }
        IRlUserInterestedEvent iRlUserInterestedEvent = (IRlUserInterestedEvent) obj;
        // The user ids are checked first; a mismatch returns false without comparing eventId.
        if (this.userId != iRlUserInterestedEvent.userId) {
            return false;
        }
        return this.eventId == iRlUserInterestedEvent.eventId;
    }

    @Override
    public int hashCode() {
        // Example: userId 4 and eventId 1 hash to 4 * 31 + 1 = 125.
        return (Long.hashCode(this.userId) * 31) + Long.hashCode(this.eventId);
    }

    @Override
    public String toString() {
        return "IRlUserInterestedEvent(userId=" + this.userId + ", eventId=" + this.eventId + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.userId);
        out.writeLong(this.eventId);
    }

    public static final class IRlUserInterestedEventCreator implements android.os.Parcelable.Creator<IRlUserInterestedEvent> {

        @Override
        public final IRlUserInterestedEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The first readLong becomes userId because Java evaluates arguments left to right.
            return new IRlUserInterestedEvent(parcel.readLong(), parcel.readLong());
        }

        @Override
        public final IRlUserInterestedEvent[] newArray(int i) {
            return new IRlUserInterestedEvent[i];
        }
    }

    public static final Parcelable.Creator<IRlUserInterestedEvent> CREATOR = new IRlUserInterestedEventCreator();
}
