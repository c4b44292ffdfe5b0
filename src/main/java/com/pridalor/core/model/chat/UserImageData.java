package com.pridalor.core.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data needed to draw a user avatar. It covers an image url, a colour choice, an optional
 * placeholder resource and an initial.
 */
public final class UserImageData implements Parcelable {
    public static final Parcelable.Creator<UserImageData> CREATOR = new UserImageDataCreator();
    private final String backgroundColorHex;
    private final int defaultColorIndex;
    private final String imageUrl;
    private final String initial;
    private final Integer placeholderResId;

    // Bits set in mask select the default value for defaultColorIndex, backgroundColorHex, placeholderResId and initial.
    public UserImageData(int defaultColorIndex, String backgroundColorHex, String imageUrl, Integer placeholderResId, String initial, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 is never tested because imageUrl has no default. The defaults are -1 for the
        // colour index, null for the hex colour and placeholder, and "" for the initial.
        this((mask & 1) != 0 ? -1 : defaultColorIndex, (mask & 2) != 0 ? null : backgroundColorHex, imageUrl, (mask & 8) != 0 ? null : placeholderResId, (mask & 16) != 0 ? "" : initial);
    }

    public final int getDefaultColorIndex() {
        return this.defaultColorIndex;
    }

    public UserImageData(int defaultColorIndex, String backgroundColorHex, String imageUrl, Integer placeholderResId, String initial) {
        Intrinsics.checkNotNullParameter(initial, "initial");
        this.defaultColorIndex = defaultColorIndex;
        this.backgroundColorHex = backgroundColorHex;
        this.imageUrl = imageUrl;
        this.placeholderResId = placeholderResId;
        this.initial = initial;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final String getBackgroundColorHex() {
        return this.backgroundColorHex;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getInitial() {
        return this.initial;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.defaultColorIndex);
        out.writeString(this.backgroundColorHex);
        out.writeString(this.imageUrl);
        // The nullable Integer is written as a presence flag. A 0 means absent; a 1 is followed by
        // the value. A null costs one int and a value costs two.
        Integer placeholderResId = this.placeholderResId;
        if (placeholderResId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(placeholderResId.intValue());
        }
        out.writeString(this.initial);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserImageData)) {
            return false;
        }
        UserImageData userImageData = (UserImageData) obj;
        return this.defaultColorIndex == userImageData.defaultColorIndex && Intrinsics.areEqual(this.backgroundColorHex, userImageData.backgroundColorHex) && Intrinsics.areEqual(this.imageUrl, userImageData.imageUrl) && Intrinsics.areEqual(this.placeholderResId, userImageData.placeholderResId) && Intrinsics.areEqual(this.initial, userImageData.initial);
    }

    @Override
    public int hashCode() {
        int result = this.defaultColorIndex * 31;
        String backgroundColorHex = this.backgroundColorHex;
        int result2 = (result + (backgroundColorHex == null ? 0 : backgroundColorHex.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        int result3 = (result2 + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        Integer placeholderResId = this.placeholderResId;
        return ((result3 + (placeholderResId != null ? placeholderResId.hashCode() : 0)) * 31) + this.initial.hashCode();
    }

    @Override
    public String toString() {
        return "UserImageData(defaultColorIndex=" + this.defaultColorIndex + ", backgroundColorHex=" + this.backgroundColorHex + ", imageUrl=" + this.imageUrl + ", placeholderResId=" + this.placeholderResId + ", initial=" + this.initial + ")";
    }

    public static final class UserImageDataCreator implements Parcelable.Creator<UserImageData> {
        @Override // android.os.Parcelable.Creator
        public final UserImageData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The flag is read first. The value is read only when the flag is nonzero, which keeps
            // the parcel aligned for the final readString.
            return new UserImageData(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final UserImageData[] newArray(int size) {
            return new UserImageData[size];
        }
    }
}
