/*
 * Holds one member entry that links a user id to a group id, with a search key, an optional
 * selected contact value, an index and a role, and carries it across an Android Parcel.
 * writeToParcel writes the six fields in declaration order, and the nested creator reads them back
 * in that same order, so the two must be changed together. equals, hashCode and toString all cover
 * the same six fields, so entries that differ only in index or role are distinct.
 */
package com.pridalor.core.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.domain.entity.UserRoleType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IRLSubGroupMember implements Parcelable {
    /**
     * Android finds this creator through the field name CREATOR when it rebuilds an instance from
     * a Parcel.
     */
    public static final Parcelable.Creator<IRLSubGroupMember> CREATOR = new IRLSubGroupMemberCreator();
    private final long userId;
    private final long groupId;
    private final String searchKey;
    private final String contactValueSelected;
    private final int index;
    private final UserRoleType role;

    /**
     * A null searchKey or role throws here, while contactValueSelected is not checked and may be
     * null.
     */
    public IRLSubGroupMember(long userId, long groupId, String searchKey, String contactValueSelected, int index, UserRoleType role) {
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        Intrinsics.checkNotNullParameter(role, "role");
        this.userId = userId;
        this.groupId = groupId;
        this.searchKey = searchKey;
        this.contactValueSelected = contactValueSelected;
        this.index = index;
        this.role = role;
    }

    // Applies the defaults for the parameters flagged in mask.
    public IRLSubGroupMember(long userId, long groupId, String searchKey, String contactValueSelected, int index, UserRoleType role, int mask, DefaultConstructorMarker marker) {
        // Bit 8 replaces contactValueSelected with null and bit 32 replaces role with NONE, and
        // other bits are ignored here: a mask of 40 applies both defaults, while a mask of 1 keeps
        // every value passed in.
        this(userId, groupId, searchKey, (mask & 8) != 0 ? null : contactValueSelected, index, (mask & 32) != 0 ? UserRoleType.NONE : role);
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

    public final UserRoleType getRole() {
        return this.role;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getSearchKey() {
        return this.searchKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IRLSubGroupMember)) {
            return false;
        }
        IRLSubGroupMember member = (IRLSubGroupMember) obj;
        if (this.userId != member.userId) {
            return false;
        }
        if (this.groupId != member.groupId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchKey, member.searchKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactValueSelected, member.contactValueSelected)) {
            return false;
        }
        if (this.index != member.index) {
            return false;
        }
        return this.role == member.role;
    }

    public final long getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((Long.hashCode(this.userId) * 31) + Long.hashCode(this.groupId)) * 31) + this.searchKey.hashCode()) * 31;
        String contactValue = this.contactValueSelected;
        // A null contactValueSelected adds 0, which matches equals treating two nulls as equal;
        // each step multiplies the running value by 31 before adding the next field.
        return ((((hashCode + (contactValue == null ? 0 : contactValue.hashCode())) * 31) + Integer.hashCode(this.index)) * 31) + this.role.hashCode();
    }

    @Override
    public String toString() {
        return "IRLSubGroupMember(userId=" + this.userId + ", groupId=" + this.groupId + ", searchKey=" + this.searchKey + ", contactValueSelected=" + this.contactValueSelected + ", index=" + this.index + ", role=" + this.role + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.userId);
        out.writeLong(this.groupId);
        out.writeString(this.searchKey);
        out.writeString(this.contactValueSelected);
        out.writeInt(this.index);
        // The role travels as its constant name, so the reader must map the string back with
        // valueOf rather than by ordinal.
        out.writeString(this.role.name());
    }

    public static final class IRLSubGroupMemberCreator implements Parcelable.Creator<IRLSubGroupMember> {
        @Override
        public final IRLSubGroupMember createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, so the reads happen in the same order
            // as the writes; valueOf throws IllegalArgumentException for a name that is not a
            // UserRoleType constant, and a null searchKey string makes the constructor throw.
            return new IRLSubGroupMember(parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt(), UserRoleType.valueOf(parcel.readString()));
        }

        @Override
        public final IRLSubGroupMember[] newArray(int size) {
            return new IRLSubGroupMember[size];
        }
    }
}
