/*
 * Tracks one pending user's request for a group, holding a user id, a group id, a RequestStatus
 * and an int index. Only the status can change after construction, through setStatus, which
 * refuses null. The Parcel carries the status as its enum constant name, and ParcelCreator turns
 * that name back into a constant with valueOf, reading the fields in the order they were written.
 */
package com.pridalor.core.model.group;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class IRLGroupPendingMember implements Parcelable {

    public static final Parcelable.Creator<IRLGroupPendingMember> CREATOR = new ParcelCreator();

    private final long pendingUserId;
    private final long groupId;
    private RequestStatus status;
    private final int index;

    public IRLGroupPendingMember(long pendingUserId, long groupId, RequestStatus status, int index) {
        // A null status is refused both here and in setStatus, so hashCode and writeToParcel can
        // use status without a null check.
        Intrinsics.checkNotNullParameter(status, "status");
        this.pendingUserId = pendingUserId;
        this.groupId = groupId;
        this.status = status;
        this.index = index;
    }

    /**
     * Because status takes part in equals and hashCode, calling this changes the instance's hash;
     * avoid it while the object is used as a key in a hash-based set or map.
     */
    public final void setStatus(RequestStatus requestStatus) {
        Intrinsics.checkNotNullParameter(requestStatus, "<set-?>");
        this.status = requestStatus;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final int getIndex() {
        return this.index;
    }

    public final long getPendingUserId() {
        return this.pendingUserId;
    }

    public final RequestStatus getStatus() {
        return this.status;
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
        if (!(obj instanceof IRLGroupPendingMember)) {
            return false;
        }
        IRLGroupPendingMember other = (IRLGroupPendingMember) obj;
        if (this.pendingUserId != other.pendingUserId) {
            return false;
        }
        if (this.groupId != other.groupId) {
            return false;
        }
        // Enum constants are singletons, so reference comparison is enough here.
        if (this.status != other.status) {
            return false;
        }
        return this.index == other.index;
    }

    @Override
    public int hashCode() {
        return (((((Long.hashCode(this.pendingUserId) * 31) + Long.hashCode(this.groupId)) * 31) + this.status.hashCode()) * 31) + this.index;
    }

    @Override
    public String toString() {
        return "IRLGroupPendingMember(pendingUserId=" + this.pendingUserId + ", groupId=" + this.groupId + ", status=" + this.status + ", index=" + this.index + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.pendingUserId);
        out.writeLong(this.groupId);
        // The status is stored by name, not by ordinal, so reordering the RequestStatus constants
        // keeps old Parcels readable but renaming one does not.
        out.writeString(this.status.name());
        out.writeInt(this.index);
    }

    public static final class ParcelCreator implements Parcelable.Creator<IRLGroupPendingMember> {
        @Override
        public final IRLGroupPendingMember createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws IllegalArgumentException for a name that matches no constant, and
            // NullPointerException for a null string.
            return new IRLGroupPendingMember(parcel.readLong(), parcel.readLong(), RequestStatus.valueOf(parcel.readString()), parcel.readInt());
        }

        @Override
        public final IRLGroupPendingMember[] newArray(int size) {
            return new IRLGroupPendingMember[size];
        }
    }
}
