/*
 * Records a group's place in a category list as a string id, a group id and an int index, and all
 * three decide equality and the hash. Instances cross component boundaries as Parcels, written as
 * string, long, int and rebuilt in that same order by ParcelCreator, so a change to one side needs
 * the same change to the other.
 */
package com.pridalor.core.model.explore;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLExploreCategoriesGroupCrossRef implements Parcelable {
    private final String id;
    private final long groupId;
    private int index;

    public static final Parcelable.Creator<IRLExploreCategoriesGroupCrossRef> CREATOR = new ParcelCreator();

    public IRLExploreCategoriesGroupCrossRef(String id, long groupId, int index) {
        // Null ids are refused, which lets hashCode and equals rely on a non-null id.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.groupId = groupId;
        this.index = index;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final String getId() {
        return this.id;
    }

    public final int getIndex() {
        return this.index;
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
        if (!(obj instanceof IRLExploreCategoriesGroupCrossRef)) {
            return false;
        }
        IRLExploreCategoriesGroupCrossRef other = (IRLExploreCategoriesGroupCrossRef) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (this.groupId != other.groupId) {
            return false;
        }
        // Index counts toward equality, so one group listed at two positions under the same id
        // gives two unequal entries.
        return this.index == other.index;
    }

    @Override
    public int hashCode() {
        // Example: id "a" (97), groupId 3 and index 0 give (97 * 31 + 3) * 31 + 0 = 93310.
        return (((this.id.hashCode() * 31) + Long.hashCode(this.groupId)) * 31) + this.index;
    }

    @Override
    public String toString() {
        return "IRLExploreCategoriesGroupCrossRef(id=" + this.id + ", groupId=" + this.groupId + ", index=" + this.index + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeLong(this.groupId);
        out.writeInt(this.index);
    }

    public static final class ParcelCreator implements Parcelable.Creator<IRLExploreCategoriesGroupCrossRef> {
        @Override
        public final IRLExploreCategoriesGroupCrossRef createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The field order here must mirror writeToParcel: string, then long, then int.
            return new IRLExploreCategoriesGroupCrossRef(parcel.readString(), parcel.readLong(), parcel.readInt());
        }

        @Override
        public final IRLExploreCategoriesGroupCrossRef[] newArray(int size) {
            return new IRLExploreCategoriesGroupCrossRef[size];
        }
    }
}
