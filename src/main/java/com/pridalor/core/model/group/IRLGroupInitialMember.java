/*
 * Immutable record of one user listed as an initial member of a group, holding a user id, a group
 * id, an int index and an optional selected contact value. All four fields decide equality and the
 * hash, and the contact is allowed to be null. writeToParcel writes long, long, int, string, and
 * ParcelCreator reads them back in that order. The Companion object holds no members.
 */
package com.pridalor.core.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IRLGroupInitialMember implements Parcelable {

    private final long userId;
    private final long groupId;
    private final int index;
    /**
     * This is the only field that may be null; the constructor does no check on it.
     */
    private final String contactValueSelected;

    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<IRLGroupInitialMember> CREATOR = new ParcelCreator();

    public IRLGroupInitialMember(long userId, long groupId, int index, String contactValueSelected) {
        this.userId = userId;
        this.groupId = groupId;
        this.index = index;
        this.contactValueSelected = contactValueSelected;
    }

    public final String getContactValueSelected() {
        return this.contactValueSelected;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final int getIndex() {
        return this.index;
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
        if (!(obj instanceof IRLGroupInitialMember)) {
            return false;
        }
        IRLGroupInitialMember other = (IRLGroupInitialMember) obj;
        if (this.userId != other.userId) {
            return false;
        }
        if (this.groupId != other.groupId) {
            return false;
        }
        if (this.index != other.index) {
            return false;
        }
        // areEqual treats two null contacts as equal, and a null against a non-null value as
        // unequal.
        return Intrinsics.areEqual(this.contactValueSelected, other.contactValueSelected);
    }

    @Override
    public int hashCode() {
        int result = ((((Long.hashCode(this.userId) * 31) + Long.hashCode(this.groupId)) * 31) + this.index) * 31;
        String contact = this.contactValueSelected;
        // A null contact adds 0. Example: userId 1, groupId 2, index 3 and a null contact give ((1
        // * 31 + 2) * 31 + 3) * 31 = 31806.
        return result + (contact == null ? 0 : contact.hashCode());
    }

    @Override
    public String toString() {
        return "IRLGroupInitialMember(userId=" + this.userId + ", groupId=" + this.groupId + ", index=" + this.index + ", contactValueSelected=" + this.contactValueSelected + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.userId);
        out.writeLong(this.groupId);
        out.writeInt(this.index);
        // Parcel.writeString accepts null, and readString on the other side returns null for it,
        // so an absent contact survives the round trip.
        out.writeString(this.contactValueSelected);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class ParcelCreator implements Parcelable.Creator<IRLGroupInitialMember> {
        @Override
        public final IRLGroupInitialMember createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in write order: userId, groupId, index, then the contact string.
            return new IRLGroupInitialMember(parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readString());
        }

        @Override
        public final IRLGroupInitialMember[] newArray(int size) {
            return new IRLGroupInitialMember[size];
        }
    }
}
