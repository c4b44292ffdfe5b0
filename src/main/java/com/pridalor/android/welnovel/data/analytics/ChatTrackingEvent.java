/*
 * Models chat tracking events as a closed hierarchy: a NoEvent singleton, and entity events that
 * carry an entity type and a numeric id. InputBarEvent adds the entered text, and TooltipEvent
 * adds nothing. The root and EntityEvent constructors are private, and subclasses reach them only
 * through public overloads that take an unused DefaultConstructorMarker, which they fill with
 * null. Each entity subclass keeps its own copies of type and id and overrides the getters to
 * return them, while also passing the same values up to EntityEvent.
 */
package com.pridalor.android.welnovel.data.analytics;

import com.pridalor.core.model.enums.ChatEntityType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ChatTrackingEvent {

    /**
     * A stateless singleton with no equals override, so it is told apart by identity with
     * INSTANCE.
     */
    public static final class NoEvent extends ChatTrackingEvent {
        public static final NoEvent INSTANCE = new NoEvent();

        private NoEvent() {
            super(null);
        }
    }

    public static abstract class EntityEvent extends ChatTrackingEvent {

        public static final class InputBarEvent extends EntityEvent {
            private final long entityId;
            private final ChatEntityType type;
            private final String text;

            /**
             * type and text are rejected when null; entityId may be any long, including zero or
             * negative values.
             */
            public InputBarEvent(ChatEntityType type, long entityId, String text) {
                super(type, entityId, null);
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(text, "text");
                this.type = type;
                this.entityId = entityId;
                this.text = text;
            }


            @Override
            public long getEntityId() {
                return this.entityId;
            }


            @Override
            public ChatEntityType getEntityType() {
                return this.type;
            }

            public final String getText() {
                return this.text;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof InputBarEvent)) {
                    return false;
                }
                InputBarEvent inputBarEvent = (InputBarEvent) other;
                // type is compared by reference, and all three fields must match. An InputBarEvent
                // never equals a TooltipEvent with the same type and id, because the instanceof
                // test fails first.
                if (this.type != inputBarEvent.type) {
                    return false;
                }
                if (this.entityId != inputBarEvent.entityId) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.text, inputBarEvent.text)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return (((this.type.hashCode() * 31) + Long.hashCode(this.entityId)) * 31) + this.text.hashCode();
            }

            public String toString() {
                ChatEntityType type = this.type;
                long entityId = this.entityId;
                String text = this.text;
                // The printed prefix is InputBar, not the class's simple name.
                return "InputBar(type=" + type + ", entityId=" + entityId + ", text=" + text + ")";
            }
        }

        public static final class TooltipEvent extends EntityEvent {
            private final long entityId;
            private final ChatEntityType type;

            public TooltipEvent(ChatEntityType type, long entityId) {
                super(type, entityId, null);
                Intrinsics.checkNotNullParameter(type, "type");
                this.type = type;
                this.entityId = entityId;
            }


            @Override
            public long getEntityId() {
                return this.entityId;
            }


            @Override
            public ChatEntityType getEntityType() {
                return this.type;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof TooltipEvent)) {
                    return false;
                }
                TooltipEvent tooltipEvent = (TooltipEvent) other;
                if (this.type != tooltipEvent.type) {
                    return false;
                }
                return this.entityId == tooltipEvent.entityId;
            }

            public int hashCode() {
                // For entityId 5, Long.hashCode gives 5, so the hash is type.hashCode() * 31 + 5.
                // InputBarEvent's hash runs the same chain with one more * 31 and the text's hash
                // added.
                return (this.type.hashCode() * 31) + Long.hashCode(this.entityId);
            }

            public String toString() {
                ChatEntityType type = this.type;
                long entityId = this.entityId;
                // The printed prefix is Tooltip, not the class's simple name.
                return "Tooltip(type=" + type + ", entityId=" + entityId + ")";
            }
        }

        /**
         * Set once by the private constructor and read by the base getters. Both subclasses here
         * override those getters with their own fields, which hold the same values.
         */
        private final ChatEntityType type;
        private final long entityId;

        private EntityEvent(ChatEntityType type, long entityId) {
            super(null);
            this.type = type;
            this.entityId = entityId;
        }

        // The marker argument is unused; it only tells this constructor apart from the private one.
        public EntityEvent(ChatEntityType type, long entityId, DefaultConstructorMarker marker) {
            this(type, entityId);
        }

        public long getEntityId() {
            return this.entityId;
        }

        public ChatEntityType getEntityType() {
            return this.type;
        }

    }

    private ChatTrackingEvent() {
    }

    /**
     * Subclasses call this with null; the marker is ignored and the private no-arg constructor
     * does the work.
     */
    public ChatTrackingEvent(DefaultConstructorMarker marker) {
        this();
    }
}
