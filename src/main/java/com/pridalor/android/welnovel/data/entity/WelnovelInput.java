/*
 * Represents input as either plain text or an image reference, through an abstract Parcelable base
 * with two final subclasses. The base has no fields, and its no-arg constructor is private, so
 * subclasses reach it through the marker overload with null. Each subclass carries its own
 * CREATOR, and its writeToParcel writes only its own fields with no type tag. A parcel must
 * therefore be read back with the creator of the class that wrote it.
 */
package com.pridalor.android.welnovel.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class WelnovelInput implements Parcelable {
    private WelnovelInput() {
    }

    public WelnovelInput(DefaultConstructorMarker marker) {
        this();
    }

    
    public static final class Text extends WelnovelInput {
        public static final Parcelable.Creator<Text> CREATOR = new TextCreator();
        private final String text;


        public static final class TextCreator implements Creator<Text> {
            @Override // android.os.Parcelable.Creator
            public Text createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A null string read from the parcel fails Text's null check.
                return new Text(parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public Text[] newArray(int size) {
                return new Text[size];
            }
        }

        /**
         * text must be non-null; an empty string is accepted.
         */
        public Text(String text) {
            super(null);
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
        }

        public final String getText() {
            return this.text;
        }

        public int describeContents() {
            return 0;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Text)) {
                return false;
            }
            Text text2 = (Text) other;
            if (!Intrinsics.areEqual(this.text, text2.text)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Equal to the text's own hash, so Text("a") and the string "a" hash alike, though the
            // two are never equal.
            return this.text.hashCode();
        }

        public String toString() {
            String text = this.text;
            return "Text(text=" + text + ")";
        }

        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.text);
        }
    }

    
    public static final class Image extends WelnovelInput {
        public static final Parcelable.Creator<Image> CREATOR = new ImageCreator();
        private final String location;
        /**
         * Nullable, and parcelled as a string that readString gives back as null when it was null.
         */
        private String imageId;

        public static final class ImageCreator implements Creator<Image> {
            @Override // android.os.Parcelable.Creator
            public Image createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads location and then imageId, the order writeToParcel uses. A null location
                // fails the constructor check, while a null imageId is kept.
                return new Image(parcel.readString(), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public Image[] newArray(int size) {
                return new Image[size];
            }
        }

        // Bit 2 of mask makes imageId default to null.
        public Image(String location, String imageId, int mask, DefaultConstructorMarker marker) {
            // Example: mask 2 turns Image("a", "x") into one with a null imageId, while mask 0
            // keeps "x". Only bit 2 is tested.
            this(location, (mask & 2) != 0 ? null : imageId);
        }

        public Image(String location, String imageId) {
            super(null);
            Intrinsics.checkNotNullParameter(location, "location");
            this.location = location;
            this.imageId = imageId;
        }

        public final String getImageId() {
            return this.imageId;
        }

        public final String getLocation() {
            return this.location;
        }

        public int describeContents() {
            return 0;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Image)) {
                return false;
            }
            Image image = (Image) other;
            if (!Intrinsics.areEqual(this.location, image.location)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imageId, image.imageId)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The hash is location's hash times 31 plus imageId's hash, or plus 0 for a null
            // imageId. So Image("a", null) hashes to "a".hashCode() * 31.
            int hashCode = this.location.hashCode() * 31;
            String imageId = this.imageId;
            return hashCode + (imageId == null ? 0 : imageId.hashCode());
        }

        public String toString() {
            String location = this.location;
            String imageId = this.imageId;
            return "Image(location=" + location + ", imageId=" + imageId + ")";
        }

        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The write order must match the reads in ImageCreator: location first, then imageId.
            out.writeString(this.location);
            out.writeString(this.imageId);
        }
    }
}
