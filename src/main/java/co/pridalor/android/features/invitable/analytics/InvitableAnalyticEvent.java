/*
 * Defines six analytics event kinds. Each one fixes a pairing of action and entity type: view
 * group, view contact, invite contact, view user, click group or click user. The caller supplies
 * the target type, session id, entity id and list position. Every subclass constructor goes
 * through the mask constructor with bit 0x40 set, so the time stamp is always the moment of
 * construction. The private constructor passes the lowercased target-type name to AnalyticsEvent.
 * getProperties builds a four-entry map and getExtraProperties a two-entry map, both partly
 * through abstract getters that each subclass answers from its own fields. Subclass equality and
 * hashing ignore the time stamp.
 */
package co.pridalor.android.features.invitable.analytics;

import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import tracking.AnalyticsEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class InvitableAnalyticEvent extends AnalyticsEvent {

    /**
     * The base keeps its own copy of every value. The action, entity type and time stamp are read
     * from these fields, while the session id, entity id and position are read through the
     * abstract getters.
     */
    private final TargetType targetType;
    private final Action action;
    private final String sessionId;
    private final EntityType entityType;
    private final long entityId;
    private final int position;
    private final long timeStamp;

    private InvitableAnalyticEvent(
            TargetType targetType,
            Action action,
            String sessionId,
            EntityType entityType,
            long entityId,
            int position,
            long timeStamp
    ) {
        // Locale.ROOT makes the lowercasing the same on every device: ADD_TO_GROUP becomes
        // add_to_group, whereas a Turkish default locale would turn SIGN_UP into a dotless
        // sıgn_up. targetType is not null-checked here, so a null value throws from name() before
        // any subclass check runs.
        super(targetType.name().toLowerCase(Locale.ROOT), false, 2, null);
        this.targetType = targetType;
        this.action = action;
        this.sessionId = sessionId;
        this.entityType = entityType;
        this.entityId = entityId;
        this.position = position;
        this.timeStamp = timeStamp;
    }

    // Uses the current time when bit 0x40 of the defaults mask marks the time stamp as left out.
    public InvitableAnalyticEvent(TargetType targetType,
                                  Action action,
                                  String sessionId,
                                  EntityType entityType,
                                  long entityId,
                                  int position,
                                  long timeStamp,
                                  int defaultsMask,
                                  DefaultConstructorMarker defaultConstructorMarker) {
        // No other bit of the mask is read. The trailing null selects the eight-argument
        // constructor below.
        this(targetType, action, sessionId, entityType, entityId, position, (defaultsMask & 64) != 0 ? System.currentTimeMillis() : timeStamp, null);
    }

    public InvitableAnalyticEvent(TargetType targetType,
                                  Action action,
                                  String sessionId,
                                  EntityType entityType,
                                  long entityId,
                                  int position,
                                  long timeStamp,
                                  DefaultConstructorMarker defaultConstructorMarker) {
        // Ignores the marker and forwards all seven values unchanged to the private constructor.
        this(targetType, action, sessionId, entityType, entityId, position, timeStamp);
    }

    public Action getAction() {
        return this.action;
    }

    @Override
    public Map<String, Object> getExtraProperties() {
        Pair[] pairs = new Pair[2];
        String sessionId = getSessionId();
        // A null session id is reported as an empty string, so the session_id key is always
        // present.
        if (sessionId == null) {
            sessionId = "";
        }
        pairs[0] = TuplesKt.to("session_id", sessionId);
        // The time stamp comes straight from the base field, so it is the value fixed at
        // construction, boxed into a Long.
        pairs[1] = TuplesKt.to("time_stamp", this.timeStamp);
        return MapsKt.mapOf(pairs);
    }

    /**
     * Abstract, so each subclass answers from its own field; the base field holds the same value
     * because the constructors receive identical arguments.
     */
    public abstract long getEntityId();

    public EntityType getEntityType() {
        return this.entityType;
    }

    @Override
    public Map<String, Object> getProperties() {
        // For example, InviteContactEvent(SIGN_UP, "s1", 42, 3) yields action=invite,
        // entity_type=contact, entity_id=42 and position=3. Its extra properties are session_id=s1
        // and time_stamp set to the creation millis.
        Pair[] pairs = new Pair[4];
        String action = getAction().name();
        Locale locale = Locale.ROOT;
        String lowerCase = action.toLowerCase(locale);
        // Asserts that the lowercased name is non-null before it goes into the map.
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        pairs[0] = TuplesKt.to("action", lowerCase);
        String lowerCase2 = getEntityType().name().toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        pairs[1] = TuplesKt.to("entity_type", lowerCase2);
        // The id and position are boxed explicitly because the map values are Objects.
        pairs[2] = TuplesKt.to("entity_id", Long.valueOf(getEntityId()));
        pairs[3] = TuplesKt.to("position", Integer.valueOf(getPosition()));
        return MapsKt.mapOf(pairs);
    }

    /**
     * Read through the subclass rather than from the base field, so a subclass override decides
     * what position is reported.
     */
    public abstract int getPosition();

    /**
     * May return null, since no subclass checks its session id; getExtraProperties turns null into
     * an empty string.
     */
    public abstract String getSessionId();

    /**
     * Fixes the action to VIEW and the entity type to GROUP; only the target type, session id,
     * entity id and position vary.
     */
    public static final class ViewGroupEvent extends InvitableAnalyticEvent {

        /**
         * Own copies of the four varying values. equals, hashCode, toString and the overridden
         * getters use these fields, not the base ones.
         */
        private final TargetType targetType;
        private final String sessionId;
        private final long entityId;
        private final int position;

        public ViewGroupEvent(TargetType targetType, String sessionId, long entityId, int position) {
            // Passes 0 for the time stamp together with mask 64, so the mask constructor replaces
            // it with System.currentTimeMillis().
            super(targetType, Action.VIEW, sessionId, EntityType.GROUP, entityId, position, 0, 64, null);
            // Runs only after super has already called name() on targetType.
            Intrinsics.checkNotNullParameter(targetType, "targetType");
            this.targetType = targetType;
            this.sessionId = sessionId;
            this.entityId = entityId;
            this.position = position;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Requires exactly this class, so a ClickGroupEvent with the same four values is never
            // equal to this one.
            if (!(other instanceof ViewGroupEvent)) {
                return false;
            }
            ViewGroupEvent viewGroupEvent = (ViewGroupEvent) other;
            if (this.targetType != viewGroupEvent.targetType) {
                return false;
            }
            // areEqual treats two null session ids as equal.
            if (!Intrinsics.areEqual(this.sessionId, viewGroupEvent.sessionId)) {
                return false;
            }
            if (this.entityId != viewGroupEvent.entityId) {
                return false;
            }
            if (this.position != viewGroupEvent.position) {
                return false;
            }
            // The time stamp is never compared, so two events with the same values created at
            // different moments are equal.
            return true;
        }

        @Override
        public long getEntityId() {
            return this.entityId;
        }

        @Override
        public int getPosition() {
            return this.position;
        }

        @Override
        public int hashCode() {
            // An enum's hashCode is its identity hash, so this result can differ between process
            // runs even for equal events.
            int hashCode = this.targetType.hashCode() * 31;
            String sessionId = this.sessionId;
            // A null session contributes 0. With target hash t, no session, entityId 5 and
            // position 2, the result is ((t * 31 + 0) * 31 + 5) * 31 + 2.
            return ((((hashCode + (sessionId == null ? 0 : sessionId.hashCode())) * 31) + Long.hashCode(this.entityId)) * 31) + this.position;
        }

        @Override
        public String getSessionId() {
            return this.sessionId;
        }

        /**
         * Shows the four varying fields only; the action, entity type and time stamp are left out.
         */
        @Override
        public String toString() {
            TargetType targetType = this.targetType;
            String sessionId = this.sessionId;
            long entityId = this.entityId;
            int position = this.position;
            StringBuilder sb = new StringBuilder("ViewGroupEvent(targetType=");
            sb.append(targetType);
            sb.append(", sessionId=");
            sb.append(sessionId);
            sb.append(", entityId=");
            sb.append(entityId);
            sb.append(", position=");
            sb.append(position);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Same shape as ViewGroupEvent but with entity type CONTACT, so its properties report
     * entity_type=contact.
     */
    public static final class ViewContactEvent extends InvitableAnalyticEvent {

        private final TargetType targetType;
        private final String sessionId;
        private final long entityId;
        private final int position;

        public ViewContactEvent(TargetType targetType, String sessionId, long entityId, int position) {
            // Same time stamp default as every other subclass: 0 with mask 64 means construction
            // time.
            super(targetType, Action.VIEW, sessionId, EntityType.CONTACT, entityId, position, 0, 64, null);
            Intrinsics.checkNotNullParameter(targetType, "targetType");
            this.targetType = targetType;
            this.sessionId = sessionId;
            this.entityId = entityId;
            this.position = position;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The class check comes first, so a ViewGroupEvent holding identical values is not
            // equal.
            if (!(other instanceof ViewContactEvent)) {
                return false;
            }
            ViewContactEvent viewContactEvent = (ViewContactEvent) other;
            if (this.targetType != viewContactEvent.targetType) {
                return false;
            }
            // Session ids are compared by value with null handled, and the time stamp is again
            // ignored.
            if (!Intrinsics.areEqual(this.sessionId, viewContactEvent.sessionId)) {
                return false;
            }
            if (this.entityId != viewContactEvent.entityId) {
                return false;
            }
            if (this.position != viewContactEvent.position) {
                return false;
            }
            return true;
        }

        @Override
        public long getEntityId() {
            return this.entityId;
        }

        @Override
        public int getPosition() {
            return this.position;
        }

        @Override
        public int hashCode() {
            // Same field order and factor 31 as equals, with the nullable session id guarded to 0.
            int hashCode = this.targetType.hashCode() * 31;
            String sessionId = this.sessionId;
            return ((((hashCode + (sessionId == null ? 0 : sessionId.hashCode())) * 31) + Long.hashCode(this.entityId)) * 31) + this.position;
        }

        @Override
        public String getSessionId() {
            return this.sessionId;
        }

        @Override
        public String toString() {
            TargetType targetType = this.targetType;
            String sessionId = this.sessionId;
            long entityId = this.entityId;
            int position = this.position;
            // The class name prefix is the only thing that tells this output apart from the other
            // view events with the same values.
            StringBuilder sb = new StringBuilder("ViewContactEvent(targetType=");
            sb.append(targetType);
            sb.append(", sessionId=");
            sb.append(sessionId);
            sb.append(", entityId=");
            sb.append(entityId);
            sb.append(", position=");
            sb.append(position);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * The only subclass with action INVITE; its properties report action=invite and
     * entity_type=contact.
     */
    public static final class InviteContactEvent extends InvitableAnalyticEvent {

        private final TargetType targetType;
        private final String sessionId;
        private final long entityId;
        private final int position;

        public InviteContactEvent(TargetType targetType, String sessionId, long entityId, int position) {
            // As elsewhere, a zero time stamp with mask 64 records the creation time instead of 0.
            super(targetType, Action.INVITE, sessionId, EntityType.CONTACT, entityId, position, 0, 64, null);
            // Only the target type is checked for null; a null session id is accepted.
            Intrinsics.checkNotNullParameter(targetType, "targetType");
            this.targetType = targetType;
            this.sessionId = sessionId;
            this.entityId = entityId;
            this.position = position;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Only another InviteContactEvent can be equal, even though ViewContactEvent carries
            // the same four kinds of values.
            if (!(other instanceof InviteContactEvent)) {
                return false;
            }
            InviteContactEvent inviteContactEvent = (InviteContactEvent) other;
            if (this.targetType != inviteContactEvent.targetType) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sessionId, inviteContactEvent.sessionId)) {
                return false;
            }
            if (this.entityId != inviteContactEvent.entityId) {
                return false;
            }
            if (this.position != inviteContactEvent.position) {
                return false;
            }
            return true;
        }

        @Override
        public long getEntityId() {
            return this.entityId;
        }

        @Override
        public int getPosition() {
            return this.position;
        }

        @Override
        public int hashCode() {
            int hashCode = this.targetType.hashCode() * 31;
            String sessionId = this.sessionId;
            // Combines target type, session, entity id and position with factor 31, matching the
            // fields equals compares.
            return ((((hashCode + (sessionId == null ? 0 : sessionId.hashCode())) * 31) + Long.hashCode(this.entityId)) * 31) + this.position;
        }

        @Override
        public String getSessionId() {
            return this.sessionId;
        }

        @Override
        public String toString() {
            TargetType targetType = this.targetType;
            String sessionId = this.sessionId;
            long entityId = this.entityId;
            int position = this.position;
            // Lists the target type, session id, entity id and position, but not the time stamp.
            StringBuilder sb = new StringBuilder("InviteContactEvent(targetType=");
            sb.append(targetType);
            sb.append(", sessionId=");
            sb.append(sessionId);
            sb.append(", entityId=");
            sb.append(entityId);
            sb.append(", position=");
            sb.append(position);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Pairs action VIEW with entity type USER, so its properties report action=view and
     * entity_type=user.
     */
    public static final class ViewUserEvent extends InvitableAnalyticEvent {

        private final TargetType targetType;
        private final String sessionId;
        private final long entityId;
        private final int position;

        public ViewUserEvent(TargetType targetType, String sessionId, long entityId, int position) {
            // Mask 64 makes the stored time stamp the creation time, not the 0 passed here.
            super(targetType, Action.VIEW, sessionId, EntityType.USER, entityId, position, 0, 64, null);
            Intrinsics.checkNotNullParameter(targetType, "targetType");
            this.targetType = targetType;
            this.sessionId = sessionId;
            this.entityId = entityId;
            this.position = position;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Exact-class check, so a ClickUserEvent for the same user and position is not equal.
            if (!(other instanceof ViewUserEvent)) {
                return false;
            }
            ViewUserEvent viewUserEvent = (ViewUserEvent) other;
            if (this.targetType != viewUserEvent.targetType) {
                return false;
            }
            // Two events that both have no session id count as matching here.
            if (!Intrinsics.areEqual(this.sessionId, viewUserEvent.sessionId)) {
                return false;
            }
            if (this.entityId != viewUserEvent.entityId) {
                return false;
            }
            if (this.position != viewUserEvent.position) {
                return false;
            }
            return true;
        }

        @Override
        public long getEntityId() {
            return this.entityId;
        }

        @Override
        public int getPosition() {
            return this.position;
        }

        @Override
        public int hashCode() {
            int hashCode = this.targetType.hashCode() * 31;
            String sessionId = this.sessionId;
            // The position is added last without a multiplier, so events that differ only by one
            // in position differ by one in hash.
            return ((((hashCode + (sessionId == null ? 0 : sessionId.hashCode())) * 31) + Long.hashCode(this.entityId)) * 31) + this.position;
        }

        @Override
        public String getSessionId() {
            return this.sessionId;
        }

        @Override
        public String toString() {
            TargetType targetType = this.targetType;
            String sessionId = this.sessionId;
            long entityId = this.entityId;
            int position = this.position;
            // Output omits the fixed action and entity type, which the class name already implies.
            StringBuilder sb = new StringBuilder("ViewUserEvent(targetType=");
            sb.append(targetType);
            sb.append(", sessionId=");
            sb.append(sessionId);
            sb.append(", entityId=");
            sb.append(entityId);
            sb.append(", position=");
            sb.append(position);
            sb.append(")");
            return sb.toString();
        }
    }


    /**
     * Pairs action CLICK with entity type GROUP, so its properties report action=click and
     * entity_type=group.
     */
    public static final class ClickGroupEvent extends InvitableAnalyticEvent {

        private final TargetType targetType;
        private final String sessionId;
        private final long entityId;
        private final int position;

        public ClickGroupEvent(TargetType targetType, String sessionId, long entityId, int position) {
            // Zero plus mask 64 gives the creation time as the time stamp.
            super(targetType, Action.CLICK, sessionId, EntityType.GROUP, entityId, position, 0, 64, null);
            Intrinsics.checkNotNullParameter(targetType, "targetType");
            this.targetType = targetType;
            this.sessionId = sessionId;
            this.entityId = entityId;
            this.position = position;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Exact-class check, so a ViewGroupEvent for the same group and position is not equal.
            if (!(other instanceof ClickGroupEvent)) {
                return false;
            }
            ClickGroupEvent clickGroupEvent = (ClickGroupEvent) other;
            if (this.targetType != clickGroupEvent.targetType) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sessionId, clickGroupEvent.sessionId)) {
                return false;
            }
            if (this.entityId != clickGroupEvent.entityId) {
                return false;
            }
            // The position must match too, so clicks on the same group at different list positions
            // are unequal.
            if (this.position != clickGroupEvent.position) {
                return false;
            }
            return true;
        }

        @Override
        public long getEntityId() {
            return this.entityId;
        }

        @Override
        public int getPosition() {
            return this.position;
        }

        @Override
        public int hashCode() {
            int hashCode = this.targetType.hashCode() * 31;
            String sessionId = this.sessionId;
            // Uses the same formula as the other subclasses, so equal values in different classes
            // hash alike, but equals still separates them.
            return ((((hashCode + (sessionId == null ? 0 : sessionId.hashCode())) * 31) + Long.hashCode(this.entityId)) * 31) + this.position;
        }

        @Override
        public String getSessionId() {
            return this.sessionId;
        }

        @Override
        public String toString() {
            TargetType targetType = this.targetType;
            String sessionId = this.sessionId;
            long entityId = this.entityId;
            int position = this.position;
            // Same four-field layout as the other subclasses, under this class's name.
            StringBuilder sb = new StringBuilder("ClickGroupEvent(targetType=");
            sb.append(targetType);
            sb.append(", sessionId=");
            sb.append(sessionId);
            sb.append(", entityId=");
            sb.append(entityId);
            sb.append(", position=");
            sb.append(position);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Pairs action CLICK with entity type USER, so its properties report action=click and
     * entity_type=user.
     */
    public static final class ClickUserEvent extends InvitableAnalyticEvent {

        private final TargetType targetType;
        private final String sessionId;
        private final long entityId;
        private final int position;

        public ClickUserEvent(TargetType targetType, String sessionId, long entityId, int position) {
            // Zero plus mask 64 gives the creation time as the time stamp.
            super(targetType, Action.CLICK, sessionId, EntityType.USER, entityId, position, 0, 64, null);
            Intrinsics.checkNotNullParameter(targetType, "targetType");
            this.targetType = targetType;
            this.sessionId = sessionId;
            this.entityId = entityId;
            this.position = position;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Exact-class check, so a ViewUserEvent with the same values is not equal.
            if (!(other instanceof ClickUserEvent)) {
                return false;
            }
            ClickUserEvent clickUserEvent = (ClickUserEvent) other;
            if (this.targetType != clickUserEvent.targetType) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sessionId, clickUserEvent.sessionId)) {
                return false;
            }
            // The entity id is compared as a primitive long.
            if (this.entityId != clickUserEvent.entityId) {
                return false;
            }
            if (this.position != clickUserEvent.position) {
                return false;
            }
            return true;
        }

        @Override
        public long getEntityId() {
            return this.entityId;
        }

        @Override
        public int getPosition() {
            return this.position;
        }

        @Override
        public int hashCode() {
            int hashCode = this.targetType.hashCode() * 31;
            String sessionId = this.sessionId;
            // Null-safe over the session id and consistent with the four fields equals compares.
            return ((((hashCode + (sessionId == null ? 0 : sessionId.hashCode())) * 31) + Long.hashCode(this.entityId)) * 31) + this.position;
        }

        @Override
        public String getSessionId() {
            return this.sessionId;
        }

        @Override
        public String toString() {
            TargetType targetType = this.targetType;
            String sessionId = this.sessionId;
            long entityId = this.entityId;
            int position = this.position;
            // The time stamp is not shown, so two printed events can look identical while their
            // extra properties differ.
            StringBuilder sb = new StringBuilder("ClickUserEvent(targetType=");
            sb.append(targetType);
            sb.append(", sessionId=");
            sb.append(sessionId);
            sb.append(", entityId=");
            sb.append(entityId);
            sb.append(", position=");
            sb.append(position);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Each constant name is lowercased into the action property, so renaming a constant changes
     * the reported value.
     */
    public enum Action {
        CLICK,
        INVITE,
        VIEW
    }

    /**
     * Each constant name is lowercased into the entity_type property, so USER is reported as user.
     */
    public enum EntityType {
        USER,
        GROUP,
        CONTACT
    }

    /**
     * The lowercased constant name becomes the first AnalyticsEvent argument; for example, DM
     * gives dm.
     */
    public enum TargetType {
        ADD_TO_GROUP, NEW_GROUP, ADD_TO_EVENT, NEW_EVENT, SIGN_UP, DM
    }
}
