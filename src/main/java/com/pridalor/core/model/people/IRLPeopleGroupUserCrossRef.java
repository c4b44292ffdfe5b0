/*
 * Links a user id to a people group title as a value object Android can send in a Parcel. It has
 * the same shape as the contact link but is keyed by user. Both fields go into equals and
 * hashCode, and the parcel carries the title before the id, an order the nested creator repeats
 * when rebuilding.
 */
package com.pridalor.core.model.people;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLPeopleGroupUserCrossRef implements Parcelable {
    public static final Parcelable.Creator<IRLPeopleGroupUserCrossRef> CREATOR = new IRLPeopleGroupUserCrossRef.UserCrossRefCreator();
    private String peopleGroupTitle;
    private long userId;

    public IRLPeopleGroupUserCrossRef(String peopleGroupTitle, long userId) {
        // A null title, whether passed directly or read from a parcel, fails this check.
        Intrinsics.checkNotNullParameter(peopleGroupTitle, "peopleGroupTitle");
        this.peopleGroupTitle = peopleGroupTitle;
        this.userId = userId;
    }

    public final String getPeopleGroupTitle() {
        return this.peopleGroupTitle;
    }

    public final long getUserId() {
        return this.userId;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.peopleGroupTitle);
        out.writeLong(this.userId);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IRLPeopleGroupUserCrossRef)) {
            return false;
        } else if (!Intrinsics.areEqual(this.peopleGroupTitle, ((IRLPeopleGroupUserCrossRef)other).peopleGroupTitle)) {
            return false;
        } else {
            return this.userId == ((IRLPeopleGroupUserCrossRef)other).userId;
        }
    }

    public int hashCode() {
        // Example: title "b" and userId 3 give 98 * 31 + 3 = 3041.
        return this.peopleGroupTitle.hashCode() * 31 + Long.hashCode(this.userId);
    }

    public String toString() {
        return "IRLPeopleGroupUserCrossRef(peopleGroupTitle=" + this.peopleGroupTitle + ", userId=" + this.userId + ")";
    }

    public static final class UserCrossRefCreator implements Parcelable.Creator<IRLPeopleGroupUserCrossRef> {
        public final IRLPeopleGroupUserCrossRef createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads string then long, mirroring writeToParcel, so the two methods must change
            // together.
            return new IRLPeopleGroupUserCrossRef(parcel.readString(), parcel.readLong());
        }

        public final IRLPeopleGroupUserCrossRef[] newArray(int size) {
            return new IRLPeopleGroupUserCrossRef[size];
        }
    }
}
