/*
 * Describes an image to load, either as a bare URL or as a URL plus request headers, through two
 * nested Parcelable subclasses of an abstract base. Each subclass pairs writeToParcel with a
 * CREATOR that reads the same fields in the same order, so the value survives a round trip through
 * a Parcel. Equality and hashing use the URL, plus the header map for the second kind. Callers
 * read the address through the abstract getUrl, which each subclass answers from its own url
 * field.
 */
package com.pridalor.core.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageResource implements Parcelable {
    private final String url;

    private ImageResource(String str) {
        this.url = str;
    }

    /**
     * Public overload with an ignored marker argument, through which the nested subclasses reach
     * the private constructor.
     */
    public ImageResource(String str, DefaultConstructorMarker defaultConstructorMarker) {
        this(str);
    }

    public abstract String getUrl();

    public static final class ImageUrl extends ImageResource {
        /**
         * Parcelable needs this static CREATOR to rebuild an ImageUrl from a Parcel.
         */
        public static final Parcelable.Creator<ImageUrl> CREATOR = new ImageUrlCreator();
        private final String url;

        public static final class ImageUrlCreator implements Parcelable.Creator<ImageUrl> {
            public ImageUrlCreator() {
            }

            @Override
            public final ImageUrl createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the single string written by writeToParcel; the constructor's null check
                // throws if the parcel yields null there.
                return new ImageUrl(parcel.readString());
            }

            @Override
            public final ImageUrl[] newArray(int size) {
                return new ImageUrl[size];
            }
        }

        public ImageUrl(String str) {
            super(str, (DefaultConstructorMarker) null);
            // Rejects a null url, which lets hashCode call url.hashCode without a null check.
            Intrinsics.checkNotNullParameter(str, "url");
            this.url = str;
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
            if (!(obj instanceof ImageUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.url, (Object) ((ImageUrl) obj).url)) {
                return false;
            }
            return true;
        }

        @Override
        public String getUrl() {
            return this.url;
        }

        @Override
        public int hashCode() {
            // Uses only url, the same field equals compares, so equal objects hash alike.
            return this.url.hashCode();
        }

        @Override
        public String toString() {
            return "ImageUrl(url=" + this.url + ")";
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.url);
        }
    }

    public static final class ImageUrlWithHeaders extends ImageResource {
        public static final Parcelable.Creator<ImageUrlWithHeaders> CREATOR = new ImageUrlWithHeadersCreator();
        /**
         * Stored as passed in, without a copy, so later changes to the caller's map alter equals,
         * hashCode and the parcelled headers.
         */
        private final Map<String, String> _headers;
        private final String url;

        public static final class ImageUrlWithHeadersCreator implements Parcelable.Creator<ImageUrlWithHeaders> {
            public ImageUrlWithHeadersCreator() {
            }

            @Override
            public final ImageUrlWithHeaders createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString = parcel.readString();
                int readInt = parcel.readInt();
                // Sizes the map from the count written by writeToParcel. LinkedHashMap keeps
                // insertion order, so headers come back in the order they were written. A negative
                // count makes the LinkedHashMap constructor throw.
                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>(readInt);
                int index = 0;
                // Consumes exactly readInt key/value pairs, key first, mirroring the write loop;
                // for example, a count of 2 reads four strings after the url.
                while (index != readInt) {
                    linkedHashMap.put(parcel.readString(), parcel.readString());
                    index++;
                }
                return new ImageUrlWithHeaders(readString, linkedHashMap);
            }

            @Override
            public final ImageUrlWithHeaders[] newArray(int size) {
                return new ImageUrlWithHeaders[size];
            }
        }

        public ImageUrlWithHeaders(String str, Map<String, String> map) {
            super(str, (DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(str, "url");
            Intrinsics.checkNotNullParameter(map, "headers");
            this.url = str;
            this._headers = map;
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
            if (!(obj instanceof ImageUrlWithHeaders)) {
                return false;
            }
            ImageUrlWithHeaders imageUrlWithHeaders = (ImageUrlWithHeaders) obj;
            if (!Intrinsics.areEqual((Object) this.url, (Object) imageUrlWithHeaders.url)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this._headers, (Object) imageUrlWithHeaders._headers)) {
                return false;
            }
            return true;
        }

        @Override
        public String getUrl() {
            return this.url;
        }

        @Override
        public int hashCode() {
            // Combines the url hash and the map hash with the usual factor of 31, matching equals,
            // which compares both fields.
            return (this.url.hashCode() * 31) + this._headers.hashCode();
        }

        public final Map<String, String> getHeaders() {
            // Returns the stored map itself rather than a copy.
            return this._headers;
        }

        @Override
        public String toString() {
            return "ImageUrlWithHeaders(url=" + this.url + ", headers=" + this._headers + ")";
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Parcel layout is the url, then the entry count, then each key followed by its value;
            // createFromParcel must read in exactly this order.
            parcel.writeString(this.url);
            Map<String, String> map = this._headers;
            parcel.writeInt(map.size());
            for (Map.Entry<String, String> next : map.entrySet()) {
                parcel.writeString(next.getKey());
                parcel.writeString(next.getValue());
            }
        }
    }
}
