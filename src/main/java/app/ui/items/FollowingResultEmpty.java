/*
 * Marks an empty following result carrying a section label that only toString shows. Every
 * instance equals every other, so isSameAs is true for any pair of these items.
 */
package app.ui.items;

import app.social.DataItem;
import kotlin.jvm.internal.Intrinsics;

public final class FollowingResultEmpty extends DataItem {
    private final String section;

    @Override
    public boolean isSameAs(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return Intrinsics.areEqual(this, other);
    }

    @Override
    public boolean equals(Object other) {
        // The section is ignored, so items for different sections compare equal.
        return other instanceof FollowingResultEmpty;
    }

    public FollowingResultEmpty(String section) {
        Intrinsics.checkNotNullParameter(section, "section");
        this.section = section;
    }

    @Override
    public int hashCode() {
        // All instances are equal, so the hash must not depend on the section.
        return FollowingResultEmpty.class.hashCode();
    }

    @Override
    public String toString() {
        return "FollowingResultEmpty(section=" + this.section + ')';
    }

}
