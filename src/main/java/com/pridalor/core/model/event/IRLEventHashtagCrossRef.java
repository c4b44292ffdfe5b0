/*
 * Immutable pair linking an event id to a hashtag name, with value equality over both fields and
 * Parcelable support. The parcel holds a long then a string, and HashtagCrossRefCreator must read
 * them in that order.
 */
package com.pridalor.core.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLEventHashtagCrossRef implements Parcelable {
    public static final Parcelable.Creator<IRLEventHashtagCrossRef> CREATOR = new HashtagCrossRefCreator();
    private final long eventId;
    private final String hashtagName;

    public static final class HashtagCrossRefCreator implements Parcelable.Creator<IRLEventHashtagCrossRef> {
        public final IRLEventHashtagCrossRef createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads eventId as a long first, then the name, mirroring writeToParcel.
            return new IRLEventHashtagCrossRef(parcel.readLong(), parcel.readString());
        }

        public final IRLEventHashtagCrossRef[] newArray(int i) {
            return new IRLEventHashtagCrossRef[i];
        }
    }

    public IRLEventHashtagCrossRef(long eventId, String hashtagName) {
        // A null name is rejected here, so hashCode and equals never see null; an empty name is
        // allowed.
        Intrinsics.checkNotNullParameter(hashtagName, "hashtagName");
        this.eventId = eventId;
        this.hashtagName = hashtagName;
    }

    public final long getEventId() {
        return this.eventId;
    }

    public final String getHashtagName() {
        return this.hashtagName;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IRLEventHashtagCrossRef)) {
            return false;
        }
        IRLEventHashtagCrossRef ref = (IRLEventHashtagCrossRef) other;
        if (this.eventId != ref.eventId) {
            return false;
        }
        // Names compare by content and case-sensitively, so "Tag" and "tag" make different refs.
        if (!Intrinsics.areEqual(this.hashtagName, ref.hashtagName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: eventId 3 with name "a" (hash 97) gives 3*31+97 = 190.
        return Long.hashCode(this.eventId) * 31 + this.hashtagName.hashCode();
    }

    public String toString() {
        return "IRLEventHashtagCrossRef(eventId=" + this.eventId + ", hashtagName=" + this.hashtagName + ")";
    }

    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.eventId);
        out.writeString(this.hashtagName);
    }
}
