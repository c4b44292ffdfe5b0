/*
 * Defines two immutable event values under one abstract base: one carries chat parameters for
 * opening thread details, the other an int list position to scroll to. Each compares and hashes by
 * its single field, so two events built from equal data are equal. Both subclasses are nested here
 * and reach the base through the marker constructor.
 */
package co.pridalor.android.features.chat.threads.ui;

import co.pridalor.android.features.chat.ChatParameters;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThreadsNavEvent {

    /**
     * The no-argument constructor is private, so chaining from a subclass goes through the marker
     * overload below.
     */
    private ThreadsNavEvent() {
    }

    /**
     * The marker value is ignored; nested subclasses pass null, and it only selects this overload
     * over the private one.
     */
    public ThreadsNavEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class NavigateToThreadDetailsScreen extends ThreadsNavEvent {

        public NavigateToThreadDetailsScreen(ChatParameters chatParameters) {
            super(null);
            // A null chatParameters throws here, naming the parameter, before the field is set.
            Intrinsics.checkNotNullParameter(chatParameters, "chatParameters");
            this.chatParameters = chatParameters;
        }

        private final ChatParameters chatParameters;

        public final ChatParameters getChatParameters() {
            return this.chatParameters;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ThreadsNavEvent.NavigateToThreadDetailsScreen)) {
                return false;
            }
            ThreadsNavEvent.NavigateToThreadDetailsScreen otherEvent = (ThreadsNavEvent.NavigateToThreadDetailsScreen) other;
            // Intrinsics.areEqual is null-safe equality that then defers to ChatParameters.equals.
            if (!Intrinsics.areEqual(this.chatParameters, otherEvent.chatParameters)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.chatParameters.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToThreadDetailsScreen(chatParameters=" + this.chatParameters + ")";
        }
    }

    public static final class ForceScrollToPosition extends ThreadsNavEvent {

        public ForceScrollToPosition(int position) {
            super(null);
            this.position = position;
        }

        private final int position;

        public final int getPosition() {
            return this.position;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ThreadsNavEvent.ForceScrollToPosition)) {
                return false;
            }
            ThreadsNavEvent.ForceScrollToPosition otherEvent = (ThreadsNavEvent.ForceScrollToPosition) other;
            return this.position == otherEvent.position;
        }

        @Override
        public int hashCode() {
            // The position itself is the hash, e.g. position 7 hashes to 7, which agrees with
            // equals comparing only position.
            return this.position;
        }

        @Override
        public String toString() {
            return "ForceScrollToPosition(position=" + this.position + ")";
        }
    }
}
