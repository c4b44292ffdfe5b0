/*
 * Pairs a numeric id with a hashtag name and can be sent through an Android Parcel. The id is
 * written first and the name second, and the nested creator reads them back in that order.
 * Equality and hashing use both fields.
 */
package com.pridalor.core.model.hashtag;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLHashtagCategoryHashtagCrossRef implements Parcelable {
    public static final Parcelable.Creator<IRLHashtagCategoryHashtagCrossRef> CREATOR = new IRLHashtagCategoryHashtagCrossRefCreator();
    private final long id;
    private final String hashtagName;

    public IRLHashtagCategoryHashtagCrossRef(long id, String hashtagName) {
        // A null hashtagName throws here, which is what lets hashCode call hashtagName.hashCode
        // without a null check.
        Intrinsics.checkNotNullParameter(hashtagName, "hashtagName");
        this.id = id;
        this.hashtagName = hashtagName;
    }

    public final String getHashtagName() {
        return this.hashtagName;
    }

    public final long getId() {
        return this.id;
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
        if (!(obj instanceof IRLHashtagCategoryHashtagCrossRef)) {
            return false;
        }
        IRLHashtagCategoryHashtagCrossRef crossRef = (IRLHashtagCategoryHashtagCrossRef) obj;
        if (this.id != crossRef.id) {
            return false;
        }
        // Name comparison is exact and case-sensitive, so the same id with "Food" and with "food"
        // gives two unequal values.
        return Intrinsics.areEqual(this.hashtagName, crossRef.hashtagName);
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(this.id) * 31) + this.hashtagName.hashCode();
    }

    @Override
    public String toString() {
        return "IRLHashtagCategoryHashtagCrossRef(id=" + this.id + ", hashtagName=" + this.hashtagName + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeString(this.hashtagName);
    }

    public static final class IRLHashtagCategoryHashtagCrossRefCreator implements Parcelable.Creator<IRLHashtagCategoryHashtagCrossRef> {
        @Override
        public final IRLHashtagCategoryHashtagCrossRef createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // If the parcel yields a null string for the name, the constructor's check throws
            // instead of building an object.
            return new IRLHashtagCategoryHashtagCrossRef(parcel.readLong(), parcel.readString());
        }

        @Override
        public final IRLHashtagCategoryHashtagCrossRef[] newArray(int size) {
            return new IRLHashtagCategoryHashtagCrossRef[size];
        }
    }
}
