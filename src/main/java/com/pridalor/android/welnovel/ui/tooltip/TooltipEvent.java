/*
 * Events reported to tooltip handling: input text changes tied to a chat entity, plus singleton
 * dismissed and shown events. InputTextChange is an immutable value whose equals, hashCode and
 * toString use all three fields; the other two are single shared INSTANCE objects compared by
 * identity.
 */
package com.pridalor.android.welnovel.ui.tooltip;

import com.pridalor.core.model.enums.ChatEntityType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TooltipEvent {

    private TooltipEvent() {
    }

    public TooltipEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class InputTextChange extends TooltipEvent {
        private final String text;
        private final long entityId;
        private final ChatEntityType entityType;

        /**
         * text and entityType are rejected when null; entityId is a primitive, so any long,
         * including zero or negative, is stored.
         */
        public InputTextChange(String text, long entityId, ChatEntityType entityType) {
            super(null);
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(entityType, "entityType");
            this.text = text;
            this.entityId = entityId;
            this.entityType = entityType;
        }

        public final long getEntityId() {
            return this.entityId;
        }

        public final ChatEntityType getEntityType() {
            return this.entityType;
        }
        
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof InputTextChange)) return false;
            InputTextChange other = (InputTextChange) o;
            if (!Intrinsics.areEqual(this.text, other.text)) return false;
            if (this.entityId != other.entityId) return false;
            // entityType is compared by reference, not through equals.
            if (this.entityType != other.entityType) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination: with text hash h and entityId 5, Long.hashCode
            // gives 5, so the result is (h*31 + 5)*31 plus entityType's hash, wrapping on overflow
            // as int arithmetic does.
            int result = this.text.hashCode();
            result = result * 31 + Long.hashCode(this.entityId);
            result = result * 31 + this.entityType.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "InputTextChange(text=" + this.text + ", entityId=" + this.entityId + ", entityType=" + this.entityType + ")";
        }
    }

    public static final class Dismissed extends TooltipEvent {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super(null);
        }
    }

    public static final class Shown extends TooltipEvent {
        public static final Shown INSTANCE = new Shown();

        private Shown() {
            super(null);
        }
    }
}
