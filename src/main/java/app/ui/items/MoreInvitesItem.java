/*
 * List row that stands for invites not shown, holding their count and an enabled flag. equals
 * treats any two such rows as one, and isSameAs is where a change in the count or the enabled
 * state shows.
 */
package app.ui.items;

import app.social.DataItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MoreInvitesItem extends DataItem {

    private final int remaining;

    private final boolean isEnabled;

    public /* synthetic */ MoreInvitesItem(int remaining, boolean isEnabled, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 1 makes remaining 0 and bit 2 makes isEnabled true.
        this((mask & 1) != 0 ? 0 : remaining, (mask & 2) != 0 ? true : isEnabled);
    }

    @Override // app.social.DataItem
    public boolean isSameAs(DataItem dataItem) {
        Intrinsics.checkNotNullParameter(dataItem, "other");
        return (dataItem instanceof MoreInvitesItem) && ((MoreInvitesItem) dataItem).remaining == this.remaining && dataItem.isCheckable() == isCheckable();
    }

    @Override // app.social.DataItem
    public boolean isCheckable() {
        return this.isEnabled;
    }

    public MoreInvitesItem(int remaining, boolean isEnabled) {
        this.remaining = remaining;
        this.isEnabled = isEnabled;
    }

    public MoreInvitesItem() {
        // Mask 3 sets both bits, so the 0 and false are ignored and the row starts with remaining
        // 0 and isEnabled true.
        this(0, false,3,null);
    }

    public final int getRemaining() {
        return this.remaining;
    }

    // Any two rows count as equal; the count and the enabled state are compared in isSameAs.
    public boolean equals(Object obj) {
        return obj instanceof MoreInvitesItem;
    }

    public int hashCode() {
        // A per-class constant, which keeps equal rows at equal hashes, since every instance
        // equals every other.
        return MoreInvitesItem.class.hashCode();
    }

    public String toString() {
        return "MoreInvitesItem(remaining=" + this.remaining + ", isEnabled=" + this.isEnabled + ")";
    }
}
