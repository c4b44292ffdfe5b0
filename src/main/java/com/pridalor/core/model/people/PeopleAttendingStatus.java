/*
 * Wraps a friend with a status as a data item that can also be parceled. The status, an optional
 * chosen contact value, an enabled flag and an object type travel with the friend. isConfirmed
 * interprets the status only for the "invite" and "group" object types, isCheckable exposes the
 * enabled flag, and hasSameContent matches items by user alone. writeToParcel writes the friend
 * through its own parceling before the scalar fields, and the nested creator reads them back in
 * that exact order.
 */
package com.pridalor.core.model.people;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.model.user.Friend;

import app.chat.CompactNumbersKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.social.DataItem;

public final class PeopleAttendingStatus extends DataItem implements Parcelable {
    public static final Parcelable.Creator<PeopleAttendingStatus> CREATOR = new PeopleAttendingStatus.AttendingStatusCreator();
    private final Friend friend;
    private final int status;
    private final String contactValueSelected;
    private final boolean enabled;
    private final String objectType;

    // Default-arguments constructor: bit 8 of the mask enables the item, bit 16 uses the "invite" object type
    public PeopleAttendingStatus(Friend friend, int status, String contactValueSelected, boolean enabled, String objectType, int mask, DefaultConstructorMarker marker) {
        this(friend, status, contactValueSelected,
                (mask & 8) != 0 ? true : enabled,
                (mask & 16) != 0 ? "invite" : objectType);
    }

    public final Friend getFriend() {
        return this.friend;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getContactValueSelected() {
        return this.contactValueSelected;
    }

    @Override
    public boolean isCheckable() {
        return this.enabled;
    }

    public final boolean isConfirmed() {
        // Both known object types test hasFlag(status, 1) the same way; any other object type is
        // never confirmed, whatever the status.
        return Intrinsics.areEqual(this.objectType, "invite")
                ? CompactNumbersKt.hasFlag(this.status, 1)
                : (Intrinsics.areEqual(this.objectType, "group") ? CompactNumbersKt.hasFlag(this.status, 1) : false);
    }

    @Override
    public boolean hasSameContent(DataItem other) {
        if (other instanceof PeopleAttendingStatus) {
            // Compares only the friends, through isSameUser. Status, contact value, enabled and
            // object type are ignored here, unlike equals, which compares all five fields.
            return this.friend.isSameUser(((PeopleAttendingStatus) other).friend);
        }
        return false;
    }

    public PeopleAttendingStatus(Friend friend, int status, String contactValueSelected, boolean enabled, String objectType) {
        // friend and objectType must be non-null; contactValueSelected may be null.
        Intrinsics.checkNotNullParameter(friend, "friend");
        Intrinsics.checkNotNullParameter(objectType, "objectType");
        this.friend = friend;
        this.status = status;
        this.contactValueSelected = contactValueSelected;
        this.enabled = enabled;
        this.objectType = objectType;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PeopleAttendingStatus)) {
            return false;
        } else if (!Intrinsics.areEqual(this.friend, ((PeopleAttendingStatus) other).friend)) {
            return false;
        } else if (this.status != ((PeopleAttendingStatus) other).status) {
            return false;
        } else if (!Intrinsics.areEqual(this.contactValueSelected, ((PeopleAttendingStatus) other).contactValueSelected)) {
            return false;
        } else if (this.enabled != ((PeopleAttendingStatus) other).enabled) {
            return false;
        } else {
            return Intrinsics.areEqual(this.objectType, ((PeopleAttendingStatus) other).objectType);
        }
    }

    public int hashCode() {
        int result = (this.friend.hashCode() * 31 + this.status) * 31;
        // A null contact value adds 0, and enabled adds 1 or 0, matching how equals treats those
        // fields.
        int contactHash = contactValueSelected == null ? 0 : this.contactValueSelected.hashCode();
        result = (result + contactHash) * 31;
        contactHash = this.enabled ? 1 : 0;
        result = (result + contactHash) * 31;
        int hashCode = this.objectType.hashCode();

        return result + hashCode;
    }

    public String toString() {
        Friend friendValue = this.friend;
        int statusValue = this.status;
        String contactValueSelectedValue = this.contactValueSelected;
        boolean isCheckable = this.enabled;
        String objectTypeValue = this.objectType;
        return "PeopleAttendingStatus(friend=" + friendValue + ", status=" + statusValue
                + ", contactValueSelected=" + contactValueSelectedValue + ", isEnabled="
                + isCheckable + ", objectType=" + objectTypeValue + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The friend is written first through its own writeToParcel, so the creator can rebuild it
        // with Friend.CREATOR before reading the remaining fields.
        this.friend.writeToParcel(out, flags);
        out.writeInt(this.status);
        out.writeString(this.contactValueSelected);
        // The boolean is stored as 1 or 0, and the creator turns any nonzero int back into true.
        out.writeInt(this.enabled ? 1 : 0);
        out.writeString(this.objectType);
    }

    public static final class AttendingStatusCreator implements Parcelable.Creator<PeopleAttendingStatus> {
        public PeopleAttendingStatus createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PeopleAttendingStatus(
                    Friend.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString());
        }

        public PeopleAttendingStatus[] newArray(int size) {
            return new PeopleAttendingStatus[size];
        }
    }
}
