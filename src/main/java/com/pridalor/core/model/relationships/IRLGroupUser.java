/*
 * Describes one user's membership in a group: ids, the two join dates, the selected contact value,
 * paid, invited, member, creator and synced flags, a member index and a UserRoleType role. Gson
 * maps userId, groupId and the dates from snake_case keys, and the same data travels between
 * Android components as a Parcelable whose write and read order must match exactly. The mask
 * constructor supplies defaults for every field after groupId, and
 * IRLMemberDetailUpdate.toGroupUser builds instances through it. All fields feed equals and
 * hashCode.
 */
package com.pridalor.core.model.relationships;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.domain.entity.UserRoleType;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IRLGroupUser implements Parcelable {
    public static final Parcelable.Creator<IRLGroupUser> CREATOR = new ParcelCreator();
    private final String contactValueSelected;
    /**
     * Gson reads and writes this under group_id; unannotated fields get the name chosen by Gson's
     * naming policy.
     */
    @SerializedName("group_id")
    private final long groupId;
    @SerializedName("joined_group_date")
    private Date joinedGroupDate;
    @SerializedName("joined_irl_date")
    private Date joinedIrlDate;
    private final boolean isCreator;
    /**
     * isInvited, isMember and isPaidOrCommon are the only flags with setters; isCreator and
     * isSynced are fixed at construction.
     */
    private boolean isInvited;
    private boolean isMember;
    private boolean isPaidOrCommon;
    private final boolean isSynced;
    private final int memberIndex;
    private final UserRoleType role;
    @SerializedName("user_id")
    private final long userId;

    public static final class ParcelCreator implements Parcelable.Creator<IRLGroupUser> {
        public final IRLGroupUser createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so each read consumes the next value
            // writeToParcel wrote: two longs, two serialized dates, the contact string, five 0/1
            // flags, the index and the role name. UserRoleType.valueOf throws if that name is null
            // or unknown.
            return new IRLGroupUser(parcel.readLong(), parcel.readLong(), (Date) parcel.readSerializable(), (Date) parcel.readSerializable(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), UserRoleType.valueOf(parcel.readString()));
        }

        public final IRLGroupUser[] newArray(int size) {
            return new IRLGroupUser[size];
        }
    }

    public final String getContactValueSelected() {
        return this.contactValueSelected;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final Date getJoinedGroupDate() {
        return this.joinedGroupDate;
    }

    public final Date getJoinedIrlDate() {
        return this.joinedIrlDate;
    }

    public final int getMemberIndex() {
        return this.memberIndex;
    }

    public final UserRoleType getRole() {
        return this.role;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final boolean isCreator() {
        return this.isCreator;
    }

    public final boolean isInvited() {
        return this.isInvited;
    }

    public final boolean isMember() {
        return this.isMember;
    }

    public final boolean isPaidOrCommon() {
        return this.isPaidOrCommon;
    }

    public final boolean isSynced() {
        return this.isSynced;
    }

    /**
     * Changes a field used by equals and hashCode, so an instance updated while stored in a hash
     * set or used as a map key will no longer be found there.
     */
    public final void setInvited(boolean isInvited) {
        this.isInvited = isInvited;
    }

    public final void setMember(boolean isMember) {
        this.isMember = isMember;
    }

    public final void setPaidOrCommon(boolean isPaidOrCommon) {
        this.isPaidOrCommon = isPaidOrCommon;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Only role is checked for null; the dates and contactValueSelected may be null.
     */
    public IRLGroupUser(long userId, long groupId, Date joinedIrlDate, Date joinedGroupDate, String contactValueSelected, boolean isPaidOrCommon, boolean isInvited, boolean isMember, boolean isCreator, boolean isSynced, int memberIndex, UserRoleType role) {
        Intrinsics.checkNotNullParameter(role, "role");
        this.userId = userId;
        this.groupId = groupId;
        this.joinedIrlDate = joinedIrlDate;
        this.joinedGroupDate = joinedGroupDate;
        this.contactValueSelected = contactValueSelected;
        this.isPaidOrCommon = isPaidOrCommon;
        this.isInvited = isInvited;
        this.isMember = isMember;
        this.isCreator = isCreator;
        this.isSynced = isSynced;
        this.memberIndex = memberIndex;
        this.role = role;
    }

    // Default-argument constructor: bits of mask select defaults for the optional fields
    public IRLGroupUser(long userId, long groupId, Date joinedIrlDate, Date joinedGroupDate, String contactValueSelected, boolean isPaidOrCommon, boolean isInvited, boolean isMember, boolean isCreator, boolean isSynced, int memberIndex, UserRoleType role, int mask, DefaultConstructorMarker marker) {
        // Bits 4 through 2048 follow the parameters from joinedIrlDate to role. Booleans default
        // to false except isSynced, which defaults to true, and role defaults to
        // UserRoleType.NONE, so a null role is replaced before the null check. For example mask
        // 2560 sets isSynced true and role NONE and keeps everything else as passed.
        this(userId, groupId, (mask & 4) != 0 ? null : joinedIrlDate, (mask & 8) != 0 ? null : joinedGroupDate, (mask & 16) != 0 ? null : contactValueSelected, (mask & 32) != 0 ? false : isPaidOrCommon, (mask & 64) != 0 ? false : isInvited, (mask & 128) != 0 ? false : isMember, (mask & 256) != 0 ? false : isCreator, (mask & 512) != 0 ? true : isSynced, (mask & 1024) != 0 ? 0 : memberIndex, (mask & 2048) != 0 ? UserRoleType.NONE : role);
    }

    /**
     * Checks the primitive ids first, then each remaining field in constructor order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IRLGroupUser)) {
            return false;
        }
        IRLGroupUser other = (IRLGroupUser) obj;
        if (this.userId != other.userId) {
            return false;
        }
        if (this.groupId != other.groupId) {
            return false;
        }
        // Dates and contact value use null-safe equality, so two null dates count as equal.
        if (!Intrinsics.areEqual(this.joinedIrlDate, other.joinedIrlDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.joinedGroupDate, other.joinedGroupDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactValueSelected, other.contactValueSelected)) {
            return false;
        }
        if (this.isPaidOrCommon != other.isPaidOrCommon) {
            return false;
        }
        if (this.isInvited != other.isInvited) {
            return false;
        }
        if (this.isMember != other.isMember) {
            return false;
        }
        if (this.isCreator != other.isCreator) {
            return false;
        }
        if (this.isSynced != other.isSynced) {
            return false;
        }
        if (this.memberIndex != other.memberIndex) {
            return false;
        }
        return this.role == other.role;
    }

    public int hashCode() {
        // Each step multiplies the running total by 31 before adding the next field, with 0 for a
        // null date or contact value. The role term uses the enum's identity-based hashCode, so
        // the result can differ between processes and should not be stored.
        int hashCode = ((Long.hashCode(this.userId) * 31) + Long.hashCode(this.groupId)) * 31;
        Date joinedIrlDate = this.joinedIrlDate;
        hashCode = (hashCode + (joinedIrlDate == null ? 0 : joinedIrlDate.hashCode())) * 31;
        Date joinedGroupDate = this.joinedGroupDate;
        hashCode = (hashCode + (joinedGroupDate == null ? 0 : joinedGroupDate.hashCode())) * 31;
        String contactValueSelected = this.contactValueSelected;
        hashCode = (hashCode + (contactValueSelected != null ? contactValueSelected.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.isPaidOrCommon ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.isInvited ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.isMember ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.isCreator ? 1 : 0)) * 31;
        return ((hashCode + (this.isSynced ? 1 : 0)) * 31 + this.memberIndex) * 31 + this.role.hashCode();
    }

    public String toString() {
        long userId = this.userId;
        long groupId = this.groupId;
        Date joinedIrlDate = this.joinedIrlDate;
        Date joinedGroupDate = this.joinedGroupDate;
        String contactValueSelected = this.contactValueSelected;
        boolean isPaidOrCommon = this.isPaidOrCommon;
        boolean isInvited = this.isInvited;
        boolean isMember = this.isMember;
        boolean isCreator = this.isCreator;
        boolean isSynced = this.isSynced;
        int memberIndex = this.memberIndex;
        return "IRLGroupUser(userId=" + userId + ", groupId=" + groupId + ", joinedIRLDate=" + joinedIrlDate + ", joinedGroupDate=" + joinedGroupDate + ", contactValueSelected=" + contactValueSelected + ", isPaidOrCommon=" + isPaidOrCommon + ", isInvited=" + isInvited + ", isMember=" + isMember + ", isCreator=" + isCreator + ", isSynced=" + isSynced + ", memberIndex=" + memberIndex + ", role=" + this.role + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.userId);
        parcel.writeLong(this.groupId);
        // writeSerializable writes these dates, null included, and createFromParcel casts
        // readSerializable back to Date.
        parcel.writeSerializable(this.joinedIrlDate);
        parcel.writeSerializable(this.joinedGroupDate);
        parcel.writeString(this.contactValueSelected);
        parcel.writeInt(this.isPaidOrCommon ? 1 : 0);
        parcel.writeInt(this.isInvited ? 1 : 0);
        parcel.writeInt(this.isMember ? 1 : 0);
        parcel.writeInt(this.isCreator ? 1 : 0);
        parcel.writeInt(this.isSynced ? 1 : 0);
        parcel.writeInt(this.memberIndex);
        // Stores the role by its constant name, which createFromParcel passes to
        // UserRoleType.valueOf.
        parcel.writeString(this.role.name());
    }
}
