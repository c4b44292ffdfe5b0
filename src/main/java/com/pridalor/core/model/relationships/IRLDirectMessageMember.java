/*
 * Links a user to a direct message with a position index and a creator flag, as a Parcelable
 * value. Equality and hashing cover all four fields, and writeToParcel writes them in the same
 * order createFromParcel reads them back.
 */
package com.pridalor.core.model.relationships;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLDirectMessageMember implements Parcelable {
    public static final Parcelable.Creator<IRLDirectMessageMember> CREATOR = new ParcelCreator();
    private final long directMessageId;
    private final boolean isCreator;
    private int index;
    private final long userId;

    public static final class ParcelCreator implements Parcelable.Creator<IRLDirectMessageMember> {
        public IRLDirectMessageMember createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads userId, directMessageId, index and then the 0/1 creator flag, which is also
            // the constructor's parameter order.
            return new IRLDirectMessageMember(parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readInt() != 0);
        }

        public IRLDirectMessageMember[] newArray(int size) {
            return new IRLDirectMessageMember[size];
        }
    }

    /**
     * No checks are made, so any ids and index are accepted.
     */
    public IRLDirectMessageMember(long userId, long directMessageId, int index, boolean isCreator) {
        this.userId = userId;
        this.directMessageId = directMessageId;
        this.index = index;
        this.isCreator = isCreator;
    }

    public final long getDirectMessageId() {
        return this.directMessageId;
    }

    public final int getIndex() {
        return this.index;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final boolean isCreator() {
        return this.isCreator;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Compares primitives field by field, so two entries for the same user and direct message
     * still differ when index or isCreator differ.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IRLDirectMessageMember)) {
            return false;
        }
        IRLDirectMessageMember other = (IRLDirectMessageMember) obj;
        if (this.userId != other.userId) {
            return false;
        }
        if (this.directMessageId != other.directMessageId) {
            return false;
        }
        if (this.index != other.index) {
            return false;
        }
        return this.isCreator == other.isCreator;
    }

    public int hashCode() {
        // Folds userId, directMessageId and index with the factor 31 and adds 1 or 0 for
        // isCreator, so members that equals treats as equal hash alike.
        int hashCode = ((((Long.hashCode(this.userId) * 31) + Long.hashCode(this.directMessageId)) * 31) + this.index) * 31;
        return hashCode + (this.isCreator ? 1 : 0);
    }

    public String toString() {
        return "IRLDirectMessageMember(userId=" + this.userId + ", directMessageId=" + this.directMessageId + ", index=" + this.index + ", isCreator=" + this.isCreator + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.userId);
        parcel.writeLong(this.directMessageId);
        parcel.writeInt(this.index);
        // Booleans go out as 1 or 0 because createFromParcel treats any non-zero int as true.
        parcel.writeInt(this.isCreator ? 1 : 0);
    }
}
