/*
 * Holds a discovery category as three non-null strings: uid, title and icon text. It moves across
 * an Android Parcel by writing and reading those strings in one fixed order. A companion object
 * hands out a single shared empty instance.
 */
package com.pridalor.core.resultentities;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromptDiscoverCategoryItem implements Parcelable {
    private final String uid;
    private final String title;
    private final String iconUnicode;

    public PromptDiscoverCategoryItem(String uid, String title, String iconUnicode) {
        // Each check throws when its argument is null, so a parcel that yields a null string fails
        // here instead of producing a partial item.
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(iconUnicode, "iconUnicode");
        this.uid = uid;
        this.title = title;
        this.iconUnicode = iconUnicode;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getIconUnicode() {
        return this.iconUnicode;
    }

    public String toString() {
        return "PromptDiscoverCategoryItem(uid=" + this.uid + ", title=" + this.title + ", iconUnicode=" + this.iconUnicode + ')';
    }

    public int hashCode() {
        // Uses the same 31-based chain over all three fields that equals compares, so equal items
        // hash equally.
        return (this.uid.hashCode() * 31 + this.title.hashCode()) * 31 + this.iconUnicode.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromptDiscoverCategoryItem)) {
            return false;
        }
        PromptDiscoverCategoryItem promptDiscoverCategoryItem = (PromptDiscoverCategoryItem) obj;
        // uid is compared first; title and icon text are checked only when the uids match.
        if (Intrinsics.areEqual(this.uid, promptDiscoverCategoryItem.uid)) {
            return Intrinsics.areEqual(this.title, promptDiscoverCategoryItem.title) && Intrinsics.areEqual(this.iconUnicode, promptDiscoverCategoryItem.iconUnicode);
        }

        return false;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        // The order uid, title, iconUnicode must match the three readString calls in
        // createFromParcel, which Java evaluates left to right.
        dest.writeString(uid);
        dest.writeString(title);
        dest.writeString(iconUnicode);
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Built once when the class loads and returned by Companion.getEmpty, so every caller receives
     * the same object.
     */
    private static final PromptDiscoverCategoryItem EMPTY = new PromptDiscoverCategoryItem("","","");
    // Creator
    public static final Parcelable.Creator<PromptDiscoverCategoryItem> CREATOR = new PromptDiscoverCategoryItemCreator();

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is never read; this constructor only forwards to the private one so
         * the static Companion field can be created.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PromptDiscoverCategoryItem getEmpty() {
            return EMPTY;
        }
    }

    public static final class PromptDiscoverCategoryItemCreator implements Parcelable.Creator<PromptDiscoverCategoryItem> {
        public PromptDiscoverCategoryItem createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            return new PromptDiscoverCategoryItem(source.readString(), source.readString(), source.readString());
        }

        public PromptDiscoverCategoryItem[] newArray(int size) {
            return new PromptDiscoverCategoryItem[size];
        }
    }

}
