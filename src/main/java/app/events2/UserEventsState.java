/*
 * Immutable value holding a list of invite items and a separate total, with one shared empty
 * instance built once in the static initializer and reachable both statically and through the
 * Companion object. Equality, hashing and text output cover both fields, so two states with the
 * same list but different totals are not equal.
 */
package app.events2;

import app.ui.items.InviteItem;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserEventsState {
    private static final UserEventsState EMPTY;
    public static final Companion Companion = new Companion(null);
    private final List<InviteItem> events;
    /**
     * The total is stored as given and is not derived from the list size, while hasEvents looks
     * only at the list, so a state can report a nonzero total yet return false from hasEvents.
     */
    private final int eventsTotal;

    static {
        List list = CollectionsKt.emptyList();
        // The shared empty state holds an empty list and a total of 0, so hasEvents on it returns
        // false.
        EMPTY = new UserEventsState(list, 0);
    }

    public UserEventsState(List<InviteItem> events, int eventsTotal) {
        Intrinsics.checkNotNullParameter(events, "events");
        this.events = events;
        this.eventsTotal = eventsTotal;
    }

    public final List<InviteItem> getEvents() {
        return this.events;
    }

    public final int getEventsTotal() {
        return this.eventsTotal;
    }

    public final boolean hasEvents() {
        return !this.events.isEmpty();
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final UserEventsState getEmpty() {
            // Delegates to the static accessor, so both paths hand out the same EMPTY instance.
            return UserEventsState.getEmpty();
        }
    }

    public static final UserEventsState getEmpty() {
        return EMPTY;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserEventsState)) {
            return false;
        }
        UserEventsState userEventsState = (UserEventsState) other;
        if (!Intrinsics.areEqual(this.events, userEventsState.events)) {
            return false;
        }
        return this.eventsTotal == userEventsState.eventsTotal;
    }

    @Override
    public int hashCode() {
        return (this.events.hashCode() * 31) + this.eventsTotal;
    }

    @Override
    public String toString() {
        return "UserEventsState(events=" + this.events + ", eventsTotal=" + this.eventsTotal + ")";
    }
}
