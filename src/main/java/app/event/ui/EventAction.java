/*
 * Models three kinds of action on an event, each a final nested subclass holding an event id and
 * an enable flag. Each subclass is a value type: equals needs the same subclass and both fields
 * equal, hashCode mixes the two fields, and toString prints them. Each subclass passes both values
 * to the base constructor and also stores its own copies, overriding the getters, so the base and
 * subclass fields always hold the same values.
 */
package app.event.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Declares no abstract methods; the three nested final classes only differ by their type.
 */
public abstract class EventAction {

    private final boolean enable;
    private final long eventId;

    public static final class InterestedAction extends EventAction {
        private final boolean enable;
        private final long eventId;

        public InterestedAction(long eventId, boolean enable) {
            super(eventId, enable, null);
            this.eventId = eventId;
            this.enable = enable;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The check is against this exact final class, so InterestedAction(5, true) never
            // equals JoinAction(5, true) even though their fields match.
            if (!(obj instanceof InterestedAction)) {
                return false;
            }
            InterestedAction interestedAction = (InterestedAction) obj;
            return this.eventId == interestedAction.eventId && this.enable == interestedAction.enable;
        }

        @Override // EventAction
        public long getEventId() {
            return this.eventId;
        }

        @Override
        public int hashCode() {
            // For eventId 5 and enable true, Long.hashCode(5) is 5, so the hash is 5 * 31 + 1 =
            // 156; with enable false it is 155.
            return (Long.hashCode(this.eventId) * 31) + (this.enable ? 1 : 0);
        }

        @Override // EventAction
        public boolean isEnable() {
            return this.enable;
        }

        @Override
        public String toString() {
            return "InterestedAction(eventId=" + this.eventId + ", enable=" + this.enable + ")";
        }
    }

    public static final class JoinAction extends EventAction {
        private final boolean enable;
        private final long eventId;

        public JoinAction(long eventId, boolean enable) {
            super(eventId, enable, null);
            this.eventId = eventId;
            this.enable = enable;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof JoinAction)) {
                return false;
            }
            JoinAction joinAction = (JoinAction) obj;
            return this.eventId == joinAction.eventId && this.enable == joinAction.enable;
        }

        @Override // EventAction
        public long getEventId() {
            return this.eventId;
        }

        @Override
        public int hashCode() {
            // Same formula as the other subclasses, so JoinAction(5, true) also hashes to 156;
            // equals still keeps it apart from the other kinds inside a hash set.
            return (Long.hashCode(this.eventId) * 31) + (this.enable ? 1 : 0);
        }

        @Override // EventAction
        public boolean isEnable() {
            return this.enable;
        }

        @Override
        public String toString() {
            return "JoinAction(eventId=" + this.eventId + ", enable=" + this.enable + ")";
        }
    }

    public static final class NextTimeAction extends EventAction {
        private final boolean enable;
        private final long eventId;

        public NextTimeAction(long eventId, boolean enable) {
            super(eventId, enable, null);
            this.eventId = eventId;
            this.enable = enable;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NextTimeAction)) {
                return false;
            }
            NextTimeAction nextTimeAction = (NextTimeAction) obj;
            return this.eventId == nextTimeAction.eventId && this.enable == nextTimeAction.enable;
        }

        @Override // EventAction
        public long getEventId() {
            return this.eventId;
        }

        @Override
        public int hashCode() {
            return (Long.hashCode(this.eventId) * 31) + (this.enable ? 1 : 0);
        }

        @Override // EventAction
        public boolean isEnable() {
            return this.enable;
        }

        @Override
        public String toString() {
            return "NextTimeAction(eventId=" + this.eventId + ", enable=" + this.enable + ")";
        }
    }

    /**
     * Private, so it is reached only through the marker overload below.
     */
    private EventAction(long eventId, boolean enable) {
        this.eventId = eventId;
        this.enable = enable;
    }

    /**
     * Ignores the marker; each subclass passes null.
     */
    public EventAction(long eventId, boolean enable, DefaultConstructorMarker defaultConstructorMarker) {
        this(eventId, enable);
    }

    /**
     * Each subclass overrides this and isEnable to return its own field, which holds the same
     * value that is set here.
     */
    public long getEventId() {
        return this.eventId;
    }

    public boolean isEnable() {
        return this.enable;
    }
}
