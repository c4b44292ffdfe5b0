/*
 * A list item holding an optional Location2, with three notions of sameness. equals and hashCode
 * compare the whole location and treat two null locations as equal; isSameAs needs an equal,
 * non-null location; and hasSameContent compares only the location ids.
 */
package app.people2;

import app.explore.model.Location2;
import app.social.DataItem;

import kotlin.jvm.internal.Intrinsics;

public final class ExploreEventsLinkItem extends DataItem {

    private final Location2 location;

    public ExploreEventsLinkItem(Location2 location) {
        this.location = location;
    }

    // Same item only when both carry an equal, non-null location.
    @Override
    public boolean isSameAs(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // A null own location gives false even when the other item's location is also null, unlike
        // equals, which returns true in that case.
        return (other instanceof ExploreEventsLinkItem) && this.location != null && Intrinsics.areEqual(this.location, ((ExploreEventsLinkItem) other).location);
    }

    public final Location2 getLocation() {
        return this.location;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExploreEventsLinkItem)) {
            return false;
        }
        ExploreEventsLinkItem exploreEventsLinkItem = (ExploreEventsLinkItem) other;
        if (Intrinsics.areEqual(this.location, exploreEventsLinkItem.location)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        Location2 location = this.location;
        return location == null ? 0 : location.hashCode();
    }

    // Same content when the location ids match.
    @Override
    public boolean hasSameContent(DataItem other) {
        if (other instanceof ExploreEventsLinkItem) {
            String otherId = null;
            // With no own location the result is false. If only the other location is null, its id
            // is taken as null, so the two match only when the own id is null too; for example, an
            // own id of a against a missing other location gives false.
            if (this.location != null) {
                Location2 ownLocation = this.location;
                String id = ownLocation != null ? ownLocation.getId() : null;
                Location2 otherLocation = ((ExploreEventsLinkItem) other).location;
                if (otherLocation != null) {
                    otherId = otherLocation.getId();
                }
                if (Intrinsics.areEqual(id, otherId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public String toString() {
        return "ExploreEventsLinkItem(location=" + this.location + ")";
    }
}
