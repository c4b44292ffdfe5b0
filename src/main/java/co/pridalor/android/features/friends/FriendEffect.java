/*
 * Lists the one-off effects the friends screens emit: close, go back, open a profile or a
 * direct-message chat, or show an error. Close and Back carry no data and are single shared
 * instances. The others are immutable values whose equals, hashCode and toString cover their one
 * field.
 */
package co.pridalor.android.features.friends;

import kotlin.jvm.internal.Intrinsics;

public sealed class FriendEffect {
    private FriendEffect() {}

    /**
     * Singleton; equals is not overridden, so only INSTANCE matches itself.
     */
    public static final class Close extends FriendEffect {
        public static final Close INSTANCE = new Close();
        private Close() {
            super();
        }
    }

    public static final class Back extends FriendEffect {
        public static final Back INSTANCE = new Back();
        private Back() {
            super();
        }
    }

    /**
     * Identifies the profile to open by its numeric user id.
     */
    public static final class NavigateToProfile extends FriendEffect {
        private final long userId;

        public NavigateToProfile(long userId) {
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
            if(!(other instanceof NavigateToProfile)) {
                return false;
            }
            return this.userId == ((NavigateToProfile)other).userId;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.userId);
        }

        @Override
        public String toString() {
            return "NavigateToProfile(userId=" + this.userId + ")";
        }
    }

    public static final class ShowError extends FriendEffect {
        /**
         * Unlike the other object fields in these event classes, error is not null-checked, so a
         * ShowError may carry null.
         */
        private final Throwable error;

        public ShowError(Throwable error) {
            super();
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof ShowError)) {
                return false;
            }
            // areEqual accepts null on either side, so two ShowError effects with null errors are
            // equal.
            if(!Intrinsics.areEqual(this.error, ((ShowError)other).error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Maps a null error to 0, in line with equals treating two nulls as equal.
            return this.error == null ? 0 : this.error.hashCode();
        }

        @Override
        public String toString() {
            return "ShowError(error=" + this.error + ")";
        }
    }

    /**
     * Carries the dmId of the chat to open, not the user id that FriendListEvent.GoToChat carries.
     */
    public static final class NavigateToChat extends FriendEffect {
        private final long dmId;

        public NavigateToChat(long dmId) {
            super();
            this.dmId = dmId;
        }

        public final long getDmId() {
            return this.dmId;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof NavigateToChat)) {
                return false;
            }
            return this.dmId == ((NavigateToChat)other).dmId;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.dmId);
        }

        @Override
        public String toString() {
            return "NavigateToChat(dmId=" + this.dmId + ")";
        }
    }
}
