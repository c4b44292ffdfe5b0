/*
 * Models profile-screen analytics events under the shared event name "Profile", with one final
 * subclass per user action. Every subclass constructor passes 0L and flag 4 to the defaulting
 * constructor, which swaps the 0L for System.currentTimeMillis(), so each event is stamped at the
 * moment it is built. getProperties sends the action's one-letter code and the profile id read
 * through the abstract getUserId, and Click subclasses add a target string on top. The time stamp
 * travels separately in getExtraProperties. Equality and hashing in every subclass compare only
 * the user id, never the time stamp.
 */
package com.pridalor.core.analytics.profile;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tracking.AnalyticsEvent;

import kotlin.TuplesKt;

public abstract class ProfileAnalyticsEvents extends AnalyticsEvent {

    /**
     * The action is fixed by each subclass, and its code becomes the "action" property.
     */
    private final Action action;
    private final long userId;
    /**
     * This holds milliseconds since the epoch when set by the defaulting constructor, and it is
     * reported as "time_stamp".
     */
    private final long timeStamp;

    // When bit 4 of defaults is set, the time stamp is taken from the current time.
    public ProfileAnalyticsEvents(Action action, long userId, long timeStamp, int defaults, DefaultConstructorMarker marker) {
        // For example, BlockUser passes timeStamp 0 and defaults 4; because 4 & 4 is nonzero, the
        // stored stamp is the current time and the 0 is dropped. A defaults value without that bit
        // keeps the given timeStamp. The trailing null selects the marker overload, not this
        // constructor.
        this(action, userId, (defaults & 4) != 0 ? System.currentTimeMillis() : timeStamp, null);
    }

    private ProfileAnalyticsEvents(Action action, long userId, long timeStamp) {
        // All profile events share the event name "Profile", so subclasses differ only in the
        // properties they report.
        super("Profile", true);
        this.action = action;
        this.userId = userId;
        this.timeStamp = timeStamp;
    }

    /**
     * This overload stores the given time stamp unchanged. The marker is ignored and only keeps
     * the signature apart from the private constructor.
     */
    public ProfileAnalyticsEvents(Action action, long userId, long timeStamp, DefaultConstructorMarker marker) {
        this(action, userId, timeStamp);
    }

    /**
     * Supplies the "profile_id" property, and each subclass returns the id it was built with.
     */
    public abstract long getUserId();

    @Override
    public Map<String, Object> getExtraProperties() {
        // The result is a single-entry map with the time stamp boxed to Long.
        return MapsKt.mapOf(TuplesKt.to("time_stamp", Long.valueOf(this.timeStamp)));
    }

    @Override
    public Map<String, Object> getProperties() {
        // The id comes from the overridden getUserId, not from a field of this class. For example,
        // new ProfileViewed(42) yields action "V" and profile_id 42.
        return MapsKt.mapOf(TuplesKt.to("action", this.action.getCode()), TuplesKt.to("profile_id", Long.valueOf(getUserId())));
    }

    /**
     * Maps each of the six actions to the distinct one-letter code sent as the "action" property.
     */
    private enum Action {
        VIEW("V"),
        CLICK("C"),
        BLOCK_USER("B"),
        REPORT_USER("R"),
        SHARE_PROFILE("S"),
        FRIEND_ACTION("F");

        private final String code;

        private Action(String code) {
            this.code = code;
        }

        public final String getCode() {
            return this.code;
        }
    }

    /**
     * Reports action code "B" for the given user id, with no target.
     */
    public static final class BlockUser extends ProfileAnalyticsEvents {
        private final long userId;

        public BlockUser(long userId) {
            // The 0L is discarded because flag 4 makes the defaulting constructor use the current
            // time instead.
            super(Action.BLOCK_USER, userId, 0L, 4, null);
            this.userId = userId;
        }

