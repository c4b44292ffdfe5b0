/*
 * Bundles seven invite-event operation objects into one immutable value that can be passed around
 * as a single dependency. The constructor rejects null for every argument, so each field stays
 * non-null for the object's life, and the getters return the stored objects unchanged. Equality,
 * hashing and the string form all cover the seven fields, so two instances built from equal parts
 * compare equal and produce the same hash.
 */
package app.invite.di;

import invite.events.InviteEventByFlag;
import invite.events.InviteEventFlow;
import invite.events.InviteEventLiveData;
import invite.events.InviteEventState;
import invite.events.InviteEventStatus;
import invite.events.InviteEventWithFlags;
import invite.events.InviteVoidResult;

import kotlin.jvm.internal.Intrinsics;

public final class InviteActionsInteractor {
    private final InviteEventLiveData addToCalendar;
    private final InviteEventWithFlags interestedInvite;
    private final InviteEventFlow getAddedCalendarInvite;
    private final InviteVoidResult removeFromCalendar;
    private final InviteEventState joinInvite;
    private final InviteEventByFlag unjoinInvite;
    private final InviteEventStatus nextTime;

    /**
     * Argument order differs from field declaration order. Every parameter has a distinct type, so
     * a swapped argument fails to compile rather than landing in the wrong field.
     */
    public InviteActionsInteractor(InviteEventStatus nextTime, InviteEventWithFlags interestedInvite, InviteEventLiveData addToCalendar, InviteVoidResult removeFromCalendar, InviteEventState joinInvite, InviteEventByFlag unjoinInvite, InviteEventFlow getAddedCalendarInvite) {
        // Each check can throw before any field is assigned, so a half-built instance never
        // escapes the constructor.
        Intrinsics.checkNotNullParameter(nextTime, "nextTime");
        Intrinsics.checkNotNullParameter(interestedInvite, "interestedInvite");
        Intrinsics.checkNotNullParameter(addToCalendar, "addToCalendar");
        Intrinsics.checkNotNullParameter(removeFromCalendar, "removeFromCalendar");
        Intrinsics.checkNotNullParameter(joinInvite, "joinInvite");
        Intrinsics.checkNotNullParameter(unjoinInvite, "unjoinInvite");
        Intrinsics.checkNotNullParameter(getAddedCalendarInvite, "getAddedCalendarInvite");
        this.nextTime = nextTime;
        this.interestedInvite = interestedInvite;
        this.addToCalendar = addToCalendar;
        this.removeFromCalendar = removeFromCalendar;
        this.joinInvite = joinInvite;
        this.unjoinInvite = unjoinInvite;
        this.getAddedCalendarInvite = getAddedCalendarInvite;
    }

    public final InviteEventLiveData getAddToCalendar() {
        return this.addToCalendar;
    }

    public final InviteEventFlow getGetAddedCalendarInvite() {
        return this.getAddedCalendarInvite;
    }

    public final InviteEventWithFlags getInterestedInvite() {
        return this.interestedInvite;
    }

    public final InviteEventState getJoinInvite() {
        return this.joinInvite;
    }

    public final InviteEventStatus getNextTime() {
        return this.nextTime;
    }

    @Override // java.lang.Object
    public boolean equals(java.lang.Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InviteActionsInteractor)) {
            return false;
        }
        InviteActionsInteractor other = (InviteActionsInteractor)object;
        if (!Intrinsics.areEqual(this.nextTime, other.nextTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.interestedInvite, other.interestedInvite)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addToCalendar, other.addToCalendar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.removeFromCalendar, other.removeFromCalendar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.joinInvite, other.joinInvite)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unjoinInvite, other.unjoinInvite)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getAddedCalendarInvite, other.getAddedCalendarInvite)) {
            return false;
        }
        return true;
    }

    public final InviteVoidResult getRemoveFromCalendar() {
        return this.removeFromCalendar;
    }

    public final InviteEventByFlag getUnjoinInvite() {
        return this.unjoinInvite;
    }

    @Override  // java.lang.Object
    public int hashCode() {
        // Folds the field hashes in constructor order with multiplier 31, and int overflow wraps.
        // For example, if every field hashed to 1, the steps would give 1, 32, 993, 30784, 954305,
        // 29583456 and finally 917087137. Any change to the fields here must also be made in
        // equals.
        return (((((this.nextTime.hashCode() * 0x1F + this.interestedInvite.hashCode()) * 0x1F + this.addToCalendar.hashCode()) * 0x1F + this.removeFromCalendar.hashCode()) * 0x1F + this.joinInvite.hashCode()) * 0x1F + this.unjoinInvite.hashCode()) * 0x1F + this.getAddedCalendarInvite.hashCode();
    }

    @Override  // java.lang.Object
    public String toString() {
        // Lists every field under its constructor parameter name and relies on each field's own
        // toString.
        return "InviteActionsInteractor(nextTime=" + this.nextTime + ", interestedInvite=" + this.interestedInvite + ", addToCalendar=" + this.addToCalendar + ", removeFromCalendar=" + this.removeFromCalendar + ", joinInvite=" + this.joinInvite + ", unjoinInvite=" + this.unjoinInvite + ", getAddedCalendarInvite=" + this.getAddedCalendarInvite + ")";
    }
}
