/*
 * Describes a tile row from an image id, a title id and optional description and action ids; two
 * tiles count as the same row exactly when all four values are equal.
 */
package app.ui.items;

import app.social.DataItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TileItem extends DataItem {
    private final Integer actionId;
    private final Integer descriptionId;
    private final int imageResId;
    private final int titleId;

    public TileItem(int imageResId, int titleId, Integer descriptionId, Integer actionId) {
        this.imageResId = imageResId;
        this.titleId = titleId;
        this.descriptionId = descriptionId;
        this.actionId = actionId;
    }

    public /* synthetic */ TileItem(int imageResId, int titleId, Integer descriptionId, Integer actionId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 8 of mask clears actionId to null; descriptionId has no default and must be passed,
        // possibly as null.
        this(imageResId, titleId, descriptionId, (mask & 8) != 0 ? null : actionId);
    }

    public final Integer getActionId() {
        return this.actionId;
    }

    public final Integer getDescriptionId() {
        return this.descriptionId;
    }

    public final int getImageResId() {
        return this.imageResId;
    }

    public final int getTitleId() {
        return this.titleId;
    }

    @Override
    public boolean isSameAs(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Delegates to equals, so any changed id makes a different row. Example: TileItem(1, 2,
        // null, null) is the same as another TileItem(1, 2, null, null) but not as TileItem(1, 2,
        // 3, null).
        return (other instanceof TileItem) && Intrinsics.areEqual(this, other);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TileItem)) {
            return false;
        }
        TileItem tileItem = (TileItem) other;
        return this.imageResId == tileItem.imageResId && this.titleId == tileItem.titleId && Intrinsics.areEqual(this.descriptionId, tileItem.descriptionId) && Intrinsics.areEqual(this.actionId, tileItem.actionId);
    }

    public int hashCode() {
        int result = ((this.imageResId * 31) + this.titleId) * 31;
        Integer descriptionId = this.descriptionId;
        // Null ids hash as 0 within the 31-multiplier chain.
        return ((result + (descriptionId == null ? 0 : descriptionId.hashCode())) * 31) + (this.actionId != null ? this.actionId.hashCode() : 0);
    }

    public String toString() {
        int imageResId = this.imageResId;
        int titleId = this.titleId;
        Integer descriptionId = this.descriptionId;
        Integer actionId = this.actionId;
        return "TileItem(imageResId=" + imageResId + ", titleId=" + titleId + ", descriptionId=" + descriptionId + ", actionId=" + actionId + ")";
    }
}
