/*
 * Holds the fixed data the group detail screen shows: id, texts, interests, a member-count string
 * that is already formatted, and the membership state. It acts as a value type, with equals,
 * hashCode and toString covering all seven fields, so two models with the same content compare
 * equal.
 */
package app.groups.ui;

import com.pridalor.core.model.group.MembershipState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GroupDetailUiModel {
    private final String description;
    private final List<GroupInterest> groupInterests;
    private final long groupId;
    private final String imageUrl;
    /**
     * Already formatted for display, so equality compares the text and not a number.
     */
    private final String memberCount;
    private final MembershipState membershipState;
    private final String name;

    /**
     * Every argument except imageUrl is checked for null, so imageUrl is the only field that can
     * be null.
     */
    public GroupDetailUiModel(long groupId, String imageUrl, String name, String description, List<GroupInterest> groupInterests, String memberCount, MembershipState membershipState) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(groupInterests, "groupInterests");
        Intrinsics.checkNotNullParameter(memberCount, "memberCount");
        Intrinsics.checkNotNullParameter(membershipState, "membershipState");
        this.groupId = groupId;
        this.imageUrl = imageUrl;
        this.name = name;
        this.description = description;
        this.groupInterests = groupInterests;
        this.memberCount = memberCount;
        this.membershipState = membershipState;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List<GroupInterest> getGroupInterests() {
        return this.groupInterests;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getMemberCount() {
        return this.memberCount;
    }

    public final MembershipState getMembershipState() {
        return this.membershipState;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupDetailUiModel)) {
            return false;
        }
        GroupDetailUiModel model = (GroupDetailUiModel) other;
        // Fields are compared with areEqual, which tolerates null; that matters only for imageUrl.
        // membershipState is compared with ==, so two equal states must be the same instance.
        return this.groupId == model.groupId && Intrinsics.areEqual(this.imageUrl, model.imageUrl) && Intrinsics.areEqual(this.name, model.name) && Intrinsics.areEqual(this.description, model.description) && Intrinsics.areEqual(this.groupInterests, model.groupInterests) && Intrinsics.areEqual(this.memberCount, model.memberCount) && this.membershipState == model.membershipState;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        // Standard combination with a multiplier of 31, in field order starting from groupId. A
        // null imageUrl adds 0, and the other fields can be hashed directly because the
        // constructor rejected nulls.
        int hashCode = ((Long.hashCode(this.groupId) * 31) + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31;
        String name = this.name;
        return ((((((((hashCode + name.hashCode()) * 31) + this.description.hashCode()) * 31) + this.groupInterests.hashCode()) * 31) + this.memberCount.hashCode()) * 31) + this.membershipState.hashCode();
    }

    @Override
    public String toString() {
        long groupId = this.groupId;
        String imageUrl = this.imageUrl;
        String name = this.name;
        String description = this.description;
        List<GroupInterest> groupInterests = this.groupInterests;
        String memberCount = this.memberCount;
        MembershipState membershipState = this.membershipState;
        // Lists every field by name in constructor order, for example
        // GroupDetailUiModel(groupId=7, imageUrl=null, ...).
        return "GroupDetailUiModel(groupId=" + groupId + ", imageUrl=" + imageUrl + ", name=" + name + ", description=" + description + ", groupInterests=" + groupInterests + ", memberCount=" + memberCount + ", membershipState=" + membershipState + ")";
    }
}
