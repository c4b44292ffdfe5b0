/*
 * Enumerates the actions a friend list screen sends to its handler: load a user's list, reload,
 * open a profile or chat, run a friend button action, ignore a request, or drop a suggestion. Load
 * identifies the user by both a numeric id and a string key, and FriendAction and IgnoreRequest
 * also take the key. Each data-carrying event is an immutable value whose equals, hashCode and
 * toString span its fields, and Reload is a shared singleton. Object parameters are rejected when
 * null at construction.
 */
package co.pridalor.android.features.friends;

import co.pridalor.android.features.profile.components.FriendButtonAction;

import kotlin.jvm.internal.Intrinsics;

public sealed class FriendListEvent {
    private FriendListEvent() {}

    /**
     * Starts loading for one user; both the numeric id and the string key are stored, and both
     * must match for two Load events to be equal.
     */
    public static final class Load extends FriendListEvent {
        private final long userId;
        private final String userKey;

        public Load(long userId, String userKey) {
            super();
            Intrinsics.checkNotNullParameter(userKey, "userKey");
            this.userId = userId;
            this.userKey = userKey;
        }

        public final long getUserId() {
            return this.userId;
        }

        public final String getUserKey() {
            return this.userKey;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof Load)) {
                return false;
            }
            if(this.userId != ((Load)other).userId) {
                return false;
            }
            if(!Intrinsics.areEqual(this.userKey, ((Load)other).userKey)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The constructor check keeps userKey non-null, so its hashCode is called without a
            // null test; userId 2 with a key hashing to 5 gives 2 * 31 + 5 = 67.
            return Long.hashCode(this.userId) * 31 + this.userKey.hashCode();
        }

        @Override
        public String toString() {
            return "Load(userId=" + this.userId + ", userKey=" + this.userKey + ")";
        }
    }

    /**
     * Carries no parameters and is used through INSTANCE; with no equals override, equality is by
     * identity.
     */
    public static final class Reload extends FriendListEvent {
        public static final Reload INSTANCE = new Reload();
        private Reload() {
            super();
        }
    }

    /**
     * Request to open a user's profile, keyed by numeric id only.
     */
    public static final class GoToProfile extends FriendListEvent {
        private final long userId;

        public GoToProfile(long userId) {
            super();
            this.userId = userId;
        }

        public final long getUserId() {
            return this.userId;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof GoToProfile)) {
                return false;
            }
            return this.userId == ((GoToProfile)other).userId;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.userId);
        }

        @Override
        public String toString() {
            return "GoToProfile(userId=" + this.userId + ")";
        }
    }

    /**
     * Holds a user id, not a dm id; FriendEffect.NavigateToChat is the type that carries a dmId.
     */
    public static final class GoToChat extends FriendListEvent {
        private final long userId;

        public GoToChat(long userId) {
            super();
            this.userId = userId;
        }

        public final long getUserId() {
            return this.userId;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof GoToChat)) {
                return false;
            }
            return this.userId == ((GoToChat)other).userId;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.userId);
        }

        @Override
        public String toString() {
            return "GoToChat(userId=" + this.userId + ")";
        }
    }

    /**
     * Requests a friend button action on one person; the display name travels with the ids, and
     * all four values take part in equality.
     */
    public static final class FriendAction extends FriendListEvent {
        private final FriendButtonAction action;
        private final String displayName;
        private final long userId;
        private final String userKey;

        /**
         * The parameter order (userKey, userId, displayName, action) differs from the field
         * declaration order, and equals, hashCode and toString follow the parameter order.
         */
        public FriendAction(String userKey, long userId, String displayName, FriendButtonAction action) {
            super();
            Intrinsics.checkNotNullParameter(userKey, "userKey");
            Intrinsics.checkNotNullParameter(displayName, "displayName");
            Intrinsics.checkNotNullParameter(action, "action");
            this.userKey = userKey;
            this.userId = userId;
            this.displayName = displayName;
            this.action = action;
        }

        public final FriendButtonAction getAction() {
            return this.action;
        }

        public final String getDisplayName() {
            return this.displayName;
        }

        public final long getUserId() {
            return this.userId;
        }

        public final String getUserKey() {
            return this.userKey;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof FriendAction)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.userKey, ((FriendAction)other).userKey)) {
                return false;
            }
            if(this.userId != ((FriendAction)other).userId) {
                return false;
            }
            if(!Intrinsics.areEqual(this.displayName, ((FriendAction)other).displayName)) {
                return false;
            }
            // action is compared with ==, so only the identical FriendButtonAction instance
            // matches.
            return this.action == ((FriendAction)other).action;
        }

        @Override
        public int hashCode() {
            // Folds the fields in constructor order, multiplying by 31 at each step: for field
            // hashes 1, 2, 3 and 4, the result is ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810.
            return ((this.userKey.hashCode() * 31 + Long.hashCode(this.userId)) * 31 + this.displayName.hashCode()) * 31 + this.action.hashCode();
        }

        @Override
        public String toString() {
            return "FriendAction(userKey=" + this.userKey + ", userId=" + this.userId + ", displayName=" + this.displayName + ", action=" + this.action + ")";
        }
    }

    /**
     * Ignores the request from the user with this key; closeSheet is a flag carried to the
     * receiver alongside it.
     */
    public static final class IgnoreRequest extends FriendListEvent {
        private final boolean closeSheet;
        private final String userKey;

        public IgnoreRequest(String userKey, boolean closeSheet) {
            super();
            Intrinsics.checkNotNullParameter(userKey, "userKey");
            this.userKey = userKey;
            this.closeSheet = closeSheet;
        }

        public final boolean getCloseSheet() {
            return this.closeSheet;
        }

        public final String getUserKey() {
            return this.userKey;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof IgnoreRequest)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.userKey, ((IgnoreRequest)other).userKey)) {
                return false;
            }
            return this.closeSheet == ((IgnoreRequest)other).closeSheet;
        }

        @Override
        public int hashCode() {
            // The flag adds 1 when true and 0 when false, so the same key with different flags
            // hashes to adjacent values.
            return this.userKey.hashCode() * 31 + (this.closeSheet ? 1 : 0);
        }

        @Override
        public String toString() {
            return "IgnoreRequest(userKey=" + this.userKey + ", closeSheet=" + this.closeSheet + ")";
        }
    }

    /**
     * Removes a person from the suggested list by numeric user id.
     */
    public static final class RemoveSuggested extends FriendListEvent {
        private final long userId;

        public RemoveSuggested(long userId) {
            super();
            this.userId = userId;
        }

        public final long getUserId() {
            return this.userId;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof RemoveSuggested)) {
                return false;
            }
            return this.userId == ((RemoveSuggested)other).userId;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.userId);
        }

        @Override
        public String toString() {
            return "RemoveSuggested(userId=" + this.userId + ")";
        }
    }
}
