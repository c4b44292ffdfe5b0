/*
 * Models one toggleable permission row as an immutable, parcelable list item keyed by its name
 * string. The name selects both the display text and the icon through matching switch statements,
 * and an unrecognised name yields null from each. prefixId is a string resource used as a format
 * pattern that wraps a feature label. New values come from copy, the mask-driven helpers or the
 * factory rather than from mutation, and PermissionItemCreator reads fields back in the order
 * writeToParcel writes them.
 */
package co.pridalor.android.permission.domain.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.social.DataItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import co.pridalor.android.R;

public final class PermissionItem extends DataItem implements Parcelable {

    /**
     * The factory holds no state, so one shared instance serves every caller.
     */
    public static final PermissionItem.PermissionItemFactory FACTORY = new PermissionItem.PermissionItemFactory(null);
    @NotNull
    public static final Parcelable.Creator<PermissionItem> CREATOR = new PermissionItem.PermissionItemCreator();
    /**
     * Key for getDisplayText, getIconResId, equals and hasSameContent; the constructor rejects
     * null.
     */
    @NotNull
    private final String name;
    /**
     * Returned by isCheckable, so equals compares it through that method.
     */
    private final boolean enabled;
    /**
     * String resource id used as a format pattern in getDisplayText; the request-access case does
     * not read it.
     */
    private final int prefixId;
    /**
     * Compared in equals and written to the parcel; createContactsItem always ends up with true
     * here because it passes mask 8.
     */
    private final boolean canModify;

    /**
     * For four of the names, formats the prefixId pattern with a feature label; for example,
     * PERMISSION_CREATE_POLL yields getString(prefixId, the createPoll label). Any other name,
     * including the contacts item built by the factory, returns null, so callers must handle a
     * missing label.
     */
    @Nullable
    public final String getDisplayText(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        switch(this.name) {
            case "PERMISSION_GROUP_REQUEST_ACCESS":
                return context.getString(R.string.groupRequestAccess);
            case "PERMISSION_CHAT_ENABLE_FOR_MEMBER":
                return context.getString(this.prefixId, context.getString(R.string.memberChat));
            case "PERMISSION_MEDIA_CHAT_ENABLE":
                return context.getString(this.prefixId, context.getString(R.string.mediaChat));
            case "PERMISSION_SEND_INVITE":
                return context.getString(this.prefixId, context.getString(R.string.sendInvite));
            case "PERMISSION_CREATE_POLL":
                return context.getString(this.prefixId, context.getString(R.string.createPoll));
            default:
                return null;
        }
    }

    /**
     * Returns a drawable id for the same five names that getDisplayText knows, or null otherwise;
     * the boxed Integer is what allows that null.
     */
    @org.jetbrains.annotations.Nullable
    public final Integer getIconResId() {
        Integer iconResId;
        switch(this.name) {
            case "PERMISSION_GROUP_REQUEST_ACCESS":
                iconResId = R.drawable.group_request_to_join;
                break;
            case "PERMISSION_CHAT_ENABLE_FOR_MEMBER":
                iconResId = R.drawable.ic_chat_permission;
                break;
            case "PERMISSION_MEDIA_CHAT_ENABLE":
                iconResId = R.drawable.ic_add_photo;
                break;
            case "PERMISSION_SEND_INVITE":
                iconResId = R.drawable.ic_invite_to_group;
                break;
            case "PERMISSION_CREATE_POLL":
                iconResId = R.drawable.ic_create_poll;
                break;
            default:
                iconResId = null;
        }

        return iconResId;
    }

    /**
     * Checkability depends on enabled alone.
     */
    @Override
    public boolean isCheckable() {
        return this.enabled;
    }

