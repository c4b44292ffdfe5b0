/*
 * Immutable link between a group id and a hashtag name, carried across Android Parcels. Both
 * fields decide equality and the hash. The Parcel layout is the long and then the string, and
 * ParcelCreator reads them in that order.
 */
package com.pridalor.core.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLGroupHashtagCrossRef implements Parcelable {

    private final long groupId;
    private final String hashtagName;

    /**
     * Android reads this static field by its name to unparcel instances.
     */
    public static final Parcelable.Creator<IRLGroupHashtagCrossRef> CREATOR = new ParcelCreator();

    public IRLGroupHashtagCrossRef(long groupId, String hashtagName) {
        // Null names fail here, including when readString returns null during unparcelling, so
        // hashCode may call hashtagName.hashCode() directly.
        Intrinsics.checkNotNullParameter(hashtagName, "hashtagName");
        this.groupId = groupId;
        this.hashtagName = hashtagName;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final String getHashtagName() {
        return this.hashtagName;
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
        if (!(obj instanceof IRLGroupHashtagCrossRef)) {
            return false;
        }
        IRLGroupHashtagCrossRef other = (IRLGroupHashtagCrossRef) obj;
        if (this.groupId != other.groupId) {
            return false;
        }
        // This is plain string equality, so names that differ only in letter case are distinct
        // links.
        return Intrinsics.areEqual(this.hashtagName, other.hashtagName);
    }

    @Override
    public int hashCode() {
        // Example: groupId 1 and name "a" (97) give 1 * 31 + 97 = 128.
        return (Long.hashCode(this.groupId) * 31) + this.hashtagName.hashCode();
    }

    @Override
    public String toString() {
        return "IRLGroupHashtagCrossRef(groupId=" + this.groupId + ", hashtagName=" + this.hashtagName + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes the long first; createFromParcel relies on this order.
        out.writeLong(this.groupId);
        out.writeString(this.hashtagName);
    }

    public static final class ParcelCreator implements Parcelable.Creator<IRLGroupHashtagCrossRef> {
        @Override
        public final IRLGroupHashtagCrossRef createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new IRLGroupHashtagCrossRef(parcel.readLong(), parcel.readString());
        }

        @Override
        public final IRLGroupHashtagCrossRef[] newArray(int size) {
            return new IRLGroupHashtagCrossRef[size];
        }
    }
}
