/*
 * Models the user actions an about tab can raise, each a nested subclass of the abstract
 * AboutTabAction. Actions without data (retry, back, invite, share, load more, refresh and close)
 * are singletons reached through INSTANCE and compare by identity. Actions with data hold final
 * fields set once in the constructor and compare by value through equals and hashCode. Those
 * actions are joining or opening a group, clicking a member or a member's options, and clicking
 * the group image.
 */
package co.pridalor.android.features.abouttab.content;

import com.pridalor.core.model.group.JoinStatus;
import com.pridalor.core.model.user.Friend;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AboutTabAction {

    private AboutTabAction() { }

    // Constructor used by subclasses; the marker is always null.
    public AboutTabAction(DefaultConstructorMarker marker) {
        this();
    }

    public static final class OnRetryClick extends AboutTabAction {
        /**
         * The private constructor makes INSTANCE the only object of this class, and equals is not
         * overridden, so handlers can match it by identity or by type; the other payload-free
         * actions below follow the same pattern.
         */
        public static final OnRetryClick INSTANCE = new OnRetryClick();

        private OnRetryClick() {
            super(null);
        }
    }

    public static final class OnBackClick extends AboutTabAction {
        public static final OnBackClick INSTANCE = new OnBackClick();

        private OnBackClick() {
            super(null);
        }
    }

    public static final class OnInviteClick extends AboutTabAction {
        public static final OnInviteClick INSTANCE = new OnInviteClick();

        private OnInviteClick() {
            super(null);
        }
    }

    public static final class OnShareClick extends AboutTabAction {
        public static final OnShareClick INSTANCE = new OnShareClick();

        private OnShareClick() {
            super(null);
        }
    }

    public static final class OnLoadMore extends AboutTabAction {
        public static final OnLoadMore INSTANCE = new OnLoadMore();

        private OnLoadMore() {
            super(null);
        }
    }

    public static final class OnRefresh extends AboutTabAction {
        public static final OnRefresh INSTANCE = new OnRefresh();

        private OnRefresh() {
            super(null);
        }
    }

    public static final class OnCloseClick extends AboutTabAction {
        public static final OnCloseClick INSTANCE = new OnCloseClick();

        private OnCloseClick() {
            super(null);
        }
    }

    public static final class JoinGroup extends AboutTabAction {
        private final long groupId;
        private final String groupKey;
        private final JoinStatus joinStatus;

        /**
         * Stores the values as given with no null checks; equals accepts a null key, but hashCode
         * below does not.
         */
        public JoinGroup(long groupId, String groupKey, JoinStatus joinStatus) {
            super(null);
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
            if (this == other) return true;
            if (!(other instanceof JoinGroup)) return false;
            JoinGroup that = (JoinGroup) other;
            // Checks the primitive id first, then the key with the null-tolerant
            // Intrinsics.areEqual, then the join status by reference.
            if (groupId != that.groupId) return false;
            if (!Intrinsics.areEqual(groupKey, that.groupKey)) return false;
            return joinStatus == that.joinStatus;
        }

        @Override
        public int hashCode() {
            // Folds the three fields with multiplier 31. For example, groupId 5 and key "a" give
            // (5 * 31 + 97) * 31 = 7812, and the status hash is added to that. groupKey and
            // joinStatus are dereferenced directly, so a null in either throws
            // NullPointerException when hashed.
            return (Long.hashCode(groupId) * 31 + groupKey.hashCode()) * 31 + joinStatus.hashCode();
        }

        @Override
        public String toString() {
            return "JoinGroup(groupId=" + groupId + ", groupKey=" + groupKey + ", joinStatus=" + joinStatus + ")";
        }
    }

    public static final class OnMemberClick extends AboutTabAction {
        private final long userId;

        public OnMemberClick(long userId) {
            super(null);
            this.userId = userId;
        }

        public final long getUserId() {
            return userId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OnMemberClick)) return false;
            OnMemberClick that = (OnMemberClick) other;
            // Two clicks are equal exactly when they carry the same userId.
            return userId == that.userId;
        }

        @Override
        public int hashCode() {
            // Long.hashCode XORs the high and low 32-bit halves, so small non-negative ids hash to
            // themselves; for example, 42 gives 42.
            return Long.hashCode(userId);
        }

        @Override
        public String toString() {
            return "OnMemberClick(userId=" + userId + ")";
        }
    }

    public static final class OnMemberMoreOptionClick extends AboutTabAction {
        private final Friend user;

        public OnMemberMoreOptionClick(Friend user) {
            super(null);
            this.user = user;
        }

        public final Friend getUser() {
            return user;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OnMemberMoreOptionClick)) return false;
            OnMemberMoreOptionClick that = (OnMemberMoreOptionClick) other;
            // Equality and hashing delegate to Friend; equals tolerates null users, while hashCode
            // below throws NullPointerException for one.
            return Intrinsics.areEqual(user, that.user);
        }

        @Override
        public int hashCode() {
            return user.hashCode();
        }

        @Override
        public String toString() {
            return "OnMemberMoreOptionClick(user=" + user + ")";
        }
    }

    public static final class OnGroupImageClick extends AboutTabAction {
        private final String imageUrl;

        public OnGroupImageClick(String imageUrl) {
            super(null);
            this.imageUrl = imageUrl;
        }

        public final String getImageUrl() {
            return imageUrl;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OnGroupImageClick)) return false;
            OnGroupImageClick that = (OnGroupImageClick) other;
            // Compared by string content, so two clicks carrying the same image URL are equal.
            return Intrinsics.areEqual(imageUrl, that.imageUrl);
        }

        @Override
        public int hashCode() {
            return imageUrl.hashCode();
        }

        @Override
        public String toString() {
            return "OnGroupImageClick(imageUrl=" + imageUrl + ")";
        }
    }

    public static final class NavigateToGroup extends AboutTabAction {
        private final long groupId;
        private final String groupKey;

        public NavigateToGroup(long groupId, String groupKey) {
            super(null);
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
            if (this == other) return true;
            if (!(other instanceof NavigateToGroup)) return false;
            NavigateToGroup that = (NavigateToGroup) other;
            if (groupId != that.groupId) return false;
            return Intrinsics.areEqual(groupKey, that.groupKey);
        }

        @Override
        public int hashCode() {
            // Same scheme as JoinGroup without the status term: groupId 5 with key "a" hashes to 5
            // * 31 + 97 = 252, and a null key throws here.
            return Long.hashCode(groupId) * 31 + groupKey.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToGroup(groupId=" + groupId + ", groupKey=" + groupKey + ")";
        }
    }
}
