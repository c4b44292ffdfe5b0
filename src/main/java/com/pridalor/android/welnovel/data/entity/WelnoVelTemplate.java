/*
 * Holds a template as a Parcelable value with all fields final: id, text, image id, preview url,
 * an optional message, a MediaSize, an image resource with headers, a message-zone count and a
 * boolean flag. WelnoVelTemplateCreator reads the fields back in the order writeToParcel writes
 * them, and WelnoVelMedia reuses the same two routines to embed a template inline in its own
 * parcel. copy and copyDefaults build new instances. A shared EMPTY instance, reachable directly
 * or through Companion.getEMPTY, serves as a blank value. equals and hashCode cover all nine
 * fields.
 */
package com.pridalor.android.welnovel.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.domain.entity.ImageResource;
import com.pridalor.core.domain.entity.MediaSize;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A Parcelable value type. message is the one reference field not passed to Intrinsics.k, and hashCode
 * counts a null message as 0.
 */
public final class WelnoVelTemplate implements Parcelable {

    /**
     * Static access point for EMPTY, built through the marker constructor with a null marker.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Must stay public, static and named CREATOR so that Android's unparceling can find it.
     */
    public static final Parcelable.Creator<WelnoVelTemplate> CREATOR = new WelnoVelTemplateCreator();
    /**
     * Every string is empty, the size is 0 by 0, the image resource has an empty url and no
     * headers, the zone count is 0 and the flag is false. message is the empty string, not null,
     * so EMPTY equals only templates whose message is also empty.
     */
    public static final WelnoVelTemplate EMPTY = new WelnoVelTemplate("", "", "", "", "", new MediaSize(0, 0), new ImageResource.ImageUrlWithHeaders("", MapsKt.emptyMap()), 0, false);
    private final String id;
    private final String text;
    private final String imageId;
    private final String previewUrl;
    private final String message;
    private final MediaSize size;
    /**
     * Typed as the ImageUrlWithHeaders subtype, so createFromParcel casts the value it reads to
     * that class. A parcel holding another kind of ImageResource there would fail the cast.
     */
    private final ImageResource.ImageUrlWithHeaders imageResource;
    private final int messageZones;
    private final boolean shouldGenerateFullWelnovel;

