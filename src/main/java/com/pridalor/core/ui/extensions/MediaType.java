package com.pridalor.core.ui.extensions;

import android.content.Context;

import com.pridalor.core.extensions.StringKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum MediaType {
    VIDEO,
    IMAGE,
    GIF,
    WEBP,
    JPEG;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        /**
         * This function returns a MediaType from a String url. Useful for determining the best way to load the media
         * @param [context] is required for [isAudioFile]
         * @param [url] string representation of the uri which is used
         */
        public final MediaType fromUrl(Context context, String url) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            // The checks run in order, so a URL that is a GIF is never tested as WEBP. Audio URLs
            // map to VIDEO, and everything else maps to IMAGE. JPEG is never returned here.
            return StringKt.isGif(url) ? GIF : StringKt.isWebp(url) ? WEBP : StringKt.isAudioFile(url, context) ? VIDEO : IMAGE;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
