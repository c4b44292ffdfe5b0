/*
 * Models one settings row by a text resource id, a leading icon, an optional trailing icon and an
 * error flag. equals and hashCode use all four values, and hasSameContent matches rows by text id
 * only; isSameAs is not overridden here.
 */
package app.ui.items;

import app.social.DataItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsDataItem extends DataItem {
    private final int textId;
    private final int leadingIcon;
    private final Integer trailingIcon;
    private final boolean isError;

    // Uses the default value for every argument whose bit is set in the mask.
    public SettingsDataItem(int textId, int leadingIcon, Integer trailingIcon, boolean isError, int mask, DefaultConstructorMarker marker) {
        // Bit 4 clears trailingIcon and bit 8 clears isError; the two ints always come from the
        // caller. Mask 12 gives a row with no trailing icon and no error.
        this(textId, leadingIcon, (mask & 4) != 0 ? null : trailingIcon, (mask & 8) != 0 ? false : isError);
    }

    public SettingsDataItem(int textId, int leadingIcon, Integer trailingIcon, boolean isError) {
        // No null checks are made: trailingIcon is the only reference field and it may be null.
        this.textId = textId;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.isError = isError;
    }

    public final int getLeadingIcon() {
        return this.leadingIcon;
    }

    public final int getTextId() {
        return this.textId;
    }

    public final Integer getTrailingIcon() {
        return this.trailingIcon;
    }

    public final boolean isError() {
        return this.isError;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SettingsDataItem)) {
            return false;
        } else if (this.textId != ((SettingsDataItem) other).textId) {
            return false;
        } else if (this.leadingIcon != ((SettingsDataItem) other).leadingIcon) {
            return false;
        } else if (!Intrinsics.areEqual(this.trailingIcon, ((SettingsDataItem) other).trailingIcon)) {
            return false;
        } else {
            return this.isError == ((SettingsDataItem) other).isError;
        }
    }

    @Override
    public int hashCode() {
        int result = this.textId * 31 + this.leadingIcon;
        Integer trailingIcon = this.trailingIcon;
        int trailingHash;
        // A null trailing icon adds 0 and the error flag adds 1 or 0, with each earlier step
        // multiplied by 31, so equal rows hash alike.
        if (trailingIcon == null) {
            trailingHash = 0;
        } else {
            trailingHash = trailingIcon.hashCode();
        }

        result = (result * 31 + trailingHash) * 31;
        int error = this.isError ? 1 : 0;

        return result + error;
    }

    @Override
    public boolean hasSameContent(DataItem item) {
        // The text id alone identifies a row, so toggling isError or swapping icons keeps the same
        // content while equals reports a change.
        return item instanceof SettingsDataItem && this.textId == ((SettingsDataItem) item)
                .textId;
    }

    @Override
    public String toString() {
        int textId = this.textId;
        int leadingIcon = this.leadingIcon;
        Integer trailingIcon = this.trailingIcon;
        boolean isError = this.isError;
        StringBuilder builder = new StringBuilder();
        builder.append("SettingsDataItem(textId=");
        builder.append(textId);
        builder.append(", leadingIcon=");
        builder.append(leadingIcon);
        builder.append(", trailingIcon=");
        // The Object cast appends null as the text null when no trailing icon is set.
        builder.append((Object) trailingIcon);
        builder.append(", isError=");
        builder.append(isError);
        builder.append(')');
        return builder.toString();
    }

}