        @Override
        public long getUserId() {
            return this.userId;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof BlockUser)) {
                return false;
            }
            // Only user ids are compared, so two BlockUser events for the same user built at
            // different times are equal.
            return this.userId == ((BlockUser) object).userId;
        }

        @Override
        public int hashCode() {
            // Depends on the id alone, which keeps it consistent with equals.
            return Long.hashCode(this.userId);
        }

        @Override
        public String toString() {
            return "BlockUser(userId=" + this.userId + ")";
        }
    }

    /**
     * Base for click events, where every subclass sends action "C" plus the value of the Target it
     * passes up. For example, AddFriendClicked(7) sends action "C", profile_id 7 and target
     * "add_friend".
     */
    public static abstract class Click extends ProfileAnalyticsEvents {
        private final long userId;
        private final Target target;

        private Click(long userId, Target target) {
            // Click events get their time stamp the same way as the direct subclasses, through
            // flag 4.
            super(Action.CLICK, userId, 0L, 4, null);
            this.userId = userId;
            this.target = target;
        }

        public Click(long userId, Target target, DefaultConstructorMarker marker) {
            this(userId, target);
        }

        @Override
        public Map<String, Object> getProperties() {
            // Adds "target" to the map built by the parent, so the result holds action, profile_id
            // and target. This step needs that map to accept put.
            Map<String, Object> properties = super.getProperties();
            properties.put("target", this.target.getValue());
            return properties;
        }

        public static final class AddFriendClicked extends ProfileAnalyticsEvents.Click {
            private final long userId;

            public AddFriendClicked(long userId) {
                // Fixes the target to ADD_FRIEND, and the null fills the ignored marker argument.
                super(userId, Target.ADD_FRIEND, null);
                this.userId = userId;
            }

            @Override
            public long getUserId() {
                return this.userId;
            }

            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof AddFriendClicked)) {
                    return false;
                }
                // Only the user id counts, because the target is fixed per class and cannot differ
                // between two instances.
                return this.userId == ((AddFriendClicked) object).userId;
            }

            @Override
            public int hashCode() {
                return Long.hashCode(this.userId);
            }

            @Override
            public String toString() {
                return "AddFriendClicked(userId=" + this.userId + ")";
            }
        }

        public static final class CommonGroupsClicked extends ProfileAnalyticsEvents.Click {
            private final long userId;

            public CommonGroupsClicked(long userId) {
                // Target COMMON_GROUPS sends the value "common_groups".
                super(userId, Target.COMMON_GROUPS, null);
                this.userId = userId;
            }

            @Override
            public long getUserId() {
                return this.userId;
            }

            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof CommonGroupsClicked)) {
                    return false;
                }
                // Same rule as the other events: equal ids mean equal events, whatever their time
                // stamps.
                return this.userId == ((CommonGroupsClicked) object).userId;
            }

            @Override
            public int hashCode() {
                return Long.hashCode(this.userId);
            }

            @Override
            public String toString() {
                return "CommonGroupsClicked(userId=" + this.userId + ")";
            }
        }

        public static final class EditProfileClicked extends ProfileAnalyticsEvents.Click {
            private final long userId;

            public EditProfileClicked(long userId) {
                // Target EDIT_PROFILE sends the value "edit_profile".
                super(userId, Target.EDIT_PROFILE, null);
                this.userId = userId;
            }

            @Override
            public long getUserId() {
                return this.userId;
            }

            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof EditProfileClicked)) {
                    return false;
                }
                // Comparison is by user id alone, so the time stamp and target play no part.
                return this.userId == ((EditProfileClicked) object).userId;
            }

            @Override
            public int hashCode() {
                return Long.hashCode(this.userId);
            }

            @Override
            public String toString() {
                return "EditProfileClicked(userId=" + this.userId + ")";
            }
        }

        public static final class ElipsesClicked extends ProfileAnalyticsEvents.Click {
            private final long userId;

            public ElipsesClicked(long userId) {
                // Target ELIPSES sends the value "elipses", spelled exactly as in the enum.
                super(userId, Target.ELIPSES, null);
                this.userId = userId;
            }

            @Override
            public long getUserId() {
                return this.userId;
            }

            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof ElipsesClicked)) {
                    return false;
                }
                // Comparison is by user id alone, since the target is the same for every instance
                // of this class.
                return this.userId == ((ElipsesClicked) object).userId;
            }

            @Override
            public int hashCode() {
                return Long.hashCode(this.userId);
            }

            @Override
            public String toString() {
                return "ElipsesClicked(userId=" + this.userId + ")";
            }
        }

        public static final class MessageClicked extends ProfileAnalyticsEvents.Click {
            private final long userId;

            public MessageClicked(long userId) {
                // Target MESSAGE sends the value "message".
                super(userId, Target.MESSAGE, null);
                this.userId = userId;
            }

            @Override
            public long getUserId() {
                return this.userId;
            }

            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof MessageClicked)) {
                    return false;
                }
                return this.userId == ((MessageClicked) object).userId;
            }

            @Override
            public int hashCode() {
                // Uses the id hash only, which matches equals.
                return Long.hashCode(this.userId);
            }

            @Override
            public String toString() {
                return "MessageClicked(userId=" + this.userId + ")";
            }
        }

        public static final class MutualFriendsClicked extends ProfileAnalyticsEvents.Click {
            private final long userId;

            public MutualFriendsClicked(long userId) {
                // Target MUTUAL_FRIENDS sends the value "mutual_friends".
                super(userId, Target.MUTUAL_FRIENDS, null);
                this.userId = userId;
            }

            @Override
            public long getUserId() {
                return this.userId;
            }

            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof MutualFriendsClicked)) {
                    return false;
                }
                // Comparison is by user id alone.
                return this.userId == ((MutualFriendsClicked) object).userId;
            }

            @Override
            public int hashCode() {
                return Long.hashCode(this.userId);
            }

            @Override
            public String toString() {
                return "MutualFriendsClicked(userId=" + this.userId + ")";
            }
        }

        public static final class PublicGroupsClicked extends ProfileAnalyticsEvents.Click {
            private final long userId;

            public PublicGroupsClicked(long userId) {
                // Target PUBLIC_GROUPS sends the value "public_groups".
                super(userId, Target.PUBLIC_GROUPS, null);
                this.userId = userId;
            }

            @Override
            public long getUserId() {
                return this.userId;
            }

            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof PublicGroupsClicked)) {
                    return false;
                }
                // Comparison is by user id alone, so events built moments apart for one user are
                // equal.
                return this.userId == ((PublicGroupsClicked) object).userId;
            }

            @Override
            public int hashCode() {
                return Long.hashCode(this.userId);
            }

            @Override
            public String toString() {
                return "PublicGroupsClicked(userId=" + this.userId + ")";
            }
        }
    }

    /**
     * Reports action code "F" with no target property.
     */
    public static final class FriendAction extends ProfileAnalyticsEvents {
        private final long userId;

        public FriendAction(long userId) {
            // Like the other direct subclasses, this is stamped with the current time through flag
            // 4.
            super(Action.FRIEND_ACTION, userId, 0L, 4, null);
            this.userId = userId;
        }

        @Override
        public long getUserId() {
            return this.userId;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof FriendAction)) {
                return false;
            }
            // Comparison is by user id alone.
            return this.userId == ((FriendAction) object).userId;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.userId);
        }

        @Override
        public String toString() {
            return "FriendAction(userId=" + this.userId + ")";
        }
    }

    /**
     * Reports action code "V" with no target property.
     */
    public static final class ProfileViewed extends ProfileAnalyticsEvents {
        private final long userId;

        public ProfileViewed(long userId) {
            super(Action.VIEW, userId, 0L, 4, null);
            this.userId = userId;
        }

        @Override
        public long getUserId() {
            return this.userId;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ProfileViewed)) {
                return false;
            }
            // Events for the same user compare equal even though their time stamps differ.
            return this.userId == ((ProfileViewed) object).userId;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.userId);
        }

        @Override
        public String toString() {
            return "ProfileViewed(userId=" + this.userId + ")";
        }
    }

    /**
     * Reports action code "R" with no target property.
     */
    public static final class ReportUser extends ProfileAnalyticsEvents {
        private final long userId;

        public ReportUser(long userId) {
            super(Action.REPORT_USER, userId, 0L, 4, null);
            this.userId = userId;
        }

        @Override
        public long getUserId() {
            return this.userId;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ReportUser)) {
                return false;
            }
            // Comparison is by user id alone.
            return this.userId == ((ReportUser) object).userId;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.userId);
        }

        @Override
        public String toString() {
            return "ReportUser(userId=" + this.userId + ")";
        }
    }

    /**
     * Reports action code "S" with no target property.
     */
    public static final class ShareProfile extends ProfileAnalyticsEvents {
        private final long userId;

        public ShareProfile(long userId) {
            super(Action.SHARE_PROFILE, userId, 0L, 4, null);
            this.userId = userId;
        }

        @Override
        public long getUserId() {
            return this.userId;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ShareProfile)) {
                return false;
            }
            return this.userId == ((ShareProfile) object).userId;
        }

        @Override
        public int hashCode() {
            // Uses the id hash only, which keeps it consistent with equals.
            return Long.hashCode(this.userId);
        }

        @Override
        public String toString() {
            return "ShareProfile(userId=" + this.userId + ")";
        }
    }

    /**
     * Maps each target to the string sent as "target". Each of the seven constants is used by
     * exactly one Click subclass.
     */
    private enum Target {
        PUBLIC_GROUPS("public_groups"),
        COMMON_GROUPS("common_groups"),
        MUTUAL_FRIENDS("mutual_friends"),
        MESSAGE("message"),
        ADD_FRIEND("add_friend"),
        ELIPSES("elipses"),
        EDIT_PROFILE("edit_profile");

        private final String value;

        private Target(String value) {
            this.value = value;
        }

        /**
         * This is read by Click.getProperties to fill the "target" entry.
         */
        public final String getValue() {
            return this.value;
        }
    }
}
