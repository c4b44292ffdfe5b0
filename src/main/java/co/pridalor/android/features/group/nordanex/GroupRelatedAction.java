/*
 * A set of three group actions, each a nested subclass of an abstract base: go to a group by id
 * and key, join a group with a given join status, or close. The base's no-argument constructor is
 * private, so the nested classes reach it through super(), while the public marker constructor is
 * a second route that only delegates to it. NavigateToGroup and JoinGroup are immutable values
 * whose equals and hashCode cover every field, so two instances built from the same arguments are
 * equal. Close is one shared instance compared by identity.
 */
package co.pridalor.android.features.group.nordanex;

import com.pridalor.core.model.group.JoinStatus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class GroupRelatedAction {

    private GroupRelatedAction() {
    }

    /**
     * The marker argument is ignored. It only gives this public constructor a signature distinct
     * from the private no-argument one, which it delegates to.
     */
    public GroupRelatedAction(DefaultConstructorMarker marker) {
        this();
    }

    public static final class NavigateToGroup extends GroupRelatedAction {

        private final long groupId;
        private final String groupKey;

        public NavigateToGroup(long groupId, String groupKey) {
            super();

            // A null key is rejected here at construction, so hashCode can call
            // groupKey.hashCode() without a null guard.
            Intrinsics.checkNotNullParameter(groupKey, "groupKey");

            this.groupId = groupId;
            this.groupKey = groupKey;
        }

        public final long getGroupId() {
            return groupId;
        }

        public final String getGroupKey() {
            return groupKey;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateToGroup)) {
                return false;
            }
            NavigateToGroup navigateToGroup = (NavigateToGroup) other;
            // The id is compared first as a cheap primitive check, then the key by value. Any
            // other class is never equal, including a JoinGroup with the same id and key.
            if (this.groupId != navigateToGroup.groupId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.groupKey, navigateToGroup.groupKey)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Mixes the same two fields that equals checks, using factor 31. For example, groupId
            // 1 and key "a" give 1 * 31 + 97 = 128.
            return (Long.hashCode(this.groupId) * 31) + this.groupKey.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToGroup(groupId=" + this.groupId + ", groupKey=" + this.groupKey + ")";
        }
    }

    public static final class JoinGroup extends GroupRelatedAction {

        private final long groupId;
        private final String groupKey;
        private final JoinStatus joinStatus;

        public JoinGroup(long groupId, String groupKey, JoinStatus joinStatus) {
            super();

            Intrinsics.checkNotNullParameter(groupKey, "groupKey");
            // Both values must be non-null because hashCode dereferences them without a guard.
            Intrinsics.checkNotNullParameter(joinStatus, "joinStatus");

            this.groupId = groupId;
            this.groupKey = groupKey;
            this.joinStatus = joinStatus;
        }

        public final long getGroupId() {
            return groupId;
        }

        public final String getGroupKey() {
            return groupKey;
        }

        public final JoinStatus getJoinStatus() {
            return joinStatus;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof JoinGroup)) {
                return false;
            }
            JoinGroup joinGroup = (JoinGroup) other;
            if (this.groupId != joinGroup.groupId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.groupKey, joinGroup.groupKey)) {
                return false;
            }
            // The status is compared by reference rather than with equals.
            if (this.joinStatus != joinGroup.joinStatus) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds in the id, the key and the status in that order with factor 31, so equal
            // instances always hash the same.
            return (((Long.hashCode(this.groupId) * 31) + this.groupKey.hashCode()) * 31) + this.joinStatus.hashCode();
        }

        @Override
        public String toString() {
            return "JoinGroup(groupId=" + this.groupId + ", groupKey=" + this.groupKey + ", joinStatus=" + this.joinStatus + ")";
        }
    }

    public static final class Close extends GroupRelatedAction {

        /**
         * Close carries no data and does not override equals, so equality with it is reference
         * identity against this one instance.
         */
        public static final Close INSTANCE = new Close();

        /**
         * Private, so INSTANCE stays the only Close that exists.
         */
        private Close() {
            super();
        }
    }
}