    /**
     * Equal when name, canModify and the checkable state all match; prefixId is not compared here.
     */
    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (!(other instanceof PermissionItem)) {
            return false;
        } else {
            PermissionItem itemBase = (PermissionItem)other;
            return !Intrinsics.areEqual(itemBase.name, this.name) ? false : (itemBase.canModify != this.canModify ? false : itemBase.isCheckable() == this.isCheckable());
        }
    }

    /**
     * Looser than equals: two items with the same name count as the same content even when their
     * flags differ.
     */
    @Override
    public boolean hasSameContent(@org.jetbrains.annotations.Nullable DataItem other) {
        if (other instanceof PermissionItem) {
            PermissionItem item = (PermissionItem)other;
            if (Intrinsics.areEqual(item.name, this.name)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Primary constructor; a null name fails the Kotlin intrinsic check before any field is set.
     */
    public PermissionItem(@NotNull String name, boolean enabled, int prefixId, boolean canModify) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.enabled = enabled;
        this.prefixId = prefixId;
        this.canModify = canModify;
    }

    // Uses the default for canModify when bit 8 of mask is set.
    public PermissionItem(String name, boolean enabled, int prefixId, boolean canModify, int mask, DefaultConstructorMarker marker) {
        // Example: mask 8 with canModify false still passes true, while mask 0 passes canModify
        // unchanged; the other three values always come straight from the arguments.
        this(name, enabled, prefixId, (mask & 8) != 0 ? true : canModify);
    }

    // Takes each value whose bit is set in mask from item instead of the argument.
    public static PermissionItem copyWithDefaults(PermissionItem item, String name, boolean enabled, int prefixId, boolean canModify, int mask, Object marker) {
        // Bits 1, 2, 4 and 8 map to name, enabled, prefixId and canModify. Example: mask 6 keeps
        // the item's enabled and prefixId but uses the passed name and canModify.
        if ((mask & 1) != 0) {
            name = item.name;
        }

        if ((mask & 2) != 0) {
            enabled = item.enabled;
        }

        if ((mask & 4) != 0) {
            prefixId = item.prefixId;
        }

        if ((mask & 8) != 0) {
            canModify = item.canModify;
        }

        // Always builds a new instance through copy and leaves item unchanged.
        return item.copy(name, enabled, prefixId, canModify);
    }

    /**
     * Builds a fresh instance from all four values as given; the name null check runs here as well
     * as in the constructor.
     */
    @NotNull
    public final PermissionItem copy(@NotNull String name, boolean enabled, int prefixId, boolean canModify) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new PermissionItem(name, enabled, prefixId, canModify);
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final boolean getCanModify() {
        return this.canModify;
    }

    /**
     * Combines all four fields with the usual multiplier of 31, in declaration order.
     */
    @Override
    public int hashCode() {
        int result = this.name.hashCode();
        result = result * 31 + (this.enabled ? 1 : 0);
        result = result * 31 + this.prefixId;
        result = result * 31 + (this.canModify ? 1 : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "PermissionItem(name=" + this.name + ", isEnabled=" + this.enabled + ", prefixId=" + this.prefixId + ", canModify=" + this.canModify + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, enabled, prefixId and canModify in this order, with booleans as 1 or 0;
     * PermissionItemCreator must read them in the same order.
     */
    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(this.name);
        dest.writeInt(this.enabled ? 1 : 0);
        dest.writeInt(this.prefixId);
        dest.writeInt(this.canModify ? 1 : 0);
    }

    public static final class PermissionItemFactory {
        /**
         * Builds an item for the contacts read permission, labelled by readContacts; mask 8
         * replaces the false argument, so canModify ends up true.
         */
        @NotNull
        public final PermissionItem createContactsItem(boolean enabled) {
            return new PermissionItem("android.permission.READ_CONTACTS", enabled, R.string.readContacts, false, 8, null);
        }

        private PermissionItemFactory() {
        }

        public PermissionItemFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class PermissionItemCreator implements Parcelable.Creator<PermissionItem> {
        /**
         * Java evaluates the constructor arguments left to right, which keeps the four reads in
         * writeToParcel order; any nonzero int counts as true. A null string from the parcel fails
         * the constructor's name check.
         */
        @NotNull
        @Override
        public final PermissionItem createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PermissionItem(parcel.readString(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0);
        }

        /**
         * Returns an array of nulls for the platform to fill.
         */
        @org.jetbrains.annotations.Nullable
        @Override
        public final PermissionItem[] newArray(int size) {
            return new PermissionItem[size];
        }
    }

    /**
     * Three categories, each carrying a fixed English label returned by getLabel.
     */
    public static enum Category {
        ACCESS("Access"),
        MESSAGING("Messaging"),
        EVENTS("Events");

        @NotNull
        private final String label;

        private Category(String label) {
            this.label = label;
        }

        @NotNull
        public final String getLabel() {
            return this.label;
        }
    }
}
