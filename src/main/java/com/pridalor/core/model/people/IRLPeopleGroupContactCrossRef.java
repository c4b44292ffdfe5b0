/*
 * Records that a contact, given by numeric id, belongs to a people group named by its title, as a
 * value Android can pass through a Parcel. The title is written first and the id second, and the
 * nested creator reads them back in that order. equals and hashCode cover both fields, so equal
 * group-contact pairs collapse to one entry in a set.
 */
package com.pridalor.core.model.people;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLPeopleGroupContactCrossRef implements Parcelable {
    public static final Parcelable.Creator<IRLPeopleGroupContactCrossRef> CREATOR = new IRLPeopleGroupContactCrossRef.ContactCrossRefCreator();
    private String peopleGroupTitle;
    private long contactId;

    public IRLPeopleGroupContactCrossRef(String peopleGroupTitle, long contactId) {
        // Rejects a null title, including one read back from a parcel.
        Intrinsics.checkNotNullParameter(peopleGroupTitle, "peopleGroupTitle");
        this.peopleGroupTitle = peopleGroupTitle;
        this.contactId = contactId;
    }

    public final String getPeopleGroupTitle() {
        return this.peopleGroupTitle;
    }

    public final long getContactId() {
        return this.contactId;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.peopleGroupTitle);
        out.writeLong(this.contactId);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IRLPeopleGroupContactCrossRef)) {
            return false;
        } else if (!Intrinsics.areEqual(this.peopleGroupTitle, ((IRLPeopleGroupContactCrossRef)other).peopleGroupTitle)) {
            return false;
        } else {
            return this.contactId == ((IRLPeopleGroupContactCrossRef)other).contactId;
        }
    }

    public int hashCode() {
        // Example: title "a" and contactId 2 give 97 * 31 + 2 = 3009.
        return this.peopleGroupTitle.hashCode() * 31 + Long.hashCode(this.contactId);
    }

    public String toString() {
        return "IRLPeopleGroupContactCrossRef(peopleGroupTitle=" + this.peopleGroupTitle + ", contactId=" + this.contactId + ")";
    }

    public static final class ContactCrossRefCreator implements Parcelable.Creator<IRLPeopleGroupContactCrossRef> {
        public final IRLPeopleGroupContactCrossRef createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Argument order matches writeToParcel: string, then long. Changing the read order on
            // one side only would misread both values.
            return new IRLPeopleGroupContactCrossRef(parcel.readString(), parcel.readLong());
        }

        public final IRLPeopleGroupContactCrossRef[] newArray(int size) {
            return new IRLPeopleGroupContactCrossRef[size];
        }
    }
}
