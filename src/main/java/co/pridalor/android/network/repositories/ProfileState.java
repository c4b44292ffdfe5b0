/*
 * Represents the results of loading a user's profile data as a family of state types: a full
 * profile, the current user's suggested people, and whether the profile is complete. Each one
 * takes a user id and an isCache flag, passes them both to the abstract base and to its own
 * fields, and overrides getUserId to return its own copy. Value-style equals, hashCode and
 * toString cover every own field, so two states holding the same data compare equal. A UserProfile
 * can also hold a suggested-people state inside it.
 */
package co.pridalor.android.network.repositories;

import com.pridalor.core.model.items.FriendItem;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.items.ProfileItem;

public abstract class ProfileState {
    /**
     * These are the base copies of isCache and userId. Only userId has a getter here, and every
     * subclass overrides it.
     */
    private final boolean isCache;
    private final long userId;

    public static final class UserProfile extends ProfileState {
        private final long userId;
        /**
         * May be null. equals treats two nulls as equal, and hashCode counts null as 0.
         */
        private final ProfileItem profileState;
        private final CurrentUserSuggestedPeopleProfile currentUserSuggestedPeopleProfile;
        private final boolean isCache;

        public UserProfile(long userId, ProfileItem profileState, CurrentUserSuggestedPeopleProfile currentUserSuggestedPeopleProfile, boolean isCache) {
            // super with a null marker goes to the public base constructor, which delegates to the
            // private one.
            super(userId, isCache, null);
            this.userId = userId;
            this.profileState = profileState;
            this.currentUserSuggestedPeopleProfile = currentUserSuggestedPeopleProfile;
            this.isCache = isCache;
        }

        @Override
        public long getUserId() {
            return this.userId;
        }

        /**
         * Returns the embedded suggested-people state, which may be null.
         */
        public final CurrentUserSuggestedPeopleProfile getCurrentUserSuggestedPeopleProfile() {
            return this.currentUserSuggestedPeopleProfile;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("UserProfile(userId=");
            stringBuilder.append(getUserId());
            stringBuilder.append(", profileState=");
            stringBuilder.append(this.profileState);
            stringBuilder.append(", currentUserSuggestedPeopleProfile=");
            stringBuilder.append(this.currentUserSuggestedPeopleProfile);
            stringBuilder.append(", isCache=");
            stringBuilder.append(this.isCache);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }

