/*
 * Represents a row for one non-null URL string; sameness, equality and hashing all follow that
 * string.
 */
package app.ui.items;

import app.social.DataItem;
import kotlin.jvm.internal.Intrinsics;

public final class UrlItem extends DataItem {
    private final String url;

    public UrlItem(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public boolean isSameAs(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return Intrinsics.areEqual(other, this);
    }

    public final String getUrl() {
        return this.url;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UrlItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, ((UrlItem) other).url);
    }

    public int hashCode() {
        // Scaling by 31 keeps the hash consistent with equals, since equal URLs give equal
        // products.
        return this.url.hashCode() * 31;
    }

    public String toString() {
        return "UrlItem(url=" + this.url + ")";
    }
}
