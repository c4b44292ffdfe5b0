/*
 * Represents a chosen invite photo as a local path or a URL, carrying the raw string as value.
 * resolve returns a usable string: URLs pass through, and other paths are scaled first.
 */
package co.pridalor.android.features.createinvite.photo.dialog

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Patterns
import app.core.ImageProcessor
import kotlinx.parcelize.Parcelize

sealed class PhotoSelectedResult(val value: String) : Parcelable {
    private fun getPathOrUrl(photoSelected: PhotoSelected, context: Context): String {
        // A path that matches the web-URL pattern is returned unscaled.
        return if (Patterns.WEB_URL.matcher(photoSelected.path).matches()) {
            photoSelected.path
        } else {
            // Scaling errors are rethrown, and a null result throws NullPointerException.
            ImageProcessor.scaleInviteImage(context, photoSelected.path) { throw it }!!
        }
    }

    fun resolve(context: Context) = when (this) {
        is PhotoSelected -> getPathOrUrl(this, context)
        is PhotoUrlSelected -> this.url
    }

    @Parcelize
    data class PhotoSelected(val path: String) : PhotoSelectedResult(path)

    @Parcelize
    data class PhotoUrlSelected(val url: String) : PhotoSelectedResult(url)
}
