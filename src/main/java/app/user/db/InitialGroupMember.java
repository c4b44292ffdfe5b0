/*
 * Immutable value tying an IRLUser to an optional contactValueSelected string. The user must be
 * non-null, which the constructor checks, while the contact may be null. equals treats two null
 * contacts as equal, and hashCode agrees by hashing a null contact as 0, so both methods stay
 * consistent over the two fields.
 */
package app.user.db;

import com.pridalor.core.model.people.IRLUser;

import kotlin.jvm.internal.Intrinsics;

public final class InitialGroupMember {
    private final IRLUser user;
    private final String contactValueSelected;

    public InitialGroupMember(IRLUser user, String contactValueSelected) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
        this.contactValueSelected = contactValueSelected;
    }

    public final String getContactValueSelected() {
        return this.contactValueSelected;
    }

    public final IRLUser getUser() {
        return this.user;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitialGroupMember)) {
            return false;
        }
        InitialGroupMember initialGroupMember = (InitialGroupMember) other;
        if (!Intrinsics.areEqual(user, initialGroupMember.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(contactValueSelected, initialGroupMember.contactValueSelected)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = user.hashCode();
        // A null contact adds 0, so a member with no contact hashes as user.hashCode() * 31.
        result = 31 * result + (contactValueSelected == null ? 0 : contactValueSelected.hashCode());
        return result;
    }

    @Override
    public String toString() {
        IRLUser user = this.user;
        String contactValueSelected = this.contactValueSelected;
        return "InitialGroupMember(user=" + user + ", contactValueSelected=" + contactValueSelected + ")";
    }
}
