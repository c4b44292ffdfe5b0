package memixmodel

/** A generated GIF's sharing link with the type it is shared as (GetGifWelnovelSharingUrlUseCase; the share sheet reads contentType and extension). */
data class GifSharingUrl(val url: String, val mediaType: String, val mimeType: String) {
    val contentType: String get() = mimeType
    val extension: String get() = mediaType.lowercase()
}
