/*
 * Carries the details for sharing one media item: a required url plus an optional message key,
 * package name, content type and extension. It is an immutable value with field-by-field equality
 * and hashing. It also moves between Android components as a Parcelable, written by writeToParcel
 * and rebuilt by ShareMediaParametersCreator in the same field order. A shared EMPTY instance,
 * reachable from both the static getter and Companion, holds an empty url and no optional values.
 */
package com.pridalor.core.model.media;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShareMediaParameters implements Parcelable {
    private final String contentType;
    private final String extension;
    private final String messageKey;
    private final String packageName;
    private final String url;

    /**
     * Only url is checked and throws if null; the four other fields may be null.
     */
    public ShareMediaParameters(String url, String messageKey, String packageName, String contentType, String extension) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.messageKey = messageKey;
        this.packageName = packageName;
        this.contentType = contentType;
        this.extension = extension;
    }

    /**
     * Each set mask bit replaces one optional argument with null: 2 is messageKey, 4 is
     * packageName, 8 is contentType and 16 is extension. A mask of 6 keeps url, contentType and
     * extension but drops messageKey and packageName; no bit touches url.
     */
    public ShareMediaParameters(String url, String messageKey, String packageName, String contentType, String extension, int mask, DefaultConstructorMarker marker) {
        this(url, (mask & 2) != 0 ? null : messageKey, (mask & 4) != 0 ? null : packageName, (mask & 8) != 0 ? null : contentType, (mask & 16) != 0 ? null : extension);
    }

    static {
        ShareMediaParameters shareMediaParameters;
        // Built once when the class loads, so every getEMPTY call returns the same object.
        shareMediaParameters = new ShareMediaParameters("", null, null, null, null);
        EMPTY = shareMediaParameters;
    }
    private static final ShareMediaParameters EMPTY;


    public static final ShareMediaParameters getEMPTY() {
        return EMPTY;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final String getExtension() {
        return this.extension;
    }

    public final String getMessageKey() {
        return this.messageKey;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareMediaParameters)) {
            return false;
        }
        ShareMediaParameters shareMediaParameters = (ShareMediaParameters) other;
        if (!Intrinsics.areEqual(this.url, shareMediaParameters.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageKey, shareMediaParameters.messageKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, shareMediaParameters.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentType, shareMediaParameters.contentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extension, shareMediaParameters.extension)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, counting a null field as 0,
        // and int overflow wraps as usual. url needs no null check because the constructor rejects
        // null. With only url set, the result is url.hashCode() times 31 to the fourth power.
        int i = this.url.hashCode() * 31;
        String str = this.messageKey;
        int i2 = 0;
        int hashCode = (i + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.packageName;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.contentType;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.extension;
        if (str4 != null) {
            i2 = str4.hashCode();
        }
        return hashCode3 + i2;
    }

    @Override
    public String toString() {
        return "ShareMediaParameters(url=" + this.url + ", messageKey=" + this.messageKey + ", packageName=" + this.packageName + ", contentType=" + this.contentType + ", extension=" + this.extension + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order here must match the read order in createFromParcel; swapping two lines
        // would mix up fields without any error.
        out.writeString(this.url);
        out.writeString(this.messageKey);
        out.writeString(this.packageName);
        out.writeString(this.contentType);
        out.writeString(this.extension);
    }

    public static final Companion Companion = new Companion(null);

    public static final Parcelable.Creator<ShareMediaParameters> CREATOR = new ShareMediaParametersCreator();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ShareMediaParameters getEMPTY() {
            return ShareMediaParameters.getEMPTY();
        }
    }

    public static final class ShareMediaParametersCreator implements Parcelable.Creator<ShareMediaParameters> {
        @Override
        public final ShareMediaParameters createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the five strings in the order writeToParcel wrote them; a null url from the
            // parcel would make the constructor throw.
            return new ShareMediaParameters(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final ShareMediaParameters[] newArray(int i) {
            return new ShareMediaParameters[i];
        }
    }
}
