/*
 * Marks a loading row for the suggested people carousel, carrying an optional value that alone
 * decides equality and hashing.
 */
package app.ui.items;

import app.social.DataItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestedPeopleCarouselLoading extends DataItem {
    private final Object any;

    public SuggestedPeopleCarouselLoading(Object any) {
        this.any = any;
    }

    public /* synthetic */ SuggestedPeopleCarouselLoading(Object any, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of mask means the value was omitted, leaving it null.
        this((mask & 1) != 0 ? null : any);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuggestedPeopleCarouselLoading)) {
            return false;
        }
        return Intrinsics.areEqual(this.any, ((SuggestedPeopleCarouselLoading) other).any);
    }

    public int hashCode() {
        Object any = this.any;
        // A null value hashes as 0.
        return any == null ? 0 : any.hashCode();
    }

    public String toString() {
        return "SuggestedPeopleCarouselLoading(any=" + this.any + ")";
    }

    public SuggestedPeopleCarouselLoading() {
        // Passes mask 1, so the value is null and all items built this way equal each other.
        this(null, 1, null);
    }
}
