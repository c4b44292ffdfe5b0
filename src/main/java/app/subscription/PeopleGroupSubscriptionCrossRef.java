/*
 * Immutable pair of a subscription name and a people group title with value equality, so two
 * instances with the same strings are interchangeable in sets and maps.
 */
package app.subscription;

import kotlin.jvm.internal.Intrinsics;

public final class PeopleGroupSubscriptionCrossRef {
    private final String peopleGroupTitle;
    private final String subscriptionName;

    /**
     * Both values are checked non-null here, which is what lets hashCode call hashCode on them
     * without a null check.
     */
    public PeopleGroupSubscriptionCrossRef(String subscriptionName, String peopleGroupTitle) {
        Intrinsics.checkNotNullParameter(subscriptionName, "subscriptionName");
        Intrinsics.checkNotNullParameter(peopleGroupTitle, "peopleGroupTitle");
        this.subscriptionName = subscriptionName;
        this.peopleGroupTitle = peopleGroupTitle;
    }

    public final String getPeopleGroupTitle() {
        return this.peopleGroupTitle;
    }

    public final String getSubscriptionName() {
        return this.subscriptionName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PeopleGroupSubscriptionCrossRef)) {
            return false;
        }
        PeopleGroupSubscriptionCrossRef peopleGroupSubscriptionCrossRef = (PeopleGroupSubscriptionCrossRef) other;
        // Equality needs both strings equal, matching the two fields combined in hashCode.
        if (!Intrinsics.areEqual(this.subscriptionName, peopleGroupSubscriptionCrossRef.subscriptionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.peopleGroupTitle, peopleGroupSubscriptionCrossRef.peopleGroupTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two string hashes with multiplier 31, so swapping name and title usually
        // gives a different hash.
        return (this.subscriptionName.hashCode() * 31) + this.peopleGroupTitle.hashCode();
    }

    @Override
    public String toString() {
        // The printed prefix is IRLPeopleGroupSubscriptionCrossRef, not the class name, which
        // matters when searching logs for these values.
        return "IRLPeopleGroupSubscriptionCrossRef(subscriptionName=" + this.subscriptionName + ", peopleGroupTitle=" + this.peopleGroupTitle + ")";
    }
}
