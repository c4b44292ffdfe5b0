/*
 * Immutable integer width and height with equality, hashing and a Parcel form that writes width
 * then height. Derived sizes come from scale, which multiplies both sides, and from fitInside,
 * which gives the largest size with this aspect ratio that fits a bounding box. The float-ratio
 * constructor works out the height from a width. Every derived dimension is truncated toward zero
 * by an int cast.
 */
package com.pridalor.core.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MediaSize implements Parcelable {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final Parcelable.Creator<MediaSize> CREATOR = new MediaSizeCreator();
    private final int height;
    private final int width;

    public static final class MediaSizeCreator implements Parcelable.Creator<MediaSize> {
        public MediaSizeCreator() {
        }

        @Override
        public final MediaSize createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readInt becomes the width and
            // the second the height, matching writeToParcel.
            return new MediaSize(parcel.readInt(), parcel.readInt());
        }

        @Override
        public final MediaSize[] newArray(int size) {
            return new MediaSize[size];
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final MediaSize square(int size) {
            return new MediaSize(size, size);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public MediaSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaSize)) {
            return false;
        }
        MediaSize mediaSize = (MediaSize) obj;
        if (this.width != mediaSize.width) {
            return false;
        }
        if (this.height != mediaSize.height) {
            return false;
        }
        return true;
    }

    public final MediaSize fitInside(MediaSize mediaSize) {
        Intrinsics.checkNotNullParameter(mediaSize, "boundingSize");
        // Takes the smaller side ratio so neither side passes the box. For example, 400x200 inside
        // 100x100 gives min(0.25, 0.5) = 0.25, hence 100x50. A zero side on this size makes its
        // ratio infinite, so the other ratio decides.
        float min = Math.min(((float) mediaSize.width) / ((float) this.width), ((float) mediaSize.height) / ((float) this.height));
        return new MediaSize((int) (((float) this.width) * min), (int) (min * ((float) this.height)));
    }

    public final float getAspectRatio() {
        // Float division, so a zero height gives Infinity (NaN for 0x0) instead of throwing.
        return ((float) this.width) / ((float) this.height);
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public int hashCode() {
        // Combines both fields with the factor 31, matching equals, which compares width and
        // height.
        return (this.width * 31) + this.height;
    }

    public final boolean isValid() {
        // Both sides must be strictly positive; 0x100 and any negative side are invalid.
        if (this.width > 0 && this.height > 0) {
            return true;
        }
        return false;
    }

    public final MediaSize scale(float factor) {
        // Truncates each side toward zero; for example, 101x51 scaled by 0.5 becomes 50x25.
        return new MediaSize((int) (((float) this.width) * factor), (int) (factor * ((float) this.height)));
    }

    public MediaSize(int width, float aspectRatio) {
        // Height is width divided by the ratio, truncated: width 300 at ratio 1.5 gives 200, and
        // width 100 at 16/9 gives 56.25, so 56.
        this(width, (int) (((float) width) / aspectRatio));
    }

    @Override
    public String toString() {
        return "MediaSize(width=" + this.width + ", height=" + this.height + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }
}
