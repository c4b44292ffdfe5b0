/*
 * Carries a member's ids, join dates and membership flag, with snake_case Gson keys, and converts
 * them into a full IRLGroupUser through toGroupUser. It is Parcelable, with the same field order
 * on write and read, and equals and hashCode cover all five fields. Only isMember has a setter.
 */
package com.pridalor.core.model.relationships;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IRLMemberDetailUpdate implements Parcelable {
    public static final Parcelable.Creator<IRLMemberDetailUpdate> CREATOR = new ParcelCreator();
    @SerializedName("group_id")
    private final long groupId;
    @SerializedName("joined_group_date")
    private Date joinedGroupDate;
    @SerializedName("joined_irl_date")
    private Date joinedIrlDate;
    private boolean isMember;
    @SerializedName("user_id")
    private final long userId;

    public static final class ParcelCreator implements Parcelable.Creator<IRLMemberDetailUpdate> {
        public IRLMemberDetailUpdate createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads two longs, two serialized dates and a 0/1 flag in the order writeToParcel
            // wrote them; the dates may come back null.
            return new IRLMemberDetailUpdate(parcel.readLong(), parcel.readLong(), (Date) parcel.readSerializable(), (Date) parcel.readSerializable(), parcel.readInt() != 0);
        }

        public IRLMemberDetailUpdate[] newArray(int size) {
            return new IRLMemberDetailUpdate[size];
        }
    }

    public IRLMemberDetailUpdate(long userId, long groupId, Date joinedIrlDate, Date joinedGroupDate, boolean isMember) {
        this.userId = userId;
        this.groupId = groupId;
        this.joinedIrlDate = joinedIrlDate;
        this.joinedGroupDate = joinedGroupDate;
        this.isMember = isMember;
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

    public final long getUserId() {
        return this.userId;
    }

    public int describeContents() {
        return 0;
    }

    public final boolean isMember() {
        return this.isMember;
    }

    // Default-argument constructor: bits of mask select defaults for the optional fields
    public IRLMemberDetailUpdate(long userId, long groupId, Date joinedIrlDate, Date joinedGroupDate, boolean isMember, int mask, DefaultConstructorMarker marker) {
        // Bit 4 clears joinedIrlDate, bit 8 clears joinedGroupDate, and bit 16 sets isMember to
        // true instead of the passed value; mask 28 gives both dates null and isMember true.
        this(userId, groupId, (mask & 4) != 0 ? null : joinedIrlDate, (mask & 8) != 0 ? null : joinedGroupDate, (mask & 16) != 0 ? true : isMember);
    }

    public final IRLGroupUser toGroupUser() {
        // Mask 3952 is 16+32+64+256+512+1024+2048, so contactValueSelected becomes null,
        // isPaidOrCommon, isInvited and isCreator false, isSynced true despite the false passed
        // here, memberIndex 0, and role UserRoleType.NONE in place of the null. Bits 4, 8 and 128
        // stay clear, so both dates and isMember are copied from this update.
        return new IRLGroupUser(this.userId, this.groupId, this.joinedIrlDate, this.joinedGroupDate, null, false, false, this.isMember, false, false, 0, null, 3952, null);
    }

    /**
     * Compares the ids as primitives first, then the nullable dates with null-safe equality, and
     * isMember last.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IRLMemberDetailUpdate)) {
            return false;
        }
        IRLMemberDetailUpdate other = (IRLMemberDetailUpdate) obj;
        if (this.userId != other.userId) {
            return false;
        }
        if (this.groupId != other.groupId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.joinedIrlDate, other.joinedIrlDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.joinedGroupDate, other.joinedGroupDate)) {
            return false;
        }
        return this.isMember == other.isMember;
    }

    /**
     * isMember feeds equals and hashCode, so changing it alters both results for this instance.
     */
    public final void setMember(boolean isMember) {
        this.isMember = isMember;
    }

    public int hashCode() {
        // Uses the same 31-based fold as IRLGroupUser, but over the five fields here, with 0
        // standing in for a null date.
        int hashCode = ((Long.hashCode(this.userId) * 31) + Long.hashCode(this.groupId)) * 31;
        Date joinedIrlDate = this.joinedIrlDate;
        hashCode = (hashCode + (joinedIrlDate == null ? 0 : joinedIrlDate.hashCode())) * 31;
        Date date = this.joinedGroupDate;
        int dateHash = 0;
        if (date != null) {
            dateHash = date.hashCode();
        }
        int hashCode2 = (hashCode + dateHash) * 31;
        return hashCode2 + (this.isMember ? 1 : 0);
    }

    public String toString() {
        long userId = this.userId;
        long groupId = this.groupId;
        Date joinedIrlDate = this.joinedIrlDate;
        Date joinedGroupDate = this.joinedGroupDate;
        boolean isMember = this.isMember;
        return "IRLMemberDetailUpdate(userId=" + userId + ", groupId=" + groupId + ", joinedIRLDate=" + joinedIrlDate + ", joinedGroupDate=" + joinedGroupDate + ", isMember=" + isMember + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.userId);
        parcel.writeLong(this.groupId);
        parcel.writeSerializable(this.joinedIrlDate);
        parcel.writeSerializable(this.joinedGroupDate);
        parcel.writeInt(this.isMember ? 1 : 0);
    }
}
