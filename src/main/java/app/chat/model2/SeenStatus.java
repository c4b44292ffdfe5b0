/*
 * Models how many participants have seen something as four nested variants, each carrying a count:
 * none (0), one (1), everyone (the active user count) and some (the size of a user list). The
 * private constructor confines subclasses to these nested classes. The factory picks a variant
 * from the list of users who have seen it and the number of active users. SeenByNone and SeenByOne
 * are singletons compared by identity, while the other two compare by value.
 */
package app.chat.model2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridalor.core.model.people.IRLUser;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class SeenStatus {
    /**
     * The factory's private constructor makes this the only factory instance.
     */
    public static final SeenStatusFactory factory = new SeenStatusFactory();

    private final int count;

    private SeenStatus(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public static final class SeenByNone extends SeenStatus {

        public static final SeenByNone INSTANCE = new SeenByNone();

        private SeenByNone() {
            super(0);
        }
    }

    public static final class SeenByOne extends SeenStatus {

        public static final SeenByOne INSTANCE = new SeenByOne();

        private SeenByOne() {
            super(1);
        }
    }

    public static final class SeenByEveryone extends SeenStatus {

        /**
         * SeenByEveryone keeps its own copy of the count, equal to the parent's. Its getCount,
         * equals and hashCode all read this copy.
         */
        private final int count;

        public SeenByEveryone(int count) {
            super(count);
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SeenByEveryone)) {
                return false;
            }

            SeenByEveryone that = (SeenByEveryone) other;
            // Equality depends only on the count, so new SeenByEveryone(3) equals any other
            // SeenByEveryone(3).
            return this.count == that.count;
        }

        @Override
        public int hashCode() {
            return count;
        }

        @NonNull
        @Override
        public String toString() {
            return "SeenByEveryone(currentCount=" + count + ')';
        }
    }

    public static final class SeenBySome extends SeenStatus {

        @NonNull
        private final List<IRLUser> seenUsers;

        public SeenBySome(@NonNull List<IRLUser> seenUsers) {
            // The count is fixed to the list size at construction, while the list itself is stored
            // as given.
            super(seenUsers.size());
            this.seenUsers = seenUsers;
        }

        @NonNull
        public final List<IRLUser>  getSeenUsers() {
            return this.seenUsers;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SeenBySome)) {
                return false;
            }

            SeenBySome that = (SeenBySome) other;
            // Equality and hashCode depend only on the user list, compared through the list's own
            // equals.
            if (!Intrinsics.areEqual(this.seenUsers, that.seenUsers)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.seenUsers.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "SeenBySome(seenUsers=" + this.seenUsers + ')';
        }
    }

    public static final class SeenStatusFactory {

        @NonNull
        public final SeenStatus create(@NonNull List<IRLUser> seenUsers, int activeUserCount) {
            SeenStatus status;
            // The empty check runs first, so an empty list with activeUserCount 0 gives SeenByNone
            // rather than SeenByOne.
            if (seenUsers.isEmpty()) {
                status = SeenByNone.INSTANCE;
            } else if (seenUsers.size() == activeUserCount) {
                if (activeUserCount > 1) {
                    status = new SeenByEveryone(activeUserCount);
                } else {
                    status = SeenByOne.INSTANCE;
                }
            } else {
                status = new SeenBySome(seenUsers);
            }

            return status;
        }

        private SeenStatusFactory() {
        }
    }
}
