package com.pridalor.core.model

/**
 * Each constant pairs a MIME string with its file extensions. Some extensions repeat across
 * constants (mpeg, mpg, mp4), so an extension alone does not identify one constant.
 */
enum class MimeType(private val mimeType: String, private val extensions: Set<String>) {
    JPEG("image/jpeg", setOf("jpg", "jpeg")),
    PNG("image/png", setOf("png")),
    HEIF("image/heic", setOf("heic")),
    GIF("image/gif", setOf("gif")),
    BMP("image/x-ms-bmp", setOf("bmp")),
    WEBP("image/webp", setOf("webp")),
    ALL_IMAGES("image/*", setOf("jpg", "jpeg", "png", "gif", "bmp", "webp")),
    MPEG("video/mpeg", setOf("mpeg", "mpg")),
    MP4("video/mp4", setOf("mp4", "m4v")),
    QUICKTIME("video/quicktime", setOf("mov")),
    THREEGPP("video/3gpp", setOf("3gp", "3gpp")),
    THREEGPP2("video/3gpp2", setOf("3g2", "3gpp2")),
    MKV("video/x-matroska", setOf("mkv")),
    WEBM("video/webm", setOf("webm")),
    TS("video/mp2ts", setOf("ts")),
    AVI("video/avi", setOf("avi")),
    MPEG_AUDIO("audio/mpeg", setOf("mpeg", "mpg")),
    M4A("audio/m4a", setOf("mp4", "m4a")),
    MP3("audio/mp3", setOf("mp3"));

    /**
     * Returns the MIME string, not the constant name, so valueOf(toString()) does not round-trip.
     * The is* checks compare against this string.
     */
    override fun toString(): String = mimeType

    companion object {
        /**
         * All is* checks are exact, case-sensitive string matches. Null, or a string with
         * parameters such as "image/jpeg; q=1", returns false.
         */
        fun isAudio(str: String?): Boolean = str == MPEG_AUDIO.toString() || str == M4A.toString() || str == MP3.toString()

        fun isGif(str: String?): Boolean = str == GIF.toString()

        fun isImage(str: String?): Boolean =
            str == JPEG.toString() || str == PNG.toString() || str == GIF.toString() || str == BMP.toString() ||
                str == WEBP.toString() || str == HEIF.toString()

        // audio/mpeg is not matched here; only isAudio accepts it, while video/mpeg counts as
        // video.
        fun isVideo(str: String?): Boolean =
            str == MPEG.toString() || str == MP4.toString() || str == QUICKTIME.toString() || str == THREEGPP.toString() ||
                str == THREEGPP2.toString() || str == MKV.toString() || str == WEBM.toString() || str == TS.toString() ||
                str == AVI.toString()

        fun isWebp(str: String?): Boolean = str == WEBP.toString()

        // Any other known type, such as a document, is sent as a file.
        fun isFile(str: String?): Boolean = str != null && !isImage(str) && !isVideo(str) && !isAudio(str)
    }
}
