package app.ui.items;

import app.social.DataItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Retry row carrying an optional payload, which may be null.
 */
public final class RetryItem extends DataItem {
    private final Object payload;

    @Override
    public boolean isSameAs(DataItem o) {
        Intrinsics.checkNotNullParameter(o, "other");
        return Intrinsics.areEqual(this, o);
    }

    // Two retry items are equal when their payloads are equal.
    @Override
    public boolean equals(Object other) {
        if (other instanceof RetryItem) {
            Object payload = this.payload;
            return Intrinsics.areEqual(payload, ((RetryItem) other).payload);
        }

        return false;
    }

    public RetryItem(Object payload) {
        this.payload = payload;
    }

    // Uses the default value for every argument whose bit is set in the mask.
    public RetryItem(Object payload, int mask, DefaultConstructorMarker marker) {
        // Only bit 1 is used: when it is set, the payload becomes null.
        this((mask & 1) != 0 ? null : payload);
    }

    @Override
    public int hashCode() {
        int hash;
        // A null payload hashes to 0.
        if (this.payload == null) {
            hash = 0;
        } else {
            hash = this.payload.hashCode();
        }

        return hash;
    }

    @Override
    public String toString() {
        return "RetryItem(any=" + this.payload + ')';
    }

}
