/*
 * Lists the join states with the string label each is known by, and turns a label back into a
 * state through the companion's fromLabel. NONE carries a null label, and the is-methods group
 * states for callers, for example treating JOINED and ACCEPTED alike.
 */
package com.pridalor.core.model.group;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum JoinStatus {
    NONE(null),
    PENDING("pending"),
    AT_CAPACITY("at_capacity"),
    ACCEPTED("accepted"),
    REQUESTED("requested"),
    JOINED("joined");

    public static final JoinStatusCompanion Companion = new JoinStatusCompanion(null);

    private final String label;

    public static final class JoinStatusCompanion {
        private JoinStatusCompanion() {
        }

        // Only pending, accepted, joined and requested are recognised; anything else maps to NONE.
        public final JoinStatus fromLabel(String label) {
            // A null label matches none of the non-null labels, so fromLabel(null) returns NONE;
            // matching is exact and case-sensitive, so "Pending" also gives NONE.
            if (Intrinsics.areEqual(label, JoinStatus.PENDING.getLabel())) {
                return JoinStatus.PENDING;
            }
            if (Intrinsics.areEqual(label, JoinStatus.ACCEPTED.getLabel())) {
                return JoinStatus.ACCEPTED;
            }
            if (Intrinsics.areEqual(label, JoinStatus.JOINED.getLabel())) {
                return JoinStatus.JOINED;
            }
            if (Intrinsics.areEqual(label, JoinStatus.REQUESTED.getLabel())) {
                return JoinStatus.REQUESTED;
            }
            return JoinStatus.NONE;
        }

        /**
         * The marker argument is ignored, and this overload only forwards to the private
         * constructor so that the Companion field can be built.
         */
        public JoinStatusCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    JoinStatus(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isAccepted() {
        return this == ACCEPTED;
    }

    public final boolean isAtCapacity() {
        return this == AT_CAPACITY;
    }

    public final boolean isJoined() {
        return this == JOINED;
    }

    public final boolean isJoinedOrAccepted() {
        // Only JOINED and ACCEPTED return true; REQUESTED and PENDING return false.
        return this == JOINED || this == ACCEPTED;
    }

    public final boolean isPendingOrRequested() {
        // NONE does not count, so any label that fromLabel does not recognise is not treated as
        // pending or requested.
        return this == PENDING || this == REQUESTED;
    }
}
