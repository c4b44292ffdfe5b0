/*
 * Pairs an IRLUserCommonGroups record with a replaceable list of Group objects, created directly,
 * via the mask constructor that can default the list to empty, or via Companion.forUserId. equals
 * and hashCode read both fields, and setGroups swaps the list after construction, so an instance's
 * hash changes whenever its list is replaced.
 */
package common.groups;

import com.pridalor.core.model.group.Group;
import com.pridalor.core.model.group.common.IRLUserCommonGroups;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommonGroupUser {
    public static final Companion Companion = new Companion(null);
    private List<Group> groups;
    private final IRLUserCommonGroups irlUserCommonGroups;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommonGroupUser)) {
            return false;
        }
        CommonGroupUser commonGroupUser = (CommonGroupUser) other;
        // List equality is order-sensitive, so the same groups in a different order make two
        // instances unequal.
        return Intrinsics.areEqual(this.irlUserCommonGroups, commonGroupUser.irlUserCommonGroups) && Intrinsics.areEqual(this.groups, commonGroupUser.groups);
    }

    public int hashCode() {
        // Built from the same two fields as equals, so changing groups while an instance sits in a
        // hash set or map breaks lookups.
        return (this.irlUserCommonGroups.hashCode() * 31) + this.groups.hashCode();
    }

    public String toString() {
        return "CommonGroupUser(irlUserCommonGroups=" + this.irlUserCommonGroups + ", groups=" + this.groups + ")";
    }

    public CommonGroupUser(IRLUserCommonGroups irlUserCommonGroups, List<Group> groups) {
        // Null for either argument throws, which keeps both fields non-null for hashCode.
        Intrinsics.checkNotNullParameter(irlUserCommonGroups, "irlUserCommonGroups");
        Intrinsics.checkNotNullParameter(groups, "groups");
        this.irlUserCommonGroups = irlUserCommonGroups;
        this.groups = groups;
    }

    // Bit 2 of the mask means the group list was omitted and defaults to an empty list.
    public CommonGroupUser(IRLUserCommonGroups iRLUserCommonGroups, List list, int mask, DefaultConstructorMarker marker) {
        this(iRLUserCommonGroups, (mask & 2) != 0 ? CollectionsKt.emptyList() : list);
    }

    public final List<Group> getGroups() {
        return this.groups;
    }

    public final void setGroups(List<Group> list) {
        // Rejects null because hashCode calls groups.hashCode() directly.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.groups = list;
    }

    public final IRLUserCommonGroups getIrlUserCommonGroups() {
        return this.irlUserCommonGroups;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores its marker and delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final CommonGroupUser forUserId(long userId) {
            // The group list starts empty.
            return new CommonGroupUser(new IRLUserCommonGroups(userId, 0), CollectionsKt.emptyList());
        }
    }
}
