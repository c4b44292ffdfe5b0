/*
 * Pairs two plan lists, invites and recurring invites, and compares them by value. The constructor
 * rejects a null list and keeps the references it is given.
 */
package app.chat.model;

import com.pridalor.core.model.event.Plan;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lightweight list of plan invites and recurring invite plans.
 */
public final class PlanList {

    private final List<Plan> invites;

    private final List<Plan> recurringInvites;

    public PlanList(List<Plan> invites, List<Plan> recurringInvites) {
        Intrinsics.checkNotNullParameter(invites, "invites");
        Intrinsics.checkNotNullParameter(recurringInvites, "recurringInvites");
        this.invites = invites;
        this.recurringInvites = recurringInvites;
    }

    public List<Plan> getInvites() {
        return this.invites;
    }

    public List<Plan> getRecurringInvites() {
        return this.recurringInvites;
    }

    /**
     * True only when both lists are empty. For example, one invite and zero recurring invites
     * gives false.
     */
    public boolean isEmpty() {
        return this.invites.isEmpty() && this.recurringInvites.isEmpty();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlanList)) {
            return false;
        }
        PlanList planList = (PlanList) obj;
        // Both lists must be equal element by element and in the same order, which List.equals
        // decides.
        if (!Intrinsics.areEqual(this.invites, planList.invites)) {
            return false;
        }
        return Intrinsics.areEqual(this.recurringInvites, planList.recurringInvites);
    }

    public int hashCode() {
        // Combines the two hashes as invites * 31 + recurringInvites, so lists that are equal
        // always hash alike.
        return (this.invites.hashCode() * 31) + this.recurringInvites.hashCode();
    }

    public String toString() {
        return "PlanList(invites=" + this.invites + ", recurringInvites=" + this.recurringInvites + ")";
    }
}
