/*
 * Defines the inputs the add-people feature can receive, each an immutable value class nested
 * under one abstract parent. Every nested subclass reaches the parent through the marker
 * constructor with a null argument, and that constructor only forwards to the private no-argument
 * one. Actions that carry data compare field by field in equals and fold the same fields with a
 * multiplier of 31 in hashCode, so equal actions hash alike. Dismiss carries nothing and relies on
 * one shared instance instead.
 */
package co.pridalor.android.features.people.add;

import com.pridalor.core.model.items.FriendItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AddPeopleAction {
    private AddPeopleAction() {
    }

    /**
     * The marker argument is never read; passing null is how each nested subclass invokes the
     * private constructor.
     */
    public AddPeopleAction(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Carries a list position together with the person it refers to, and both take part in
     * equality.
     */
    public static final class AddOrInvite extends AddPeopleAction {
        private final int position;
        private final FriendItem person;

        public AddOrInvite(int position, FriendItem person) {
            super(null);
            // A null person fails here with an exception naming the parameter, before any field is
            // set, which lets hashCode call person.hashCode() without a null check.
            Intrinsics.checkNotNullParameter(person, "person");
            this.position = position;
            this.person = person;
        }

        public final FriendItem getPerson() {
            return this.person;
        }

        public final int getPosition() {
            return this.position;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddOrInvite)) {
                return false;
            }
            AddOrInvite addOrInvite = (AddOrInvite) other;
            if (this.position != addOrInvite.position) {
                return false;
            }
            return Intrinsics.areEqual(this.person, addOrInvite.person);
        }

        public int hashCode() {
            // Position 3 with a person hashing to 10 gives 3 * 31 + 10 = 103; equals and hashCode
            // read the same two fields, so equal actions get equal hashes.
            return (this.position * 31) + this.person.hashCode();
        }

        public String toString() {
            int position = this.position;
            FriendItem friendItem = this.person;
            return "AddOrInvite(position=" + position + ", person=" + friendItem + ")";
        }
    }

    /**
     * Reports a position, an id and the isUser flag; two instances are equal only when all three
     * match.
     */
    public static final class UserOrContactVisible extends AddPeopleAction {
        private final boolean isUser;
        private final int position;
        private final long userId;

        public UserOrContactVisible(int position, long userId, boolean isUser) {
            super(null);
            this.position = position;
            this.userId = userId;
            this.isUser = isUser;
        }

        public final int getPosition() {
            return this.position;
        }

        public final long getUserId() {
            return this.userId;
        }

        public final boolean isUser() {
            return this.isUser;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserOrContactVisible)) {
                return false;
            }
            UserOrContactVisible userOrContactVisible = (UserOrContactVisible) other;
            if (this.position != userOrContactVisible.position) {
                return false;
            }
            if (this.userId != userOrContactVisible.userId) {
                return false;
            }
            return this.isUser == userOrContactVisible.isUser;
        }

        public int hashCode() {
            // Position, then the id through Long.hashCode, then the flag as 1 for true and 0 for
            // false are folded in with 31 between steps; position 1, id 7 and true give ((1 * 31 +
            // 7) * 31) + 1 = 1179.
            int hashCode = ((this.position * 31) + Long.hashCode(this.userId)) * 31;
            boolean user = this.isUser;
            if (user) {
                user = true;
            }
            int userBit = user ? 1 : 0;
            return hashCode + userBit;
        }

        public String toString() {
            int position = this.position;
            long userId = this.userId;
            boolean isUser = this.isUser;
            return "UserOrContactVisible(position=" + position + ", userId=" + userId + ", isUser=" + isUser + ")";
        }
    }

    /**
     * Pairs a position with an id; two instances are equal only when both match.
     */
    public static final class OpenUserProfile extends AddPeopleAction {
        private final int position;
        private final long userId;

        public OpenUserProfile(int position, long userId) {
            super(null);
            this.position = position;
            this.userId = userId;
        }

        public final int getPosition() {
            return this.position;
        }

        public final long getUserId() {
            return this.userId;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenUserProfile)) {
                return false;
            }
            OpenUserProfile openUserProfile = (OpenUserProfile) other;
            if (this.position != openUserProfile.position) {
                return false;
            }
            return this.userId == openUserProfile.userId;
        }

        public int hashCode() {
            // Long.hashCode XORs the id's upper and lower 32-bit halves, so the whole id counts;
            // position 2 with id 5 gives 2 * 31 + 5 = 67.
            return (this.position * 31) + Long.hashCode(this.userId);
        }

        public String toString() {
            int position = this.position;
            long userId = this.userId;
            return "OpenUserProfile(position=" + position + ", userId=" + userId + ")";
        }
    }

    /**
     * Holds the search text; only null is rejected, so an empty string is a valid query.
     */
    public static final class Search extends AddPeopleAction {
        private final String query;

        public Search(String query) {
            super(null);
            Intrinsics.checkNotNullParameter(query, "query");
            this.query = query;
        }

        public final String getQuery() {
            return this.query;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Search)) {
                return false;
            }
            return Intrinsics.areEqual(this.query, ((Search) other).query);
        }

        public int hashCode() {
            return this.query.hashCode();
        }

        public String toString() {
            String query = this.query;
            return "Search(query=" + query + ")";
        }
    }

    /**
     * Identifies a group by id alone; equality and hash use nothing else.
     */
    public static final class LoadForGroup extends AddPeopleAction {
        private final long groupId;

        public final long getGroupId() {
            return this.groupId;
        }

        public LoadForGroup(long groupId) {
            super(null);
            this.groupId = groupId;
        }

        /**
         * The no-argument form uses groupId -1, so LoadForGroup() equals LoadForGroup(-1L).
         */
        public LoadForGroup() {
            this(-1L);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoadForGroup)) {
                return false;
            }
            return this.groupId == ((LoadForGroup) other).groupId;
        }

        public int hashCode() {
            return Long.hashCode(this.groupId);
        }

        public String toString() {
            long groupId = this.groupId;
            return "LoadForGroup(groupId=" + groupId + ")";
        }
    }

    /**
     * Has no payload and no equals override, so comparisons fall back to identity, which works
     * because the private constructor leaves INSTANCE as the only object.
     */
    public static final class Dismiss extends AddPeopleAction {
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
            super(null);
        }
    }
}
