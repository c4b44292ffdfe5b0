package sharing

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Offers the file at [uri] to the apps that can receive it, under the chooser title [title].
 */
fun Activity.shareFile(uri: Uri, title: String?, mimeType: String?) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = mimeType ?: contentResolver.getType(uri) ?: "*/*"
        putExtra(Intent.EXTRA_STREAM, uri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    startActivity(Intent.createChooser(intent, title))
}
