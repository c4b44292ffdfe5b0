/*
 * Holds one pairing of a suggested-event id string with a user id as an immutable value that can
 * travel in an Android Parcel. The string is written before the long, and ParcelCreator reads them
 * back in that order, so adding or reordering fields means changing both sides together. Two
 * instances are equal only when both the id and the user id match.
 */
package com.pridalor.core.model.event.suggested;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLSuggestedEventUser implements Parcelable {

    /**
     * Android finds this field through the name CREATOR when unparcelling.
     */
    public static final Parcelable.Creator<IRLSuggestedEventUser> CREATOR = new ParcelCreator();

    private final String suggestedEventId;
    private final long userId;

    public IRLSuggestedEventUser(String suggestedEventId, long userId) {
        // A null id fails here, which also covers a null string read from a Parcel.
        Intrinsics.checkNotNullParameter(suggestedEventId, "suggestedEventId");
        this.suggestedEventId = suggestedEventId;
        this.userId = userId;
    }

    public final String getSuggestedEventId() {
        return this.suggestedEventId;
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
        if (!(obj instanceof IRLSuggestedEventUser)) {
            return false;
        }
        IRLSuggestedEventUser other = (IRLSuggestedEventUser) obj;
        if (Intrinsics.areEqual(this.suggestedEventId, other.suggestedEventId)) {
            return this.userId == other.userId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit user id into an int by XOR of its two halves; id "a" with
        // userId 2 gives 97 * 31 + 2 = 3009.
        return (this.suggestedEventId.hashCode() * 31) + Long.hashCode(this.userId);
    }

    @Override
    public String toString() {
        return "IRLSuggestedEventUser(suggestedEventId=" + this.suggestedEventId + ", userId=" + this.userId + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.suggestedEventId);
        out.writeLong(this.userId);
    }

    public static final class ParcelCreator implements Parcelable.Creator<IRLSuggestedEventUser> {
        @Override
        public final IRLSuggestedEventUser createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new IRLSuggestedEventUser(parcel.readString(), parcel.readLong());
        }

        @Override
        public final IRLSuggestedEventUser[] newArray(int size) {
            return new IRLSuggestedEventUser[size];
        }
    }
}
