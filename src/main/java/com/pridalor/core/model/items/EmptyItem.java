/*
 * Holds a Reason, an optional extra value, an enabled flag and an action flag for a list row.
 * Equality depends on reason alone, while isSameAs also requires the same extra and the same
 * enabled state, which isCheckable exposes. The no-argument constructor yields reason EMPTY, no
 * extra, enabled and no action.
 */
package com.pridalor.core.model.items;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.social.DataItem;

public final class EmptyItem extends DataItem {

    public enum Reason {
        EMPTY,
        NO_GROUPS_FOUND,
        CHAT_DISABLE,
        NO_INVITES
    }

    private final Reason reason;
    private final Object extra;
    private final boolean isEnabled;
    private final boolean hasAction;
    /**
     * Computed once in the constructor from reason, so it can never disagree with getReason.
     */
    private final boolean isEmptyReason;

    public EmptyItem(Reason reason, Object extra, boolean isEnabled, boolean hasAction) {
        super();
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
        this.extra = extra;
        this.isEnabled = isEnabled;
        this.hasAction = hasAction;
        this.isEmptyReason = reason == Reason.EMPTY;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public EmptyItem(Reason reason, Object extra, boolean isEnabled, boolean hasAction, int mask, DefaultConstructorMarker marker) {
        // Bits 0x1, 0x2, 0x4 and 0x8 map to reason, extra, isEnabled and hasAction; note that the
        // default for isEnabled is true.
        this((mask & 1) != 0 ? Reason.EMPTY : reason, (mask & 2) != 0 ? null : extra, (mask & 4) != 0 ? true : isEnabled,
                (mask & 8) != 0 ? false : hasAction);
    }

    public EmptyItem() {
        // Mask 15 sets all four bits, so the null and false arguments are all replaced: reason
        // EMPTY, extra null, isEnabled true, hasAction false.
        this(null, null, false, false, 15, null);
    }

    public final boolean hasAction() {
        return this.hasAction;
    }

    public final Reason getReason() {
        return this.reason;
    }

    public final boolean isEmptyReason() {
        return this.isEmptyReason;
    }

    @Override  // app.social.DataItem
    public boolean isCheckable() {
        return this.isEnabled;
    }

    @Override
    public boolean equals(Object other) {
        // Ignores extra, isEnabled and hasAction, so two items with the same reason are equal
        // whatever else differs.
        return other instanceof EmptyItem && ((EmptyItem)other).reason == this.reason;
    }

    @Override
    public int hashCode() {
        // equals compares reason alone, so only reason may feed the hash.
        return this.reason.hashCode();
    }

    @Override  // app.social.DataItem
    public boolean isSameAs(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // areEqual runs equals first, which confirms that other is an EmptyItem before the cast is
        // reached; hasAction is still not compared.
        return Intrinsics.areEqual(this, other) && Intrinsics.areEqual(this.extra, ((EmptyItem)other).extra) && this.isCheckable() == other.isCheckable();
    }

    @Override
    public String toString() {
        return "EmptyItem(reason=" + this.reason + ", extra=" + this.extra + ", isEnabled=" + this.isEnabled + ", hasAction=" + this.hasAction + ")";
    }
}
