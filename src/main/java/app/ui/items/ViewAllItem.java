/*
 * Represents a view-all row carrying an optional value that drives equality, hashing and sameness.
 */
package app.ui.items;

import app.social.DataItem;
import com.pridalor.core.model.explore.LegacyExploreSection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ViewAllItem extends DataItem {
    private final Object any;

    public ViewAllItem(Object any) {
        this.any = any;
    }

    public /* synthetic */ ViewAllItem(Object any, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : any);
    }

    @Override
    public boolean isSameAs(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        Object any = this.any;
        // When this value is a LegacyExploreSection and the other item is a ViewAllItem, sameness
        // comes from isSameContent on the other's value, whatever its type; otherwise it falls
        // back to equals on the values.
        return (any instanceof LegacyExploreSection) && (other instanceof ViewAllItem) ? ((LegacyExploreSection) any).isSameContent(((ViewAllItem) other).any) : Intrinsics.areEqual(this, other);
    }

    // Compares the item's own value with the other item's value.
    public boolean equals(Object other) {
        return (other instanceof ViewAllItem) && Intrinsics.areEqual(this.any, ((ViewAllItem) other).any);
    }

    public final Object getAny() {
        return this.any;
    }

    public int hashCode() {
        Object any = this.any;
        // A null value hashes as 0.
        return any == null ? 0 : any.hashCode();
    }

    public String toString() {
        return "ViewAllItem(any=" + this.any + ")";
    }

    public ViewAllItem() {
        // Passes mask 1, so the value is null and all items built this way equal each other.
        this(null, 1, null);
    }
}
