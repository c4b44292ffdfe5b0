/*
 * List row that pairs an Organization with an optional user, a selection flag and a sub-name.
 * equals and hashCode rest only on the organization and the user, so setSelected, which changes
 * this instance in place, keeps the row's hash and its equality. hasPayloadChange reuses equals,
 * and copy builds a new row with any fields swapped out.
 */
package app.ui.items;

import app.social.DataItem;

import com.pridalor.core.model.user.Friend;
import com.pridalor.core.model.user.current.Organization;

import kotlin.jvm.internal.Intrinsics;

public final class OrganizationItem extends DataItem {

    /**
     * Not final, but of the three mutable fields only isAdded is ever reassigned, by setSelected.
     */
    private Organization organization;

    /**
     * May be null; equals then matches only rows that also have no user.
     */
    private Friend user;

    private boolean isAdded;

    /**
     * Shown in toString but left out of equals and hashCode.
     */
    private final String subName;

    public OrganizationItem(Organization organization, Friend friend, boolean isAdded, String subName) {
        Intrinsics.checkNotNullParameter(organization, "organization");
        Intrinsics.checkNotNullParameter(subName, "subName");
        this.organization = organization;
        this.user = friend;
        this.isAdded = isAdded;
        this.subName = subName;
    }

    /**
     * Requires equal organizations and users that isSameUser accepts, or no user on either side.
     * isAdded and subName are not compared. Other types fall back to super.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof OrganizationItem) {
            return Intrinsics.areEqual(this.organization, ((OrganizationItem) obj).organization) && (this.user == null ? ((OrganizationItem) obj).user == null : this.user.isSameUser(((OrganizationItem) obj).user));
        }
        return super.equals(obj);
    }

    @Override // app.social.DataItem
    public boolean hasPayloadChange(DataItem dataItem) {
        Intrinsics.checkNotNullParameter(dataItem, "dataItem");
        // True exactly when the other row is an OrganizationItem equal to this one, meaning the
        // same organization and user, regardless of isAdded and subName.
        return (dataItem instanceof OrganizationItem) && Intrinsics.areEqual(this, dataItem);
    }

    /**
     * Default-argument copy: mask bits 1, 2, 4 and 8 stand for organization, user, isAdded and
     * subName, and each set bit replaces that argument with this row's value. For example, mask 13
     * keeps everything but the user; obj is not read.
     */
    public static /* synthetic */ OrganizationItem copy$default(OrganizationItem organizationItem, Organization organization, Friend friend, boolean isAdded, String subName, int mask, Object obj) {
        if ((mask & 1) != 0) {
            organization = organizationItem.organization;
        }
        if ((mask & 2) != 0) {
            friend = organizationItem.user;
        }
        if ((mask & 4) != 0) {
            isAdded = organizationItem.isAdded;
        }
        if ((mask & 8) != 0) {
            subName = organizationItem.subName;
        }
        return organizationItem.copy(organization, friend, isAdded, subName);
    }

    /**
     * Mutates this instance in place. hashCode leaves out isAdded, as equals does, so the hash
     * stays the same after selection.
     */
    @Override // app.social.DataItem
    public void setSelected(boolean selected) {
        this.isAdded = selected;
    }

    /**
     * The user may be null here, but the organization and subName may not.
     */
    public final OrganizationItem copy(Organization organization, Friend friend, boolean isAdded, String subName) {
        Intrinsics.checkNotNullParameter(organization, "organization");
        Intrinsics.checkNotNullParameter(subName, "subName");
        return new OrganizationItem(organization, friend, isAdded, subName);
    }

    public final Organization getOrganization() {
        return this.organization;
    }

    public final String getSubName() {
        return this.subName;
    }

    public final Friend getUser() {
        return this.user;
    }

    public int hashCode() {
        int result = this.organization.hashCode() * 31;
        Friend friend = this.user;
        // The user's id, as isSameUser compares users by it; isAdded and subName are left out as in equals.
        return result + (friend == null ? 0 : Long.hashCode(friend.getId()));
    }

    @Override // app.social.DataItem
    public boolean isSelected() {
        // Starts at the constructor's isAdded value and changes only through setSelected.
        return this.isAdded;
    }

    public String toString() {
        Organization organization = this.organization;
        Friend friend = this.user;
        boolean added = this.isAdded;
        String str = this.subName;
        return "OrganizationItem(organization=" + organization + ", user=" + friend + ", isAdded=" + added + ", subName=" + str + ")";
    }
}
