/*
 * Sealed hierarchy of the three reply-summary states: none, loading, or replied with avatars and
 * counts. Callers branch on the subtype or call hasReplies(), which defaults to true. NoReplies
 * overrides it to false, and Replied makes it depend on its count. NoReplies and Loading are
 * singletons reached through INSTANCE, so identity comparison works for them.
 */
package app.replystate;

import com.pridalor.core.model.chat.UserImageData;

import java.util.List;
import java.util.Objects;

/**
 * Represents the current state of the reply count / reply avatars display.
 */
public abstract sealed class ReplyState {

    /**
     * Loading does not override this, so a loading state reports true.
     */
    public boolean hasReplies() {
        return true;
    }

    /** No replies exist. */
    public static final class NoReplies extends ReplyState {
        public static final NoReplies INSTANCE = new NoReplies();

        private NoReplies() {}

        @Override
        public boolean hasReplies() {
            return false;
        }
    }

    /** Replied state holding [avatars], [replyCount] and [visibleCount]. */
    public static final class Replied extends ReplyState {
        private final java.util.List<UserImageData> avatars;
        private final int replyCount;
        private final int visibleCount;

        public Replied(java.util.List<UserImageData> avatars, int replyCount, int visibleCount) {
            this.avatars = avatars;
            this.replyCount = replyCount;
            this.visibleCount = visibleCount;
        }

        public Replied copy(List<UserImageData> avatars, int replyCount, int visibleCount) {
            return new Replied(avatars, replyCount, visibleCount);
        }

        public java.util.List<UserImageData> getAvatars() { return avatars; }

        public int getReplyCount() { return replyCount; }

        public int getVisibleCount() { return visibleCount; }

        /** Has replies only when replyCount is positive. */
        @Override
        public boolean hasReplies() {
            // A Replied built with replyCount 0 reports no replies; for example, new Replied(list,
            // 0, 0).hasReplies() is false.
            return replyCount > 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Replied)) {
                return false;
            }
            Replied other = (Replied) o;
            // Avatar lists compare by List.equals, so the same elements in the same order match
            // regardless of the list class.
            if (!Objects.equals(avatars, other.avatars)) {
                return false;
            }
            if (replyCount != other.replyCount) {
                return false;
            }
            return visibleCount == other.visibleCount;
        }

        @Override
        public int hashCode() {
            // Combines the three fields in the order equals checks them. For example, an empty
            // list (hash 1) with replyCount 2 and visibleCount 3 gives (1*31+2)*31+3 = 1026.
            return (avatars.hashCode() * 31 + replyCount) * 31 + visibleCount;
        }

        @Override
        public String toString() {
            return "RepliedState(avatars=" + avatars + ", replyCount=" + replyCount + ", visibleCount=" + visibleCount + ")";
        }
    }

    public static final class Loading extends ReplyState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {}
    }
}
