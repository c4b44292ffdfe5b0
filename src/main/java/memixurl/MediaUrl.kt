package memixurl

import android.net.Uri
import com.pridalor.android.welnovel.data.entity.WelnovelInput

/**
 * A welnovel media or preview URL for the input it was made from: an image input's uploaded image id is
 * added as the `image_id` parameter (the name the upload answer gives it) unless the URL has one; a text
 * input, or none, leaves the URL as it is (its text is in the URL already).
 */
fun buildMediaUrl(url: String, input: WelnovelInput?): String {
    if (input !is WelnovelInput.Image || input.imageId.isNullOrEmpty()) return url
    val uri = Uri.parse(url)
    if (uri.getQueryParameter("image_id") != null) return url
    return uri.buildUpon().appendQueryParameter("image_id", input.imageId).build().toString()
}
