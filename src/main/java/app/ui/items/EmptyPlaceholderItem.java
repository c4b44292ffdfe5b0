/*
 * Stands for an empty slot identified only by a layout id: equals, hashCode and isSameAs all
 * reduce to comparing that int, and hashCode returns it unchanged.
 */
package app.ui.items;

import app.social.DataItem;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyPlaceholderItem extends DataItem {
    private final int layoutId;

    @Override
    public boolean isSameAs(DataItem o) {
        Intrinsics.checkNotNullParameter(o, "other");
        // Defers to equals, so any two placeholders with the same layout id are treated as the
        // same.
        return Intrinsics.areEqual(this, o);
    }

    public EmptyPlaceholderItem(int layoutId) {
        this.layoutId = layoutId;
    }

    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EmptyPlaceholderItem
                && ((EmptyPlaceholderItem) other).layoutId == this.layoutId;
    }

    @Override
    public int hashCode() {
        return this.layoutId;
    }

    @Override
    public String toString() {
        return "EmptyPlaceHolderItem(layoutId=" + this.layoutId + ')';
    }
}
