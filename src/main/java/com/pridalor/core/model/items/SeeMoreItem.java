/*
 * List row for a "see more" entry that pairs a SeeMoreType with a count; equality, hashing and
 * isSameAs all depend on both values together.
 */
package com.pridalor.core.model.items;

import app.social.DataItem;

import kotlin.jvm.internal.Intrinsics;

public final class SeeMoreItem extends DataItem {
    private final int count;
    private final SeeMoreItem.SeeMoreType type;

    public SeeMoreItem(SeeMoreItem.SeeMoreType type, int count) {
        super();
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.count = count;
    }

    @Override
    public boolean isSameAs(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Delegates to equals, so a changed count makes the rows different items rather than the
        // same item with new content.
        return Intrinsics.areEqual(this, other);
    }
    public final int getCount() {
        return this.count;
    }

    public final SeeMoreItem.SeeMoreType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SeeMoreItem)) {
            return false;
        } else if (this.type != ((SeeMoreItem)other).type) {
            return false;
        } else {
            return this.count == ((SeeMoreItem)other).count;
        }
    }

    @Override
    public int hashCode() {
        // Combines type and count the same way equals compares them.
        return this.type.hashCode() * 31 + Integer.hashCode(this.count);
    }

    @Override
    public String toString() {
        SeeMoreItem.SeeMoreType type = this.type;
        int count = this.count;
        return "SeeMoreItem(type=" + type + ", count=" + count + ")";
    }

    /**
     * Has a single constant, so type never tells rows apart.
     */
    public static enum SeeMoreType {
        FRIEND_REQUESTS
    }
}
