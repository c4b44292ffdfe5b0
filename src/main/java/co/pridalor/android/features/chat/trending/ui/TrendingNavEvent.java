/*
 * Two immutable navigation events share this abstract base: one carries chat parameters for the
 * thread details destination, the other an int list position to scroll to. Each compares by its
 * one field and hashes by it, so equal data gives equal events. The base's no-argument constructor
 * is private, and both nested subclasses reach it through the marker constructor, passing null.
 */
package co.pridalor.android.features.chat.trending.ui;

import co.pridalor.android.features.chat.ChatParameters;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TrendingNavEvent {

    private TrendingNavEvent() {
    }

    /**
     * The marker value is never read; it only tells this public overload apart from the private
     * no-argument constructor.
     */
    public TrendingNavEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class NavigateToThreadDetailsScreen extends TrendingNavEvent {

        public NavigateToThreadDetailsScreen(ChatParameters chatParameters) {
            super(null);
            // A null chatParameters throws here, which lets hashCode call
            // chatParameters.hashCode() without a guard.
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
            if (!(other instanceof TrendingNavEvent.NavigateToThreadDetailsScreen)) {
                return false;
            }
            TrendingNavEvent.NavigateToThreadDetailsScreen otherEvent = (TrendingNavEvent.NavigateToThreadDetailsScreen) other;
            // Null-safe equality that defers to ChatParameters.equals for the actual comparison.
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

    public static final class ForceScrollToPosition extends TrendingNavEvent {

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
            if (!(other instanceof TrendingNavEvent.ForceScrollToPosition)) {
                return false;
            }
            TrendingNavEvent.ForceScrollToPosition otherEvent = (TrendingNavEvent.ForceScrollToPosition) other;
            // Plain int comparison, so two scroll requests to the same position are equal.
            return this.position == otherEvent.position;
        }

        @Override
        public int hashCode() {
            // The hash is the position itself, e.g. 12 gives 12.
            return this.position;
        }

        @Override
        public String toString() {
            return "ForceScrollToPosition(position=" + this.position + ")";
        }
    }
}
