/*
 * Holds two optional copy strings, a header and a view-all label, for a suggested-friends row.
 * equals, isSameAs and hasSameContent all come down to comparing both strings with null-aware
 * equality. The no-arg constructor goes through the mask constructor to leave both strings null.
 */
package app.ui.items;

import app.social.DataItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestFriends extends DataItem {
    private final String headerCopy;
    private final String viewAllCopy;

    // Uses the default value for every argument whose bit is set in the mask.
    public SuggestFriends(String headerCopy, String viewAllCopy, int mask, DefaultConstructorMarker marker) {
        // Bit 1 clears headerCopy and bit 2 clears viewAllCopy.
        this(
                (mask & 1) != 0 ? null : headerCopy,
                (mask & 2) != 0 ? null : viewAllCopy);
    }

    @Override
    public boolean isSameAs(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof SuggestFriends && Intrinsics.areEqual(this, other);
    }

    @Override
    public boolean hasSameContent(DataItem other) {
        // Same test as equals: both copies must match, with null matching null, so for this type
        // content and identity never disagree.
        boolean result = false;
        if (other instanceof SuggestFriends) {
            SuggestFriends item = (SuggestFriends) other;
            if (Intrinsics.areEqual(this.headerCopy, item.headerCopy)
                    && Intrinsics.areEqual(this.viewAllCopy, item.viewAllCopy)) {
                result = true;
            }
        }

        return result;
    }

    public SuggestFriends(String headerCopy, String viewAllCopy) {
        this.headerCopy = headerCopy;
        this.viewAllCopy = viewAllCopy;
    }

    public SuggestFriends() {
        // Passes mask 3, so both bits are set and each string ends up null whatever arguments are
        // given.
        this((String)null, (String)null, 3, (DefaultConstructorMarker)null);
    }

    public final String getHeaderCopy() {
        return this.headerCopy;
    }

    public final String getViewAllCopy() {
        return this.viewAllCopy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SuggestFriends)) {
            return false;
        } else if (!Intrinsics.areEqual(this.headerCopy, ((SuggestFriends) other).headerCopy)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.viewAllCopy, ((SuggestFriends) other).viewAllCopy);
        }
    }

    @Override
    public int hashCode() {
        int viewAllHash = 0;
        String copy = this.headerCopy;
        int result;
        if (copy == null) {
            result = 0;
        } else {
            result = copy.hashCode();
        }

        copy = this.viewAllCopy;
        // The result is the header hash times 31 plus the view-all hash, each 0 when null. Two
        // null copies give 0, and equal copies give equal hashes.
        result *= 31;
        if (copy != null) {
            viewAllHash = copy.hashCode();
        }

        return result + viewAllHash;
    }

    @Override
    public String toString() {
        return "SuggestFriends(headerCopy=" + this.headerCopy + ", viewAllCopy=" + this.viewAllCopy + ')';
    }


}
