/*
 * Immutable Parcelable value that links a user id to an event id. The constructor takes userId
 * first, and writeToParcel writes userId and then eventId. IRLUserEventListCreator reads two longs
 * in that order and passes them straight to the constructor, so the parameter order and the write
 * order must stay aligned. equals and hashCode cover both ids, which makes each pair usable as a
 * value key.
 */
package com.pridalor.core.model.user.events;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLUserEventList implements Parcelable {
    private final long eventId;

    private final long userId;

    /**
     * Argument order is userId then eventId, the reverse of the field declarations; the creator
     * depends on this order.
     */
    public IRLUserEventList(long userId, long eventId) {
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
        if (!(obj instanceof IRLUserEventList)) {
            return false;
        }
        IRLUserEventList iRLUserEventList = (IRLUserEventList) obj;
        // The user ids are compared first; eventId is checked only when they match.
        if (this.userId != iRLUserEventList.userId) {
            return false;
        }
        return this.eventId == iRLUserEventList.eventId;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the upper 32 bits into the lower ones; for userId 1 and eventId 2
        // the result is 1 * 31 + 2 = 33.
        return (Long.hashCode(this.userId) * 31) + Long.hashCode(this.eventId);
    }

    @Override
    public String toString() {
        return "IRLUserEventList(userId=" + this.userId + ", eventId=" + this.eventId + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.userId);
        out.writeLong(this.eventId);
    }

    public static final class IRLUserEventListCreator implements android.os.Parcelable.Creator<IRLUserEventList> {

        @Override
        public final IRLUserEventList createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new IRLUserEventList(parcel.readLong(), parcel.readLong());
        }

        @Override
        public final IRLUserEventList[] newArray(int i) {
            return new IRLUserEventList[i];
        }
    }

    public static final Parcelable.Creator<IRLUserEventList> CREATOR = new IRLUserEventListCreator();
}
