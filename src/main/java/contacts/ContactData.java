/*
 * Immutable value holder for one contact's id, display name, optional first name and invite data.
 * Equality covers all four fields, so two instances built from the same values are interchangeable
 * in lists, sets and map keys.
 */
package contacts;

import com.pridalor.core.model.people.IRLContactDataToInvite;

import kotlin.jvm.internal.Intrinsics;

public final class ContactData {
    private final long contactId;
    private final String contactDisplayName;
    private final String firstName;
    private final IRLContactDataToInvite dataToInvite;

    /**
     * Only contactDisplayName is checked for null; firstName and dataToInvite may be null, and
     * their getters then return null.
     */
    public ContactData(long contactId, String contactDisplayName, String firstName, IRLContactDataToInvite dataToInvite) {
        Intrinsics.checkNotNullParameter(contactDisplayName, "contactDisplayName");
        this.contactId = contactId;
        this.contactDisplayName = contactDisplayName;
        this.firstName = firstName;
        this.dataToInvite = dataToInvite;
    }

    public final String getContactDisplayName() {
        return this.contactDisplayName;
    }

    public final long getContactId() {
        return this.contactId;
    }

    public final IRLContactDataToInvite getDataToInvite() {
        return this.dataToInvite;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactData)) {
            return false;
        }
        ContactData contactData = (ContactData) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two contacts that both lack a first
        // name still compare equal when the other fields match.
        if (this.contactId != contactData.contactId || !Intrinsics.areEqual(this.contactDisplayName, contactData.contactDisplayName) || !Intrinsics.areEqual(this.firstName, contactData.firstName) || !Intrinsics.areEqual(this.dataToInvite, contactData.dataToInvite)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes with the usual multiply-by-31 scheme and counts a null
        // firstName or dataToInvite as 0, which keeps it consistent with equals.
        int result = ((Long.hashCode(this.contactId) * 31) + this.contactDisplayName.hashCode()) * 31;
        String firstName = this.firstName;
        int hashCode = (result + (firstName == null ? 0 : firstName.hashCode())) * 31;
        IRLContactDataToInvite dataToInvite = this.dataToInvite;
        return hashCode + (dataToInvite != null ? dataToInvite.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ContactData(contactId=" + this.contactId + ", contactDisplayName=" + this.contactDisplayName + ", firstName=" + this.firstName + ", dataToInvite=" + this.dataToInvite + ")";
    }
}
