package sharing

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Offers the file at [uri] to the apps that can receive it, under the chooser title [title]; with a
 * [packageName] (the app picked in the download sheet), straight to that app.
 */
fun Activity.shareFile(uri: Uri, title: String?, packageName: String?) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = contentResolver.getType(uri) ?: "*/*"
        setPackage(packageName)
        putExtra(Intent.EXTRA_STREAM, uri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    startActivity(if (packageName != null) intent else Intent.createChooser(intent, title))
}
