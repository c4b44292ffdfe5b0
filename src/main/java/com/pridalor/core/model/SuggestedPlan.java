/*
 * Holds two lists of strings, suggested and recent, as an immutable value whose equality covers
 * both lists. The factory takes both lists from an explore search-plan JSON object and passes them
 * straight to the constructor. The no-argument constructor goes through a bitmask constructor that
 * fills both lists with empty lists.
 */
package com.pridalor.core.model;

import com.pridalor.android.core.data.entities.json.explore.ExploreSuggestionSearchPlanJson;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestedPlan {
    public static final SuggestedPlanFactory Companion = new SuggestedPlanFactory(null);
    private final List<String> recent;
    private final List<String> suggested;

    public static final class SuggestedPlanFactory {
        private SuggestedPlanFactory() {
        }

        public /* synthetic */ SuggestedPlanFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SuggestedPlan fromPlan(ExploreSuggestionSearchPlanJson plan) {
            Intrinsics.checkNotNullParameter(plan, "plan");
            // Passes suggested first and recent second, matching the constructor's order; a null
            // from either JSON getter fails the constructor's check.
            return new SuggestedPlan(plan.getSuggested(), plan.getRecent());
        }
    }

    /**
     * Both lists must be non-null and are stored as given, without copying.
     */
    public SuggestedPlan(List<String> suggested, List<String> recent) {
        Intrinsics.checkNotNullParameter(suggested, "suggested");
        Intrinsics.checkNotNullParameter(recent, "recent");
        this.suggested = suggested;
        this.recent = recent;
    }

    public final List<String> getRecent() {
        return this.recent;
    }

    public final List<String> getSuggested() {
        return this.suggested;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SuggestedPlan) {
            SuggestedPlan that = (SuggestedPlan) obj;
            return Intrinsics.areEqual(this.suggested, that.suggested) && Intrinsics.areEqual(this.recent, that.recent);
        }
        return false;
    }

    public int hashCode() {
        // Combines the two list hashes with 31, so which list sits in which field changes the
        // hash.
        return (this.suggested.hashCode() * 31) + this.recent.hashCode();
    }

    public String toString() {
        return "SuggestedPlan(suggested=" + this.suggested + ", recent=" + this.recent + ")";
    }

    /**
     * Bit 1 of the mask puts an empty list in place of suggested and bit 2 does the same for
     * recent; a mask of 3 replaces both and ignores the list arguments.
     */
    public SuggestedPlan(List list, List list2, int i11, DefaultConstructorMarker defaultConstructorMarker) {
        this((i11 & 1) != 0 ? CollectionsKt.emptyList() : list, (i11 & 2) != 0 ? CollectionsKt.emptyList() : list2);
    }

    public SuggestedPlan() {
        // Mask 3 sets both bits, so this builds a plan with two empty lists.
        this(null, null, 3, null);
    }
}
