package app.ui.items;

import app.social.DataItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * "Load more" row carrying an optional value.
 */
public final class LoadMoreItem extends DataItem {
    private final Object any;

    public LoadMoreItem(Object any) {
        this.any = any;
    }

    public /* synthetic */ LoadMoreItem(Object any, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : any);
    }

    @Override
    public boolean isSameAs(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Same-as is plain equals, so two load-more rows count as the same when their values are
        // equal.
        return Intrinsics.areEqual(this, other);
    }

    // Two LoadMore items are equal when their values are equal.
    public boolean equals(Object other) {
        return (other instanceof LoadMoreItem) && Intrinsics.areEqual(this.any, ((LoadMoreItem) other).any);
    }

    public final Object getAny() {
        return this.any;
    }

    public int hashCode() {
        Object any = this.any;
        return any == null ? 0 : any.hashCode();
    }

    public String toString() {
        return "LoadMore(any=" + this.any + ")";
    }

    public LoadMoreItem() {
        // Passes mask 1, so the value is null.
        this(null, 1, null);
    }
}
