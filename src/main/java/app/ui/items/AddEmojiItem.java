/*
 * List row that holds one icon resource id, by default the add-emoji icon from IconDefaults.
 */
package app.ui.items;

import app.social.DataItem;

import qu.IconDefaults;

public final class AddEmojiItem extends DataItem {
    private final int iconId;

    public /* synthetic */ AddEmojiItem(int iconId, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? IconDefaults.addEmojiIcon : iconId);
    }

    public AddEmojiItem(int iconId) {
        this.iconId = iconId;
    }

    public AddEmojiItem() {
        // Mask bit 1 tells the bridge constructor to ignore the 0 and use
        // IconDefaults.addEmojiIcon instead.
        this(0, 1, null);
    }

    public final int getIconId() {
        return this.iconId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddEmojiItem)) {
            return false;
        }
        return this.iconId == ((AddEmojiItem) obj).iconId;
    }

    public int hashCode() {
        // The id alone serves as the hash, in line with equals comparing only the id.
        return this.iconId;
    }

    public String toString() {
        return "AddEmojiItem(iconId=" + this.iconId + ")";
    }
}
