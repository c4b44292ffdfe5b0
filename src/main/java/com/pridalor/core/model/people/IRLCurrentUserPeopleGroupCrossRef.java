/*
 * Holds one pairing of a user id with a people group title as a value that Android can pass
 * between components through a Parcel. writeToParcel writes the long first and the title second,
 * and the nested creator reads them back in that order. equals and hashCode both use the same two
 * fields, so equal pairs behave as one key in a set or map.
 */
package com.pridalor.core.model.people;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLCurrentUserPeopleGroupCrossRef implements Parcelable {
    public static final Parcelable.Creator<IRLCurrentUserPeopleGroupCrossRef> CREATOR = new IRLCurrentUserPeopleGroupCrossRef.CrossRefCreator();
    private long userId;
    private String peopleGroupTitle;

    public IRLCurrentUserPeopleGroupCrossRef(long userId, String peopleGroupTitle) {
        // The title must be non-null, and this check also rejects a null title that the creator
        // reads back from a parcel.
        Intrinsics.checkNotNullParameter(peopleGroupTitle, "peopleGroupTitle");
        this.userId = userId;
        this.peopleGroupTitle = peopleGroupTitle;
    }

    public final long getUserId() {
        return userId;
    }

    public final String getPeopleGroupTitle() {
        return peopleGroupTitle;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.userId);
        out.writeString(this.peopleGroupTitle);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IRLCurrentUserPeopleGroupCrossRef)) {
            return false;
        } else if (this.userId != ((IRLCurrentUserPeopleGroupCrossRef)other).userId) {
            return false;
        } else {
            return Intrinsics.areEqual(this.peopleGroupTitle, ((IRLCurrentUserPeopleGroupCrossRef)other).peopleGroupTitle);
        }
    }

    public int hashCode() {
        // Example: userId 1 and title "a" give 1 * 31 + 97 = 128.
        return Long.hashCode(this.userId) * 31 + this.peopleGroupTitle.hashCode();
    }

    public String toString() {
        return "IRLCurrentUserPeopleGroupCrossRef(userId=" + this.userId + ", peopleGroupTitle=" + this.peopleGroupTitle + ")";
    }

    public static final class CrossRefCreator implements Parcelable.Creator<IRLCurrentUserPeopleGroupCrossRef> {
        public final IRLCurrentUserPeopleGroupCrossRef createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the same order writeToParcel wrote: the long, then the string.
            return new IRLCurrentUserPeopleGroupCrossRef(parcel.readLong(), parcel.readString());
        }

        public final IRLCurrentUserPeopleGroupCrossRef[] newArray(int size) {
            return new IRLCurrentUserPeopleGroupCrossRef[size];
        }
    }
}
