/*
 * Describes one row of a bottom sheet: its id, an optional icon, a label, an optional icon tint
 * and text tint, and whether a divider is shown. The class is value-like: equals, hashCode and
 * toString cover all six fields, and it travels between components as a Parcelable. writeToParcel
 * and the nested creator must read and write the fields in the same order. Only showDivider can
 * change after construction.
 */
package com.pridalor.ui.adapter;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BasicSheetItem implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild items from a Parcel.
     */
    public static final Parcelable.Creator<BasicSheetItem> CREATOR = new BasicSheetItemCreator();
    private final int id;
    private final Integer icon;
    private final CharSequence label;
    private final Integer tint;
    private final Integer tintText;
    /**
     * The only mutable field, and it takes part in equals and hashCode, so calling setShowDivider
     * on an item already stored in a hashed collection changes its hash.
     */
    private boolean showDivider;

    public BasicSheetItem(int id, Integer icon, CharSequence label, Integer tint, Integer tintText, boolean showDivider) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.id = id;
        this.icon = icon;
        this.label = label;
        this.tint = tint;
        this.tintText = tintText;
        this.showDivider = showDivider;
    }

    /**
     * Kotlin's default-argument entry point. Mask bit 8 replaces tint with null, bit 16 replaces
     * tintText with null, and bit 32 replaces showDivider with false; other bits are ignored. For
     * example, mask 40 (8 + 32) gives a null tint and no divider but keeps the given tintText.
     */
    public BasicSheetItem(int id, Integer icon, CharSequence label, Integer tint, Integer tintText, boolean showDivider,
                          int mask, DefaultConstructorMarker marker) {
        this(id, icon, label, (mask & 8) != 0 ? null : tint, (mask & 16) != 0 ? null : tintText,
                (mask & 32) != 0 ? false : showDivider);
    }

    public final Integer getIcon() {
        return this.icon;
    }

    public final int getId() {
        return this.id;
    }

    public final CharSequence getLabel() {
        return this.label;
    }

    public final boolean getShowDivider() {
        return this.showDivider;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Integer getTint() {
        return this.tint;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BasicSheetItem)) {
            return false;
        }
        BasicSheetItem item = (BasicSheetItem) other;
        if (this.id != item.id) {
            return false;
        } else if (!Intrinsics.areEqual(this.icon, item.icon)) {
            return false;
        } else if (!Intrinsics.areEqual(this.label, item.label)) {
            return false;
        } else if (!Intrinsics.areEqual(this.tint, item.tint)) {
            return false;
        } else if (!Intrinsics.areEqual(this.tintText, item.tintText)) {
            return false;
        } else {
            return this.showDivider == item.showDivider;
        }
    }

    public final Integer getTintText() {
        return this.tintText;
    }

    public final void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash over the fields in declaration order, where a present Integer adds
        // its own value and null adds 0. For id 2 with no icon, the running value is 62 before the
        // label's hash is added.
        int result = this.id * 31;
        Integer field = this.icon;
        int nullHash = 0;
        if (field != null) {
            result += field;
        }

        result = (result * 31 + this.label.hashCode()) * 31;
        field = this.tint;
        int fieldHash;
        if (field != null) {
            fieldHash = field;
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        field = this.tintText;
        fieldHash = nullHash;
        if (field != null) {
            fieldHash = field;
        }

        return (result + fieldHash) * 31 + (this.showDivider ? 1 : 0);
    }

    @Override
    public String toString() {
        int id = this.id;
        Integer icon = this.icon;
        CharSequence label = this.label;
        Integer tint = this.tint;
        Integer tintText = this.tintText;
        boolean showDivider = this.showDivider;
        return "BasicSheetItem(id=" + id + ", icon=" + icon + ", label=" + label + ", tint=" + tint + ", tintText=" +
                tintText + ", showDivider=" + showDivider + ")";
    }

    /**
     * Layout order: id; then icon, tint and tintText, each written as a 0/1 presence flag followed
     * by the value only when present; the label goes between icon and tint through TextUtils,
     * which keeps spans; showDivider goes last as 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        Integer value = this.icon;
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(value);
        }

        TextUtils.writeToParcel(this.label, out, flags);
        value = this.tint;
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(value);
        }

        value = this.tintText;
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(value);
        }
        out.writeInt(this.showDivider ? 1 : 0);
    }

    public static final class BasicSheetItemCreator implements Creator<BasicSheetItem> {

        @Override
        public final BasicSheetItem createFromParcel(Parcel parcel) {
            // Reads the fields in exactly the order writeToParcel wrote them; reading out of order
            // would shift every later field.
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            Integer tintText = null;
            int id = parcel.readInt();
            Integer icon;
            if (parcel.readInt() == 0) {
                icon = null;
            } else {
                icon = parcel.readInt();
            }

            // TextUtils' creator restores the label written by TextUtils.writeToParcel, including
            // any spans.
            CharSequence label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
            int hasTint;
            if (parcel.readInt() == 0) {
                hasTint = 0;
            } else {
                hasTint = 1;
            }

            Integer tint;
            if (hasTint == 0) {
                tint = null;
            } else {
                tint = parcel.readInt();
            }

            // A flag of 0 leaves tintText at its initial null without reading a value, because no
            // value was written.
            if (parcel.readInt() != 0) {
                tintText = parcel.readInt();
            }

            boolean showDivider;
            if (parcel.readInt() != 0) {
                showDivider = true;
            } else {
                showDivider = false;
            }

            return new BasicSheetItem(id, icon, label, tint, tintText, showDivider);
        }

        @Override
        public final BasicSheetItem[] newArray(int size) {
            return new BasicSheetItem[size];
        }
    }
}
