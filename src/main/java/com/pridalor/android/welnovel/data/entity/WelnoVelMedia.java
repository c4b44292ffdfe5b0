/*
 * Holds one media item as a Parcelable value: string fields for id, type, url, template id, text
 * and signature, a MediaSize, a frame count, and an optional WelnoVelTemplate, which is the one
 * mutable field. WelnoVelMediaCreator rebuilds an instance by reading the parcel in the exact
 * order writeToParcel writes it, with the template preceded by an int presence flag and its fields
 * laid out inline. copy and copyDefaults build new instances, and copyDefaults chooses each field
 * from either the source media or the arguments by bit mask. equals, hashCode and toString cover
 * all nine fields, template included.
 */
package com.pridalor.android.welnovel.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.domain.entity.MediaSize;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WelnoVelMedia implements Parcelable {
    /**
     * Android finds this static field by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<WelnoVelMedia> CREATOR = new WelnoVelMediaCreator();
    private final String id;
    private final String type;
    private final String url;
    private final String templateId;
    private final String text;
    private final MediaSize size;
    private final int frameCount;
    private final String signature;
    /**
     * Not final, and setTemplate replaces it. Because equals and hashCode include it, an
     * instance's hash changes after setTemplate.
     */
    private WelnoVelTemplate template;

    public static final class WelnoVelMediaCreator implements Creator<WelnoVelMedia> {
        @Override // android.os.Parcelable.Creator
        public WelnoVelMedia createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in writeToParcel's order: five strings, the MediaSize through this class's
            // loader, frameCount, signature, then the flag. A flag of 0 gives a null template, and
            // any other value hands the rest of the parcel to WelnoVelTemplate.CREATOR. A null
            // read for type, url, templateId or text fails the constructor's null checks.
            return new WelnoVelMedia(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), (MediaSize) parcel.readParcelable(WelnoVelMedia.class.getClassLoader()), parcel.readInt(), parcel.readString(), parcel.readInt() == 0 ? null : WelnoVelTemplate.CREATOR.createFromParcel(parcel));
        }

        @Override // android.os.Parcelable.Creator
        public WelnoVelMedia[] newArray(int size) {
            return new WelnoVelMedia[size];
        }
    }

    /**
     * id, signature and template may be null, and the other reference arguments are checked.
     * frameCount is stored as given with no range check, so zero or negative values pass.
     */
    public WelnoVelMedia(String id, String type, String url, String templateId, String text, MediaSize size, int frameCount, String signature, WelnoVelTemplate template) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(templateId, "templateId");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(size, "size");
        this.id = id;
        this.type = type;
        this.url = url;
        this.templateId = templateId;
        this.text = text;
        this.size = size;
        this.frameCount = frameCount;
        this.signature = signature;
        this.template = template;
    }

    // Bit 0x100 of mask makes template default to null.
    public WelnoVelMedia(String id, String type, String url, String templateId, String text, MediaSize size, int frameCount, String signature, WelnoVelTemplate template, int mask, DefaultConstructorMarker marker) {
        this(id, type, url, templateId, text, size, frameCount, signature, (mask & 0x100) != 0 ? null : template);
    }

    // Each set bit of mask keeps the matching value of media instead of the given argument.
    public static WelnoVelMedia copyDefaults(WelnoVelMedia media, String id, String type, String url, String templateId, String text, MediaSize size, int frameCount, String signature, WelnoVelTemplate template, int mask, Object marker) {
        // Bit layout: 0x1 id, 0x2 type, 0x4 url, 0x8 templateId, 0x10 text, 0x20 size, 0x40
        // frameCount, 0x80 signature, 0x100 template. Example: mask 0x101 keeps the media's id and
        // template and takes the other seven values from the arguments, which then go through
        // copy's null checks.
        return media.copy((mask & 1) != 0 ? media.id : id, (mask & 2) != 0 ? media.type : type,
                (mask & 4) != 0 ? media.url : url, (mask & 8) != 0 ? media.templateId : templateId,
                (mask & 0x10) != 0 ? media.text : text, (mask & 0x20) != 0 ? media.size : size,
                (mask & 0x40) != 0 ? media.frameCount : frameCount, (mask & 0x80) != 0 ? media.signature : signature,
                (mask & 0x100) != 0 ? media.template : template);
    }

    public final String getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getTemplateId() {
        return this.templateId;
    }

    public final String getText() {
        return this.text;
    }

    public final MediaSize getSize() {
        return this.size;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final WelnoVelTemplate getTemplate() {
        return this.template;
    }

    public final void setTemplate(WelnoVelTemplate welnoVelTemplate) {
        this.template = welnoVelTemplate;
    }

    /**
     * Builds a new instance rather than changing this one. The template reference is shared with
     * the new object, not copied.
     */
    public final WelnoVelMedia copy(String id, String type, String url, String templateId, String text, MediaSize size, int frameCount, String signature, WelnoVelTemplate template) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(templateId, "templateId");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(size, "size");
        return new WelnoVelMedia(id, type, url, templateId, text, size, frameCount, signature, template);
    }

    public int hashCode() {
        String id = this.id;
        // A 31-multiplier chain over the fields in declaration order, in which a null id,
        // signature or template counts as 0. It must stay in step with equals, which compares the
        // same nine fields.
        int hashCode = (((((((id == null ? 0 : id.hashCode()) * 31 + this.type.hashCode()) * 31 + this.url.hashCode()) * 31
                + this.templateId.hashCode()) * 31 + this.text.hashCode()) * 31 + this.size.hashCode()) * 31
                + this.frameCount) * 31;
        String signature = this.signature;
        int hashCode2 = (hashCode + (signature == null ? 0 : signature.hashCode())) * 31;
        WelnoVelTemplate template = this.template;
        return hashCode2 + (template != null ? template.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WelnoVelMedia)) {
            return false;
        }
        WelnoVelMedia welnoVelMedia = (WelnoVelMedia) other;
        if (!Intrinsics.areEqual(this.id, welnoVelMedia.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, welnoVelMedia.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, welnoVelMedia.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templateId, welnoVelMedia.templateId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, welnoVelMedia.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, welnoVelMedia.size)) {
            return false;
        }
        if ((this.frameCount != welnoVelMedia.frameCount) || !Intrinsics.areEqual(this.signature, welnoVelMedia.signature)) {
            return false;
        }
        if (Intrinsics.areEqual(this.template, welnoVelMedia.template)) {
            return true;
        }
        return false;
    }

    public String toString() {
        String id = this.id;
        String type = this.type;
        String url = this.url;
        String templateId = this.templateId;
        String text = this.text;
        MediaSize mediaSize = this.size;
        int frameCount = this.frameCount;
        String signature = this.signature;
        WelnoVelTemplate welnoVelTemplate = this.template;
        return "WelnoVelMedia(id=" + id + ", type=" + type + ", url=" + url + ", templateId=" + templateId + ", text=" + text + ", size=" + mediaSize + ", frameCount=" + frameCount + ", signature=" + signature + ", template=" + welnoVelTemplate + ")";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.type);
        out.writeString(this.url);
        out.writeString(this.templateId);
        out.writeString(this.text);
        out.writeParcelable(this.size, flags);
        out.writeInt(this.frameCount);
        out.writeString(this.signature);
        // The flag is what createFromParcel tests. Writing 0 and returning leaves no template
        // bytes, which matches its null branch, while 1 means a full template layout follows.
        if (this.template == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        // The template is written inline, not through writeParcelable. Any change to
        // WelnoVelTemplate's parcel layout therefore changes this one too, and createFromParcel reads
        // it back through WelnoVelTemplate.CREATOR.
        this.
                template.writeToParcel(out, flags);
    }
}
