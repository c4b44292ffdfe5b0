/*
 * Analytics events for actions on a group's about tab, all reported under the event name "About
 * Actions". Each subclass fixes one Action, keeps its own sessionId and groupId for its getters,
 * equals and hashCode, and passes them with defaults mask 8 so the base stamps the current time.
 * The base getProperties builds the lowercased action, entity "group" and entity_id from the
 * subclass getters. Subclasses with extra data copy that map and add their own keys.
 * getExtraProperties supplies session_id and time_stamp.
 */
package co.pridalor.android.features.abouttab.analytics;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.SetsKt;
import kotlin.collections.MapsKt;

import tracking.AnalyticsEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AboutTabAnalyticEvent extends AnalyticsEvent {

    /**
     * Set once by the constructor and read through getAction when getProperties builds the
     * "action" entry.
     */
    private final AboutTabAnalyticEvent.Action action;
    /**
     * The base keeps its own groupId and sessionId, but getProperties and getExtraProperties read
     * them through the subclass overrides of getGroupId and getSessionId.
     */
    private final long groupId;

    private final String sessionId;
    /**
     * Milliseconds since the epoch, fixed at construction. No subclass equals or hashCode includes
     * it, so two events with the same data made at different times are equal.
     */
    private final long timeStamp;

    /**
     * The lowercased constant name becomes the "action" property, for example DESCRIPTION_MORE
     * becomes "description_more" and RELATED_GROUP becomes "related_group".
     */
    public enum Action {
        ACCESS,
        DESCRIPTION_MORE,
        SHARE,
        INVITE,
        MEMBERS,
        RELATED,
        RELATED_GROUP
    }

    public static final class InviteEvent extends co.pridalor.android.features.abouttab.analytics.AboutTabAnalyticEvent {

        private final long groupId;
        private final int numberInvited;

        private final String sessionId;

        public InviteEvent(String sessionId, long groupId, int numberInvited) {
            // 0L is a placeholder: mask 8 makes the base constructor use
            // System.currentTimeMillis() instead. The same pattern appears in every subclass
            // below.
            super(AboutTabAnalyticEvent.Action.INVITE, sessionId, groupId, 0L, 8, null);
            this.sessionId = sessionId;
            this.groupId = groupId;
            this.numberInvited = numberInvited;
        }

        @Override
        public Map<String, Object> getProperties() {
            // Adds num_invited to the three base entries; for example, three invitees give
            // num_invited=3 next to action "invite".
            Map<String, Object> properties = super.getProperties();
            properties.put("num_invited", Integer.valueOf(this.numberInvited));
            return properties;
        }

        @Override
        public boolean equals(Object other) {
            // Compares sessionId with null-safe equality, then groupId and numberInvited by value;
            // the timestamp is not compared.
            if (this == other) {
                return true;
            }
            if (!(other instanceof InviteEvent)) {
                return false;
            }
            InviteEvent inviteEvent = (InviteEvent) other;
            if (!Intrinsics.areEqual(this.sessionId, inviteEvent.sessionId)) {
                return false;
            }
            if (this.groupId != inviteEvent.groupId) {
                return false;
            }
            return this.numberInvited == inviteEvent.numberInvited;
        }

        @Override
        public long getGroupId() {
            return this.groupId;
        }

        @Override
        public String getSessionId() {
            return this.sessionId;
        }

        @Override
        public int hashCode() {
            // Combines the same three fields equals compares, with multiplier 31 and 0 for a null
            // sessionId.
            return ((((this.sessionId == null ? 0 : this.sessionId.hashCode()) * 31) + Long.hashCode(this.groupId)) * 31) + this.numberInvited;
        }

        @Override
        public String toString() {
            String sessionId = this.sessionId;
            long groupId = this.groupId;
            int numberInvited = this.numberInvited;
            return "InviteEvent(sessionId=" + sessionId + ", groupId=" + groupId + ", numberInvited=" + numberInvited + ")";
        }
    }

    public static final class MembersClickEvent extends co.pridalor.android.features.abouttab.analytics.AboutTabAnalyticEvent {

        private final long groupId;

        private final String sessionId;

        public MembersClickEvent(String sessionId, long groupId) {
            // Reports action "members" for the current session and group.
            super(AboutTabAnalyticEvent.Action.MEMBERS, sessionId, groupId, 0L, 8, null);
            this.sessionId = sessionId;
            this.groupId = groupId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MembersClickEvent)) {
                return false;
            }
            MembersClickEvent membersClickEvent = (MembersClickEvent) other;
            if (!Intrinsics.areEqual(this.sessionId, membersClickEvent.sessionId)) {
                return false;
            }
            // Equality covers sessionId and groupId only.
            return this.groupId == membersClickEvent.groupId;
        }

        @Override
        public long getGroupId() {
            return this.groupId;
        }

        @Override
        public String getSessionId() {
            return this.sessionId;
        }

        @Override
        public int hashCode() {
            return ((this.sessionId == null ? 0 : this.sessionId.hashCode()) * 31) + Long.hashCode(this.groupId);
        }

        @Override
        public String toString() {
            String sessionId = this.sessionId;
            long groupId = this.groupId;
            return "MembersClickEvent(sessionId=" + sessionId + ", groupId=" + groupId + ")";
        }
    }

    public static final class OpenAboutTabEvent extends co.pridalor.android.features.abouttab.analytics.AboutTabAnalyticEvent {

        private final long groupId;

        private final String sessionId;

        public OpenAboutTabEvent(String sessionId, long groupId) {
            // Reports action "access"; the tracker sends this when a session starts.
            super(AboutTabAnalyticEvent.Action.ACCESS, sessionId, groupId, 0L, 8, null);
            this.sessionId = sessionId;
            this.groupId = groupId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenAboutTabEvent)) {
                return false;
            }
            OpenAboutTabEvent openAboutTabEvent = (OpenAboutTabEvent) other;
            if (!Intrinsics.areEqual(this.sessionId, openAboutTabEvent.sessionId)) {
                return false;
            }
            return this.groupId == openAboutTabEvent.groupId;
        }

        @Override
        public long getGroupId() {
            return this.groupId;
        }

        @Override
        public String getSessionId() {
            return this.sessionId;
        }

        @Override
        public int hashCode() {
            return ((this.sessionId == null ? 0 : this.sessionId.hashCode()) * 31) + Long.hashCode(this.groupId);
        }

        @Override
        public String toString() {
            String sessionId = this.sessionId;
            long groupId = this.groupId;
            return "OpenAboutTabEvent(sessionId=" + sessionId + ", groupId=" + groupId + ")";
        }
    }

    public static final class ReadMoreEvent extends co.pridalor.android.features.abouttab.analytics.AboutTabAnalyticEvent {

        private final long groupId;

        private final String sessionId;

        public ReadMoreEvent(String sessionId, long groupId) {
            // Reports action "description_more".
            super(AboutTabAnalyticEvent.Action.DESCRIPTION_MORE, sessionId, groupId, 0L, 8, null);
            this.sessionId = sessionId;
            this.groupId = groupId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReadMoreEvent)) {
                return false;
            }
            ReadMoreEvent readMoreEvent = (ReadMoreEvent) other;
            if (!Intrinsics.areEqual(this.sessionId, readMoreEvent.sessionId)) {
                return false;
            }
            return this.groupId == readMoreEvent.groupId;
        }

        @Override
        public long getGroupId() {
            return this.groupId;
        }

        @Override
        public String getSessionId() {
            return this.sessionId;
        }

        @Override
        public int hashCode() {
            return ((this.sessionId == null ? 0 : this.sessionId.hashCode()) * 31) + Long.hashCode(this.groupId);
        }

        @Override
        public String toString() {
            String sessionId = this.sessionId;
            long groupId = this.groupId;
            return "ReadMoreEvent(sessionId=" + sessionId + ", groupId=" + groupId + ")";
        }
    }

    public static final class RelatedGroupSelectedEvent extends co.pridalor.android.features.abouttab.analytics.AboutTabAnalyticEvent {

        private final long groupId;
        private final long relatedGroupId;

        private final String sessionId;

        public RelatedGroupSelectedEvent(String sessionId, long groupId, long relatedGroupId) {
            // entity_id remains the group whose tab is open, while the chosen group goes into
            // related_group.
            super(AboutTabAnalyticEvent.Action.RELATED_GROUP, sessionId, groupId, 0L, 8, null);
            this.sessionId = sessionId;
            this.groupId = groupId;
            this.relatedGroupId = relatedGroupId;
        }

        @Override
        public Map<String, Object> getProperties() {
            Map<String, Object> properties = super.getProperties();
            // Adds page "about" and related_group to the base entries, giving five keys in all.
            properties.put("page", "about");
            properties.put("related_group", Long.valueOf(this.relatedGroupId));
            return properties;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RelatedGroupSelectedEvent)) {
                return false;
            }
            RelatedGroupSelectedEvent relatedGroupSelectedEvent = (RelatedGroupSelectedEvent) other;
            if (!Intrinsics.areEqual(this.sessionId, relatedGroupSelectedEvent.sessionId)) {
                return false;
            }
            if (this.groupId != relatedGroupSelectedEvent.groupId) {
                return false;
            }
            return this.relatedGroupId == relatedGroupSelectedEvent.relatedGroupId;
        }

        @Override
        public long getGroupId() {
            return this.groupId;
        }

        @Override
        public String getSessionId() {
            return this.sessionId;
        }

        @Override
        public int hashCode() {
            // Mixes relatedGroupId in as a third field so selections of different related groups
            // from the same tab hash differently.
            return ((((this.sessionId == null ? 0 : this.sessionId.hashCode()) * 31) + Long.hashCode(this.groupId)) * 31) + Long.hashCode(this.relatedGroupId);
        }

        @Override
        public String toString() {
            String sessionId = this.sessionId;
            long groupId = this.groupId;
            long relatedGroupId = this.relatedGroupId;
            return "RelatedGroupSelectedEvent(sessionId=" + sessionId + ", groupId=" + groupId + ", relatedGroupId=" + relatedGroupId + ")";
        }
    }

    public static final class NordaNexClickEvent extends co.pridalor.android.features.abouttab.analytics.AboutTabAnalyticEvent {

        private final long groupId;

        private final String sessionId;

        public NordaNexClickEvent(String sessionId, long groupId) {
            // Reports action "related".
            super(AboutTabAnalyticEvent.Action.RELATED, sessionId, groupId, 0L, 8, null);
            this.sessionId = sessionId;
            this.groupId = groupId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NordaNexClickEvent)) {
                return false;
            }
            NordaNexClickEvent nordaNexClickEvent = (NordaNexClickEvent) other;
            if (!Intrinsics.areEqual(this.sessionId, nordaNexClickEvent.sessionId)) {
                return false;
            }
            return this.groupId == nordaNexClickEvent.groupId;
        }

        @Override
        public long getGroupId() {
            return this.groupId;
        }

        @Override
        public String getSessionId() {
            return this.sessionId;
        }

        @Override
        public int hashCode() {
            return ((this.sessionId == null ? 0 : this.sessionId.hashCode()) * 31) + Long.hashCode(this.groupId);
        }

        @Override
        public String toString() {
            String sessionId = this.sessionId;
            long groupId = this.groupId;
            return "NordaNexClickEvent(sessionId=" + sessionId + ", groupId=" + groupId + ")";
        }
    }

    public static final class ShareEvent extends co.pridalor.android.features.abouttab.analytics.AboutTabAnalyticEvent {

        private final long groupId;

        private final String sessionId;

        private final String shareDestination;

        public ShareEvent(String sessionId, long groupId, String shareDestination) {
            // Reports action "share"; the destination may be null.
            super(AboutTabAnalyticEvent.Action.SHARE, sessionId, groupId, 0L, 8, null);
            this.sessionId = sessionId;
            this.groupId = groupId;
            this.shareDestination = shareDestination;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShareEvent)) {
                return false;
            }
            ShareEvent shareEvent = (ShareEvent) other;
            if (!Intrinsics.areEqual(this.sessionId, shareEvent.sessionId)) {
                return false;
            }
            if (this.groupId != shareEvent.groupId) {
                return false;
            }
            return Intrinsics.areEqual(this.shareDestination, shareEvent.shareDestination);
        }

        @Override
        public long getGroupId() {
            return this.groupId;
        }

        @Override
        public String getSessionId() {
            return this.sessionId;
        }

        @Override
        public int hashCode() {
            // A null shareDestination contributes 0, matching the null-safe comparison in equals.
            return ((((this.sessionId == null ? 0 : this.sessionId.hashCode()) * 31) + Long.hashCode(this.groupId)) * 31) + (this.shareDestination != null ? this.shareDestination.hashCode() : 0);
        }

        @Override
        public String toString() {
            String sessionId = this.sessionId;
            long groupId = this.groupId;
            return "ShareEvent(sessionId=" + sessionId + ", groupId=" + groupId + ", shareDestination=" + this.shareDestination + ")";
        }

        @Override
        public Map<String, Object> getProperties() {
            Map<String, Object> properties = super.getProperties();
            String shareDestination = this.shareDestination;
            // share_to is added only when a destination is known, so a null destination leaves the
            // map with the three base keys. It still takes part in equals.
            if (shareDestination != null) {
                properties.put("share_to", shareDestination);
            }
            return properties;
        }
    }

    // Bit 8 of defaultsMask makes timeStamp default to the current time.
    public AboutTabAnalyticEvent(AboutTabAnalyticEvent.Action action, String sessionId, long groupId, long timeStamp, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 8 is examined; other bits of the mask are ignored. The trailing null selects
        // the marker constructor, which reaches the private one.
        this(action, sessionId, groupId, (defaultsMask & 8) != 0 ? System.currentTimeMillis() : timeStamp, null);
    }

    @Override
    public Map<String, Object> getExtraProperties() {
        Pair[] pairs = new Pair[2];
        // A null session id is sent as "", so session_id always holds a String.
        String sessionId = getSessionId();
        if (sessionId == null) {
            sessionId = "";
        }
        pairs[0] = TuplesKt.to("session_id", sessionId);
        pairs[1] = TuplesKt.to("time_stamp", Long.valueOf(this.timeStamp));
        return MapsKt.mapOf(pairs);
    }

    @Override
    public Map<String, Object> getProperties() {
        Pair[] pairs = new Pair[3];
        // Locale.ROOT keeps the result the same on every device locale; under some locales a
        // default-locale lowercase of "INVITE" would not give the plain "invite".
        String lowerCase = getAction().name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        pairs[0] = TuplesKt.to("action", lowerCase);
        pairs[1] = TuplesKt.to("entity", "group");
        // Read through the subclass getter, which returns the subclass's own groupId copy.
        pairs[2] = TuplesKt.to("entity_id", Long.valueOf(getGroupId()));
        return MapsKt.mapOf(pairs);
    }

    private AboutTabAnalyticEvent(AboutTabAnalyticEvent.Action action, String sessionId, long groupId, long timeStamp) {
        // Every event of this family shares the event name "About Actions"; only the properties
        // distinguish them.
        super("About Actions", true);
        this.action = action;
        this.sessionId = sessionId;
        this.groupId = groupId;
        this.timeStamp = timeStamp;
    }

    /**
     * Public route into the private constructor, used by the defaults-mask constructor above. The
     * marker argument is ignored.
     */
    public AboutTabAnalyticEvent(AboutTabAnalyticEvent.Action action, String sessionId, long groupId, long timeStamp, DefaultConstructorMarker marker) {
        this(action, sessionId, groupId, timeStamp);
    }

    public AboutTabAnalyticEvent.Action getAction() {
        return this.action;
    }

    /**
     * Supplied by each subclass from its own field and read by getProperties for entity_id.
     */
    public abstract long getGroupId();

    /**
     * Supplied by each subclass; getExtraProperties reads it and sends "" when it is null.
     */
    public abstract String getSessionId();
}
