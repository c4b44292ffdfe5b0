/*
 * Defines a closed family of immutable event values for the profile-preview screen. Most variants
 * wrap one non-null Friend, checked at construction, and compare by that friend alone.
 * DirectMessage adds a numeric id, Error holds an optional Throwable, and Back and Dismiss carry
 * no data and exist as single shared instances. Each variant's equals requires the same class, so
 * two events holding the same friend but of different kinds never compare equal, and a receiver
 * can branch on the variant type to decide what to do.
 */
package co.pridalor.android.features.profile.profilepreview;

import com.pridalor.core.model.user.Friend;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProfilePreviewEvent {
    /**
     * Private, so the nested classes below are the only possible subtypes and a type switch over
     * them can cover every case.
     */
    private ProfilePreviewEvent() {
    }

    public static final class ProfileUser extends ProfilePreviewEvent {
        @NotNull
        private final Friend user;

        public ProfileUser(@NotNull Friend user) {
            super();
            // Fails right away, naming user, if a null friend is passed, so getUser never returns
            // null.
            Intrinsics.checkNotNullParameter(user, "user");
            this.user = user;
        }

        @NotNull
        public final Friend getUser() {
            return this.user;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProfileUser)) {
                return false;
            }
            ProfileUser that = (ProfileUser) other;
            // Equality depends only on Friend.equals, so two ProfileUser events for equal friends
            // are interchangeable, for instance as map keys.
            return Intrinsics.areEqual(this.user, that.user);
        }

        @Override
        public int hashCode() {
            // Delegates straight to the friend's hash, so it agrees with equals. A ProfileUser and
            // a ShareProfile for the same friend hash alike but are not equal, which hashed
            // collections handle.
            return this.user.hashCode();
        }

        @Override
        public String toString() {
            return "ProfileUser(user=" + this.user + ")";
        }

    }

    public static final class ShareProfile extends ProfilePreviewEvent {
        @NotNull
        private final Friend user;

        public ShareProfile(@NotNull Friend user) {
            super();
            // Same non-null guarantee as ProfileUser. The class differs only in type, and the type
            // is what tells the receiver which reaction is requested.
            Intrinsics.checkNotNullParameter(user, "user");
            this.user = user;
        }

        @NotNull
        public final Friend getUser() {
            return this.user;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShareProfile)) {
                return false;
            }
            ShareProfile that = (ShareProfile) other;
            return Intrinsics.areEqual(this.user, that.user);
        }

        @Override
        public int hashCode() {
            return this.user.hashCode();
        }

        @Override
        public String toString() {
            return "ShareProfile(user=" + this.user + ")";
        }

    }

    public static final class AddFriend extends ProfilePreviewEvent {
        @NotNull
        private final Friend user;

        public AddFriend(@NotNull Friend user) {
            super();
            Intrinsics.checkNotNullParameter(user, "user");
            this.user = user;
        }

        @NotNull
        public final Friend getUser() {
            return this.user;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // A matching class and an equal friend are both required, so an AddFriend never equals
            // a FollowUser for the same friend.
            if (!(other instanceof AddFriend)) {
                return false;
            }
            AddFriend that = (AddFriend) other;
            return Intrinsics.areEqual(this.user, that.user);
        }

        @Override
        public int hashCode() {
            return this.user.hashCode();
        }

        @Override
        public String toString() {
            return "AddFriend(user=" + this.user + ")";
        }

    }

    public static final class FollowUser extends ProfilePreviewEvent {
        @NotNull
        private final Friend user;

        public FollowUser(@NotNull Friend user) {
            super();
            Intrinsics.checkNotNullParameter(user, "user");
            this.user = user;
        }

        @NotNull
        public final Friend getUser() {
            return this.user;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FollowUser)) {
                return false;
            }
            FollowUser that = (FollowUser) other;
            return Intrinsics.areEqual(this.user, that.user);
        }

        @Override
        public int hashCode() {
            return this.user.hashCode();
        }

        @Override
        public String toString() {
            return "FollowUser(user=" + this.user + ")";
        }

    }

    public static final class DirectMessage extends ProfilePreviewEvent {
        /**
         * Kept as a primitive long, so there is no null case. Comparing it first in equals skips
         * the friend comparison when the ids differ.
         */
        private final long directMessageId;
        @NotNull
        private final Friend user;

        /**
         * The user argument is checked for null like the other variants. directMessageId is stored
         * as given with no range check, so 0 or negative ids pass through.
         */
        public DirectMessage(long directMessageId, @NotNull Friend user) {
            super();
            Intrinsics.checkNotNullParameter(user, "user");
            this.directMessageId = directMessageId;
            this.user = user;
        }

        public final long getDirectMessageId() {
            return directMessageId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DirectMessage)) {
                return false;
            }
            DirectMessage that = (DirectMessage) other;
            if (this.directMessageId != that.directMessageId) {
                return false;
            }
            return Intrinsics.areEqual(this.user, that.user);
        }

        @Override
        public int hashCode() {
            // For example, id 5 with a friend hashing to f gives Long.hashCode(5) * 31 + f = 155 +
            // f. Long.hashCode folds in the upper 32 bits, which are zero here.
            return Long.hashCode(this.directMessageId) * 31 + this.user.hashCode();
        }

        @Override
        public String toString() {
            return "DirectMessage(directMessageId=" + this.directMessageId + ", user=" + this.user + ")";
        }

    }

    public static final class FriendOptions extends ProfilePreviewEvent {
        @NotNull
        private final Friend user;

        /**
         * Another single-friend event. The class is final and equals tests instanceof, so no
         * subclass can break symmetry with it.
         */
        public FriendOptions(@NotNull Friend user) {
            super();
            Intrinsics.checkNotNullParameter(user, "user");
            this.user = user;
        }

        @NotNull
        public final Friend getUser() {
            return this.user;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FriendOptions)) {
                return false;
            }
            FriendOptions that = (FriendOptions) other;
            return Intrinsics.areEqual(this.user, that.user);
        }

        @Override
        public int hashCode() {
            return this.user.hashCode();
        }

        @Override
        public String toString() {
            return "FriendOptions(user=" + this.user + ")";
        }

    }

    public static final class CommonGroups extends ProfilePreviewEvent {
        @NotNull
        private final Friend user;

        /**
         * The friend is the only payload. toString prints it through Friend.toString, so what
         * appears in logs depends on that class.
         */
        public CommonGroups(@NotNull Friend user) {
            super();
            Intrinsics.checkNotNullParameter(user, "user");
            this.user = user;
        }

        @NotNull
        public final Friend getUser() {
            return this.user;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CommonGroups)) {
                return false;
            }
            CommonGroups that = (CommonGroups) other;
            return Intrinsics.areEqual(this.user, that.user);
        }

        @Override
        public int hashCode() {
            return this.user.hashCode();
        }

        @Override
        public String toString() {
            return "CommonGroups(user=" + this.user + ")";
        }

    }

    public static final class MutualFriend extends ProfilePreviewEvent {
        @NotNull
        private final Friend user;

        public MutualFriend(@NotNull Friend user) {
            super();
            // Built the same way as the other single-friend events. This check is why getUser is
            // annotated NotNull and can be used without a null test.
            Intrinsics.checkNotNullParameter(user, "user");
            this.user = user;
        }

        @NotNull
        public final Friend getUser() {
            return this.user;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MutualFriend)) {
                return false;
            }
            MutualFriend that = (MutualFriend) other;
            return Intrinsics.areEqual(this.user, that.user);
        }

        @Override
        public int hashCode() {
            return this.user.hashCode();
        }

        @Override
        public String toString() {
            return "MutualFriend(user=" + this.user + ")";
        }

    }

    public static final class ShowBlockConfirmDialog extends ProfilePreviewEvent {
        @NotNull
        private final Friend user;

        /**
         * Identifies the friend the confirmation concerns by holding the whole Friend value,
         * compared through Friend.equals.
         */
        public ShowBlockConfirmDialog(@NotNull Friend user) {
            super();
            Intrinsics.checkNotNullParameter(user, "user");
            this.user = user;
        }

        @NotNull
        public final Friend getUser() {
            return this.user;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowBlockConfirmDialog)) {
                return false;
            }
            ShowBlockConfirmDialog that = (ShowBlockConfirmDialog) other;
            return Intrinsics.areEqual(this.user, that.user);
        }

        @Override
        public int hashCode() {
            return this.user.hashCode();
        }

        @Override
        public String toString() {
            return "ShowBlockConfirmDialog(user=" + this.user + ")";
        }

    }

    public static final class ReportUser extends ProfilePreviewEvent {
        @NotNull
        private final Friend user;

        /**
         * The non-null check applies here too, so a report event cannot be built without a target
         * user.
         */
        public ReportUser(@NotNull Friend user) {
            super();
            Intrinsics.checkNotNullParameter(user, "user");
            this.user = user;
        }

        @NotNull
        public final Friend getUser() {
            return this.user;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReportUser)) {
                return false;
            }
            ReportUser that = (ReportUser) other;
            return Intrinsics.areEqual(this.user, that.user);
        }

        @Override
        public int hashCode() {
            return this.user.hashCode();
        }

        @Override
        public String toString() {
            return "ReportUser(user=" + this.user + ")";
        }

    }

    public static final class RemoveUserFromGroup extends ProfilePreviewEvent {
        @NotNull
        private final Friend user;

        /**
         * Only the user is carried; no group id travels with this event.
         */
        public RemoveUserFromGroup(@NotNull Friend user) {
            super();
            Intrinsics.checkNotNullParameter(user, "user");
            this.user = user;
        }

        @NotNull
        public final Friend getUser() {
            return this.user;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RemoveUserFromGroup)) {
                return false;
            }
            RemoveUserFromGroup that = (RemoveUserFromGroup) other;
            return Intrinsics.areEqual(this.user, that.user);
        }

        @Override
        public int hashCode() {
            return this.user.hashCode();
        }

        @Override
        public String toString() {
            return "RemoveUserFromGroup(user=" + this.user + ")";
        }

    }

    public static final class Error extends ProfilePreviewEvent {
        /**
         * May be null. Equality uses Throwable.equals, which is identity unless a subclass
         * overrides it, so two Error events match only when they share the same Throwable
         * instance.
         */
        @Nullable
        private final Throwable message;

        public Error(@Nullable Throwable message) {
            super();
            // Stored without a check, matching the Nullable annotation, so an Error can be raised
            // even when no cause is available.
            this.message = message;
        }

        @Nullable
        public final Throwable getMessage() {
            return this.message;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            Error that = (Error) other;
            return Intrinsics.areEqual(this.message, that.message);
        }

        @Override
        public int hashCode() {
            // A null throwable hashes to 0, which matches equals, where two nulls compare equal.
            return this.message == null ? 0 : this.message.hashCode();
        }

        @Override
        public String toString() {
            return "Error(message=" + this.message + ")";
        }

    }

    public static final class Back extends ProfilePreviewEvent {
        /**
         * The single shared instance. The class overrides neither equals nor hashCode, so
         * comparison is by identity, and the private constructor keeps this instance unique.
         */
        public static final Back INSTANCE = new Back();

        /**
         * The private constructor plus the static field mean INSTANCE is the only Back ever
         * created; it is built when the class is first initialized.
         */
        private Back() {
            super();
        }

    }

    public static final class Dismiss extends ProfilePreviewEvent {
        /**
         * Same pattern as Back: one shared, fieldless instance compared by identity.
         */
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
            super();
        }

    }
}
