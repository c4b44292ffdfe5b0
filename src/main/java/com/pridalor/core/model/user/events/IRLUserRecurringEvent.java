/*
 * Immutable Parcelable that ties a user id to an event id. The fields are set once in the
 * constructor and exposed through getters. writeToParcel writes userId then eventId, and
 * IRLUserRecurringEventCreator reads two longs in that order into the constructor. Because both
 * ids feed equals and hashCode, two instances with the same ids are interchangeable in hashed
 * collections.
 */
package com.pridalor.core.model.user.events;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLUserRecurringEvent implements Parcelable {
    private final long eventId;

    private final long userId;

    /**
     * userId is the first parameter even though eventId is declared first; the creator relies on
     * this order.
     */
    public IRLUserRecurringEvent(long userId, long eventId) {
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
        if (!(obj instanceof IRLUserRecurringEvent)) {
            return false;
        }
        IRLUserRecurringEvent iRLUserRecurringEvent = (IRLUserRecurringEvent) obj;
        if (this.userId != iRLUserRecurringEvent.userId) {
            return false;
        }
        return this.eventId == iRLUserRecurringEvent.eventId;
    }

    @Override
    public int hashCode() {
        // Order matters: userId 0 with eventId 7 hashes to 7, while userId 7 with eventId 0 hashes
        // to 217.
        return (Long.hashCode(this.userId) * 31) + Long.hashCode(this.eventId);
    }

    @Override
    public String toString() {
        return "IRLUserRecurringEvent(userId=" + this.userId + ", eventId=" + this.eventId + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.userId);
        out.writeLong(this.eventId);
    }

    public static final class IRLUserRecurringEventCreator implements android.os.Parcelable.Creator<IRLUserRecurringEvent> {

        @Override
        public final IRLUserRecurringEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The arguments are evaluated left to right, so the reads follow the write order of
            // userId then eventId.
            return new IRLUserRecurringEvent(parcel.readLong(), parcel.readLong());
        }

        @Override
        public final IRLUserRecurringEvent[] newArray(int i) {
            return new IRLUserRecurringEvent[i];
        }
    }

    public static final Parcelable.Creator<IRLUserRecurringEvent> CREATOR = new IRLUserRecurringEventCreator();
}