        @Override
        public int hashCode() {
            // Folds userId, profileState, the suggested-people state and isCache with factor 31,
            // with booleans as 1 or 0, matching the fields equals compares.
            int hashCode = Long.hashCode(getUserId()) * 31;
            ProfileItem profileItem = this.profileState;
            int profileHash = (hashCode + (profileItem == null ? 0 : profileItem.hashCode())) * 31;
            CurrentUserSuggestedPeopleProfile suggestedProfile = this.currentUserSuggestedPeopleProfile;
            int suggestedHash = (profileHash + (suggestedProfile != null ? suggestedProfile.hashCode() : 0)) * 31;
            return suggestedHash + (this.isCache ? 1 : 0);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserProfile)) {
                return false;
            }
            UserProfile userProfile = (UserProfile) other;
            // Fields are checked in the same order as in hashCode; the first difference returns
            // false.
            if (getUserId() != userProfile.getUserId()) {
                return false;
            }
            if (!Intrinsics.areEqual(this.profileState, userProfile.profileState)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.currentUserSuggestedPeopleProfile, userProfile.currentUserSuggestedPeopleProfile)) {
                return false;
            }
            return this.isCache == userProfile.isCache;
        }
    }

    public static final class CurrentUserSuggestedPeopleProfile extends ProfileState {
        private final List<FriendItem> suggestedPeople;
        private final long userId;
        private final boolean isCache;

        public CurrentUserSuggestedPeopleProfile(long userId, List<FriendItem> suggestedPeople, boolean isCache) {
            super(userId, isCache, null);
            this.userId = userId;
            this.suggestedPeople = suggestedPeople;
            this.isCache = isCache;
        }

        @Override
        public long getUserId() {
            return this.userId;
        }

        public final List<FriendItem> getSuggestedPeople() {
            return this.suggestedPeople;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("CurrentUserSuggestedPeopleProfile(userId=");
            stringBuilder.append(getUserId());
            stringBuilder.append(", suggestedPeople=");
            stringBuilder.append(this.suggestedPeople);
            stringBuilder.append(", isCache=");
            stringBuilder.append(isCache());
            stringBuilder.append(")");
            return stringBuilder.toString();
        }

        @Override
        public int hashCode() {
            int hashCode = Long.hashCode(getUserId()) * 31;
            List<FriendItem> people = this.suggestedPeople;
            // Uses the same 31-fold as the other states: userId, then the list (null as 0), then
            // isCache as 1 or 0.
            return (hashCode + (people == null ? 0 : people.hashCode())) * 31 + (isCache() ? 1 : 0);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // result starts false and becomes true only when the cache flags also match, after the
            // id and the list have matched.
            boolean result = false;
            if (!(other instanceof CurrentUserSuggestedPeopleProfile)) {
                return false;
            }
            CurrentUserSuggestedPeopleProfile suggestedProfile = (CurrentUserSuggestedPeopleProfile) other;
            if (!(getUserId() == suggestedProfile.getUserId() && Intrinsics.areEqual(this.suggestedPeople, suggestedProfile.suggestedPeople))) {
                return false;
            }
            if (isCache() == suggestedProfile.isCache()) {
                result = true;
            }
            return result;
        }

        /**
         * True for a null list as well as an empty one, so callers need not check for null first.
         */
        public boolean isSuggestedPeopleEmpty() {
            List<FriendItem> people = this.suggestedPeople;
            return people == null || people.isEmpty();
        }

        /**
         * The base keeps its own isCache field but offers no getter, so this subclass exposes its
         * own copy.
         */
        public boolean isCache() {
            return this.isCache;
        }
    }

    public static final class CompleteProfile extends ProfileState {
        private final long userId;
        /**
         * Whether the user's profile is complete. equals compares it, and hashCode folds it in as
         * 1 or 0.
         */
        private final boolean hasCompleteProfile;
        private final boolean isCache;

        public CompleteProfile(long userId, boolean hasCompleteProfile, boolean isCache) {
            super(userId, isCache, null);
            this.userId = userId;
            this.hasCompleteProfile = hasCompleteProfile;
            this.isCache = isCache;
        }

        @Override
        public long getUserId() {
            return this.userId;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("CompleteProfile(userId=");
            stringBuilder.append(getUserId());
            stringBuilder.append(", hasCompleteProfile=");
            stringBuilder.append(this.hasCompleteProfile);
            stringBuilder.append(", isCache=");
            stringBuilder.append(this.isCache);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }

        @Override
        public int hashCode() {
            // For example, userId 1, complete true, isCache false: 1*31 = 31, (31+1)*31 = 992,
            // 992+0 = 992.
            int hashCode = Long.hashCode(getUserId()) * 31;
            int completeHash = (hashCode + (this.hasCompleteProfile ? 1 : 0)) * 31;
            return completeHash + (this.isCache ? 1 : 0);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CompleteProfile)) {
                return false;
            }
            CompleteProfile completeProfile = (CompleteProfile) other;
            // Equal only when the id, the completeness flag and the cache flag all match.
            if (getUserId() != completeProfile.getUserId() || this.hasCompleteProfile != completeProfile.hasCompleteProfile || this.isCache != completeProfile.isCache) {
                return false;
            }
            return true;
        }
    }

    /**
     * Stores the base copies; subclasses reach it through the public overload below by passing a
     * null marker.
     */
    private ProfileState(long userId, boolean isCache) {
        this.userId = userId;
        this.isCache = isCache;
    }

    public long getUserId() {
        return this.userId;
    }

    public ProfileState(long userId, boolean isCache, DefaultConstructorMarker constructorMarker) {
        this(userId, isCache);
    }
}
