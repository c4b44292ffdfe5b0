/*
 * Represents a suggested-data row identified only by its key string.
 */
package app.ui.items;

import app.social.DataItem;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestedDataItem extends DataItem {
    private final String key;

    public SuggestedDataItem(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public boolean isSameAs(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Same row means equal keys, because this delegates to equals; a null key is rejected at
        // construction, so hashCode never meets null.
        return Intrinsics.areEqual(this, other);
    }

    public boolean equals(Object other) {
        return other instanceof SuggestedDataItem && Intrinsics.areEqual(this.key, ((SuggestedDataItem) other).key);
    }

    public final String getKey() {
        return this.key;
    }

    public int hashCode() {
        return this.key.hashCode();
    }

    public String toString() {
        return "SuggestedData(key=" + this.key + ")";
    }
}
