/*
 * Defines the closed set of requests the profile-preview screen can issue, each an immutable value
 * holding its inputs. In every variant, equals, hashCode and toString are built from all of its
 * fields, so two requests with the same data compare equal. Non-null inputs are checked at
 * construction, so a null where the annotations forbid it fails immediately rather than later when
 * the action is handled.
 */
package co.pridalor.android.features.profile.profilepreview;

import com.pridalor.core.model.user.Friend;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProfilePreviewAction {
    /**
     * The private constructor means only the nested classes below can extend this type, so code
     * handling an action can treat these four variants as the complete set.
     */
    private ProfilePreviewAction() {
    }


    public static final class Load extends ProfilePreviewAction {
        private final long userId;
        @NotNull
        private final String userKey;
        @Nullable
        private final Long groupId;

        public Load(long userId, @NotNull String userKey, @Nullable Long groupId) {
            super();
            // Throws at once, naming the parameter, if userKey is null. groupId needs no check
            // because it may be absent.
            Intrinsics.checkNotNullParameter(userKey, "userKey");
            this.userId = userId;
            this.userKey = userKey;
            this.groupId = groupId;
        }

        public final long getUserId() {
            return userId;
        }

        @Nullable
        public final Long getGroupId() {
            return groupId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Load)) {
                return false;
            }
            Load that = (Load) other;
            if (this.userId != that.userId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userKey, that.userKey)) {
                return false;
            }
            // Intrinsics.areEqual treats two nulls as equal, so two loads without a group match
            // when both id and key match.
            return Intrinsics.areEqual(this.groupId, that.groupId);
        }

        @Override
        public int hashCode() {
            // Fields are folded with the usual multiplier 31. For userId 1, a key hashing to k and
            // no group, the result is (1 * 31 + k) * 31 + 0.
            int result = (Long.hashCode(this.userId) * 31 + this.userKey.hashCode()) * 31;
            return result + (this.groupId == null ? 0 : this.groupId.hashCode());
        }

        @Override
        public String toString() {
            return "Load(userId=" + this.userId + ", userKey=" + this.userKey + ", groupId=" + this.groupId + ")";
        }

    }

    public static final class BlockUser extends ProfilePreviewAction {
        @NotNull
        private final Friend friend;

        /**
         * Unlike the two status-change variants, this one requires a friend, and the check below
         * enforces that.
         */
        public BlockUser(@NotNull Friend friend) {
            super();
            Intrinsics.checkNotNullParameter(friend, "friend");
            this.friend = friend;
        }

        @NotNull
        public final Friend getFriend() {
            return this.friend;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BlockUser)) {
                return false;
            }
            BlockUser that = (BlockUser) other;
            return Intrinsics.areEqual(this.friend, that.friend);
        }

        @Override
        public int hashCode() {
            // Only the friend's own hashCode decides, so it agrees with equals as long as Friend
            // keeps its equals and hashCode consistent.
            return this.friend.hashCode();
        }

        @Override
        public String toString() {
            return "BlockUser(friend=" + this.friend + ")";
        }

    }

    public static final class ChangeBlockStatus extends ProfilePreviewAction {
        @Nullable
        private final Friend friend;
        private final boolean isBlocked;

        /**
         * friend may be null here, so equals and hashCode below must handle a missing friend.
         */
        public ChangeBlockStatus(@Nullable Friend friend, boolean isBlocked) {
            super();
            this.friend = friend;
            this.isBlocked = isBlocked;
        }

        @Nullable
        public final Friend getFriend() {
            return this.friend;
        }

        public final boolean isBlocked() {
            return this.isBlocked;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChangeBlockStatus)) {
                return false;
            }
            ChangeBlockStatus that = (ChangeBlockStatus) other;
            if (!Intrinsics.areEqual(this.friend, that.friend)) {
                return false;
            }
            return this.isBlocked == that.isBlocked;
        }

        @Override
        public int hashCode() {
            // A null friend counts as 0, so ChangeBlockStatus(null, true) hashes to 0 * 31 + 1 =
            // 1.
            int result = (this.friend == null ? 0 : this.friend.hashCode()) * 31;
            return result + (this.isBlocked ? 1 : 0);
        }

        @Override
        public String toString() {
            return "ChangeBlockStatus(friend=" + this.friend + ", isBlocked=" + this.isBlocked + ")";
        }

    }

    public static final class ChangeModeratorStatus extends ProfilePreviewAction {
        @Nullable
        private final Friend friend;
        private final boolean isModerator;

        /**
         * Same shape as ChangeBlockStatus but a distinct type, so a block change and a moderator
         * change with identical fields never compare equal.
         */
        public ChangeModeratorStatus(@Nullable Friend friend, boolean isModerator) {
            super();
            this.friend = friend;
            this.isModerator = isModerator;
        }

        @Nullable
        public final Friend getFriend() {
            return this.friend;
        }

        public final boolean isModerator() {
            return this.isModerator;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChangeModeratorStatus)) {
                return false;
            }
            ChangeModeratorStatus that = (ChangeModeratorStatus) other;
            if (!Intrinsics.areEqual(this.friend, that.friend)) {
                return false;
            }
            return this.isModerator == that.isModerator;
        }

        @Override
        public int hashCode() {
            int result = (this.friend == null ? 0 : this.friend.hashCode()) * 31;
            return result + (this.isModerator ? 1 : 0);
        }

        @Override
        public String toString() {
            return "ChangeModeratorStatus(friend=" + this.friend + ", isModerator=" + this.isModerator + ")";
        }

    }
}
