/*
 * User actions for the group-capacity screen, each naming a group by numeric id and string key.
 * Load and NavigateToGroupAction carry only those two values. JoinGroup adds the JoinStatus to
 * apply. Every action requires a non-null key, and JoinGroup also requires a non-null status, so a
 * null throws at construction. Each action compares, hashes and prints by all of its fields, so
 * actions with the same class and fields are equal.
 */
package co.pridalor.android.features.group.groupcapacity;

import com.pridalor.core.model.group.JoinStatus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class GroupCapacityAction {


    private GroupCapacityAction() {
    }

    public GroupCapacityAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Load extends GroupCapacityAction {
        private final long groupId;
        private final String groupKey;

        /**
         * groupKey is checked for null and throws at once. groupId is a primitive and accepts any
         * value, including 0 or negative.
         */
        public Load(long groupId, String groupKey) {
            super(null);
            Intrinsics.checkNotNullParameter(groupKey, "groupKey");
            this.groupId = groupId;
            this.groupKey = groupKey;
        }

        public final long getGroupId() {
            return this.groupId;
        }

        public final String getGroupKey() {
            return this.groupKey;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Load)) {
                return false;
            }

            Load load = (Load) other;
            // The class check above means a Load never equals a NavigateToGroupAction with the
            // same id and key.
            return this.groupId == load.groupId && Intrinsics.areEqual(this.groupKey, load.groupKey);
        }

        @Override
        public int hashCode() {
            // Example: groupId 7 and a key hash of h give 7 * 31 + h = 217 + h. The int arithmetic
            // may overflow and wrap, which is harmless for a hash.
            return (Long.hashCode(this.groupId) * 31) + this.groupKey.hashCode();
        }

        @Override
        public String toString() {
            return "Load(groupId=" + this.groupId + ", groupKey=" + this.groupKey + ")";
        }
    }


    public static final class JoinGroup extends GroupCapacityAction {
        private final long groupId;
        private final String groupKey;
        private final JoinStatus joinStatus;

        /**
         * Both groupKey and joinStatus must be non-null. Otherwise the checks below throw before
         * any field is set.
         */
        public JoinGroup(long groupId, String groupKey, JoinStatus joinStatus) {
            super(null);
            Intrinsics.checkNotNullParameter(groupKey, "groupKey");
            Intrinsics.checkNotNullParameter(joinStatus, "joinStatus");
            this.groupId = groupId;
            this.groupKey = groupKey;
            this.joinStatus = joinStatus;
        }

        public final long getGroupId() {
            return this.groupId;
        }

        public final String getGroupKey() {
            return this.groupKey;
        }

        public final JoinStatus getJoinStatus() {
            return this.joinStatus;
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
            // joinStatus is compared by identity, so two JoinGroup actions match only when they
            // hold the same JoinStatus object, along with the same id and key.
            return this.groupId == joinGroup.groupId
                    && Intrinsics.areEqual(this.groupKey, joinGroup.groupKey)
                    && this.joinStatus == joinGroup.joinStatus;
        }

        @Override
        public int hashCode() {
            // The fields are folded in the order id, key, status. With hashes 1, 2 and 3 the
            // result is (1 * 31 + 2) * 31 + 3 = 1026.
            return (((Long.hashCode(this.groupId) * 31) + this.groupKey.hashCode()) * 31) + this.joinStatus.hashCode();
        }

        @Override
        public String toString() {
            return "JoinGroup(groupId=" + this.groupId + ", groupKey=" + this.groupKey + ", joinStatus=" + this.joinStatus + ")";
        }
    }

    public static final class NavigateToGroupAction extends GroupCapacityAction {
        private final long groupId;
        private final String groupKey;

        /**
         * Same fields and checks as Load, but a separate type so a handler can tell loading apart
         * from navigating.
         */
        public NavigateToGroupAction(long groupId, String groupKey) {
            super(null);
            Intrinsics.checkNotNullParameter(groupKey, "groupKey");
            this.groupId = groupId;
            this.groupKey = groupKey;
        }

        public final long getGroupId() {
            return this.groupId;
        }

        public final String getGroupKey() {
            return this.groupKey;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateToGroupAction)) {
                return false;
            }

            NavigateToGroupAction navigateToGroupAction = (NavigateToGroupAction) other;
            return this.groupId == navigateToGroupAction.groupId
                    && Intrinsics.areEqual(this.groupKey, navigateToGroupAction.groupKey);
        }

        @Override
        public int hashCode() {
            // This gives the same hash as a Load with the same fields, but equals still keeps the
            // two apart by class.
            return (Long.hashCode(this.groupId) * 31) + this.groupKey.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToGroupAction(groupId=" + this.groupId + ", groupKey=" + this.groupKey + ")";
        }
    }

}
