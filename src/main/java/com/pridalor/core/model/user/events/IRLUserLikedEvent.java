/*
 * Immutable Parcelable that records one pair of a user id and an event id. writeToParcel writes
 * the two longs with userId first. IRLUserLikedEventCreator passes the two reads directly into the
 * constructor's userId and eventId parameters, so any reordering on one side must be mirrored on
 * the other. Value equality over both ids lets duplicate pairs collapse in sets.
 */
package com.pridalor.core.model.user.events;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLUserLikedEvent implements Parcelable {
    private final long eventId;

    private final long userId;

    public IRLUserLikedEvent(long userId, long eventId) {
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
        if (!(obj instanceof IRLUserLikedEvent)) {
            return false;
        }
        IRLUserLikedEvent iRLUserLikedEvent = (IRLUserLikedEvent) obj;
        // userId is compared first; eventId is checked only when the users match.
        if (this.userId != iRLUserLikedEvent.userId) {
            return false;
        }
        return this.eventId == iRLUserLikedEvent.eventId;
    }

    @Override
    public int hashCode() {
        // Example: userId 5 and eventId 3 hash to 5 * 31 + 3 = 158.
        return (Long.hashCode(this.userId) * 31) + Long.hashCode(this.eventId);
    }

    @Override
    public String toString() {
        return "IRLUserLikedEvent(userId=" + this.userId + ", eventId=" + this.eventId + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.userId);
        // eventId goes second, matching the second readLong in the creator.
        out.writeLong(this.eventId);
    }

    public static final class IRLUserLikedEventCreator implements android.os.Parcelable.Creator<IRLUserLikedEvent> {

        @Override
        public final IRLUserLikedEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readLong becomes userId, which
            // matches the write order.
            return new IRLUserLikedEvent(parcel.readLong(), parcel.readLong());
        }

        @Override
        public final IRLUserLikedEvent[] newArray(int i) {
            return new IRLUserLikedEvent[i];
        }
    }

    public static final Parcelable.Creator<IRLUserLikedEvent> CREATOR = new IRLUserLikedEventCreator();
}
