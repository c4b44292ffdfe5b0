/*
 * Models the states of a join-group screen; Group2 is the one state here, a value holder for a
 * group's id, key, image, name, member count, membership state and request-to-join flag. The base
 * constructor is private, so only nested classes can extend it, and they reach it through the
 * public marker constructor. Group2 rejects a null name, member count or membership state, but
 * allows a null group key and image URI. Its equals and hashCode compare and hash all seven
 * fields.
 */
package co.pridalor.android.features.onboarding.joingroup;

import android.net.Uri;

import com.pridalor.core.model.group.MembershipState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class JoinGroupState {
    private JoinGroupState() {
    }

    /**
     * Exists only to forward to the private constructor; subclasses pass null because the marker
     * is never read.
     */
    public JoinGroupState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Group2 extends JoinGroupState {

        private final String memberCount;

        private final MembershipState membershipState;

        private final String name;

        private final String groupKey;
        private final long groupId;
        private final boolean requestToJoin;

        private final Uri imageUri;

        /**
         * Null checks run before any field is set, so a null name, memberCount or membershipState
         * throws without building the object; groupKey and imageUri are stored as given, null
         * included.
         */
        public Group2(long groupId, String groupKey, Uri imageUri, String name, String memberCount, MembershipState membershipState, boolean requestToJoin) {
            super(null);
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(memberCount, "memberCount");
            Intrinsics.checkNotNullParameter(membershipState, "membershipState");
            this.groupId = groupId;
            this.groupKey = groupKey;
            this.imageUri = imageUri;
            this.name = name;
            this.memberCount = memberCount;
            this.membershipState = membershipState;
            this.requestToJoin = requestToJoin;
        }

        public final long getGroupId() {
            return this.groupId;
        }

        public final String getGroupKey() {
            return this.groupKey;
        }

        public final Uri getImageUri() {
            return this.imageUri;
        }

        public final String getName() {
            return this.name;
        }

        public final String getMemberCount() {
            return this.memberCount;
        }

        public final MembershipState getMembershipState() {
            return this.membershipState;
        }

        public final boolean isRequestToJoin() {
            return this.requestToJoin;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Group2)) {
                return false;
            }
            Group2 group = (Group2) other;
            // Fields are checked in declaration order and the first mismatch returns false;
            // groupKey, imageUri, name and memberCount use null-tolerant equality, while
            // membershipState is compared by identity.
            if (this.groupId != group.groupId || !Intrinsics.areEqual(this.groupKey, group.groupKey) || !Intrinsics.areEqual(this.imageUri, group.imageUri) || !Intrinsics.areEqual(this.name, group.name) || !Intrinsics.areEqual(this.memberCount, group.memberCount) || this.membershipState != group.membershipState || this.requestToJoin != group.requestToJoin) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Builds the usual 31-multiplier chain in the same field order as equals, so equal
            // objects hash alike; a null groupKey or imageUri counts as 0, and requestToJoin adds
            // 1 when true and 0 when false as the last term.
            int groupIdHash = Long.hashCode(this.groupId) * 31;
            String key = this.groupKey;
            int keyHash = (groupIdHash + (key == null ? 0 : key.hashCode())) * 31;
            Uri uri = this.imageUri;
            int uriHash = (keyHash + (uri != null ? uri.hashCode() : 0)) * 31;
            int nameHash = this.name.hashCode();
            int memberCountHash = this.memberCount.hashCode();
            int membershipStateHash = this.membershipState.hashCode();
            int requestToJoinHash = this.requestToJoin ? 1 : 0;
            return (((((uriHash + nameHash) * 31) + memberCountHash) * 31) + membershipStateHash) * 31 + requestToJoinHash;
        }

        public String toString() {
            // The label reads "Group(", not the class name; groupKey is cast to Object so a null
            // key prints as "null".
            return "Group(groupId=" + this.groupId + ", groupKey=" + ((Object) this.groupKey) + ", imageUri=" + this.imageUri + ", name=" + this.name + ", memberCount=" + this.memberCount + ", membershipState=" + this.membershipState + ", isRequestToJoin=" + this.requestToJoin + ')';
        }
    }
}
