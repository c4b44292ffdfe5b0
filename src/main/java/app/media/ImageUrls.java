package app.media;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Utility object for building optimized image URLs.
 */
public final class ImageUrls {

    public static final ImageUrls INSTANCE = new ImageUrls();

    private ImageUrls() {
    }

    /**
     * Returns a blurred variant of the image url.
     */
    public final String getBlurredUrl(String imageUrl) {
        // Prepends the fixed blur, width and quality prefix to whatever url it is given.
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        return "https://img.cdn.example/cdn-cgi/image/blur=50,width=144,quality=50,format=auto/" + imageUrl;
    }

    /**
     * Returns false for null.
     */
    public final boolean isHostedImageUrl(String str) {
        return str != null && StringsKt.startsWith(str, "https://img.cdn.example", false);
    }

    public final boolean isHttpUrl(String str) {
        return str != null && StringsKt.startsWith(str, "https://", false);
    }

    /**
     * Returns a resized variant of an external https image url. Already hosted urls and any other strings
     * (such as drawable URIs) are returned as they are, null as an empty string.
     */
    public final String getResizedUrl(String str, int width, int quality) {
        return isHostedImageUrl(str) ? str == null ? "" : str : isHttpUrl(str) ? str == null ? "" : "https://img.cdn.example/cdn-cgi/image/width=" + width + ",quality=" + quality + ",format=webp/" + str : str == null ? "" : str;
    }
}
