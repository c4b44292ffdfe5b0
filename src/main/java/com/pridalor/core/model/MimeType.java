package com.pridalor.core.model;

import java.util.Set;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each constant pairs a MIME string with its file extensions. Some extensions repeat across
 * constants (mpeg, mpg, mp4), so an extension alone does not identify one constant.
 */
public enum MimeType {
    JPEG("image/jpeg", SetsKt.setOf(new String[]{"jpg", "jpeg"})),
    PNG("image/png", SetsKt.setOf("png")),
    HEIF("image/heic", SetsKt.setOf("heic")),
    GIF("image/gif", SetsKt.setOf("gif")),
    BMP("image/x-ms-bmp", SetsKt.setOf("bmp")),
    WEBP("image/webp", SetsKt.setOf("webp")),
    ALL_IMAGES("image/*", SetsKt.setOf(new String[]{"jpg", "jpeg", "png", "gif", "bmp", "webp"})),
    MPEG("video/mpeg", SetsKt.setOf(new String[]{"mpeg", "mpg"})),
    MP4("video/mp4", SetsKt.setOf(new String[]{"mp4", "m4v"})),
    QUICKTIME("video/quicktime", SetsKt.setOf("mov")),
    THREEGPP("video/3gpp", SetsKt.setOf(new String[]{"3gp", "3gpp"})),
    THREEGPP2("video/3gpp2", SetsKt.setOf(new String[]{"3g2", "3gpp2"})),
    MKV("video/x-matroska", SetsKt.setOf("mkv")),
    WEBM("video/webm", SetsKt.setOf("webm")),
    TS("video/mp2ts", SetsKt.setOf("ts")),
    AVI("video/avi", SetsKt.setOf("avi")),
    MPEG_AUDIO("audio/mpeg", SetsKt.setOf(new String[]{"mpeg", "mpg"})),
    M4A("audio/m4a", SetsKt.setOf(new String[]{"mp4", "m4a"})),
    MP3("audio/mp3", SetsKt.setOf("mp3"));

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final Set<String> extensions;
    private final String mimeType;

    private MimeType(String str, Set<String> set) {
        this.mimeType = str;
        this.extensions = set;
    }

    /**
     * Returns the MIME string, not the constant name, so valueOf(toString()) does not round-trip.
     * The is* checks compare against this string.
     */
    @Override
    public String toString() {
        return this.mimeType;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * All is* checks are exact, case-sensitive string matches. Null, or a string with
         * parameters such as "image/jpeg; q=1", returns false.
         */
        public final boolean isAudio(String str) {
            if (Intrinsics.areEqual((Object) str, (Object) MimeType.MPEG_AUDIO.toString()) || Intrinsics.areEqual((Object) str, (Object) MimeType.M4A.toString()) || Intrinsics.areEqual((Object) str, (Object) MimeType.MP3.toString())) {
                return true;
            }
            return false;
        }

        public final boolean isGif(String str) {
            return Intrinsics.areEqual((Object) str, (Object) MimeType.GIF.toString());
        }

        public final boolean isImage(String str) {
            if (Intrinsics.areEqual((Object) str, (Object) MimeType.JPEG.toString()) || Intrinsics.areEqual((Object) str, (Object) MimeType.PNG.toString()) || Intrinsics.areEqual((Object) str, (Object) MimeType.GIF.toString()) || Intrinsics.areEqual((Object) str, (Object) MimeType.BMP.toString()) || Intrinsics.areEqual((Object) str, (Object) MimeType.WEBP.toString()) || Intrinsics.areEqual((Object) str, (Object) MimeType.HEIF.toString())) {
                return true;
            }
            return false;
        }

        public final boolean isVideo(String str) {
            // audio/mpeg is not matched here; only isAudio accepts it, while video/mpeg counts as
            // video.
            if (Intrinsics.areEqual((Object) str, (Object) MimeType.MPEG.toString()) || Intrinsics.areEqual((Object) str, (Object) MimeType.MP4.toString()) || Intrinsics.areEqual((Object) str, (Object) MimeType.QUICKTIME.toString()) || Intrinsics.areEqual((Object) str, (Object) MimeType.THREEGPP.toString()) || Intrinsics.areEqual((Object) str, (Object) MimeType.THREEGPP2.toString()) || Intrinsics.areEqual((Object) str, (Object) MimeType.MKV.toString()) || Intrinsics.areEqual((Object) str, (Object) MimeType.WEBM.toString()) || Intrinsics.areEqual((Object) str, (Object) MimeType.TS.toString()) || Intrinsics.areEqual((Object) str, (Object) MimeType.AVI.toString())) {
                return true;
            }
            return false;
        }

        public final boolean isWebp(String str) {
            return Intrinsics.areEqual((Object) str, (Object) MimeType.WEBP.toString());
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
