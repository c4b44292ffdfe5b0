/*
 * Immutable row pairing an IRLUser with an invite id, an integer status and an optional selected
 * contact value; InviteAttendeeDao returns it from its attendee paging sources and list flow. The
 * user is required and checked on construction, while the contact may be null. equals compares all
 * four fields and hashCode folds the same four in the same order, so equal values always hash
 * alike.
 */
package app.user.db;

import com.pridalor.core.model.people.IRLUser;

import kotlin.jvm.internal.Intrinsics;

public final class UserWithEventStatus {
    private final IRLUser user;
    private final long inviteId;
    private final int status;
    private final String contactValueSelected;

    public UserWithEventStatus(IRLUser user, long inviteId, int status, String contactValueSelected) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
        this.inviteId = inviteId;
        this.status = status;
        this.contactValueSelected = contactValueSelected;
    }

    public final String getContactValueSelected() {
        return this.contactValueSelected;
    }

    public final long getInviteId() {
        return inviteId;
    }

    public final int getStatus() {
        return status;
    }

    public final IRLUser getUser() {
        return user;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserWithEventStatus)) {
            return false;
        }
        UserWithEventStatus userWithEventStatus = (UserWithEventStatus) other;
        if (!Intrinsics.areEqual(user, userWithEventStatus.user)) {
            return false;
        }
        if (inviteId != userWithEventStatus.inviteId) {
            return false;
        }
        if (status != userWithEventStatus.status) {
            return false;
        }
        if (!Intrinsics.areEqual(contactValueSelected, userWithEventStatus.contactValueSelected)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = user.hashCode();
        // Long.hashCode folds the 64-bit id to an int as (int)(id ^ (id >>> 32)) and status is
        // added unchanged; e.g. id 5 and status 2 with user hash u give ((u*31 + 5)*31 + 2)*31
        // plus the contact hash.
        result = 31 * result + Long.hashCode(inviteId);
        result = 31 * result + status;
        result = 31 * result + (contactValueSelected == null ? 0 : contactValueSelected.hashCode());
        return result;
    }

    @Override
    public String toString() {
        IRLUser user = this.user;
        long inviteId = this.inviteId;
        int status = this.status;
        String contactValueSelected = this.contactValueSelected;
        return "IRLUserWithEventStatus(user=" + user + ", inviteId=" + inviteId + ", status=" + status + ", contactValueSelected=" + contactValueSelected + ")";
    }
}
