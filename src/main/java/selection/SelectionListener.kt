package selection

import android.net.Uri

/**
 * A photo picked for an event's image (PhotosBottomDialogFragment): a file from the device or a
 * suggested image's URL. Written from its implementer.
 */
interface SelectionListener {
    fun onUriSelected(uri: Uri)

    fun onUrlSelected(url: String)
}
