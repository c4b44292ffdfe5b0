/*
 * List item that stands in for more content to load and is keyed by two ints. isSameAs, equals and
 * hashCode all compare both ints. The shared factory builds items whose two ints are equal.
 */
package app.ui.items;

import app.social.DataItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoadMorePlaceholder extends DataItem {
    private final int placeholderId;
    private final int placeholderIdRes;

    public LoadMorePlaceholder(int id, int placeholderIdRes) {
        this.placeholderId = id;
        this.placeholderIdRes = placeholderIdRes;
    }

    @Override
    public boolean isSameAs(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // A placeholder counts as the same list entry only when it is a placeholder with both the
        // same id and the same second int.
        return ((other instanceof LoadMorePlaceholder) && this.placeholderId == ((LoadMorePlaceholder) other).placeholderId)
                && placeholderIdRes == ((LoadMorePlaceholder) other).placeholderIdRes;
    }

    public final int getPlaceholderIdRes() {
        return placeholderIdRes;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof LoadMorePlaceholder) {
            LoadMorePlaceholder that = (LoadMorePlaceholder) other;
            if (placeholderId == that.placeholderId && placeholderIdRes == that.placeholderIdRes) return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Both fields feed the hash, matching equals; for example, id 2 and res 3 give 2*31+3 =
        // 65.
        return placeholderId * 31 + placeholderIdRes;
    }

    @Override
    public String toString() {
        return "LoadMorePlaceholder(id=" + placeholderId + ", placeholderIdRes=" + placeholderIdRes + ")";
    }

    public static final Factory factory = new Factory(null);

    public static final class Factory {
        private Factory() {}

        /**
         * Constructor taking a Kotlin default-constructor marker; the static factory below is
         * built through it with null.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final LoadMorePlaceholder create(int id) {
            // The id fills both fields, so create(5) equals new LoadMorePlaceholder(5, 5) and has
            // hash 5*31+5 = 160.
            return new LoadMorePlaceholder(id, id);
        }
    }
}
