/*
 * Models three kinds of response, text, image and audio, each as one shared instance that carries
 * a bracketed placeholder label, a string resource and an icon resource. The private base
 * constructor means only the nested subclasses can extend it. The lookup companion lists the three
 * in a fixed order and maps lowercase names back to instances. Parcelling writes only a
 * placeholder int, and unparcelling returns the existing instance, so the shared instance, not a
 * copy, is what comes back from a Parcel.
 */
package com.pridalor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.collections.CollectionsKt;

import co.pridalor.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ResponseType implements Parcelable {
    public static final ResponseTypeLookup Companion = new ResponseTypeLookup(null);
    /**
     * A fixed bracketed placeholder such as "[audio]", separate from the localised text that
     * labelRes points to.
     */
    private final String label;
    private final int labelRes;
    private final int iconRes;

    /**
     * Private, so the nested Text, Image and Audio classes are the only subclasses.
     */
    private ResponseType(String label, int labelRes, int iconRes) {
        this.label = label;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    public int getLabelRes() {
        return this.labelRes;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * Forwards to the private constructor and ignores the marker argument.
     */
    public /* synthetic */ ResponseType(String str, int i11, int i12, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, i11, i12);
    }

    public static final class Audio extends ResponseType {
        /**
         * The only Audio object; equals is not overridden, so equality is identity and depends on
         * every path, parcelling included, handing back this instance.
         */
        public static final Audio instance = new Audio();
        public static final Parcelable.Creator<Audio> CREATOR = new AudioCreator();

        public static final class AudioCreator implements Parcelable.Creator<Audio> {
            @Override
            public Audio createFromParcel(Parcel in2) {
                Intrinsics.checkNotNullParameter(in2, "parcel");
                // Reads the int only to use up the placeholder that writeToParcel wrote; its value
                // is not checked, and the shared instance is returned whatever it was.
                in2.readInt();
                return Audio.instance;
            }

            @Override
            public Audio[] newArray(int i11) {
                return new Audio[i11];
            }
        }

        private Audio() {
            super("[audio]", R.string.response_audio, R.drawable.ic_response_audio, null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            // Writes a placeholder int so the parcel has something for the creator to read; which
            // type comes back depends on the CREATOR that reads it, not on this value.
            dest.writeInt(1);
        }
    }

    public static final class Image extends ResponseType {
        public static final Image instance = new Image();
        public static final Parcelable.Creator<Image> CREATOR = new ImageCreator();

        public static final class ImageCreator implements Parcelable.Creator<Image> {
            @Override
            public Image createFromParcel(Parcel in2) {
                Intrinsics.checkNotNullParameter(in2, "parcel");
                in2.readInt();
                return Image.instance;
            }

            @Override
            public Image[] newArray(int i11) {
                return new Image[i11];
            }
        }

        private Image() {
            super("[image]", R.string.response_image, R.drawable.ic_response_image, null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            dest.writeInt(1);
        }
    }

    public static final class ResponseTypeLookup {
        private ResponseTypeLookup() {
        }

        public /* synthetic */ ResponseTypeLookup(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final List<ResponseType> all() {
            // Always in the order Text, Image, Audio, and a new list is built on every call.
            return CollectionsKt.listOf(new ResponseType[]{Text.instance, Image.instance, Audio.instance});
        }

        public final ResponseType fromName(String name) {
            ResponseType responseType;
            Intrinsics.checkNotNullParameter(name, "name");
            // The hash check only narrows the choice and equals confirms it, so another string
            // with a matching hash still ends up returning null. Matching is case-sensitive, so
            // "Audio" returns null.
            int hashCode = name.hashCode();
            if (hashCode != 3556653) {
                if (hashCode != 93166550) {
                    if (hashCode == 100313435 && name.equals("image")) {
                        responseType = Image.instance;
                        return responseType;
                    }
                } else if (name.equals("audio")) {
                    responseType = Audio.instance;
                    return responseType;
                }
            } else if (name.equals("text")) {
                responseType = Text.instance;
                return responseType;
            }
            // An unknown name gives null, not a default type, so callers have to handle a missing
            // result.
            return null;
        }
    }

    public static final class Text extends ResponseType {
        public static final Text instance = new Text();
        public static final Parcelable.Creator<Text> CREATOR = new TextCreator();

        public static final class TextCreator implements Parcelable.Creator<Text> {
            @Override
            public Text createFromParcel(Parcel in2) {
                Intrinsics.checkNotNullParameter(in2, "parcel");
                in2.readInt();
                return Text.instance;
            }

            @Override
            public Text[] newArray(int i11) {
                return new Text[i11];
            }
        }

        /**
         * Like Image and Audio, pairs a bracketed label with its own string and icon resources and
         * returns its shared instance from parcelling.
         */
        private Text() {
            super("[text]", R.string.response_text, R.drawable.ic_response_text, null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            dest.writeInt(1);
        }
    }
}
