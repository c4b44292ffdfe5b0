/*
 * Value object for a date header row in a DataItem list, holding the header text and an unread
 * flag. equals, hashCode and toString all cover both fields, so two headers with equal text but
 * different flags are unequal.
 */
package app.emoji;

import androidx.annotation.NonNull;

import app.social.DataItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DateHeaderItem extends DataItem {
    public DateHeaderItem(@NonNull String value, boolean isUnread) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.isUnread = isUnread;
    }

    /**
     * Bit 2 of the mask marks isUnread as omitted, and it then defaults to false. For example,
     * mask 2 gives DateHeaderItem(value, false) whatever flag was passed.
     */
    public /* synthetic */ DateHeaderItem(String value, boolean isUnread, int defaultsMask, DefaultConstructorMarker marker) {
        this(value, (defaultsMask & 2) != 0 ? false : isUnread);
    }

    public final String getValue() {
        return value;
    }

    public final boolean isUnread() {
        return isUnread;
    }

    public int hashCode() {
        // The hash is the text hash times 31, plus 1 when the header is unread and plus 0
        // otherwise.
        return value.hashCode() * 31 + (isUnread ? 1 : 0);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DateHeaderItem)) return false;

        DateHeaderItem otherItem = (DateHeaderItem) other;
        if (!Intrinsics.areEqual(value, otherItem.value)) return false;
        return isUnread == otherItem.isUnread;
    }

    public String toString() {
        return "DateHeaderItem(value=" + value + ", isUnread=" + isUnread + ")";
    }

    private final String value;
    private final boolean isUnread;
}
