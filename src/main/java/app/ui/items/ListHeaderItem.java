/*
 * Pairs a HeaderItem with an optional no-argument callback as one list row; equals and hashCode
 * include both, so replacing the callback yields a different item.
 */
package app.ui.items;

import app.social.DataItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ListHeaderItem extends DataItem {
    private final HeaderItem header;
    private final Function0<Unit> listener;

    public ListHeaderItem(HeaderItem header, Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(header, "header");
        this.header = header;
        this.listener = listener;
    }

    public /* synthetic */ ListHeaderItem(HeaderItem header, Function0 listener, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask marks the listener as omitted, leaving it null.
        this(header, (mask & 2) != 0 ? null : listener);
    }

    public final HeaderItem getHeader() {
        return this.header;
    }

    public final Function0<Unit> getListener() {
        return this.listener;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListHeaderItem)) {
            return false;
        }
        ListHeaderItem listHeaderItem = (ListHeaderItem) other;
        // The listener is compared with its own equals, so two rows holding separately created
        // callbacks may be unequal even with the same header.
        return Intrinsics.areEqual(this.header, listHeaderItem.header) && Intrinsics.areEqual(this.listener, listHeaderItem.listener);
    }

    public int hashCode() {
        int hashCode = this.header.hashCode();
        Function0<Unit> listener = this.listener;
        // A null listener adds 0 to the header hash times 31.
        return (hashCode * 31) + (listener == null ? 0 : listener.hashCode());
    }

    public String toString() {
        HeaderItem header = this.header;
        Function0<Unit> listener = this.listener;
        return "ListHeaderItem(header=" + header + ", listener=" + listener + ")";
    }
}
