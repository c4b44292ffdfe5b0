/*
 * Pairs a suggested group id with a user id as a small value object that can be sent through an
 * Android Parcel. writeToParcel writes the two longs in field order and the nested creator reads
 * them back in the same order, and equals and hashCode depend on both ids together.
 */
package com.pridalor.core.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLSuggestedGroupUserCrossRef implements Parcelable {
    public static final Parcelable.Creator<IRLSuggestedGroupUserCrossRef> CREATOR = new IRLSuggestedGroupUserCrossRefCreator();
    private final long suggestedGroupId;
    private final long userId;

    public IRLSuggestedGroupUserCrossRef(long suggestedGroupId, long userId) {
        this.suggestedGroupId = suggestedGroupId;
        this.userId = userId;
    }

    public final long getSuggestedGroupId() {
        return this.suggestedGroupId;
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
        if (!(obj instanceof IRLSuggestedGroupUserCrossRef)) {
            return false;
        }
        IRLSuggestedGroupUserCrossRef crossRef = (IRLSuggestedGroupUserCrossRef) obj;
        if (this.suggestedGroupId != crossRef.suggestedGroupId) {
            return false;
        }
        // Two cross references are equal only when both ids match, so swapping the ids gives a
        // different value.
        return this.userId == crossRef.userId;
    }

    @Override
    public int hashCode() {
        // For suggestedGroupId 1 and userId 2, Long.hashCode gives 1 and 2, so the result is 1 *
        // 31 + 2 = 33; the swapped ids give 2 * 31 + 1 = 63.
        return (Long.hashCode(this.suggestedGroupId) * 31) + Long.hashCode(this.userId);
    }

    @Override
    public String toString() {
        return "IRLSuggestedGroupUserCrossRef(suggestedGroupId=" + this.suggestedGroupId + ", userId=" + this.userId + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.suggestedGroupId);
        out.writeLong(this.userId);
    }

    public static final class IRLSuggestedGroupUserCrossRefCreator implements Parcelable.Creator<IRLSuggestedGroupUserCrossRef> {
        @Override
        public final IRLSuggestedGroupUserCrossRef createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The first long read becomes suggestedGroupId because writeToParcel wrote it first.
            return new IRLSuggestedGroupUserCrossRef(parcel.readLong(), parcel.readLong());
        }

        @Override
        public final IRLSuggestedGroupUserCrossRef[] newArray(int size) {
            return new IRLSuggestedGroupUserCrossRef[size];
        }
    }
}