    /**
     * Arguments are stored as given. messageZones has no range check and may be zero or negative.
     */
    public WelnoVelTemplate(String id, String text, String imageId, String previewUrl, String message, MediaSize size, ImageResource.ImageUrlWithHeaders imageResource, int messageZones, boolean shouldGenerateFullWelnovel) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        Intrinsics.checkNotNullParameter(previewUrl, "previewUrl");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(imageResource, "imageResource");
        this.id = id;
        this.text = text;
        this.imageId = imageId;
        this.previewUrl = previewUrl;
        this.message = message;
        this.size = size;
        this.imageResource = imageResource;
        this.messageZones = messageZones;
        this.shouldGenerateFullWelnovel = shouldGenerateFullWelnovel;
    }

    // Bit 0x10 of mask makes message default to null.
    public WelnoVelTemplate(String id, String text, String imageId, String previewUrl, String message, MediaSize size, ImageResource.ImageUrlWithHeaders imageResource, int messageZones, boolean shouldGenerateFullWelnovel, int mask, DefaultConstructorMarker marker) {
        // Example: mask 0x10 with message "hi" gives a null message, while mask 0 keeps "hi". Only
        // that bit is tested here, and every other argument goes to the main constructor
        // unchanged.
        this(id, text, imageId, previewUrl, (mask & 0x10) != 0 ? null : message, size, imageResource, messageZones, shouldGenerateFullWelnovel);
    }

    // Each set bit of mask keeps the matching value of template instead of the given argument.
    public static WelnoVelTemplate copyDefaults(WelnoVelTemplate template, String id, String text, String imageId, String previewUrl, String message, MediaSize size, ImageResource.ImageUrlWithHeaders imageResource, int messageZones, boolean shouldGenerateFullWelnovel, int mask, Object marker) {
        // Bit layout: 0x1 id, 0x2 text, 0x4 imageId, 0x8 previewUrl, 0x10 message, 0x20 size, 0x40
        // imageResource, 0x80 messageZones, 0x100 shouldGenerateFullWelnovel. Example: mask 0x110
        // keeps the template's message and flag and replaces the other seven fields with the
        // arguments.
        return template.copy((mask & 1) != 0 ? template.id : id, (mask & 2) != 0 ? template.text : text,
                (mask & 4) != 0 ? template.imageId : imageId, (mask & 8) != 0 ? template.previewUrl : previewUrl,
                (mask & 0x10) != 0 ? template.message : message, (mask & 0x20) != 0 ? template.size : size,
                (mask & 0x40) != 0 ? template.imageResource : imageResource,
                (mask & 0x80) != 0 ? template.messageZones : messageZones,
                (mask & 0x100) != 0 ? template.shouldGenerateFullWelnovel : shouldGenerateFullWelnovel);
    }

    public final String getId() {
        return this.id;
    }

    public final String getText() {
        return this.text;
    }

    public final String getImageId() {
        return this.imageId;
    }

    public final String getPreviewUrl() {
        return this.previewUrl;
    }

    public final MediaSize getSize() {
        return this.size;
    }

    public final ImageResource.ImageUrlWithHeaders getImageResource() {
        return this.imageResource;
    }

    public final boolean getShouldGenerateFullWelnovel() {
        return this.shouldGenerateFullWelnovel;
    }

    /**
     * Applies the same null checks as the constructor and returns a new instance. The MediaSize
     * and image resource references are shared with the result, not copied.
     */
    public final WelnoVelTemplate copy(String id, String text, String imageId, String previewUrl, String message, MediaSize size, ImageResource.ImageUrlWithHeaders imageResource, int messageZones, boolean shouldGenerateFullWelnovel) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        Intrinsics.checkNotNullParameter(previewUrl, "previewUrl");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(imageResource, "imageResource");
        return new WelnoVelTemplate(id, text, imageId, previewUrl, message, size, imageResource, messageZones, shouldGenerateFullWelnovel);
    }

    public int hashCode() {
        // A 31-multiplier chain over the fields in declaration order, with the boolean added last
        // as 1 or 0. Two templates that differ only in the flag therefore have hashes exactly 1
        // apart.
        int i = ((((((this.id.hashCode() * 31) + this.text.hashCode()) * 31) + this.imageId.hashCode()) * 31) + this.previewUrl.hashCode()) * 31;
        String message = this.message;
        int hashCode = (((((((i + (message == null ? 0 : message.hashCode())) * 31) + this.size.hashCode()) * 31) + this.imageResource.hashCode()) * 31) + this.messageZones) * 31;
        boolean fullWelnovel = this.shouldGenerateFullWelnovel;
        return hashCode + (fullWelnovel ? 1 : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WelnoVelTemplate)) {
            return false;
        }
        WelnoVelTemplate welnoVelTemplate = (WelnoVelTemplate) other;
        if (!Intrinsics.areEqual(this.id, welnoVelTemplate.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, welnoVelTemplate.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageId, welnoVelTemplate.imageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewUrl, welnoVelTemplate.previewUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, welnoVelTemplate.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, welnoVelTemplate.size)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageResource, welnoVelTemplate.imageResource)) {
            return false;
        }
        // The two primitive fields are checked last, after the seven reference fields, and all
        // nine must match. A template with a null message and one with an empty message are
        // therefore not equal.
        if ((this.messageZones != welnoVelTemplate.messageZones) || this.shouldGenerateFullWelnovel != welnoVelTemplate.shouldGenerateFullWelnovel) {
            return false;
        }
        return true;
    }

    public String toString() {
        String id = this.id;
        String text = this.text;
        String imageId = this.imageId;
        String previewUrl = this.previewUrl;
        String message = this.message;
        MediaSize mediaSize = this.size;
        ImageResource.ImageUrlWithHeaders imageUrlWithHeaders = this.imageResource;
        int messageZones = this.messageZones;
        boolean fullWelnovel = this.shouldGenerateFullWelnovel;
        return "WelnoVelTemplate(id=" + id + ", text=" + text + ", imageId=" + imageId + ", previewUrl=" + previewUrl + ", message=" + message + ", size=" + mediaSize + ", imageResource=" + imageUrlWithHeaders + ", messageZones=" + messageZones + ", shouldGenerateFullWelnovel=" + fullWelnovel + ")";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the read order in createFromParcel. WelnoVelMedia also embeds this
     * layout inline after its presence flag, so reordering, adding or removing a field here
     * changes both parcels.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.text);
        out.writeString(this.imageId);
        out.writeString(this.previewUrl);
        out.writeString(this.message);
        out.writeParcelable(this.size, flags);
        out.writeParcelable(this.imageResource, flags);
        out.writeInt(this.messageZones);
        // Written as 1 or 0; createFromParcel treats any nonzero value as true.
        out.writeInt(this.shouldGenerateFullWelnovel ? 1 : 0);
    }

    public static final class WelnoVelTemplateCreator implements Creator<WelnoVelTemplate> {
        @Override // android.os.Parcelable.Creator
        public WelnoVelTemplate createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads five strings, then the MediaSize and the ImageUrlWithHeaders through this
            // class's loader, then the zone count, then the flag. A null read for message is
            // accepted, but a null for id, text, imageId or previewUrl fails the constructor's
            // checks. When WelnoVelMedia's creator calls this, it consumes exactly the bytes that
            // the inline writeToParcel call wrote there.
            return new WelnoVelTemplate(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), (MediaSize) parcel.readParcelable(WelnoVelTemplate.class.getClassLoader()), (ImageResource.ImageUrlWithHeaders) parcel.readParcelable(WelnoVelTemplate.class.getClassLoader()), parcel.readInt(), parcel.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public WelnoVelTemplate[] newArray(int size) {
            return new WelnoVelTemplate[size];
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Called with null from the Companion field initializer; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the same shared instance on every call, never a new one.
         */
        public final WelnoVelTemplate getEMPTY() {
            return WelnoVelTemplate.EMPTY;
        }
    }
}
