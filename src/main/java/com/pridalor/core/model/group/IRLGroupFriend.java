/*
 * Immutable pairing of a group id with a user id, both longs, that can be passed in an Android
 * Parcel. Equality needs both ids to match, and the Parcel holds groupId and then userId, which
 * ParcelCreator reads back in the same order.
 */
package com.pridalor.core.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLGroupFriend implements Parcelable {
    private final long groupId;
    private final long userId;

    /**
     * Android looks up this field by name when rebuilding instances from a Parcel.
     */
    public static final Parcelable.Creator<IRLGroupFriend> CREATOR = new ParcelCreator();

    public IRLGroupFriend(long groupId, long userId) {
        this.groupId = groupId;
        this.userId = userId;
    }

    public final long getGroupId() {
        return this.groupId;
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
        if (!(obj instanceof IRLGroupFriend)) {
            return false;
        }
        IRLGroupFriend other = (IRLGroupFriend) obj;
        if (this.groupId != other.groupId) {
            return false;
        }
        return this.userId == other.userId;
    }

    @Override
    public int hashCode() {
        // Example: groupId 1 and userId 2 give 1 * 31 + 2 = 33; swapping them gives 2 * 31 + 1 =
        // 63, so the order of the ids matters.
        return (Long.hashCode(this.groupId) * 31) + Long.hashCode(this.userId);
    }

    @Override
    public String toString() {
        return "IRLGroupFriend(groupId=" + this.groupId + ", userId=" + this.userId + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.groupId);
        out.writeLong(this.userId);
    }

    public static final class ParcelCreator implements Parcelable.Creator<IRLGroupFriend> {
        @Override
        public final IRLGroupFriend createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readLong fills groupId and the
            // second fills userId, matching writeToParcel.
            return new IRLGroupFriend(parcel.readLong(), parcel.readLong());
        }

        @Override
        public final IRLGroupFriend[] newArray(int size) {
            return new IRLGroupFriend[size];
        }
    }
}
